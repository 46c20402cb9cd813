/*
 * Holds TOKEN, PAGE_INDEX, PAGE_SIZE and STATUS, set through chained setters that return this.
 * There are no getters, and any field left unset keeps its default: null for TOKEN and 0 for the
 * ints.
 */
package com.example.appshell.entity.request;

public class CMyCouponsParamVO {
    private String TOKEN;
    private int PAGE_INDEX;
    private int PAGE_SIZE;
    private int STATUS;

    public CMyCouponsParamVO setTOKEN(String TOKEN) {
        this.TOKEN = TOKEN;
        return this;
    }

    public CMyCouponsParamVO setPAGE_INDEX(int PAGE_INDEX) {
        this.PAGE_INDEX = PAGE_INDEX;
        return this;
    }

    public CMyCouponsParamVO setPAGE_SIZE(int PAGE_SIZE) {
        this.PAGE_SIZE = PAGE_SIZE;
        return this;
    }

    public CMyCouponsParamVO setSTATUS(int STATUS) {
        this.STATUS = STATUS;
        return this;
    }
}
