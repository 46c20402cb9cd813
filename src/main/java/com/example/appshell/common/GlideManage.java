/*
 * Glide helpers for image views. Each public method picks a request manager from a Context, a
 * Fragment or the target view, picks a set of options, and hands both to display. There are two
 * placeholder sets, generic and avatar, and each is shown both while loading and on failure.
 * Variants add circular or center cropping, a fixed decode size, or skip both caches. The last two
 * methods release Glide's in-memory cache.
 */
package com.example.appshell.common;

import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.appshell.R;

/**
 * Glide 加载图片：普通图、头像、门店图，圆形与不缓存的变体
 */
public class GlideManage {

    /**
     * A new instance is built on every call, so a crop or cache setting added by one variant never
     * carries over into another's options.
     */
    private static RequestOptions imageOptions() {
        return new RequestOptions().placeholder(R.drawable.ic_default_error).error(R.drawable.ic_default_error);
    }

    private static RequestOptions avaterOptions() {
        return new RequestOptions().placeholder(R.drawable.ic_default_avater).error(R.drawable.ic_default_avater);
    }

    private static void display(RequestManager manager, String url, ImageView imageView, RequestOptions options) {
        manager.load(url).apply(options).into(imageView);
    }

    public static void displayImage(Context context, String url, ImageView imageView) {
        display(Glide.with(context), url, imageView, imageOptions());
    }

    /**
     * The Fragment overloads tie the request to the fragment's lifecycle instead of the Context's.
     */
    public static void displayImage(Fragment fragment, String url, ImageView imageView) {
        display(Glide.with(fragment), url, imageView, imageOptions());
    }

    public static void displayAvater(Context context, String url, ImageView imageView) {
        display(Glide.with(context), url, imageView, avaterOptions());
    }

    public static void displayAvater(Fragment fragment, String url, ImageView imageView) {
        display(Glide.with(fragment), url, imageView, avaterOptions());
    }

    public static void displayImageWithRound(Context context, String url, ImageView imageView) {
        display(Glide.with(context), url, imageView, imageOptions().circleCrop());
    }

    public static void displayImageWithRound(Fragment fragment, String url, ImageView imageView) {
        display(Glide.with(fragment), url, imageView, imageOptions().circleCrop());
    }

    public static void displayAvaterWithRound(Context context, String url, ImageView imageView) {
        display(Glide.with(context), url, imageView, avaterOptions().circleCrop());
    }

    public static void displayAvaterWithRound(Fragment fragment, String url, ImageView imageView) {
        display(Glide.with(fragment), url, imageView, avaterOptions().circleCrop());
    }

    /**
     * This variant uses the avatar placeholder. Skipping both the memory and disk caches makes
     * every call fetch the image again.
     */
    public static void displayImageWithRoundNoCache(Context context, String url, ImageView imageView) {
        display(Glide.with(context), url, imageView, avaterOptions().circleCrop()
                .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE));
    }

    public static void displayStoreImage(Context context, String url, ImageView imageView) {
        display(Glide.with(context), url, imageView, imageOptions().centerCrop());
    }

    public static void load(String url, ImageView imageView) {
        // Glide.with(view) takes its lifecycle from whatever hosts the view.
        display(Glide.with(imageView), url, imageView, imageOptions());
    }

    public static void loadOverride(String url, ImageView imageView, int width, int height) {
        // Decodes at exactly width by height pixels instead of the view's measured size.
        display(Glide.with(imageView), url, imageView, imageOptions().override(width, height));
    }

    public static void clearMemory(Context context) {
        // Glide requires this call on the main thread.
        Glide.get(context).clearMemory();
    }

    public static void trimMemory(Context context, int level) {
        // level is the value received in onTrimMemory, and Glide frees more of its cache at higher
        // levels.
        Glide.get(context).trimMemory(level);
    }
}
