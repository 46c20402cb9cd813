/*
 * True only for a non-empty string of ASCII digits 0 to 9; null gives false.
 */
package com.example.appshell.utils;

public class VerificationUtil {

    /** 是否全为数字 */
    public static boolean checkDigit(String str) {
        return null != str && str.matches("\\d+");
    }
}
