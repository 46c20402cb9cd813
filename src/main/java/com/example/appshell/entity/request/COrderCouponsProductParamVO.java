/*
 * Describes one product line as CHANNEL_ID, PRODUCT_CODE and COUNT, set by chained setters.
 * Instances are gathered into COrderCouponsParamVO.PRODUCTS.
 */
package com.example.appshell.entity.request;

public class COrderCouponsProductParamVO {
    private int CHANNEL_ID;
    private String PRODUCT_CODE;
    private int COUNT;

    public COrderCouponsProductParamVO setCHANNEL_ID(int CHANNEL_ID) {
        this.CHANNEL_ID = CHANNEL_ID;
        return this;
    }

    public COrderCouponsProductParamVO setPRODUCT_CODE(String PRODUCT_CODE) {
        this.PRODUCT_CODE = PRODUCT_CODE;
        return this;
    }

    public COrderCouponsProductParamVO setCOUNT(int COUNT) {
        this.COUNT = COUNT;
        return this;
    }
}
