package com.example.appshell.entity;

public class CacheProductTypeVO {
    private int total;

    public int getTotal() {
        return total;
    }
}
