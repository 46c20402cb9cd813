/*
 * Forwards dp-to-pixel conversion to DensityUtils.dp2px, truncating the same way.
 */
package com.example.appshell.utils;

import android.content.Context;

public class SizeUtils {

    public static int dp2px(Context context, float dp) {
        return DensityUtils.dp2px(context, dp);
    }
}
