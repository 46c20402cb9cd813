/*
 * Base for lazily loaded fragments whose content layout sits inside a pull-to-refresh
 * NestedScrollView, with a loading panel shown over it. onCreateView inflates the shell layout,
 * adds the subclass item layout to the scroll view, configures pulling from getRequestType, and
 * then runs the subclass hooks. lazyLoad sends the first request through sendRequestData once the
 * fragment is visible and prepared, while pulls and the reload text call sendRequest again with
 * pageIndex reset or advanced. onAfter ends the pull indicators, and updateViewState switches the
 * loading panel, changing it on states 2 and 3 only while pageIndex is 1.
 */
package com.example.appshell.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.OnClick;

import com.example.appshell.R;
import com.example.appshell.base.api.IView;
import com.example.appshell.pulltorefresh.PullToRefreshBase;
import com.example.appshell.pulltorefresh.PullToRefreshNestedScrollView;
import com.example.appshell.utils.NetUtils;

/**
 * 说明：懒加载NestedScrollView基类
 */
public abstract class BaseLazyNestedSvFragment extends BaseLazyFragment implements PullToRefreshBase.OnRefreshListener, IView,
    PullToRefreshNestedScrollView.OnScrollLastItemListener{
    /**
     * 子View
     */
    protected View mItemView;
    /**
     * 初始化页数
     */
    protected int pageIndex = 1;
    /**
     * 默认每页的条数
     */
    protected int pageSize = 10;
    /**
     * 上拉下拉刷新的NestedScrollView
     */
    protected PullToRefreshNestedScrollView mPullToRefreshNestedScrollView;
    /**
     * 请求类型
     */
    public enum RequestType{
         /**
         * 不带PullToRefresh的ScrollView
         */
        SCROLLVIEW,
        /**
         * 带PullToRefresh的ScrollView
         */
        PULLTOREFRESH_SCROLLVIEW,
    }

    protected abstract int getLayoutItemResourceId();

    @Override
    protected abstract void sendRequest();

    protected abstract RequestType getRequestType();

    protected NestedScrollView mScrollView = null;

    protected LinearLayout mLlLoading;

    protected ImageView mIvLoading;

    protected TextView mTvLoadingTitle;

    protected TextView mTvLoadingReloading;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        // initSv must run first: it reads mView from the super call and assigns the fields that
        // setSvListener and setTbView use.
        mView = super.onCreateView(inflater, container, savedInstanceState);
        initSv();
        setSvListener();
        initButterKnife();
        setTbView();
        initView();
        initData();
        return mView;
    }
    @Override
    protected int getLayoutResourceId() {
        return R.layout.common_pullrefresh_nestedsv;
    }

    private void initSv(){
        // Inflated without a parent so it can be added below as the scroll view's single child.
        mItemView = LayoutInflater.from(mActivity).inflate(getLayoutItemResourceId(), null, false);
        mPullToRefreshNestedScrollView = (PullToRefreshNestedScrollView) mView.findViewById(R.id.common_pullrefreshNestedSv);
        mLlLoading = (LinearLayout) mView.findViewById(R.id.ll_loading);
        mIvLoading = (ImageView) mView.findViewById(R.id.iv_loading);
        mTvLoadingTitle = (TextView) mView.findViewById(R.id.tv_loading_title);
        mTvLoadingReloading = (TextView) mView.findViewById(R.id.tv_loading_reloading);
        mScrollView = mPullToRefreshNestedScrollView.getRefreshableView();
        mScrollView.setVerticalScrollBarEnabled(false);
        mScrollView.addView(mItemView);
    }

    protected void setSvListener() {
        // If getRequestType returns neither value, pulling is left at the widget's default;
        // pull-up loading is disabled in both branches.
        if (getRequestType() == RequestType.PULLTOREFRESH_SCROLLVIEW){
            mPullToRefreshNestedScrollView.setPullRefreshEnabled(true);
            mPullToRefreshNestedScrollView.setPullLoadEnabled(false);
            mPullToRefreshNestedScrollView.setOnRefreshListener(this, R.id.common_pullrefreshSv);
            mPullToRefreshNestedScrollView.setOnScrollLastItemListener(this);
        }else if (getRequestType() == RequestType.SCROLLVIEW){
            mPullToRefreshNestedScrollView.setPullRefreshEnabled(false);
            mPullToRefreshNestedScrollView.setPullLoadEnabled(false);
        }
    }

    private void setTbView(){
        // Changes the icon and title only when offline; when online the layout's own values stay.
        if (!NetUtils.isConnected(mContext)){
            mIvLoading.setImageResource(R.drawable.ic_loading_nonet);
            mTvLoadingTitle.setText(getResources().getString(R.string.load_nonet));
        }
    }

    protected void sendRequestData(){
        // Only this path shows the progress dialog; pull refreshes and the reload text call
        // sendRequest directly.
        showProgressDialog(null);
        sendRequest();
    }

    public void setPullUpOrDownRefreshComplete(){
        mPullToRefreshNestedScrollView.onPullUpRefreshComplete();
        mPullToRefreshNestedScrollView.onPullDownRefreshComplete();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void onScrolledLastItem(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Resets to the first page, so updateViewState may show the loading panel again for this
        // request.
        pageIndex = 1;
        sendRequest();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        pageIndex++;
        sendRequest();
    }

    @Override
    protected void lazyLoad() {
        // isLoad is set after the request is sent, so later calls with the same flags return early
        // instead of sending again.
        if (!isVisible || !isPrepared || isLoad) return;
        sendRequestData();
        isLoad = true;
    }

    @Override
    public void onAfter(int id) {
        super.onAfter(id);
        // Stops both indicators, since the request may have come from either pull direction.
        setPullUpOrDownRefreshComplete();
    }

    /**设置LoadingTitle*/
    protected void setLoadingTitle(String title){
        mTvLoadingTitle.setText(title);
    }

    @OnClick(R.id.tv_loading_reloading)
    public void onClickReloading(){
        // Reload behaves like a pull down: pageIndex goes back to 1 and the request is sent again
        // without the progress dialog.
        onPullDownToRefresh(mPullToRefreshNestedScrollView);
    }

    @Override
    protected void updateViewState(int state) {
        // State 1 hides the panel and re-enables pull refresh; the reload text keeps whatever
        // visibility it had.
        if (state == 1){
            mLlLoading.setVisibility(View.GONE);
            mPullToRefreshNestedScrollView.setPullRefreshEnabled(true);
        }else if (state == 2){
            // Example: with pageIndex 3, state 2 or 3 changes nothing, so content already loaded
            // stays visible.
            if (pageIndex == 1){
                mLlLoading.setVisibility(View.VISIBLE);
                mPullToRefreshNestedScrollView.setPullRefreshEnabled(false);
            }
        }else if (state == 3){
            if (pageIndex == 1){
                mLlLoading.setVisibility(View.VISIBLE);
                mTvLoadingReloading.setVisibility(View.VISIBLE);
                mIvLoading.setImageResource(R.drawable.ic_loading_failure);
                mPullToRefreshNestedScrollView.setPullRefreshEnabled(false);
            }
        }
    }

}
