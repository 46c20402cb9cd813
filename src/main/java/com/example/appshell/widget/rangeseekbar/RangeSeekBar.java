/*
 * Two-thumb range picker over 0 to 100000. Thumbs are kept as fractions from 0 to 1, with min
 * never above max. toValue and toNormalized convert between fractions and whole values, and
 * toScreen places fractions on a track inset by the thumb radius. A drag moves the thumb chosen at
 * touch-down, reports every move to the first listener, and reports the final values to the second
 * listener on lift.
 */
package com.example.appshell.widget.rangeseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 双滑块区间选择(价格)：拖动时回调 OnRangeSeekBarChangeListener，松手时回调 OnRangeRateSeekBarChangeListener
 */
public class RangeSeekBar<T extends Number> extends View {

    public interface OnRangeSeekBarChangeListener<T extends Number> {
        void onRangeSeekBarValuesChanged(RangeSeekBar<T> bar, T minValue, T maxValue);
    }

    public interface OnRangeRateSeekBarChangeListener {
        void onRangeSeekBarValuesChanged(RangeSeekBar bar, long minValue, long maxValue);
    }

    private static final int ABSOLUTE_MIN = 0;
    private static final int ABSOLUTE_MAX = 100000;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mThumbRadius;
    private final float mTextSize;
    private double mNormalizedMin = 0d;
    private double mNormalizedMax = 1d;
    private boolean mDraggingMin;
    private OnRangeSeekBarChangeListener<T> mListener;
    private OnRangeRateSeekBarChangeListener mRateListener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mThumbRadius = 10 * getResources().getDisplayMetrics().density;
        mTextSize = 12 * getResources().getDisplayMetrics().scaledDensity;
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener<T> listener) {
        mListener = listener;
    }

    public void setOnRangeRateSeekBarChangeListener(OnRangeRateSeekBarChangeListener listener) {
        mRateListener = listener;
    }

    @SuppressWarnings("unchecked")
    private T toValue(double normalized) {
        // Always boxes an Integer whatever T is, so T should be Integer or read through Number
        // methods. For example, 0.25 gives 25000.
        return (T) Integer.valueOf((int) Math.round(ABSOLUTE_MIN + normalized * (ABSOLUTE_MAX - ABSOLUTE_MIN)));
    }

    private double toNormalized(Number value) {
        // Clamped, so 25000 gives 0.25 while -5 gives 0 and 200000 gives 1.
        return Math.max(0d, Math.min(1d, (value.doubleValue() - ABSOLUTE_MIN) / (ABSOLUTE_MAX - ABSOLUTE_MIN)));
    }

    @SuppressWarnings("unchecked")
    public T getAbsoluteMaxValue() {
        return (T) Integer.valueOf(ABSOLUTE_MAX);
    }

    public void setSelectedMinValue(Number value) {
        // Clamped to the current max, so call order matters. With max at 0.2, setting min to 50000
        // leaves it at 0.2, so set max first when raising both.
        mNormalizedMin = Math.min(toNormalized(value), mNormalizedMax);
        invalidate();
    }

    public void setSelectedMaxValue(Number value) {
        mNormalizedMax = Math.max(toNormalized(value), mNormalizedMin);
        invalidate();
    }

    public void resetSelectedValues() {
        mNormalizedMin = 0d;
        mNormalizedMax = 1d;
        invalidate();
    }

    private float toScreen(double normalized) {
        // For example, width 320 and radius 20 map 0 to x 20 and 1 to x 300, so thumbs never clip.
        return (float) (mThumbRadius + normalized * (getWidth() - 2 * mThumbRadius));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is taken from the spec as it is. Height fits three thumb radii plus 1.5 text sizes
        // for the labels.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize((int) (mThumbRadius * 3 + mTextSize * 1.5f), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The track sits 1.5 radii above the bottom, leaving the top for labels whose baseline is
        // at y equal to the text size.
        float cy = getHeight() - mThumbRadius * 1.5f;
        mPaint.setStrokeWidth(mThumbRadius / 3);
        mPaint.setColor(0xFFE0E0E0);
        canvas.drawLine(mThumbRadius, cy, getWidth() - mThumbRadius, cy, mPaint);
        mPaint.setColor(0xFF050505);
        canvas.drawLine(toScreen(mNormalizedMin), cy, toScreen(mNormalizedMax), cy, mPaint);
        canvas.drawCircle(toScreen(mNormalizedMin), cy, mThumbRadius, mPaint);
        canvas.drawCircle(toScreen(mNormalizedMax), cy, mThumbRadius, mPaint);
        // 滑块上方显示所在价格，两个价格互不遮挡且不出边界
        String min = label(mNormalizedMin), max = label(mNormalizedMax);
        mPaint.setColor(0xFF333333);
        mPaint.setTextSize(mTextSize);
        mPaint.setTextAlign(Paint.Align.CENTER);
        float minHalf = mPaint.measureText(min) / 2, maxHalf = mPaint.measureText(max) / 2;
        float minX = Math.max(minHalf, toScreen(mNormalizedMin));
        float maxX = Math.min(getWidth() - maxHalf, toScreen(mNormalizedMax));
        float gap = minHalf + maxHalf + mThumbRadius;
        // With width 300, half-widths 20, radius 10 and thumbs at 140 and 150, gap is 50. Then
        // minX = max(20, min(120, 230)) = 120 and maxX = 170.
        if (maxX - minX < gap) {
            minX = Math.max(minHalf, Math.min((minX + maxX - gap) / 2, getWidth() - maxHalf - gap));
            maxX = minX + gap;
        }
        canvas.drawText(min, minX, mTextSize, mPaint);
        canvas.drawText(max, maxX, mTextSize, mPaint);
    }

    private String label(double normalized) {
        // The far end shows 无限 (unlimited) instead of ¥100000.
        return normalized >= 1d ? "无限" : "¥" + toValue(normalized);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touch X as a clamped fraction of the inset track.
        double normalized = Math.max(0d, Math.min(1d, (event.getX() - mThumbRadius) / (getWidth() - 2 * mThumbRadius)));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                double distMin = Math.abs(normalized - mNormalizedMin), distMax = Math.abs(normalized - mNormalizedMax);
                // The nearer thumb wins. On a tie, as when both thumbs overlap, min is taken if
                // the touch is left of it or both sit at 1, where only min can move. For example,
                // with both at 0.5, a touch at 0.3 drags min and a touch at 0.7 drags max.
                mDraggingMin = distMin < distMax || (distMin == distMax && (normalized < mNormalizedMin || mNormalizedMin >= 1d));
                // Keeps scrolling ancestors from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDraggingMin)
                    mNormalizedMin = Math.min(normalized, mNormalizedMax);
                else
                    mNormalizedMax = Math.max(normalized, mNormalizedMin);
                invalidate();
                if (null != mListener)
                    mListener.onRangeSeekBarValuesChanged(this, toValue(mNormalizedMin), toValue(mNormalizedMax));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Fires even after a tap with no MOVE, reporting unchanged values.
                if (null != mRateListener)
                    mRateListener.onRangeSeekBarValuesChanged(this, toValue(mNormalizedMin).longValue(), toValue(mNormalizedMax).longValue());
                return true;
            default:
                return false;
        }
    }
}
