/*
 * Holds two int dimensions and two image strings, all assigned once by the constructor; with
 * getters and no setters, the values stay fixed after construction.
 */
package com.example.appshell.entity;

public class ProductImgVo {
    private int width;
    private int height;
    private String imgDefault;
    private String imgSmall;

    /**
     * Arguments are stored exactly as given, with no null or range checks.
     */
    public ProductImgVo(int width, int height, String imgDefault, String imgSmall) {
        this.width = width;
        this.height = height;
        this.imgDefault = imgDefault;
        this.imgSmall = imgSmall;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getImgDefault() {
        return imgDefault;
    }

    public String getImgSmall() {
        return imgSmall;
    }
}
