/*
 * Holds the two filter groups for a product list, attribute options and brands, each replaceable
 * through its setter. The setters store the caller's list itself without checking or copying it,
 * so caller and holder share one list object.
 */
package com.example.appshell.entity;

import java.util.List;

public class CacheProductFilterVO {
    private List<CacheAttrOptionsFilterVO> options;
    private List<CacheBrandFilterVO> brand;

    public List<CacheAttrOptionsFilterVO> getOptions() {
        return options;
    }

    public void setOptions(List<CacheAttrOptionsFilterVO> options) {
        this.options = options;
    }

    public List<CacheBrandFilterVO> getBrand() {
        return brand;
    }

    public void setBrand(List<CacheBrandFilterVO> brand) {
        this.brand = brand;
    }
}
