/*
 * Fills the item area of a lazily loaded nested-scroll-view page with a RecyclerView and loads
 * further pages when the scroll view reaches its end. setSvListener wires the list after the
 * superclass has set up mItemView. The subclass supplies the adapter, an optional layout manager
 * and mTotal, the full item count, which decides whether more pages exist.
 */
package com.example.appshell.base.fragment;

import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.appshell.R;
import com.example.appshell.base.adapter.BaseRvAdapter;
import com.example.appshell.base.adapter.BaseRvViewHolder;

/**
 * 懒加载 NestedScrollView 内放一个 RecyclerView(rv_common)，滚到底且未取完 mTotal 条时加载下一页
 */
public abstract class BaseLazyNestedSvRefreshFragment<T> extends BaseLazyNestedSvFragment implements BaseRvAdapter.onItemClickListener<T> {

    protected RecyclerView mRecyclerView;
    protected BaseRvAdapter<T> mAdapter;
    protected int mTotal;
    protected LinearLayout mLlNoMoreData;

    protected abstract BaseRvAdapter<T> getAdapter();

    protected abstract RecyclerView.LayoutManager getLayoutManager();

    @Override
    protected int getLayoutItemResourceId() {
        return R.layout.common_rv;
    }

    @Override
    protected void setSvListener() {
        super.setSvListener();
        mRecyclerView = mItemView.findViewById(R.id.rv_common);
        mLlNoMoreData = mItemView.findViewById(R.id.ll_noMoreData);
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        // A null layout manager from the subclass gives a vertical linear list.
        mRecyclerView.setLayoutManager(null == layoutManager ? new LinearLayoutManager(mActivity) : layoutManager);
        // The RecyclerView does not scroll on its own, so the enclosing NestedScrollView scrolls
        // and reports the end of its content through onScrolledLastItem.
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter = getAdapter();
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    protected void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public void onScrolledLastItem(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // More is requested only while fewer items are shown than mTotal. With mTotal 25, 20 shown
        // items trigger the next page and 25 do not. If mTotal is left at 0, no further page is
        // ever loaded.
        if (null != mAdapter && mAdapter.getItemCount() < mTotal && showNoNetMsg())
            onPullUpToRefresh(mPullToRefreshNestedScrollView);
    }

    @Override
    public void onItemCLick(BaseRvViewHolder holder, int position, T data) {
    }
}
