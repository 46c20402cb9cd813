/*
 * Holds a list of compare-result product details behind a getter. Nothing in this class sets the
 * list, so it stays null unless it is filled from outside.
 */
package com.example.appshell.entity;

import java.util.List;

public class CacheProductDetailListVO {
    private List<CacheProductDetailCompareResultVO> product_list;

    public List<CacheProductDetailCompareResultVO> getProduct_list() {
        return product_list;
    }
}
