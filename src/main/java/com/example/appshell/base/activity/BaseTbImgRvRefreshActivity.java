/*
 * Shows a RecyclerView inside the pull-to-refresh NestedScrollView, on top of the layout that has
 * the back-to-top image. The list uses common_rv as the scroll content, and onCreate sends the
 * first request once the adapter is attached. Paging depends on mTotal, which the subclass sets
 * from its responses.
 */
package com.example.appshell.base.activity;

import android.os.Bundle;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.appshell.R;
import com.example.appshell.base.adapter.BaseRvAdapter;
import com.example.appshell.base.adapter.BaseRvViewHolder;

/**
 * 滚动区域内放一个 RecyclerView(rv_common)，滚到底且未取完 mTotal 条时加载下一页
 */
public abstract class BaseTbImgRvRefreshActivity<T> extends BaseTbImgNestSvActivity implements BaseRvAdapter.onItemClickListener<T> {

    protected RecyclerView mRecyclerView;
    protected BaseRvAdapter<T> mAdapter;
    /**
     * Total item count expected from the server. While it stays 0, no further page is ever
     * requested.
     */
    protected int mTotal;

    protected abstract BaseRvAdapter<T> getAdapter();

    protected abstract RecyclerView.LayoutManager getLayoutManager();

    @Override
    protected int getLayoutItemResourceId() {
        return R.layout.common_rv;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRecyclerView = mItemView.findViewById(R.id.rv_common);
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        mRecyclerView.setLayoutManager(null == layoutManager ? new LinearLayoutManager(mContext) : layoutManager);
        // Scrolling is left to the outer NestedScrollView, whose reach-the-bottom callback drives
        // paging.
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter = getAdapter();
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        sendRequestData();
    }

    @Override
    public void onScrolledLastItem(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Fires only in PULLTOREFRESH_SCROLLVIEW mode, where the listener is registered. With
        // mTotal 25 and 20 rows shown, it advances pageIndex and requests again; at 25 rows it
        // stops.
        if (mAdapter.getItemCount() < mTotal && showNoNetMsg())
            onPullUpToRefresh(mPullToRefreshScrollView);
    }

    @Override
    public void onItemCLick(BaseRvViewHolder holder, int position, T data) {
    }
}
