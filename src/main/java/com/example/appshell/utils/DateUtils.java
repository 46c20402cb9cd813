package com.example.appshell.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateUtils {

    /**
     * The server's time format (XaResult.serverTime).
     */
    public static final String FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * Milliseconds of a date in the given format (FORMAT when null), or 0 when it does not parse.
     */
    public static long convert2long(String date, String format) {
        if (date == null) return 0;
        try {
            return new SimpleDateFormat(format == null ? FORMAT : format, Locale.CHINA).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
