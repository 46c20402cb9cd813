/*
 * Vertical strip of index labels in equal-height cells. onDraw spreads mIndexs over the height,
 * and onTouchEvent maps the touch Y to a cell, notifying the listener only when the cell changes.
 * mTouchIndex holds the last reported cell until the finger lifts.
 */
package com.example.appshell.widget.index;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 右侧字母索引条：按下或滑动到某个索引时回调 indexChanged
 */
public class QuickIndexBar extends View {

    public interface IndexChangedListener {
        void indexChanged(String index);
    }

    /**
     * Public text color, read on each draw, so changing it needs an invalidate to show.
     */
    public int color = 0xFF666666;
    private String[] mIndexs = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private IndexChangedListener mListener;
    private int mTouchIndex = -1;

    public QuickIndexBar(Context context) {
        this(context, null);
    }

    public QuickIndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setIndexs(String[] indexs) {
        mIndexs = indexs;
        invalidate();
    }

    public void setIndexChangedListener(IndexChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellHeight = getHeight() * 1f / mIndexs.length;
        mPaint.setColor(color);
        for (int i = 0; i < mIndexs.length; i++)
            canvas.drawText(mIndexs[i], getWidth() / 2f, cellHeight * i + cellHeight / 2 + mPaint.getTextSize() / 3, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // For example, height 540 with 27 labels and Y 100 gives 100/540*27 = 5, the sixth
                // label. Y below the bar gives an index past the end, which is ignored.
                int index = (int) (event.getY() / getHeight() * mIndexs.length);
                if (index >= 0 && index < mIndexs.length && index != mTouchIndex) {
                    mTouchIndex = index;
                    if (null != mListener)
                        mListener.indexChanged(mIndexs[index]);
                }
                return true;
            default:
                // Resetting lets a new press on the same label report it again.
                mTouchIndex = -1;
                return true;
        }
    }
}
