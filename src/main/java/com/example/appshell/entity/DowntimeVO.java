/*
 * Carries one read-only integer status, which is 0 when unset.
 */
package com.example.appshell.entity;

public class DowntimeVO {
    private int status;

    public int getStatus() {
        return status;
    }
}
