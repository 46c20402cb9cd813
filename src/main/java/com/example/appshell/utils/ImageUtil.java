/*
 * Keeps JPEG files in an "images" folder of the app cache, downsizes and re-encodes photos, and
 * writes drawable resources out as files. Every file path comes from getImageCachPath, which puts
 * name + ".jpg" in that folder, and the folder is located through BaseApplication's instance.
 */
package com.example.appshell.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.example.appshell.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片缓存路径、压缩与资源图片落盘
 */
public class ImageUtil {
    /**
     * This is computed when the class is first loaded, so BaseApplication.getInstance() must
     * already return the application at that point.
     */
    public static final String tempPath = getImageCachPath("temp");

    private static File cacheDir() {
        Context context = BaseApplication.getInstance();
        File base = context.getExternalCacheDir();
        // The external cache is used when there is one, and the internal cache when
        // getExternalCacheDir gives null; mkdirs runs on every call, so a cleared cache folder is
        // recreated.
        File dir = new File(null != base ? base : context.getCacheDir(), "images");
        dir.mkdirs();
        return dir;
    }

    public static String getImageCachPath(String name) {
        return new File(cacheDir(), name + ".jpg").getAbsolutePath();
    }

    /** 按质量压缩为 JPEG，长边不超过 1280，返回压缩后的路径；失败返回原路径 */
    public static String compressImage(String srcPath, String destPath, int quality) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only the width and height are read into options and no
        // pixels are allocated.
        BitmapFactory.decodeFile(srcPath, options);
        int sample = 1;
        // Doubles the sample until the long side divided by it is at most 1280: a 4000×3000 photo
        // tries 4000 and 2000, stops at sample 4, and decodes to about 1000×750. An unreadable
        // source leaves both sizes at -1, so the loop does not run.
        while (Math.max(options.outWidth, options.outHeight) / sample > 1280)
            sample *= 2;
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        // When the source cannot be decoded, the original path is returned, so callers always get
        // a usable path.
        if (null == bitmap)
            return srcPath;
        try (FileOutputStream out = new FileOutputStream(destPath)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            return destPath;
        } catch (IOException e) {
            return srcPath;
        } finally {
            // The bitmap is recycled after compress has finished, whether or not the write
            // succeeded.
            bitmap.recycle();
        }
    }

    /** 把图片资源保存为缓存文件，返回路径；失败返回 null */
    public static String saveLocalResourceFile(Context context, int resId, String name) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        if (null == bitmap)
            return null;
        // The same name always maps to the same path, so an earlier file of that name is
        // overwritten.
        String path = getImageCachPath(name);
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return path;
        } catch (IOException e) {
            return null;
        }
    }
}
