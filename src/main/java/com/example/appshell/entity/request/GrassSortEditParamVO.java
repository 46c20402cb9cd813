package com.example.appshell.entity.request;

public class GrassSortEditParamVO {
    private String TOPIC_ID;
    private int SORT_NO;

    public GrassSortEditParamVO(String TOPIC_ID, int SORT_NO) {
        this.TOPIC_ID = TOPIC_ID;
        this.SORT_NO = SORT_NO;
    }
}
