/*
 * Loads the image at url through Glide and hands the Drawable to the given target instead of a
 * view. On failure the target gets errorRes.
 */
package com.example.appshell.base.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Glide 加载到自定义 Target(需要图片尺寸时使用)
 */
public class GlideUtil {

    public static void load(Context context, String url, int errorRes, SimpleTarget<Drawable> target) {
        Glide.with(context).load(url).error(errorRes).into(target);
    }
}
