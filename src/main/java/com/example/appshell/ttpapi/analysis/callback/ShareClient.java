/*
 * Lists the share targets, each carrying a fixed display label that getLabel returns unchanged.
 */
package com.example.appshell.ttpapi.analysis.callback;

public enum ShareClient {
    WECHAT("微信好友"), WECHAT_MOMENTS("朋友圈"), WEIBO("微博"), QQ("QQ");

    private final String label;

    ShareClient(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
