/*
 * Caps the list's height at half the display height.
 */
package com.example.appshell.storerelated.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 高度不超过屏幕一半的 RecyclerView
 */
public class FixedHeightRecyclerView extends RecyclerView {

    public FixedHeightRecyclerView(Context context) {
        super(context);
    }

    public FixedHeightRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The parent's height spec is replaced by an AT_MOST limit, so the list wraps its content
        // up to half the screen. On a 2400-pixel-tall display that limit is 1200.
        int max = getResources().getDisplayMetrics().heightPixels / 2;
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST));
    }
}
