/*
 * Formats numbers as two-decimal text, grouped prices, masked phone numbers and metre or kilometre
 * distances.
 */
package com.example.appshell.utils;

import java.text.DecimalFormat;

public class NumberUtils {

    public static String formatDouble2String(double value) {
        // For example, 3.456 gives "3.46" and 5 gives "5.00".
        return new DecimalFormat("0.00").format(value);
    }

    public static String formatPriceWithComma(double value) {
        return new DecimalFormat("#,##0.00").format(value);
    }

    /** 11 位手机号中间四位打码 */
    public static String formatPhone(String phone) {
        // Only an 11-character string that VerificationUtil.checkDigit accepts is masked:
        // "12345678901" becomes "123****8901", and anything else, null included, is returned as
        // given.
        if (null != phone && phone.length() == 11 && VerificationUtil.checkDigit(phone))
            return phone.substring(0, 3) + "****" + phone.substring(7);
        return phone;
    }

    /** 距离(米)：不足 1000 米显示 m，否则 km */
    public static String translateDistance(double meters) {
        // For example, 999.9 gives "999m" and 1500 gives "1.5km".
        if (meters < 1000)
            return (int) meters + "m";
        return new DecimalFormat("0.0").format(meters / 1000) + "km";
    }
}
