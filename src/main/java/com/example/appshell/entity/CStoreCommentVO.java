/*
 * Carries one store comment: a user image, nick name, creation time as text, a percent score and a
 * list of image urls. All are read-only and returned by reference.
 */
package com.example.appshell.entity;

import java.util.List;

public class CStoreCommentVO {
    private String userImage;
    private String nickName;
    private String createdAt;
    private int percent;
    private List<String> images;

    public String getUserImage() {
        return userImage;
    }

    public String getNickName() {
        return nickName;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getPercent() {
        return percent;
    }

    public List<String> getImages() {
        return images;
    }
}
