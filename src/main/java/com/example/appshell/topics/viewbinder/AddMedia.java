package com.example.appshell.topics.viewbinder;

/**
 * 发布页图片列表末尾的“添加”
 */
public final class AddMedia {
    public static final AddMedia INSTANCE = new AddMedia();

    private AddMedia() {
    }
}
