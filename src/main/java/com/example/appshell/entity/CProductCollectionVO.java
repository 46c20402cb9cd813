package com.example.appshell.entity;

public class CProductCollectionVO {
    private String ProductCode;
    private int ChannelId;

    public String getProductCode() {
        return ProductCode;
    }

    public int getChannelId() {
        return ChannelId;
    }
}
