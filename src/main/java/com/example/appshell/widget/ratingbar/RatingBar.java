/*
 * Row of five star images, each clickable to set the rating to its 1-based place and notify the
 * listener. setStar only repaints, so programmatic changes never notify.
 */
package com.example.appshell.widget.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.appshell.R;

/**
 * 五星评分：点击第 n 颗星评 n 分
 */
public class RatingBar extends LinearLayout {

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }

    private static final int STAR_COUNT = 5;
    private OnRatingChangeListener mListener;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < STAR_COUNT; i++) {
            // Copied into a final local so each click listener captures its own star number.
            final int star = i + 1;
            ImageView view = new ImageView(context);
            view.setPadding(0, 0, (int) (6 * getResources().getDisplayMetrics().density), 0);
            view.setOnClickListener(v -> {
                setStar(star);
                if (null != mListener)
                    mListener.onRatingChange(star);
            });
            addView(view);
        }
        setStar(0);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        mListener = listener;
    }

    public void setStar(float star) {
        for (int i = 0; i < STAR_COUNT; i++)
            ((ImageView) getChildAt(i)).setImageResource(i < star ? R.drawable.ic_star_selected : R.drawable.ic_star_unselected);
    }
}
