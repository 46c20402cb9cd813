/*
 * Solid ColorDrawable filled with the app's c_F5F5F5 color resource, resolved through
 * ContextCompat for the given context.
 */
package com.example.appshell.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;

import androidx.core.content.ContextCompat;

import com.example.appshell.R;

/**
 * 首页话题列表的浅灰背景
 */
public class HomeBackground extends ColorDrawable {

    public HomeBackground(Context context) {
        super(ContextCompat.getColor(context, R.color.c_F5F5F5));
    }
}
