/*
 * Holds TOKEN, APP_SOURCE and CART_TYPE together with a list of COrderCouponsProductParamVO
 * entries. Everything is set through chained setters that return this.
 */
package com.example.appshell.entity.request;

import java.util.List;

public class COrderCouponsParamVO {
    private String TOKEN;
    private int APP_SOURCE;
    private int CART_TYPE;
    private List<COrderCouponsProductParamVO> PRODUCTS;

    public COrderCouponsParamVO setTOKEN(String TOKEN) {
        this.TOKEN = TOKEN;
        return this;
    }

    public COrderCouponsParamVO setAPP_SOURCE(int APP_SOURCE) {
        this.APP_SOURCE = APP_SOURCE;
        return this;
    }

    public COrderCouponsParamVO setCART_TYPE(int CART_TYPE) {
        this.CART_TYPE = CART_TYPE;
        return this;
    }

    /**
     * Stores the caller's list reference itself, so adding to or clearing that list afterwards
     * changes what this object holds.
     */
    public COrderCouponsParamVO setPRODUCTS(List<COrderCouponsProductParamVO> PRODUCTS) {
        this.PRODUCTS = PRODUCTS;
        return this;
    }
}
