/*
 * Builds an ExoPlayer data source factory from the application context, so it holds no activity.
 */
package com.example.appshell.utils;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

public class ExoPlayerUtils {

    public static DefaultDataSourceFactory createDataSourceFactory(Context context, String userAgent) {
        return new DefaultDataSourceFactory(context.getApplicationContext(), userAgent);
    }
}
