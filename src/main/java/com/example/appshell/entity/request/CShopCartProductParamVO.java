/*
 * Holds a long PKID and an int BUY_NUM, set through chained setters. Both default to 0 when unset.
 */
package com.example.appshell.entity.request;

public class CShopCartProductParamVO {
    private long PKID;
    private int BUY_NUM;

    public CShopCartProductParamVO setPKID(long PKID) {
        this.PKID = PKID;
        return this;
    }

    public CShopCartProductParamVO setBUY_NUM(int BUY_NUM) {
        this.BUY_NUM = BUY_NUM;
        return this;
    }
}
