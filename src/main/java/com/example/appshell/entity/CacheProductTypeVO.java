/*
 * Holds a product type's code, name and total, read only through getters. total is 0 when it was
 * never set.
 */
package com.example.appshell.entity;

public class CacheProductTypeVO {
    private String code;
    private String name;
    private int total;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public int getTotal() {
        return total;
    }
}
