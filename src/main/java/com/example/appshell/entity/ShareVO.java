/*
 * Pairs an int img with a title string, both set once by the constructor and exposed by getters.
 */
package com.example.appshell.entity;

public class ShareVO {
    private int img;
    private String title;

    public ShareVO(int img, String title) {
        this.img = img;
        this.title = title;
    }

    public int getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }
}
