/*
 * Video upload reply: upload address, auth string and a VideoId in place of an image URL, read
 * only through getters.
 */
package com.example.appshell.topics.data;

public class UploadVideoAuth {
    private String UploadAddress;
    private String UploadAuth;
    private String VideoId;

    public String getUploadAddress() {
        return UploadAddress;
    }

    public String getUploadAuth() {
        return UploadAuth;
    }

    public String getVideoId() {
        return VideoId;
    }
}
