/*
 * Holds one collected product's code, channel id, image url, name and sale price. There are no
 * setters, so the numbers default to 0 and the strings to null unless assigned from outside the
 * class.
 */
package com.example.appshell.entity;

public class CProductCollectionVO {
    private String ProductCode;
    private int ChannelId;
    private String ImageUrl;
    private String ProductName;
    private double SalePrice;

    public String getProductCode() {
        return ProductCode;
    }

    public int getChannelId() {
        return ChannelId;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public String getProductName() {
        return ProductName;
    }

    public double getSalePrice() {
        return SalePrice;
    }
}
