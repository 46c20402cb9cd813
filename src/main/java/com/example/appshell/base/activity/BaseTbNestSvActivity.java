/*
 * Places the subclass item layout inside a pull-to-refresh NestedScrollView and keeps page numbers
 * for it. initContentView runs from the parent's onCreate and builds the scroll content. This
 * onCreate then turns on pull-down refresh and the scroll-to-bottom listener only in
 * PULLTOREFRESH_SCROLLVIEW mode. Pull-down resets pageIndex to 1, reaching the bottom advances it,
 * and both call sendRequest; onAfter ends the refresh animation. The first request is left to
 * subclasses, which call sendRequestData.
 */
package com.example.appshell.base.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import com.example.appshell.R;
import com.example.appshell.pulltorefresh.PullToRefreshBase;
import com.example.appshell.pulltorefresh.PullToRefreshNestedScrollView;

/**
 * 标题栏 + NestedScrollView 的基类，子类内容由 getLayoutItemResourceId 放入滚动区域
 */
public abstract class BaseTbNestSvActivity extends BaseTbActivity implements PullToRefreshBase.OnRefreshListener,
        PullToRefreshNestedScrollView.OnScrollLastItemListener {

    public enum RequestType {
        SCROLLVIEW,
        PULLTOREFRESH_SCROLLVIEW
    }

    protected PullToRefreshNestedScrollView mPullToRefreshScrollView;
    protected NestedScrollView mScrollView;
    protected View mItemView;
    /**
     * 1-based page number that sendRequest implementations read together with pageSize.
     */
    protected int pageIndex = 1;
    protected int pageSize = 10;

    protected abstract int getLayoutItemResourceId();

    protected abstract RequestType getRequestType();

    protected abstract void sendRequest();

    @Override
    protected int getLayoutResourceId() {
        return R.layout.common_tb_nestedsv;
    }

    @Override
    protected void initContentView(ViewGroup content) {
        super.initContentView(content);
        mPullToRefreshScrollView = content.findViewById(R.id.common_pullrefreshNestedSv);
        mScrollView = mPullToRefreshScrollView.getRefreshableView();
        mScrollView.setVerticalScrollBarEnabled(false);
        // Inflated into the scroll view from the base layout that super.initContentView has just
        // added, so mItemView exists before subclass onCreate code looks up views in it.
        mItemView = LayoutInflater.from(this).inflate(getLayoutItemResourceId(), mScrollView, false);
        mScrollView.addView(mItemView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean paging = getRequestType() == RequestType.PULLTOREFRESH_SCROLLVIEW;
        mPullToRefreshScrollView.setPullRefreshEnabled(paging);
        // Pull-up loading stays off. The next page comes through onScrolledLastItem instead, which
        // subclasses override with their own end-of-data check.
        mPullToRefreshScrollView.setPullLoadEnabled(false);
        if (paging) {
            mPullToRefreshScrollView.setOnRefreshListener(this, R.id.common_pullrefreshNestedSv);
            mPullToRefreshScrollView.setOnScrollLastItemListener(this);
        }
    }

    protected void sendRequestData() {
        showProgressDialog(null);
        sendRequest();
    }

    public void setPullUpOrDownRefreshComplete() {
        mPullToRefreshScrollView.onPullUpRefreshComplete();
        // Both completions are signalled because nothing records which pull started the request.
        mPullToRefreshScrollView.onPullDownRefreshComplete();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        pageIndex = 1;
        sendRequest();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // The page number advances before the request, so sendRequest sees the page it has to
        // fetch.
        pageIndex++;
        sendRequest();
    }

    @Override
    public void onScrolledLastItem(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
    }

    @Override
    public void onAfter(int id) {
        super.onAfter(id);
        setPullUpOrDownRefreshComplete();
    }

    @Override
    public void onClickReloading() {
        super.onClickReloading();
        pageIndex = 1;
    }
}
