package com.example.appshell.topics.viewbinder;

/**
 * 品牌标签末尾的“添加”
 */
public class AddBrandTag {
}
