/*
 * Holds the FilePath string of an uploaded image, exposed by one getter.
 */
package com.example.appshell.entity;

public class CUploadImageVO {
    private String FilePath;

    public String getFilePath() {
        return FilePath;
    }
}
