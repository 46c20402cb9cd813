/*
 * A pull-to-refresh container whose content is a NestedScrollView holding a vertical LinearLayout.
 * headerShowView sits on top for caller-added views, with a RecyclerView below it. The top and
 * bottom checks read only the scroll view.
 */
package com.example.appshell.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 滚动区域内依次为头部容器 headerShowView 与 RecyclerView
 */
public class PullToRefreshHeadRecyerView extends PullToRefreshBase<NestedScrollView> {

    /**
     * Assigned inside createRefreshableView during the base constructor; it has no initializer,
     * because one would overwrite that value afterward.
     */
    public LinearLayout headerShowView;
    private RecyclerView mRecyclerView;

    public PullToRefreshHeadRecyerView(Context context) {
        super(context);
    }

    public PullToRefreshHeadRecyerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected NestedScrollView createRefreshableView(Context context, AttributeSet attrs) {
        NestedScrollView scrollView = new NestedScrollView(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        headerShowView = new LinearLayout(context);
        headerShowView.setOrientation(LinearLayout.VERTICAL);
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // With nested scrolling off, the scroll view moves the header and the list together.
        mRecyclerView.setNestedScrollingEnabled(false);
        content.addView(headerShowView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        content.addView(mRecyclerView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        scrollView.addView(content);
        return scrollView;
    }

    public RecyclerView getmRecyclerView() {
        return mRecyclerView;
    }

    @Override
    protected boolean isReadyForPullDown() {
        return mRefreshableView.getScrollY() == 0;
    }

    @Override
    protected boolean isReadyForPullUp() {
        View child = mRefreshableView.getChildAt(0);
        // Ready when scroll offset plus visible height reaches the content height; for example
        // 1200 + 800 against 2000 is ready, and no child means never ready.
        return null != child && mRefreshableView.getScrollY() + mRefreshableView.getHeight() >= child.getHeight();
    }
}
