/*
 * One page of orders: the ORDER_LIST entries plus PAGE paging info, both null until set from
 * outside.
 */
package com.example.appshell.entity;

import java.util.List;

public class CMyOrderListVO {
    private List<CMyOrderVO> ORDER_LIST;
    private PageInfoVO PAGE;

    public List<CMyOrderVO> getORDER_LIST() {
        return ORDER_LIST;
    }

    public PageInfoVO getPAGE() {
        return PAGE;
    }
}
