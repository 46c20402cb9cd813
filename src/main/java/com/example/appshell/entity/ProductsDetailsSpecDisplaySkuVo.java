/*
 * Holds three strings behind getters; no constructor or setter assigns them, so they stay null
 * unless filled from outside the class.
 */
package com.example.appshell.entity;

public class ProductsDetailsSpecDisplaySkuVo {
    private String channel_id;
    private String sku;
    private String image;

    public String getChannel_id() {
        return channel_id;
    }

    public String getSku() {
        return sku;
    }

    public String getImage() {
        return image;
    }
}
