/*
 * Gathers the values of one comment for an order item through setters that each return this. There
 * are no getters or validation, so whatever is passed, including null, is kept as given.
 */
package com.example.appshell.entity.request;

import java.util.List;

public class COrderCommentParamVO {
    private String TOKEN;
    private String ORDER_CODE;
    private int PRODUCT_ID;
    /**
     * PERCENT and ANONYMOUS are plain ints with no range check here. Either one reads as 0 if its
     * setter is never called.
     */
    private int PERCENT;
    private int ANONYMOUS;
    private String STORE_CODE;
    private String STORE_NAME;
    private String DETAIL;
    private List<String> IMAGES;

    public COrderCommentParamVO setTOKEN(String TOKEN) {
        this.TOKEN = TOKEN;
        return this;
    }

    public COrderCommentParamVO setORDER_CODE(String ORDER_CODE) {
        this.ORDER_CODE = ORDER_CODE;
        return this;
    }

    public COrderCommentParamVO setPRODUCT_ID(int PRODUCT_ID) {
        this.PRODUCT_ID = PRODUCT_ID;
        return this;
    }

    public COrderCommentParamVO setPERCENT(int PERCENT) {
        this.PERCENT = PERCENT;
        return this;
    }

    public COrderCommentParamVO setANONYMOUS(int ANONYMOUS) {
        this.ANONYMOUS = ANONYMOUS;
        return this;
    }

    public COrderCommentParamVO setSTORE_CODE(String STORE_CODE) {
        this.STORE_CODE = STORE_CODE;
        return this;
    }

    public COrderCommentParamVO setSTORE_NAME(String STORE_NAME) {
        this.STORE_NAME = STORE_NAME;
        return this;
    }

    public COrderCommentParamVO setDETAIL(String DETAIL) {
        this.DETAIL = DETAIL;
        return this;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes the caller makes to
     * that list show through this object.
     */
    public COrderCommentParamVO setIMAGES(List<String> IMAGES) {
        this.IMAGES = IMAGES;
        return this;
    }
}
