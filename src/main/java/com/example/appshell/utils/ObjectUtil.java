/*
 * Replaces a null string with "" so callers can use it directly.
 */
package com.example.appshell.utils;

public class ObjectUtil {

    /**
     * The string, or "" for null.
     */
    public static String optionString(String value) {
        return value == null ? "" : value;
    }
}
