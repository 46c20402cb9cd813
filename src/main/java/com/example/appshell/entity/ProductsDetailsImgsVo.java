/*
 * Pairs two string lists with a count kept twice: the String COUNT read by getCOUNT and the int
 * count written by setCount, neither derived from the other or from the list sizes.
 */
package com.example.appshell.entity;

import java.util.List;

public class ProductsDetailsImgsVo {
    private List<String> IMAGE_DEFAULT;
    private List<String> IMAGE_SMALL;
    private String COUNT;
    private int count;

    public List<String> getIMAGE_DEFAULT() {
        return IMAGE_DEFAULT;
    }

    public List<String> getIMAGE_SMALL() {
        return IMAGE_SMALL;
    }

    public String getCOUNT() {
        return COUNT;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
