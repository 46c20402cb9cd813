package com.example.appshell.utils;

public class TimeTool {

    public static int getSecond(long millis) {
        return (int) (millis / 1000);
    }

    /** 两个时间戳相差的 {小时, 分钟} */
    public static int[] getDifferenceHourAndMinute(long start, long end) {
        long minutes = Math.abs(end - start) / 60000;
        return new int[]{(int) (minutes / 60), (int) (minutes % 60)};
    }
}
