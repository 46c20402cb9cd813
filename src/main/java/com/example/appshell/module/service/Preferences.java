/*
 * Holds one static SharedPreferences handle, opened in private mode from the application context;
 * each init call replaces it.
 */
package com.example.appshell.module.service;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用级 SharedPreferences，Application 启动时初始化
 */
public class Preferences {
    private static SharedPreferences sPreferences;

    public static void init(Context context) {
        sPreferences = context.getApplicationContext().getSharedPreferences("appshell_preferences", Context.MODE_PRIVATE);
    }
}
