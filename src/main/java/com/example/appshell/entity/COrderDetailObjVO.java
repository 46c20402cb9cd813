/*
 * Pairs an order detail with a coupon detail; either field is null until set from outside, so
 * check both before use.
 */
package com.example.appshell.entity;

public class COrderDetailObjVO {
    private COrderDetailVO ORDER_DETAIL;
    private CMyCouponsVO CUSTOMER_COUPON_DETAIL;

    public COrderDetailVO getORDER_DETAIL() {
        return ORDER_DETAIL;
    }

    public CMyCouponsVO getCUSTOMER_COUPON_DETAIL() {
        return CUSTOMER_COUPON_DETAIL;
    }
}
