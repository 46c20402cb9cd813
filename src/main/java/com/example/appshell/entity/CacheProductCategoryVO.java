/*
 * Pairs a list of CacheProductVO items with a list of product_type entries. Both lists can be
 * replaced through setters, and the getters return the stored references, which may be null.
 */
package com.example.appshell.entity;

import java.util.List;

public class CacheProductCategoryVO {
    private List<CacheProductVO> list;
    private List<CacheProductTypeVO> product_type;

    public List<CacheProductVO> getList() {
        return list;
    }

    public void setList(List<CacheProductVO> list) {
        this.list = list;
    }

    public List<CacheProductTypeVO> getProduct_type() {
        return product_type;
    }

    public void setProduct_type(List<CacheProductTypeVO> product_type) {
        this.product_type = product_type;
    }
}
