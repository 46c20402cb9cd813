/*
 * Frame that watches touches on their way to the wrapped pager without consuming them. When
 * enabled it records the down X, and on UP it calls the listener if the finger moved left by more
 * than a quarter of the width.
 */
package com.example.appshell.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * 包住图片 ViewPager：启用后在最后一页继续左滑超过 1/4 宽度时回调 listener(查看更多)
 */
public class ViewPagerFrame extends FrameLayout {

    public interface OnPullListener {
        void onPull();
    }

    private boolean mEnable;
    private OnPullListener mListener;
    private float mDownX;

    public ViewPagerFrame(Context context) {
        super(context);
    }

    public ViewPagerFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEnable(boolean enable) {
        mEnable = enable;
    }

    public void setListener(OnPullListener listener) {
        mListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mEnable) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                mDownX = ev.getX();
            } else if (ev.getAction() == MotionEvent.ACTION_UP && mDownX - ev.getX() > getWidth() / 4f && null != mListener) {
                mListener.onPull();
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
