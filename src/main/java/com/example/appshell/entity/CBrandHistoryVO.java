/*
 * Wraps one CBrandVO under BRAND_INFO; it is null until set from outside.
 */
package com.example.appshell.entity;

public class CBrandHistoryVO {
    private CBrandVO BRAND_INFO;

    public CBrandVO getBRAND_INFO() {
        return BRAND_INFO;
    }
}
