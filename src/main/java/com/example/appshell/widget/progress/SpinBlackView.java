/*
 * Spinner of twelve round-capped lines around the centre. While attached, mSpin advances mStep
 * every 80 ms and reposts itself. Detaching removes it, and onDraw shades each line from mStep.
 */
package com.example.appshell.widget.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 加载中：12 条渐变短线组成的旋转菊花
 */
public class SpinBlackView extends View {
    private static final int LINES = 12;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mStep;
    private final Runnable mSpin = new Runnable() {
        @Override
        public void run() {
            mStep = (mStep + 1) % LINES;
            invalidate();
            postDelayed(this, 80);
        }
    };

    public SpinBlackView(Context context) {
        this(context, null);
    }

    public SpinBlackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Default size is a 40 dp square, yielding to the parent's spec through resolveSize.
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(mSpin);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mSpin);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy);
        mPaint.setStrokeWidth(r / 6);
        for (int i = 0; i < LINES; i++) {
            // Alpha runs from 255*1/12 = 21 up to 255. The faintest line is index mStep and the
            // darkest is the one just before it, so the shading turns 30° per tick.
            mPaint.setARGB(255 * ((i + LINES - mStep) % LINES + 1) / LINES, 0, 0, 0);
            canvas.save();
            canvas.rotate(360f / LINES * i, cx, cy);
            // Each stroke spans 0.5 to 0.9 of the radius above the centre, before rotation.
            canvas.drawLine(cx, cy - r * 0.9f, cx, cy - r * 0.5f, mPaint);
            canvas.restore();
        }
    }
}
