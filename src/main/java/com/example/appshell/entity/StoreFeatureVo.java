package com.example.appshell.entity;

public class StoreFeatureVo {
    private String OPTION_NAME;

    public String getOPTION_NAME() {
        return OPTION_NAME;
    }
}
