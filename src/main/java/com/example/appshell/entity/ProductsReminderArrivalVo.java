/*
 * One public String field, read and written directly with no accessor.
 */
package com.example.appshell.entity;

public class ProductsReminderArrivalVo {
    public String SKU_CODE;
}
