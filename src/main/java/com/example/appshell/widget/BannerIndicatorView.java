/*
 * Draws the whole indicator in onDraw with one shared Paint; setCellCount and setCurrentPosition
 * only store values and request a redraw.
 */
package com.example.appshell.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 轮播指示器：cellCount 个横排短条，当前位置的一条高亮
 */
public class BannerIndicatorView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mCellCount;
    private int mCurrentPosition;

    public BannerIndicatorView(Context context) {
        this(context, null);
    }

    public BannerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCellCount(int cellCount) {
        mCellCount = Math.max(cellCount, 0);
        // Pulls the highlight back to the last cell, e.g. position 4 with 3 cells becomes 2.
        // setCurrentPosition does not clamp, so an out-of-range position highlights no cell.
        mCurrentPosition = Math.min(mCurrentPosition, Math.max(mCellCount - 1, 0));
        invalidate();
    }

    public void setCurrentPosition(int position) {
        mCurrentPosition = position;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mCellCount <= 0)
            return;
        float cell = (float) getWidth() / mCellCount;
        for (int i = 0; i < mCellCount; i++) {
            mPaint.setColor(i == mCurrentPosition ? 0xFFFFFFFF : 0x66FFFFFF);
            // Each bar is inset by 10% of a cell on both sides, e.g. width 300 with 3 cells draws
            // the middle bar from 110 to 190.
            canvas.drawRect(i * cell + cell * 0.1f, 0, (i + 1) * cell - cell * 0.1f, getHeight(), mPaint);
        }
    }
}
