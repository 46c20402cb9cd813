/*
 * Gives every item half of space on all four sides, so neighbours sit space apart and outer edges
 * get half. Integer halving drops a pixel for odd values: 9 gives 4 per side and gaps of 8.
 */
package com.example.appshell.widget.recyclerview.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 条目四周留出 space/2 像素，相邻条目间距为 space
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public DividerItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int half = space / 2;
        outRect.set(half, half, half, half);
    }
}
