/*
 * Throttles clicks with one static timestamp shared by every caller. isFastClick returns true and
 * records the time only once 1000 ms have passed since the last accepted click, and resetClickTime
 * lets the next call through at once.
 */
package com.example.appshell.utils;

/**
 * 防止快速重复点击：两次点击间隔不足 1 秒时 isFastClick 返回 false
 */
public class ViewClickUtils {
    private static final long MIN_DELAY = 1000;
    private static long lastClickTime;

    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= MIN_DELAY) {
            lastClickTime = now;
            return true;
        }
        return false;
    }

    public static void resetClickTime() {
        lastClickTime = 0;
    }
}
