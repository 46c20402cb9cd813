/*
 * Holds one local image path string that callers may read or replace.
 */
package com.example.appshell.entity;

public class LocalImageVO {
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
