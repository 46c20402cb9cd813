/*
 * TextView whose measured width can be capped through setWidthMax. A value of 0 or less leaves
 * measuring unchanged.
 */
package com.example.appshell.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 可限定最大宽度的 TextView(商品名称)
 */
public class MaxWidthTextView extends AppCompatTextView {
    private int mWidthMax;

    public MaxWidthTextView(Context context) {
        super(context);
    }

    public MaxWidthTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setWidthMax(int widthMax) {
        mWidthMax = widthMax;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mWidthMax > 0)
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? mWidthMax : Math.min(mWidthMax, MeasureSpec.getSize(widthMeasureSpec)), MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
