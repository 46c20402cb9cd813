package com.example.appshell.entity.request;

public class ImageUploadParamVo {
    private String MEDIA_URL;
    private int SORT_NO;

    public ImageUploadParamVo(String MEDIA_URL, int SORT_NO) {
        this.MEDIA_URL = MEDIA_URL;
        this.SORT_NO = SORT_NO;
    }
}
