/*
 * Downloads an image over a blocking HttpURLConnection and returns it scaled to a fixed-size
 * thumbnail, or null on any failure; the short overloads ask for 150×150.
 */
package com.example.appshell.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载网络图片并缩成分享缩略图(须在子线程调用)
 */
public class HttpUtils {
    private static final int THUMB_SIZE = 150;

    public static Bitmap getBitmapFromUrlAndCrop(String url) {
        return getBitmapFromUrlAndCrop(null, url, THUMB_SIZE, THUMB_SIZE);
    }

    public static Bitmap getBitmapFromUrlAndCrop(Context context, String url) {
        return getBitmapFromUrlAndCrop(context, url, THUMB_SIZE, THUMB_SIZE);
    }

    public static Bitmap getBitmapFromUrlAndCrop(Context context, String url, int width, int height) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Ten-second connect and read timeouts limit how long the calling thread can block.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try (InputStream in = connection.getInputStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                // decodeStream gives null when the response body is not a decodable image.
                if (null == bitmap)
                    return null;
                // Scales to exactly width by height without keeping the aspect ratio, so a 600×300
                // image becomes a square 150×150.
                Bitmap thumb = Bitmap.createScaledBitmap(bitmap, width, height, true);
                // createScaledBitmap can return the same object when the size already matches, so
                // the source is recycled only when a new bitmap was made.
                if (thumb != bitmap)
                    bitmap.recycle();
                return thumb;
            }
        } catch (Exception e) {
            return null;
        } finally {
            // The connection is released on every path, including the early null return.
            if (null != connection)
                connection.disconnect();
        }
    }
}
