/*
 * Parses and formats the server's date strings, always with Locale.CHINA and a new
 * SimpleDateFormat on each call. Failed parses become null, 0 or an empty string, never
 * exceptions. The private calendar helper tries the full, minute and date formats in turn and
 * zeroes seconds and milliseconds. The next-hour, next-day and date-list helpers build on it.
 */
package com.example.appshell.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class DateUtils {

    /**
     * The server's time format (XaResult.serverTime).
     */
    public static final String FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static final String TIME_FORMAT = FORMAT;
    public static final String TIME_FORMAT_NO_S = "yyyy-MM-dd HH:mm";
    public static final String DATE_FORMAT = "yyyy-MM-dd";

    /**
     * Milliseconds of a date in the given format (FORMAT when null), or 0 when it does not parse.
     */
    public static long convert2long(String date, String format) {
        Date d = formatDateString2Date(date, format);
        return d == null ? 0 : d.getTime();
    }

    /**
     * The date in the given format (FORMAT when null); null when it is null or does not parse.
     */
    public static Date formatDateString2Date(String date, String format) {
        if (date == null) return null;
        try {
            // A new formatter on every call, since SimpleDateFormat is not thread-safe. parse
            // reads from the start and ignores trailing text.
            return new SimpleDateFormat(format == null ? FORMAT : format, Locale.CHINA).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String formatDate2String(Date date, String format) {
        if (date == null) return "";
        return new SimpleDateFormat(format == null ? FORMAT : format, Locale.CHINA).format(date);
    }

    /**
     * A server time (FORMAT, or any prefix of it down to a date) written in the given format.
     */
    public static String formatDateString2String(String date, String format) {
        Date d = null;
        for (String f : new String[]{FORMAT, TIME_FORMAT_NO_S, DATE_FORMAT}) {
            // The first format that parses wins; FORMAT comes first so a full time keeps its
            // seconds.
            if ((d = formatDateString2Date(date, f)) != null) break;
        }
        // Empty when no format parses, null input included.
        return d == null ? "" : formatDate2String(d, format);
    }

    public static String formateDateLongToString(long time) {
        return formatDate2String(new Date(time), TIME_FORMAT);
    }

    /** Now, as TIME_FORMAT. */
    public static String getToDayStr() {
        return formatDate2String(new Date(), TIME_FORMAT);
    }

    /** Today, as DATE_FORMAT. */
    public static String getToDayStrSmall() {
        return formatDate2String(new Date(), DATE_FORMAT);
    }

    /** The hour of the day now (0-23). */
    public static int getDateHourStr() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    /** The whole hour after the given time, as TIME_FORMAT_NO_S ("2020-01-01 10:20:00" gives "2020-01-01 11:00"). */
    public static String getNextDateHourStr(String time) {
        Calendar c = calendar(time);
        // Minutes are dropped before the hour is added, so 10:00 also gives 11:00.
        c.set(Calendar.MINUTE, 0);
        // Calendar rolls the date over, so 23:40 gives 00:00 of the next day.
        c.add(Calendar.HOUR_OF_DAY, 1);
        return formatDate2String(c.getTime(), TIME_FORMAT_NO_S);
    }

    /** The day after the given date, as DATE_FORMAT. */
    public static String getNextDateStr(String date) {
        Calendar c = calendar(date);
        c.add(Calendar.DAY_OF_MONTH, 1);
        return formatDate2String(c.getTime(), DATE_FORMAT);
    }

    /** Every day from the begin date to the end date, both included, as DATE_FORMAT. */
    public static List<String> getDateList(String begin, String end) {
        List<String> dates = new ArrayList<>();
        String first = formatDateString2String(begin, DATE_FORMAT);
        // A null or unparseable begin falls back to today.
        Calendar c = calendar(first.isEmpty() ? getToDayStrSmall() : first);
        Date last = formatDateString2Date(formatDateString2String(end, DATE_FORMAT), DATE_FORMAT);
        // An unparseable end leaves only the begin day in the list.
        if (last == null) last = c.getTime();
        // Both ends sit at midnight, so the end day is included: 2020-01-30 to 2020-02-01 yields
        // three dates, and an end before the begin yields none.
        while (!c.getTime().after(last)) {
            dates.add(formatDate2String(c.getTime(), DATE_FORMAT));
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        return dates;
    }

    /** A value unique to one share: the time to the millisecond and four random digits. */
    public static String createRandom() {
        // 17 digits of time followed by a zero-padded number from 0000 to 9999; two calls in the
        // same millisecond differ only in the random part.
        return formatDate2String(new Date(), "yyyyMMddHHmmssSSS") + String.format(Locale.CHINA, "%04d", new Random().nextInt(10000));
    }

    /** The date (at midnight for a date alone) of a time in FORMAT, TIME_FORMAT_NO_S or DATE_FORMAT; now when none parses. */
    private static Calendar calendar(String time) {
        // A parsed time replaces this; with no parse the current moment stays, and its seconds and
        // milliseconds are cleared as well.
        Calendar c = Calendar.getInstance();
        for (String f : new String[]{FORMAT, TIME_FORMAT_NO_S, DATE_FORMAT}) {
            Date d = formatDateString2Date(time, f);
            if (d != null) {
                c.setTime(d);
                break;
            }
        }
        // Zeroed for every format, so a full time loses its seconds.
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }
}
