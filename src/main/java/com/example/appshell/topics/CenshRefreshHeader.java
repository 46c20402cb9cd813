/*
 * Pull-to-refresh header for SmartRefreshLayout, built in code like the footer: a spinner and a
 * label that follow the refresh state.
 */
package com.example.appshell.topics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

/**
 * 全局下拉刷新头
 */
public class CenshRefreshHeader extends LinearLayout implements RefreshHeader {
    private final ProgressBar progress;
    private final TextView title;

    public CenshRefreshHeader(Context context) {
        this(context, null);
    }

    public CenshRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        // 16dp converted to pixels, for example 32 at density 2. It sets the vertical padding and
        // the spinner size, and half of it spaces the label.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        progress = new ProgressBar(context);
        progress.setVisibility(GONE);
        addView(progress, new LayoutParams(pad, pad));
        title = new TextView(context);
        title.setText("下拉刷新");
        title.setPadding(pad / 2, 0, 0, 0);
        addView(title);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // The spinner runs only in Refreshing. ReleaseToRefresh gets its own label, and all other
        // states fall back to the idle text.
        progress.setVisibility(newState == RefreshState.Refreshing ? VISIBLE : GONE);
        title.setText(newState == RefreshState.Refreshing ? "正在刷新..." : newState == RefreshState.ReleaseToRefresh ? "释放立即刷新" : "下拉刷新");
    }
}
