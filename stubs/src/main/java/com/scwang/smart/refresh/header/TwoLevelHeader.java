// Stand-in for SmartRefreshLayout 2.x (not served by Maven Central for androidx): only the members this app calls.
package com.scwang.smart.refresh.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smart.refresh.header.listener.OnTwoLevelListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

/** A header holding a second floor; it passes moves and states on to the refresh header inside it. */
public class TwoLevelHeader extends FrameLayout implements RefreshHeader {
    private OnTwoLevelListener mTwoLevelListener;
    private boolean mEnableRefresh = true;

    public TwoLevelHeader(Context context) {
        super(context);
    }

    public TwoLevelHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getView() {
        return this;
    }

    private RefreshHeader innerHeader() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof RefreshHeader) return (RefreshHeader) getChildAt(i);
        }
        return null;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        RefreshHeader inner = innerHeader();
        if (inner != null) inner.onMoving(isDragging, percent, offset, height, maxDragHeight);
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        RefreshHeader inner = innerHeader();
        if (inner != null) inner.onStateChanged(refreshLayout, oldState, newState);
    }

    public TwoLevelHeader setOnTwoLevelListener(OnTwoLevelListener listener) {
        mTwoLevelListener = listener;
        return this;
    }

    /** false: a pull that does not reach the second floor refreshes nothing. */
    public TwoLevelHeader setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    public boolean isEnableRefresh() {
        return mEnableRefresh;
    }

    /** Opens the second floor; with widthOnTwoLevelListener the listener is asked first and may refuse. */
    public TwoLevelHeader openTwoLevel(boolean widthOnTwoLevelListener) {
        if (getParent() instanceof SmartRefreshLayout) {
            SmartRefreshLayout layout = (SmartRefreshLayout) getParent();
            if (!widthOnTwoLevelListener || mTwoLevelListener == null || mTwoLevelListener.onTwoLevel(layout)) {
                layout.openTwoLevel();
            }
        }
        return this;
    }

    public TwoLevelHeader finishTwoLevel() {
        if (getParent() instanceof SmartRefreshLayout) ((SmartRefreshLayout) getParent()).finishTwoLevel();
        return this;
    }
}
