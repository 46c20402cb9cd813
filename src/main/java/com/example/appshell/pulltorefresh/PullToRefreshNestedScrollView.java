/*
 * A pull-to-refresh container around a NestedScrollView that also reports scrolling. Every scroll
 * change goes to OnScllListener. A downward change that reaches the bottom also goes to
 * OnScrollLastItemListener and then to onScrolledToBottom, which loads the next page only when
 * scroll loading is enabled.
 */
package com.example.appshell.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.widget.NestedScrollView;

public class PullToRefreshNestedScrollView extends PullToRefreshBase<NestedScrollView> {

    public interface OnScrollLastItemListener {
        void onScrolledLastItem(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }

    public interface OnScllListener {
        /**
         * Called with the new and then the old scroll positions, not with deltas.
         */
        void onChane(NestedScrollView s, int l, int t, int dx, int dy);
    }

    private OnScrollLastItemListener mOnScrollLastItemListener;
    private OnScllListener mOnScllListener;

    public PullToRefreshNestedScrollView(Context context) {
        super(context);
    }

    public PullToRefreshNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected NestedScrollView createRefreshableView(Context context, AttributeSet attrs) {
        NestedScrollView scrollView = new NestedScrollView(context);
        scrollView.setOnScrollChangeListener((NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) -> {
            if (null != mOnScllListener)
                mOnScllListener.onChane(v, scrollX, scrollY, oldScrollX, oldScrollY);
            // Only downward moves count, and each one at the bottom fires again. The guard in
            // startLoading stops a running load from restarting, but the last-item listener is
            // called every time.
            if (scrollY > oldScrollY && isReadyForPullUp()) {
                if (null != mOnScrollLastItemListener)
                    mOnScrollLastItemListener.onScrolledLastItem(v, scrollX, scrollY, oldScrollX, oldScrollY);
                onScrolledToBottom();
            }
        });
        return scrollView;
    }

    public void setOnScrollLastItemListener(OnScrollLastItemListener listener) {
        mOnScrollLastItemListener = listener;
    }

    public void setOnScllListener(OnScllListener listener) {
        mOnScllListener = listener;
    }

    /**
     * Same as onPullUpRefreshComplete: it hides the footer and allows the next load.
     */
    public void onPullUpLoadComplete() {
        onPullUpRefreshComplete();
    }

    @Override
    protected boolean isReadyForPullDown() {
        return mRefreshableView.getScrollY() == 0;
    }

    @Override
    protected boolean isReadyForPullUp() {
        View child = mRefreshableView.getChildAt(0);
        // Ready when scroll offset plus visible height reaches the child's height; no child means
        // never ready.
        return null != child && mRefreshableView.getScrollY() + mRefreshableView.getHeight() >= child.getHeight();
    }
}
