/*
 * Holds one SOURCE_URL string, exposed by a getter only.
 */
package com.example.appshell.entity;

public class StoreImgsVo {
    private String SOURCE_URL;

    public String getSOURCE_URL() {
        return SOURCE_URL;
    }
}
