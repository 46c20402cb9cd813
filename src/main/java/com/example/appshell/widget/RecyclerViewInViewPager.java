/*
 * RecyclerView that stops ancestors such as a ViewPager from intercepting a gesture, from the
 * first touch until it ends, so horizontal drags scroll the list rather than the pager.
 */
package com.example.appshell.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 放在 ViewPager 里的横向 RecyclerView：拖动时不让父控件拦截
 */
public class RecyclerViewInViewPager extends RecyclerView {

    public RecyclerViewInViewPager(Context context) {
        super(context);
    }

    public RecyclerViewInViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN)
            getParent().requestDisallowInterceptTouchEvent(true);
        else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL)
            getParent().requestDisallowInterceptTouchEvent(false);
        return super.dispatchTouchEvent(ev);
    }
}
