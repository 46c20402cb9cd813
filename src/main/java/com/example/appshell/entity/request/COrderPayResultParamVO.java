/*
 * Holds TOKEN and CODE, set through setters that return this for chaining. Nothing here reads them
 * back.
 */
package com.example.appshell.entity.request;

public class COrderPayResultParamVO {
    private String TOKEN;
    private String CODE;

    public COrderPayResultParamVO setTOKEN(String TOKEN) {
        this.TOKEN = TOKEN;
        return this;
    }

    public COrderPayResultParamVO setCODE(String CODE) {
        this.CODE = CODE;
        return this;
    }
}
