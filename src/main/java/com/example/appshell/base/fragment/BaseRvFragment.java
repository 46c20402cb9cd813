/*
 * Base fragment for a screen that holds one pull-to-refresh RecyclerView and a loading area;
 * subclasses supply the request type, layout manager, adapter and the request itself. onCreateView
 * binds the views, sets up the list and listeners, then fires the first request. Replies come back
 * through updateRefreshAndData, and load states come back through updateViewState. In paging mode,
 * pageIndex, hasMorePages and retryPage are shared by pull-down, scroll-to-end and the state
 * callbacks: pull-down resets to page 1, reaching the last item asks for the next page or repeats
 * a failed one, and a short page stops further paging.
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
import com.example.appshell.utils.NetUtils;
import com.example.appshell.widget.recyclerview.api.RvOnScrollListener;

import java.util.List;

/**
 * 刷新布局基类fragment
 *
 * <p>此Fragment适用于一个界面的fragment只包含一个 RecyclerView 不含其余控件
 *
 * <p>在继承该类后需要对 getRequestType、getLayoutManager、getAdapter、sendRequest 四个方法进行重写
 *
 * <p>刷新使用的是pulltorefresh框架， 其中PULLTOREFRESH_RECYCLERVIEW已实现下拉刷新和上拉加载更多
 *
 * <p>RECYCLERVIEW只是作为通用的RecyclerView，不分页
 */
public abstract class BaseRvFragment<T> extends BaseFragment
    implements PullToRefreshBase.OnRefreshListener,
        RvOnScrollListener.onScrollLastItemListener,
        BaseRvAdapter.onItemClickListener<T>,
        BaseRvAdapter.onItemLongClickListener<T> {
  @BindView(R.id.common_pullrefreshRv)
  protected PullToRefreshRecyerView mPullToRefreshRecyerView;

  @BindView(R.id.iv_loading)
  protected ImageView mIvLoading;

  @BindView(R.id.tv_loading_title)
  protected TextView mTvLoadingTitle;

  /**
   * Left package-private, like mLlLoading, so that the binding class in the same package can
   * assign it.
   */
  @BindView(R.id.tv_loading_reloading)
  TextView mTvLoadingReloading;

  @BindView(R.id.ll_loading)
  LinearLayout mLlLoading;

  /**
   * 1-based page number that sendRequest is expected to read; a value of 1 means a full refresh
   * that replaces the list.
   */
  protected int pageIndex = 1;
  /**
   * Page length used as the full-page threshold: with 10, a reply of 7 items ends paging.
   */
  protected int pageSize = 10;
  /** Whether the last page received was full, so that another page may exist. */
  private boolean hasMorePages = true;
  /** Whether the last later page failed, so that the next pull-up asks for it again. */
  protected boolean retryPage = false;

  protected RecyclerView mRecyclerView = null;
  protected BaseRvAdapter<T> mAdapter = null;

  /**
   * 请求数据的类型 如果为RECYCLERVIEW则缺少分页功能， 若为PULLTOREFRESH_RECYCLERVIEW则实现分页
   * 实现分页时由 onPullDownToRefresh、onPullUpToRefresh 调用 sendRequest 进行网络请求
   */
  public enum RequestType {
    RECYCLERVIEW,
    PULLTOREFRESH_RECYCLERVIEW
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    // initLv and setLvListener read the bound views and mAdapter, so binding comes first, then
    // list setup, then listeners, and the first request comes last.
    mView = super.onCreateView(inflater, container, savedInstanceState);

    initButterKnife();
    initLv();
    setTbView();
    setLvListener();
    sendRequestData();

    return mView;
  }

  private void initLv() {
    mAdapter = getAdapter();
    mRecyclerView = mPullToRefreshRecyerView.getRefreshableView();
    RecyclerView.LayoutManager layoutManager =
        getLayoutManager() == null ? new LinearLayoutManager(mContext) : getLayoutManager();
    mRecyclerView.setLayoutManager(layoutManager);

    mPullToRefreshRecyerView.setAdapter(mAdapter);
  }

  private void setLvListener() {
    // 设置刷新
    if (getRequestType() == RequestType.PULLTOREFRESH_RECYCLERVIEW) {
      // Only pull-down is turned on in the widget; this class never enables pull-up loading, so
      // later pages come from the scroll listener instead.
      mPullToRefreshRecyerView.setPullRefreshEnabled(true);
      mPullToRefreshRecyerView.setPullLoadEnabled(false);
      mPullToRefreshRecyerView.setOnRefreshListener(this, R.id.common_pullrefreshLv);
    } else if (getRequestType() == RequestType.RECYCLERVIEW) {
      mPullToRefreshRecyerView.setPullRefreshEnabled(false);
      mPullToRefreshRecyerView.setPullLoadEnabled(false);
    }

    mAdapter.setOnItemClickListener(this);
    mAdapter.setOnItemLongClickListener(this);
    // The scroll listener is added for both request types; onScrolledLastItem only pages when
    // paging is on.
    mRecyclerView.addOnScrollListener(new RvOnScrollListener(this));
  }

  /** 发送网络请求 */
  protected void sendRequestData() {
    showProgressDialog(null);
    sendRequest();
  }

  /** 请求成功后更新适配器 */
  public void updateRefreshAndData(List<T> list) {
    // In paging mode with pageSize 10, page 1 returning 10 items clears the adapter, adds them and
    // leaves hasMorePages true. Page 2 returning 4 items appends them and sets it false, so
    // scrolling to the end sends nothing until a later reply fills a page.
    switch (getRequestType()) {
      case PULLTOREFRESH_RECYCLERVIEW:
        // 若后台返回的数据小于每页显示条数 则不可加载更多
        hasMorePages = list.size() >= pageSize;
        if (list.size() < pageSize) {
          mPullToRefreshRecyerView.setPullLoadEnabled(false);
        } else {
          mPullToRefreshRecyerView.setPullRefreshEnabled(true);
        }
        if (pageIndex == 1) { // 刷新第一页时再清空数据
          mAdapter.clear();
        }
        mAdapter.addAll(list);
        mAdapter.notifyDataSetChanged();
        break;
      // Without paging, each reply replaces the whole list.
      case RECYCLERVIEW:
        mAdapter.clear();
        mAdapter.addAll(list);
        mAdapter.notifyDataSetChanged();
        break;
    }
  }

  public void setPullUpOrDownRefreshComplete() {
    // Ends both refresh animations, since either kind of request may be the one finishing.
    mPullToRefreshRecyerView.onPullUpRefreshComplete();
    mPullToRefreshRecyerView.onPullDownRefreshComplete();
  }

  @Override
  public void onPullDownToRefresh(PullToRefreshBase refreshView) { // 下拉刷新
    // Resets paging and drops any pending retry, so the next reply clears the list.
    pageIndex = 1;
    retryPage = false;

    sendRequest();
  }

  @Override
  public void onPullUpToRefresh(PullToRefreshBase refreshView) { // 加载更多
    // pageIndex goes up before the request, so sendRequest reads the page that is wanted; a
    // failed page is asked for again.
    if (!retryPage) pageIndex += 1;
    retryPage = false;

    sendRequest();
  }

  @Override
  public void onScrolledLastItem(RecyclerView view, int dx, int dy) {
    // Paging needs paging mode, a full last page, and showNoNetMsg returning true; otherwise
    // reaching the end does nothing.
    if (getRequestType() != RequestType.PULLTOREFRESH_RECYCLERVIEW || !hasMorePages) {
      return;
    }
    if (!showNoNetMsg()) {
      return;
    }
    onPullUpToRefresh(mPullToRefreshRecyerView);
  }

  @Override
  public void onAfter(int size) {
    super.onAfter(size);
    // Stops the pull animations after the base handling of onAfter.
    setPullUpOrDownRefreshComplete();
  }

  private void setTbView() {
    // Checked once at creation: without a connection, the loading area shows the no-network image
    // and title ahead of the first request.
    if (!NetUtils.isConnected(mContext)) {
      mIvLoading.setImageResource(R.drawable.ic_loading_nonet);
      mTvLoadingTitle.setText(getResources().getString(R.string.load_nonet));
    }
  }
  /** 设置加载区域的可见性 */
  protected void setLoadingVisibility(int visibility) {
    mLlLoading.setVisibility(visibility);
  }
  /** 设置加载图标的可见性 */
  protected void setLoadingIconVisibility(int visibility) {
    mIvLoading.setVisibility(visibility);
  }
  /** 设置重新加载区域的可见性 */
  protected void setLoadingReloadingVisibility(int visibility) {
    mTvLoadingReloading.setVisibility(visibility);
  }

  @OnClick(R.id.tv_loading_reloading)
  public void onViewClicked() {
    // Reload starts over from page 1, the same as a pull-down.
    onPullDownToRefresh(mPullToRefreshRecyerView);
  }

  /**
   * 用于加载区域状态处理 1、成功 2、正在加载 3、加载失败
   */
  @Override
  protected void updateViewState(int state) {
    // The loading area and the pull-down lock affect only page 1; for later pages, loading keeps
    // the current list in place.
    if (state == 1) { // 加载成功
      mLlLoading.setVisibility(View.GONE);
      mPullToRefreshRecyerView.setPullRefreshEnabled(true);
    } else if (state == 2) { // 加载中...
      if (pageIndex == 1) {
        mLlLoading.setVisibility(View.VISIBLE);
        mPullToRefreshRecyerView.setPullRefreshEnabled(false);
      }
    } else if (state == 3) { // 加载失败
      if (pageIndex == 1) {
        mIvLoading.setImageResource(R.drawable.ic_loading_failure);
        mPullToRefreshRecyerView.setPullRefreshEnabled(false);
      } else {
        // With pageIndex 3 failing, this flag makes the next scroll to the end ask for page 3
        // again instead of page 4.
        retryPage = true;
      }
    }
  }

  /** 获取rv的类型 */
  protected abstract RequestType getRequestType();

  /** 获取rv的布局管理器 */
  protected abstract RecyclerView.LayoutManager getLayoutManager();

  /** 发送网络请求获取数据 */
  protected abstract void sendRequest();

  /** 获取RecyclerView的adapter适配器 */
  protected abstract BaseRvAdapter<T> getAdapter();

  @Override
  public void onItemCLick(BaseRvViewHolder holder, int position, T mData) {}

  @Override
  public void onItemLongClick(BaseRvViewHolder holder, int position, T mData) {}

  @Override
  protected int getLayoutResourceId() {
    // Layout whose ids the @BindView fields expect.
    return R.layout.common_pullrefresh_rv;
  }
}
