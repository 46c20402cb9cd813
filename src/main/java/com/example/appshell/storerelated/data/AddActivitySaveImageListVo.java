/*
 * Holds one image's SOURCE_URL; it is the item type of AddActivitySaveVo's IMGLIST.
 */
package com.example.appshell.storerelated.data;

public class AddActivitySaveImageListVo {
    private String SOURCE_URL;

    public String getSOURCE_URL() {
        return SOURCE_URL;
    }

    public void setSOURCE_URL(String SOURCE_URL) {
        this.SOURCE_URL = SOURCE_URL;
    }
}
