/*
 * Gives a titled screen a single pull-to-refresh RecyclerView with optional paging. onCreate wires
 * the adapter and layout manager, and only in PULLTOREFRESH_RECYCLERVIEW mode enables pull-down
 * refresh and the scroll-to-last-item listener. It then sends the first request. Subclasses
 * implement sendRequest with pageIndex and pageSize and pass results to updateRefreshAndData,
 * which replaces or appends rows; onAfter then ends the refresh animation.
 */
package com.example.appshell.base.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.appshell.R;
import com.example.appshell.base.adapter.BaseRvAdapter;
import com.example.appshell.base.adapter.BaseRvViewHolder;
import com.example.appshell.pulltorefresh.PullToRefreshBase;
import com.example.appshell.pulltorefresh.PullToRefreshRecyerView;
import com.example.appshell.widget.recyclerview.api.RvOnScrollListener;

import java.util.List;

/**
 * 标题栏 + 单个 RecyclerView 的基类，PULLTOREFRESH_RECYCLERVIEW 时分页
 */
public abstract class BaseTbRvActivity<T> extends BaseTbActivity implements PullToRefreshBase.OnRefreshListener,
        RvOnScrollListener.onScrollLastItemListener, BaseRvAdapter.onItemClickListener<T>, BaseRvAdapter.onItemLongClickListener<T> {

    public enum RequestType {
        RECYCLERVIEW,
        PULLTOREFRESH_RECYCLERVIEW
    }

    protected PullToRefreshRecyerView mPullToRefreshRecyerView;
    protected RecyclerView mRecyclerView = null;
    protected BaseRvAdapter<T> mAdapter = null;
    protected int pageIndex = 1;
    protected int pageSize = 10;

    protected abstract RequestType getRequestType();

    /**
     * May return null, in which case a vertical LinearLayoutManager on mContext is used.
     */
    protected abstract RecyclerView.LayoutManager getLayoutManager();

    protected abstract void sendRequest();

    /**
     * Called once in onCreate. The returned adapter gets this activity as its click and long-click
     * listener.
     */
    protected abstract BaseRvAdapter<T> getAdapter();

    @Override
    protected int getLayoutResourceId() {
        return R.layout.common_tb_rv;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPullToRefreshRecyerView = findViewById(R.id.common_pullrefreshRv);
        mAdapter = getAdapter();
        mRecyclerView = mPullToRefreshRecyerView.getRefreshableView();
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        mRecyclerView.setLayoutManager(null == layoutManager ? new LinearLayoutManager(mContext) : layoutManager);
        // The adapter is handed to the pull-to-refresh wrapper rather than set on mRecyclerView
        // directly.
        mPullToRefreshRecyerView.setAdapter(mAdapter);
        boolean paging = getRequestType() == RequestType.PULLTOREFRESH_RECYCLERVIEW;
        mPullToRefreshRecyerView.setPullRefreshEnabled(paging);
        mPullToRefreshRecyerView.setPullLoadEnabled(false);
        if (paging) {
            mPullToRefreshRecyerView.setOnRefreshListener(this, R.id.common_pullrefreshRv);
            mRecyclerView.addOnScrollListener(new RvOnScrollListener(this));
        }
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemLongClickListener(this);
        sendRequestData();
    }

    protected void sendRequestData() {
        showProgressDialog(null);
        sendRequest();
    }

    public void updateRefreshAndData(List<T> list) {
        // Non-paged mode or page 1 replaces the rows, and later pages append. For example, on page
        // 3 with 20 rows shown, 10 new rows make 30. The whole list is then redrawn.
        if (getRequestType() == RequestType.RECYCLERVIEW || pageIndex == 1)
            mAdapter.clear();
        mAdapter.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    public void setPullUpOrDownRefreshComplete() {
        mPullToRefreshRecyerView.onPullUpRefreshComplete();
        mPullToRefreshRecyerView.onPullDownRefreshComplete();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        pageIndex = 1;
        sendRequest();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        pageIndex += 1;
        sendRequest();
    }

    @Override
    public void onScrolledLastItem(RecyclerView view, int dx, int dy) {
        // A next page is fetched only when the last one came back full. With pageSize 10 on page
        // 2, 20 rows trigger page 3, while 17 rows mean the end was reached. It is also gated on
        // showNoNetMsg returning true.
        if (mAdapter.getItemCount() >= pageIndex * pageSize && showNoNetMsg())
            onPullUpToRefresh(mPullToRefreshRecyerView);
    }

    @Override
    public void onAfter(int id) {
        super.onAfter(id);
        // Ends both pull animations after every request, whichever one started it.
        setPullUpOrDownRefreshComplete();
    }

    @Override
    public void onClickReloading() {
        super.onClickReloading();
        // Reset after the parent's reload handling so the next request starts again from the first
        // page.
        pageIndex = 1;
    }

    /**
     * Empty by default, like the long-click hook below; subclasses override them to react to rows.
     */
    @Override
    public void onItemCLick(BaseRvViewHolder holder, int position, T data) {
    }

    @Override
    public void onItemLongClick(BaseRvViewHolder holder, int position, T data) {
    }
}
