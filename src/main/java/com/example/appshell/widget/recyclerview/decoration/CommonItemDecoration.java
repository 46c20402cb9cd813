/*
 * Item offsets for linear, grid and staggered layouts. For grids the column is the position modulo
 * the span count, so every item must take one span. For staggered grids the column is the span
 * index, and linear layouts count as a single column.
 */
package com.example.appshell.widget.recyclerview.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 网格/线性通用间距：列间与行间均为 space，includeEdge 时外边缘也留 space
 */
public class CommonItemDecoration extends RecyclerView.ItemDecoration {
    private final float space;
    private final boolean includeEdge;

    public CommonItemDecoration(Context context) {
        this(8 * context.getResources().getDisplayMetrics().density);
    }

    public CommonItemDecoration(float space) {
        this(space, true);
    }

    public CommonItemDecoration(float space, boolean includeEdge) {
        this.space = space;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int spanCount = 1, column = 0;
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) manager).getSpanCount();
            column = position % spanCount;
        } else if (manager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) manager).getSpanCount();
            column = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        }
        // Space is truncated to whole pixels before the integer divisions.
        int s = (int) space;
        if (includeEdge) {
            // With 3 spans and s = 30, the columns get left/right offsets of 30/10, 20/20 and
            // 10/30, so every gap and edge is 30.
            outRect.left = s - column * s / spanCount;
            outRect.right = (column + 1) * s / spanCount;
            if (position < spanCount)
                outRect.top = s;
            outRect.bottom = s;
        } else {
            // With the same numbers, the columns get 0/20, 10/10 and 20/0, giving inner gaps of 30
            // and no outer margin. Rows after the first get s on top.
            outRect.left = column * s / spanCount;
            outRect.right = s - (column + 1) * s / spanCount;
            if (position >= spanCount)
                outRect.top = s;
        }
    }
}
