/*
 * Carries one read-only int TOTAL_NUMBER, which is 0 when unset.
 */
package com.example.appshell.entity;

public class PageInfoVO {
    private int TOTAL_NUMBER;

    public int getTOTAL_NUMBER() {
        return TOTAL_NUMBER;
    }
}
