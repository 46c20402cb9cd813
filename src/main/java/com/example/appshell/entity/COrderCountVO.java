/*
 * Four order counts, a total and three per-state counts, read-only here; nothing ties Total to the
 * sum of the others.
 */
package com.example.appshell.entity;

public class COrderCountVO {
    private int Total;
    private int Shipping;
    private int Pending;
    private int Commented;

    public int getTotal() {
        return Total;
    }

    public int getShipping() {
        return Shipping;
    }

    public int getPending() {
        return Pending;
    }

    public int getCommented() {
        return Commented;
    }
}
