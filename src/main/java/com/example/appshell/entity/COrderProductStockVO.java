/*
 * Carries one SKU_CODE with two stock counts; there are only getters, so nothing in this class
 * changes the values, and both counts stay 0 unless assigned from outside.
 */
package com.example.appshell.entity;

public class COrderProductStockVO {
    private String SKU_CODE;
    private int AVAILABLE_NUM;
    private int APPOINTMENT_AVAILABLE_NUM;

    public String getSKU_CODE() {
        return SKU_CODE;
    }

    public int getAVAILABLE_NUM() {
        return AVAILABLE_NUM;
    }

    public int getAPPOINTMENT_AVAILABLE_NUM() {
        return APPOINTMENT_AVAILABLE_NUM;
    }
}
