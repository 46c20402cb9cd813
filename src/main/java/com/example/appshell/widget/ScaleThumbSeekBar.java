/*
 * A SeekBar that redraws its thumb as a square as tall as the view each time the view's size
 * changes to a positive height. It also zeroes the thumb offset and the padding. onSizeChanged
 * turns the current thumb into a bitmap with drawableToBitmap, scales it, and wraps it back with
 * bitmapToDrawable. getNewDrawable is a separate helper that decodes a resource and scales it to a
 * given size.
 */
package com.example.appshell.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * 自定义 Thumb 图片的 SeekBar
 */
public class ScaleThumbSeekBar extends AppCompatSeekBar {

    private static final String TAG = ScaleThumbSeekBar.class.getSimpleName();

    public ScaleThumbSeekBar(Context context) {
        this(context, null);
    }

    public ScaleThumbSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.seekBarStyle);
    }

    public ScaleThumbSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // A zero or negative height would make createScaledBitmap throw, so the thumb is left
        // unchanged.
        if (h <= 0) {
            return;
        }

        Drawable drawable = getThumb();

        // The thumb becomes a bitmap so it can be rescaled. For a view 48 px tall, the thumb
        // becomes a 48×48 bitmap.
        Bitmap bitmap = drawableToBitmap(drawable);

        // 将 thumb 缩放为与控件高度相同的正方形
        Bitmap newbitmap = Bitmap.createScaledBitmap(bitmap, h, h, true);

        BitmapDrawable newdrawable = bitmapToDrawable(newbitmap, getContext());
        setThumb(newdrawable);

        setThumbOffset(0);

        // Clearing the padding lets the track and thumb use the whole view.
        setPadding(0, 0, 0, 0);
    }

    /**
     * 加载图片资源并缩放为指定宽高的 drawable
     */
    public BitmapDrawable getNewDrawable(Context context, int id, int w, int h) {

        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), id);

        Bitmap newbitmap = Bitmap.createScaledBitmap(bitmap, w, h, true);

        BitmapDrawable newDrawable = bitmapToDrawable(newbitmap, context);
        // A bitmap with no recorded density is given the display's density, so the drawable's
        // intrinsic size is computed against the screen.
        if (newDrawable.getBitmap().getDensity() == Bitmap.DENSITY_NONE)

        {
            newDrawable.setTargetDensity(context.getResources().getDisplayMetrics());
        }

        return newDrawable;
    }

    /**
     * bitmap 转换为 drawable
     */
    public BitmapDrawable bitmapToDrawable(Bitmap bitmap, Context context) {
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    /**
     * 将Drawable转化为Bitmap
     */
    private Bitmap drawableToBitmap(Drawable drawable) {

        // A BitmapDrawable hands back its own bitmap. Any other drawable is drawn into a new
        // bitmap below.
        if (drawable instanceof BitmapDrawable) {
            Log.e(TAG, "drawableToBitmap: BitmapDrawable " );
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            return bitmapDrawable.getBitmap();
        }else {
            Log.e(TAG, "drawableToBitmap: ! BitmapDrawable " );

        }

        // 取 drawable 的长宽
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        // 取 drawable 的颜色格式
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                : Bitmap.Config.RGB_565;
        // 建立对应 bitmap
        Bitmap bitmap = Bitmap.createBitmap(w, h, config);
        // 建立对应 bitmap 的画布
        Canvas canvas = new Canvas(bitmap);
        // A drawable draws into its bounds, so the bounds must be set before draw.
        drawable.setBounds(0, 0, w, h);
        // 把 drawable 内容画到画布中
        drawable.draw(canvas);
        return bitmap;
    }
}
