/*
 * Builds one empty-state view on first use, then adds it on top of the container's content or
 * removes it again.
 */
package com.example.appshell.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 内容容器：setEmpty 在内容上盖一层"暂无数据"，clearState 移除
 */
public class CommonStatusGroup extends FrameLayout {
    private TextView mEmptyView;

    public CommonStatusGroup(Context context) {
        super(context);
    }

    public CommonStatusGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEmpty() {
        if (null == mEmptyView) {
            mEmptyView = new TextView(getContext());
            mEmptyView.setText("暂无数据");
            mEmptyView.setGravity(Gravity.CENTER);
            // Clickable with an opaque background, so it hides the content and takes the touches
            // meant for it.
            mEmptyView.setClickable(true);
            mEmptyView.setBackgroundColor(0xFFFFFFFF);
        }
        // The parent check keeps repeat calls from adding the same view twice, which addView would
        // reject.
        if (null == mEmptyView.getParent())
            addView(mEmptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void clearState() {
        // Removed but kept, so the next setEmpty reuses the same view.
        if (null != mEmptyView)
            removeView(mEmptyView);
    }
}
