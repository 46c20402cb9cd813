/*
 * Load-more footer for SmartRefreshLayout, built in code: a small spinner beside a label, both
 * switched by the layout's refresh state.
 */
package com.example.appshell.topics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

/**
 * 全局上拉加载尾
 */
public class CenshRefreshFooter extends LinearLayout implements RefreshFooter {
    private final ProgressBar progress;
    private final TextView title;

    public CenshRefreshFooter(Context context) {
        this(context, null);
    }

    public CenshRefreshFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        // 16dp in pixels, for example 48 at density 3. It sets the vertical padding and the
        // spinner's width and height, and half of it separates the spinner from the text.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        progress = new ProgressBar(context);
        progress.setVisibility(GONE);
        addView(progress, new LayoutParams(pad, pad));
        title = new TextView(context);
        title.setText("上拉加载更多");
        title.setPadding(pad / 2, 0, 0, 0);
        addView(title);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // The spinner shows only while Loading. The label has three texts: one for Loading, one
        // for ReleaseToLoad and one for every other state.
        progress.setVisibility(newState == RefreshState.Loading ? VISIBLE : GONE);
        title.setText(newState == RefreshState.Loading ? "正在加载..." : newState == RefreshState.ReleaseToLoad ? "释放立即加载" : "上拉加载更多");
    }
}
