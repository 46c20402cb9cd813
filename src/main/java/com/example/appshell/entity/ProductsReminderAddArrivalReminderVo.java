/*
 * Exposes one boolean, false until something outside this class sets it.
 */
package com.example.appshell.entity;

public class ProductsReminderAddArrivalReminderVo {
    private boolean STATUS;

    public boolean isSTATUS() {
        return STATUS;
    }
}
