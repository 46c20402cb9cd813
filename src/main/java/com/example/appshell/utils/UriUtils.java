/*
 * Turns a Uri into a local file path for code that needs a File: a file path directly, a path
 * stored by the provider, or a fresh copy in the cache. It returns null when none of these works.
 */
package com.example.appshell.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Uri 转文件路径：file 直接取路径，content 先查 DATA 列，查不到时复制到缓存
 */
public class UriUtils {

    public static String getPathFromUri(Context context, Uri uri) {
        if (null == uri)
            return null;
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()))
            return uri.getPath();
        // The DATA column can be missing, null or point to a file the app cannot reach, so a path
        // is used only if the file exists, and a failed query falls through to the copy.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (null != cursor && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                if (null != path && new File(path).exists())
                    return path;
            }
        } catch (Exception ignored) {
        }
        // Timestamped names keep copies from overwriting each other, and nothing here deletes them
        // from the cache.
        File dest = new File(context.getCacheDir(), "uri_" + System.currentTimeMillis());
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(dest)) {
            // The provider can give no stream, and then there is nothing to copy.
            if (null == in)
                return null;
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0)
                out.write(buffer, 0, n);
            return dest.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
