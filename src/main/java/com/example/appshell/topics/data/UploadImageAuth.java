/*
 * Image upload reply: upload address, auth string and image URL, all read only through getters.
 */
package com.example.appshell.topics.data;

public class UploadImageAuth {
    private String UploadAddress;
    private String UploadAuth;
    private String ImageURL;

    public String getUploadAddress() {
        return UploadAddress;
    }

    public String getUploadAuth() {
        return UploadAuth;
    }

    public String getImageURL() {
        return ImageURL;
    }
}
