/*
 * Holds a pay result as the int IsPay; 0 until set from outside.
 */
package com.example.appshell.entity;

public class COrderPayResultVO {
    private int IsPay;

    public int getIsPay() {
        return IsPay;
    }
}
