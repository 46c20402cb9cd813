/*
 * Wraps another adapter and appends one footer row after its items; the footer shows the load
 * state and asks the listener for more. The wrapped adapter's change notifications are forwarded
 * at the same positions, which stay valid because the footer comes last. While idle, a forward
 * scroll that leaves the list unable to scroll further switches to loading and calls onLoadMore
 * once. The caller ends each load with loadMoreComplete, loadMoreNoMore or loadMoreError; until
 * then the state stays loading and no scroll starts another load.
 */
package com.example.appshell.utils.loadmore;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 在列表末尾加一个加载更多条目：滚到末尾时回调 onLoadMore，并按结果显示加载中/没有更多/加载失败
 */
public class LoadMoreDelegate extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This type goes only to the position just past the wrapped items, where onCreateViewHolder
     * builds a TextView instead of asking the wrapped adapter.
     */
    private static final int TYPE_FOOTER = Integer.MAX_VALUE;
    private static final int STATE_IDLE = 0, STATE_LOADING = 1, STATE_NO_MORE = 2, STATE_ERROR = 3;

    @SuppressWarnings("rawtypes")
    private final RecyclerView.Adapter mAdapter;
    private final OnLoadMoreListener mListener;
    /**
     * Only idle lets a scroll start a load. No-more stays until the state is set again, and error
     * waits for a tap on the footer.
     */
    private int mState = STATE_IDLE;

    @SuppressWarnings("rawtypes")
    public LoadMoreDelegate(RecyclerView recyclerView, RecyclerView.Adapter adapter, OnLoadMoreListener listener) {
        mAdapter = adapter;
        mListener = listener;
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyItemMoved(fromPosition, toPosition);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // Setting loading before calling the listener keeps the scroll events that follow
                // from firing a second request for the same end of the list.
                if ((dx > 0 || dy > 0) && mState == STATE_IDLE && !rv.canScrollVertically(1) && !rv.canScrollHorizontally(1)) {
                    setState(STATE_LOADING);
                    mListener.onLoadMore();
                }
            }
        });
    }

    private void setState(int state) {
        mState = state;
        // The footer sits at the wrapped count, so with 20 wrapped items it is position 20 of 21,
        // and only that row is rebound to show the new state.
        notifyItemChanged(mAdapter.getItemCount());
    }

    public void loadMoreComplete() {
        setState(STATE_IDLE);
    }

    public void loadMoreNoMore() {
        setState(STATE_NO_MORE);
    }

    public void loadMoreError() {
        setState(STATE_ERROR);
    }

    @Override
    public int getItemViewType(int position) {
        return position == mAdapter.getItemCount() ? TYPE_FOOTER : mAdapter.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType != TYPE_FOOTER)
            return mAdapter.onCreateViewHolder(parent, viewType);
        TextView footer = new TextView(parent.getContext());
        footer.setGravity(Gravity.CENTER);
        // Converts 12 dp to pixels; at density 3.0 that is 36 px on each side.
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        footer.setPadding(padding, padding, padding, padding);
        return new RecyclerView.ViewHolder(footer) {
        };
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) != TYPE_FOOTER) {
            mAdapter.onBindViewHolder(holder, position);
            return;
        }
        TextView footer = (TextView) holder.itemView;
        // Idle leaves the footer blank. The click listener is cleared for every state but error
        // because the holder is reused. On error, a tap retries the same way a scroll at the end
        // would.
        footer.setText(mState == STATE_LOADING ? "正在加载..." : mState == STATE_NO_MORE ? "没有更多了" : mState == STATE_ERROR ? "加载失败" : "");
        if (mState == STATE_ERROR) {
            footer.setOnClickListener(v -> {
                setState(STATE_LOADING);
                mListener.onLoadMore();
            });
        } else {
            footer.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        // Even an empty wrapped list yields one row, the footer.
        return mAdapter.getItemCount() + 1;
    }
}
