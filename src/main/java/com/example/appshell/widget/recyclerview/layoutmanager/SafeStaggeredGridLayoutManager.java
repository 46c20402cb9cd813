/*
 * A StaggeredGridLayoutManager whose layout pass catches IndexOutOfBoundsException and prints it
 * instead of letting it propagate.
 */
package com.example.appshell.widget.recyclerview.layoutmanager;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 数据变化过快时吞掉 RecyclerView 的越界异常
 */
public class SafeStaggeredGridLayoutManager extends StaggeredGridLayoutManager {

    public SafeStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // If this throws, the rest of this pass is skipped and the stack trace printed, rather
            // than the exception reaching RecyclerView and crashing the app.
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
