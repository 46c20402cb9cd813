/*
 * Holds a watch's code, name, image URL and price. The price is kept as text, so no numeric
 * formatting happens here.
 */
package com.example.appshell.entity;

public class HWatchVO {
    private String code;
    private String name;
    private String price;
    private String image_url;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getImage_url() {
        return image_url;
    }
}
