/*
 * Pairs a SKU code with its sort number, both set only by the constructor.
 */
package com.example.appshell.storerelated.data;

public class ActivityWatchVo {
    private String SKU_CODE;
    private int SORT_NO;

    public ActivityWatchVo(String SKU_CODE, int SORT_NO) {
        this.SKU_CODE = SKU_CODE;
        this.SORT_NO = SORT_NO;
    }
}
