/*
 * Holds TOKEN, paging ints and two string filters, ORDER_TYPE and WEB_STATUS, set through setters
 * that return this for chaining. Nothing here reads them back.
 */
package com.example.appshell.entity.request;

public class CMyOrderParamVO {
    private String TOKEN;
    private int PAGE_INDEX;
    private int PAGE_SIZE;
    /**
     * ORDER_TYPE and WEB_STATUS are Strings, so unlike the paging ints they default to null rather
     * than 0 when left unset.
     */
    private String ORDER_TYPE;
    private String WEB_STATUS;

    public CMyOrderParamVO setTOKEN(String TOKEN) {
        this.TOKEN = TOKEN;
        return this;
    }

    public CMyOrderParamVO setPAGE_INDEX(int PAGE_INDEX) {
        this.PAGE_INDEX = PAGE_INDEX;
        return this;
    }

    public CMyOrderParamVO setPAGE_SIZE(int PAGE_SIZE) {
        this.PAGE_SIZE = PAGE_SIZE;
        return this;
    }

    public CMyOrderParamVO setORDER_TYPE(String ORDER_TYPE) {
        this.ORDER_TYPE = ORDER_TYPE;
        return this;
    }

    public CMyOrderParamVO setWEB_STATUS(String WEB_STATUS) {
        this.WEB_STATUS = WEB_STATUS;
        return this;
    }
}
