/*
 * Adds space below each item except the last in the adapter, by comparing the adapter position
 * with the state's item count. For example, with 5 items, positions 0 to 3 get space and position
 * 4 gets none.
 */
package com.example.appshell.widget.recyclerview.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 线性列表：除最后一条外，条目下方留 space 像素
 */
public class LinearItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public LinearItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.bottom = position < state.getItemCount() - 1 ? space : 0;
    }
}
