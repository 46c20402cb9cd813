/*
 * Single no-argument callback; each implementer decides how images get added.
 */
package com.example.appshell.storerelated.interfaces;

/**
 * 点击添加图片
 */
public interface OnUploadPic {
    void addOrderCommentImage();
}
