package com.example.appshell.entity.request;

public class GeneralPictureVO {
    private int SORT_NO;
    private String SOURCE_URL;

    public GeneralPictureVO(int SORT_NO, String SOURCE_URL) {
        this.SORT_NO = SORT_NO;
        this.SOURCE_URL = SOURCE_URL;
    }
}
