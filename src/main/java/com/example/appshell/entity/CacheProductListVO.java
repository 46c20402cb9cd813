/*
 * Pairs a categorised product list with share settings. Only the list has a setter; share_config
 * has no setter here.
 */
package com.example.appshell.entity;

public class CacheProductListVO {
    private CacheProductCategoryVO product_list;
    private ConditionShareConfig share_config;

    public CacheProductCategoryVO getProduct_list() {
        return product_list;
    }

    public void setProduct_list(CacheProductCategoryVO product_list) {
        this.product_list = product_list;
    }

    public ConditionShareConfig getShare_config() {
        return share_config;
    }
}
