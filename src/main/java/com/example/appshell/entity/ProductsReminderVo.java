/*
 * Wraps a list of ProductsReminderArrivalVo; the getter returns the stored list itself, or null
 * when unset.
 */
package com.example.appshell.entity;

import java.util.List;

public class ProductsReminderVo {
    private List<ProductsReminderArrivalVo> ArrivalReminderList;

    public List<ProductsReminderArrivalVo> getArrivalReminderList() {
        return ArrivalReminderList;
    }
}
