/*
 * Carries a single NUMBER count, which stays 0 unless assigned from outside.
 */
package com.example.appshell.entity;

public class CShopCartNumberVO {
    private int NUMBER;

    public int getNUMBER() {
        return NUMBER;
    }
}
