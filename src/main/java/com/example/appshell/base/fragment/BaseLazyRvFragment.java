/*
 * A lazily loaded list page built on a pull-to-refresh RecyclerView. The first load runs when the
 * fragment first becomes visible, pulling down reloads page 1, and reaching the last item requests
 * the next page. pageIndex is shared state: the refresh and scroll callbacks set it before
 * sendRequest, and the subclass reads it to build the request. updateRefreshAndData and
 * updateViewState also read it, to choose between replacing and appending and to decide whether to
 * show the loading overlay. onAfter ends both pull animations once a request finishes.
 */
package com.example.appshell.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.appshell.R;
import com.example.appshell.base.adapter.BaseRvAdapter;
import com.example.appshell.base.adapter.BaseRvViewHolder;
import com.example.appshell.pulltorefresh.PullToRefreshBase;
import com.example.appshell.pulltorefresh.PullToRefreshRecyerView;
import com.example.appshell.widget.recyclerview.api.RvOnScrollListener;

import java.util.List;

/**
 * 懒加载的 BaseRvFragment：第一次可见时才请求
 */
public abstract class BaseLazyRvFragment<T> extends BaseLazyFragment implements PullToRefreshBase.OnRefreshListener,
        RvOnScrollListener.onScrollLastItemListener, BaseRvAdapter.onItemClickListener<T> {
    @BindView(R.id.common_pullrefreshRv)
    protected PullToRefreshRecyerView mPullToRefreshRecyerView;
    @BindView(R.id.iv_loading)
    protected ImageView mIvLoading;
    @BindView(R.id.tv_loading_title)
    protected TextView mTvLoadingTitle;
    @BindView(R.id.tv_loading_reloading)
    protected TextView mTvLoadingReloading;
    @BindView(R.id.ll_loading)
    protected LinearLayout mLlLoading;

    /**
     * The page number starts at 1, and page 1 always means a fresh load.
     */
    protected int pageIndex = 1;
    /**
     * This is the expected page size. A page with fewer items than this marks the end of the data.
     */
    protected int pageSize = 10;
    protected RecyclerView mRecyclerView;
    protected BaseRvAdapter<T> mAdapter;

    /**
     * RECYCLERVIEW is a single unpaged list. PULLTOREFRESH_RECYCLERVIEW turns on pull-down refresh
     * and paging by scroll.
     */
    public enum RequestType {
        RECYCLERVIEW,
        PULLTOREFRESH_RECYCLERVIEW
    }

    protected abstract RequestType getRequestType();

    protected abstract RecyclerView.LayoutManager getLayoutManager();

    protected abstract BaseRvAdapter<T> getAdapter();

    @Override
    protected int getLayoutResourceId() {
        return R.layout.common_pullrefresh_rv;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding needs the inflated mView, and the bound list view is used right below, so this
        // call must come after super.onCreateView.
        initButterKnife();
        mAdapter = getAdapter();
        mRecyclerView = mPullToRefreshRecyerView.getRefreshableView();
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        mRecyclerView.setLayoutManager(null == layoutManager ? new LinearLayoutManager(mContext) : layoutManager);
        mPullToRefreshRecyerView.setAdapter(mAdapter);
        boolean paging = getRequestType() == RequestType.PULLTOREFRESH_RECYCLERVIEW;
        mPullToRefreshRecyerView.setPullRefreshEnabled(paging);
        // Pull-up loading is off, so further pages come only from the last-item scroll listener.
        mPullToRefreshRecyerView.setPullLoadEnabled(false);
        if (paging) {
            mPullToRefreshRecyerView.setOnRefreshListener(this, R.id.common_pullrefreshRv);
            mRecyclerView.addOnScrollListener(new RvOnScrollListener(this));
        }
        mAdapter.setOnItemClickListener(this);
        initView();
        return mView;
    }

    @Override
    protected void lazyLoad() {
        // This uses the same guard as the base lazyLoad, but it also shows the progress dialog and
        // always starts from page 1.
        if (!isVisible || !isPrepared || isLoad) return;
        showProgressDialog(null);
        pageIndex = 1;
        sendRequest();
        isLoad = true;
    }

    public void updateRefreshAndData(List<T> list) {
        // An unpaged list or page 1 replaces the contents, and later pages append. For example,
        // page 2 with 10 items after 10 shown gives 20.
        if (getRequestType() == RequestType.RECYCLERVIEW || pageIndex == 1)
            mAdapter.clear();
        mAdapter.addAll(list);
        mAdapter.notifyDataSetChanged();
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
        // A full set of pages means more may exist. With pageSize 10 at page 2, 20 items request
        // page 3, while 15 items mean the last page was short and nothing more is loaded.
        if (mAdapter.getItemCount() >= pageIndex * pageSize && showNoNetMsg())
            onPullUpToRefresh(mPullToRefreshRecyerView);
    }

    @Override
    public void onAfter(int id) {
        super.onAfter(id);
        // Both pull states end, whichever one started the request.
        mPullToRefreshRecyerView.onPullUpRefreshComplete();
        mPullToRefreshRecyerView.onPullDownRefreshComplete();
    }

    @OnClick(R.id.tv_loading_reloading)
    public void onViewClicked() {
        // Retry starts again from page 1.
        onPullDownToRefresh(mPullToRefreshRecyerView);
    }

    @Override
    protected void updateViewState(int state) {
        // States 2 and 3 show the overlay only on page 1, so on later pages the list already shown
        // stays uncovered. State 3 also swaps in the failure image.
        if (state == 1) {
            mLlLoading.setVisibility(View.GONE);
        } else if (state == 2 && pageIndex == 1) {
            mLlLoading.setVisibility(View.VISIBLE);
        } else if (state == 3 && pageIndex == 1) {
            mLlLoading.setVisibility(View.VISIBLE);
            mIvLoading.setImageResource(R.drawable.ic_loading_failure);
        }
    }

    @Override
    public void onItemCLick(BaseRvViewHolder holder, int position, T data) {
    }
}
