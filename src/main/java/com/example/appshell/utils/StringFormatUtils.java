/*
 * Shortens counts of 1000 and over to thousands.
 */
package com.example.appshell.utils;

import java.text.DecimalFormat;

public class StringFormatUtils {

    /** 超过 1000 显示为 1.2k */
    public static String kNum(int num) {
        if (num < 1000)
            return String.valueOf(num);
        // For example, 1234 gives "1.2k" and 1000 gives "1k".
        return new DecimalFormat("0.#").format(num / 1000.0) + "k";
    }
}
