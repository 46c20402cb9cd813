/*
 * A LinearLayoutManager that never reports vertical scrolling, so a RecyclerView using it leaves
 * vertical drags to an enclosing scrolling parent; both constructors pass straight to the
 * superclass.
 */
package com.example.appshell.widget.recyclerview.layoutmanager;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 嵌在滚动布局中的列表：自身不纵向滚动
 */
public class NoLinearLayoutManager extends LinearLayoutManager {

    public NoLinearLayoutManager(Context context) {
        super(context);
    }

    public NoLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
