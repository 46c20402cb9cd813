/*
 * Holds a coupon total and a top title as strings, plus an untyped COUPONS list.
 */
package com.example.appshell.entity;

import java.util.List;

public class PdCouponVo {
    private String TOTAL_COUNT;
    private String TOP_TITLE;
    private List<Object> COUPONS;

    public String getTOTAL_COUNT() {
        return TOTAL_COUNT;
    }

    public String getTOP_TITLE() {
        return TOP_TITLE;
    }

    public List<Object> getCOUPONS() {
        return COUPONS;
    }

    /**
     * Returns a fresh instance on each call with every field null, COUPONS included.
     */
    public static PdCouponVo empty() {
        return new PdCouponVo();
    }
}
