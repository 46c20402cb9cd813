/*
 * Scroll listener that calls back on each downward scroll step after which the list can no longer
 * scroll down. Requiring dy > 0 skips any upward scroll and the zero-delta calls RecyclerView
 * makes after layout.
 */
package com.example.appshell.widget.recyclerview.api;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 向下滚动到最后一个条目时回调
 */
public class RvOnScrollListener extends RecyclerView.OnScrollListener {

    public interface onScrollLastItemListener {
        void onScrolledLastItem(RecyclerView view, int dx, int dy);
    }

    private final onScrollLastItemListener mListener;

    public RvOnScrollListener(onScrollLastItemListener listener) {
        mListener = listener;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0 && !recyclerView.canScrollVertically(1) && null != mListener)
            mListener.onScrolledLastItem(recyclerView, dx, dy);
    }
}
