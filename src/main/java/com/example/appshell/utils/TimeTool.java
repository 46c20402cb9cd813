/*
 * Converts millisecond durations into seconds and into hour, minute and second parts.
 */
package com.example.appshell.utils;

public class TimeTool {

    public static int getSecond(long millis) {
        return (int) (millis / 1000);
    }

    /** 两个时间戳相差的 {小时, 分钟, 秒} */
    public static int[] getDifferenceHourAndMinute(long start, long end) {
        long seconds = Math.abs(end - start) / 1000;
        // The argument order does not matter because of abs, and hours are not wrapped: 90061
        // seconds gives {25, 1, 1}.
        return new int[]{(int) (seconds / 3600), (int) (seconds / 60 % 60), (int) (seconds % 60)};
    }
}
