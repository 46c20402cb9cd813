/*
 * Wraps a single product detail object behind a getter, with no setter.
 */
package com.example.appshell.entity;

public class CacheProductDetailObjVO {
    private CacheProductDetailVO product;

    public CacheProductDetailVO getProduct() {
        return product;
    }
}
