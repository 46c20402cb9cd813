/*
 * Weibo share result; SinaManage reports failure through onFailure with a message.
 */
package com.example.appshell.ttpapi.share;

/**
 * 微博分享结果
 */
public interface WbCommonListener {
    void onSuccess();

    void onFailure(String errMsg);

    void onCancel();
}
