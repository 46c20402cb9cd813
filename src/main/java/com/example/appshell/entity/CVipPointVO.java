/*
 * Holds two integer point totals, Intergral and ToReceiveIntergral, which are read-only and
 * default to 0.
 */
package com.example.appshell.entity;

public class CVipPointVO {
    private int Intergral;
    private int ToReceiveIntergral;

    public int getIntergral() {
        return Intergral;
    }

    public int getToReceiveIntergral() {
        return ToReceiveIntergral;
    }
}
