/*
 * Immutable section header item whose name is the header text.
 */
package com.example.appshell.module.searchstore.item;

/**
 * 城市分组（拼音首字母）
 */
public class Group {

    public final String name;

    public Group(String name) {
        this.name = name;
    }
}
