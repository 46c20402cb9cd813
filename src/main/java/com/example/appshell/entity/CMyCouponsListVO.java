/*
 * Coupon list page: four counts kept apart from the CUSTOMER_COUPONS list, so a count need not
 * equal the list size; all are read-only here and default to 0 or null.
 */
package com.example.appshell.entity;

import java.util.List;

public class CMyCouponsListVO {
    private int NOT_USE_COUNT;
    private int USED_COUNT;
    private int INVALID_COUNT;
    private int VERIFICATION_COUNT;
    private List<CMyCouponsVO> CUSTOMER_COUPONS;

    public int getNOT_USE_COUNT() {
        return NOT_USE_COUNT;
    }

    public int getUSED_COUNT() {
        return USED_COUNT;
    }

    public int getINVALID_COUNT() {
        return INVALID_COUNT;
    }

    public int getVERIFICATION_COUNT() {
        return VERIFICATION_COUNT;
    }

    public List<CMyCouponsVO> getCUSTOMER_COUPONS() {
        return CUSTOMER_COUPONS;
    }
}
