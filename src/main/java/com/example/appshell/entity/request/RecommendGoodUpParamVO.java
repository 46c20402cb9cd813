package com.example.appshell.entity.request;

public class RecommendGoodUpParamVO {
    private String SKU_CODE;
    private int SORT_NO;

    public RecommendGoodUpParamVO(String SKU_CODE, int SORT_NO) {
        this.SKU_CODE = SKU_CODE;
        this.SORT_NO = SORT_NO;
    }
}
