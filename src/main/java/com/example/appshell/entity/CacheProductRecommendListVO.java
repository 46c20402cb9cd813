/*
 * Wraps a list of CacheProductVO items, read through a getter with no setter.
 */
package com.example.appshell.entity;

import java.util.List;

public class CacheProductRecommendListVO {
    private List<CacheProductVO> product_list;

    public List<CacheProductVO> getProduct_list() {
        return product_list;
    }
}
