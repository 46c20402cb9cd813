/*
 * Wraps the product_attr_set_list of attribute groups; the single getter returns the stored list
 * itself, which may be null.
 */
package com.example.appshell.entity;

import java.util.List;

public class CProductAttrOptionListVO {
    private List<CProductAttrOptionsVO> product_attr_set_list;

    public List<CProductAttrOptionsVO> getProduct_attr_set_list() {
        return product_attr_set_list;
    }
}
