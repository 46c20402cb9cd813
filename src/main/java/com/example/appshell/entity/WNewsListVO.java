/*
 * Holds an untyped list of Object, returned as the stored reference.
 */
package com.example.appshell.entity;

import java.util.List;

public class WNewsListVO {
    private List<Object> list;

    public List<Object> getList() {
        return list;
    }
}
