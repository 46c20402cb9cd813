/*
 * Holds one customer comment: author, time, text, score, images and reply state, all read-only. It
 * also has a pageType and a public isManager flag that are set from outside.
 */
package com.example.appshell.storerelated.data;

import java.util.List;

public class CustomerTopic {
    private String CUSTOMER_IMG;
    private String CUSTOMER_NAME;
    private String CREATE_TIME;
    private String COMMENT;
    private String SCORE;
    private List<ImageListVo> IMGLIST;
    private int REPLY_STATUS;
    private String REPLYCOMMENT;
    /**
     * Has a setter but no getter here.
     */
    private int pageType;
    /**
     * Public and mutable; defaults to false.
     */
    public boolean isManager;

    public String getCUSTOMER_IMG() {
        return CUSTOMER_IMG;
    }

    public String getCUSTOMER_NAME() {
        return CUSTOMER_NAME;
    }

    public String getCREATE_TIME() {
        return CREATE_TIME;
    }

    public String getCOMMENT() {
        return COMMENT;
    }

    public String getSCORE() {
        return SCORE;
    }

    public List<ImageListVo> getIMGLIST() {
        return IMGLIST;
    }

    public int getREPLY_STATUS() {
        return REPLY_STATUS;
    }

    public String getREPLYCOMMENT() {
        return REPLYCOMMENT;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }
}
