/*
 * GridLayoutManager that reports no vertical scrolling, so the RecyclerView never scrolls itself
 * and an enclosing scroll container moves it.
 */
package com.example.appshell.widget.recyclerview.layoutmanager;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 嵌在滚动布局中的网格：自身不纵向滚动
 */
public class NoGridLayoutManager extends GridLayoutManager {

    public NoGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
