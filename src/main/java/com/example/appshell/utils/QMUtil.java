/*
 * Null-tolerant emptiness checks, plus lenient string-to-number parsing that falls back to 0
 * instead of throwing.
 */
package com.example.appshell.utils;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

public class QMUtil {

    /**
     * True for null, an empty text, collection, map or array.
     */
    public static boolean isEmpty(Object value) {
        if (value == null) return true;
        if (value instanceof CharSequence) return ((CharSequence) value).length() == 0;
        if (value instanceof Collection) return ((Collection<?>) value).isEmpty();
        if (value instanceof Map) return ((Map<?, ?>) value).isEmpty();
        // Any other object that is not an array, such as an Integer, counts as not empty.
        return value.getClass().isArray() && Array.getLength(value) == 0;
    }

    public static boolean isNotEmpty(Object value) {
        return !isEmpty(value);
    }

    /**
     * The string, or "" for null.
     */
    public static String checkStr(String str) {
        return str == null ? "" : str;
    }

    public static int strToInt(String str) {
        try {
            // Whitespace is trimmed; if integer parsing fails, decimal parsing is tried and
            // truncated: "3.7" gives 3, "abc" or null gives 0, and "3000000000" gives
            // Integer.MAX_VALUE because narrowing a too-large double clamps.
            return Integer.parseInt(str.trim());
        } catch (Exception e) {
            return (int) strToDouble(str);
        }
    }

    public static long strToLong(String str) {
        try {
            return Long.parseLong(str.trim());
        } catch (Exception e) {
            // Uses the same fallback, so "12.9" gives 12.
            return (long) strToDouble(str);
        }
    }

    public static float strToFloat(String str) {
        return (float) strToDouble(str);
    }

    public static double strToDouble(String str) {
        try {
            return Double.parseDouble(str.trim());
        } catch (Exception e) {
            // Covers null input, through the exception from trim, and unparsable text alike.
            return 0;
        }
    }
}
