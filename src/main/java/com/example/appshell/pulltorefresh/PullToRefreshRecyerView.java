/*
 * A pull-to-refresh container around a vertical RecyclerView that uses canScrollVertically for its
 * top and bottom checks. When scrolling comes to rest it calls onScrolledToBottom, which loads
 * only if scroll loading is enabled and the list cannot scroll further down.
 */
package com.example.appshell.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class PullToRefreshRecyerView extends PullToRefreshBase<RecyclerView> {

    public PullToRefreshRecyerView(Context context) {
        super(context);
    }

    public PullToRefreshRecyerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected RecyclerView createRefreshableView(Context context, AttributeSet attrs) {
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                // Fires on every stop wherever the list rests; the bottom check happens inside
                // onScrolledToBottom.
                if (newState == RecyclerView.SCROLL_STATE_IDLE)
                    onScrolledToBottom();
            }
        });
        return recyclerView;
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        mRefreshableView.setAdapter(adapter);
    }

    @Override
    protected boolean isReadyForPullDown() {
        // -1 asks about scrolling up, so false means the list is at its top; an empty list also
        // counts as ready.
        return !mRefreshableView.canScrollVertically(-1);
    }

    @Override
    protected boolean isReadyForPullUp() {
        return !mRefreshableView.canScrollVertically(1);
    }
}
