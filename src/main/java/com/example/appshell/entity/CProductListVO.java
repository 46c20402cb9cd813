/*
 * Holds only the PAGE paging info of a product list; no items are kept here.
 */
package com.example.appshell.entity;

public class CProductListVO {
    private PageInfoVO PAGE;

    public PageInfoVO getPAGE() {
        return PAGE;
    }
}
