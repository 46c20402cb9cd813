package com.example.appshell.topics.viewbinder;

/**
 * 个人主页的品牌标签
 */
public interface BrandTag {
    String getBRAND_NAME();
}
