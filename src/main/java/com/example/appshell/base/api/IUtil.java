/*
 * Contract for empty checks, string-to-number parsing, price and time formatting, and network
 * connectivity checks.
 */
package com.example.appshell.base.api;

public interface IUtil {
    boolean checkObject(Object o);

    String checkStr(String str);

    int str2Int(String str);

    long str2Long(String str);

    float str2Float(String str);

    double str2Double(String str);

    String object2Str(Object val);

    String formatPrice(String str);

    String formatTime(long time);

    boolean isNetConnected();

    boolean showNoNetMsg();
}
