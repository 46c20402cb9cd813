/*
 * Holds one picturePath string, exposed by a getter only.
 */
package com.example.appshell.entity;

public class UploadImageVO {
    private String picturePath;

    public String getPicturePath() {
        return picturePath;
    }
}
