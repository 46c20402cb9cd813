/*
 * Reserves height pixels under every item and fills that strip with the given color in onDraw,
 * beneath the items.
 */
package com.example.appshell.widget.recyclerview.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 条目下方 height 像素、指定颜色的分隔条
 */
public class SimpleItemDecoration extends RecyclerView.ItemDecoration {
    private final int height;
    private final Paint mPaint = new Paint();

    public SimpleItemDecoration(int height, int color) {
        this.height = height;
        mPaint.setColor(color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.bottom = height;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Covers the parent's width inside its padding, from each laid-out child's bottom edge
            // down by height. A height of 0 reserves and draws nothing.
            c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(), child.getBottom() + height, mPaint);
        }
    }
}
