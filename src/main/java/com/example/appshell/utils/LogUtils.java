/*
 * Writes to Logcat, with a fixed BuildConfig.LOG_TAG for the one-argument methods and a caller's
 * tag for the others. Error lines are written always; every other level depends on LOG_DEBUG.
 */
package com.example.appshell.utils;

import android.util.Log;

import com.example.appshell.BuildConfig;

/**
 * Logcat with the app's tag; debug and warning lines only when BuildConfig.LOG_DEBUG is on.
 */
public class LogUtils {

    public static void d(String tag, String msg) {
        if (BuildConfig.LOG_DEBUG) {
            // String.valueOf turns a null message into the text "null", so Log always receives a
            // string.
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void w(String tag, String msg) {
        if (BuildConfig.LOG_DEBUG) {
            Log.w(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        // Errors are logged whatever LOG_DEBUG says.
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        e(BuildConfig.LOG_TAG, msg);
    }

    public static void d(String msg) {
        d(BuildConfig.LOG_TAG, msg);
    }

    public static void i(String msg) {
        if (BuildConfig.LOG_DEBUG) {
            Log.i(BuildConfig.LOG_TAG, String.valueOf(msg));
        }
    }

    public static void v(String msg) {
        if (BuildConfig.LOG_DEBUG) {
            Log.v(BuildConfig.LOG_TAG, String.valueOf(msg));
        }
    }

    public static void w(String msg) {
        w(BuildConfig.LOG_TAG, msg);
    }
}
