/*
 * One benefit entry of an order detail: three strings, an original id, a page path and a title,
 * all read-only here.
 */
package com.example.appshell.entity;

public class COrderDetailEnefitrVo {
    private String WECHAT_ORIGINALID;
    private String PAGEPATH;
    private String TITLE;

    public String getWECHAT_ORIGINALID() {
        return WECHAT_ORIGINALID;
    }

    public String getPAGEPATH() {
        return PAGEPATH;
    }

    public String getTITLE() {
        return TITLE;
    }
}
