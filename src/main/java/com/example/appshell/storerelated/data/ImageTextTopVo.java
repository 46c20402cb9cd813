/*
 * Holds a title string that is fixed once the constructor sets it.
 */
package com.example.appshell.storerelated.data;

public class ImageTextTopVo {
    private String title;

    public ImageTextTopVo(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
