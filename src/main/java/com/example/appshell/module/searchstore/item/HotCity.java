/*
 * Marks a City as a hot pick so that its own binder renders it.
 */
package com.example.appshell.module.searchstore.item;

/**
 * 热门城市
 */
public class HotCity extends City {

    public HotCity(String name, int provinceId, int cityId) {
        super(name, provinceId, cityId);
    }
}
