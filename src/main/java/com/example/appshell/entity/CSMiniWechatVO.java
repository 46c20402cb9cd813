/*
 * Holds a url and an appid string, both read-only through two getters.
 */
package com.example.appshell.entity;

public class CSMiniWechatVO {
    private String url;
    private String appid;

    public String getUrl() {
        return url;
    }

    public String getAppid() {
        return appid;
    }
}
