/*
 * Binds a BaseRvFragment to its layout: each required view id is found, cast and written into the
 * fragment's fields. The reload text gets a debouncing listener that calls onViewClicked. unbind
 * nulls those fields and then the listener, and throws if it is called again.
 */
package com.example.appshell.base.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.appshell.R;
import com.example.appshell.pulltorefresh.PullToRefreshRecyerView;

public class BaseRvFragment_ViewBinding implements Unbinder {
  private BaseRvFragment target;

  /**
   * Holds the reload view for unbind, since the fragment's own field is cleared before the
   * listener is removed.
   */
  private View loadingReloadingView;

  public BaseRvFragment_ViewBinding(final BaseRvFragment target, View source) {
    this.target = target;

    View view;
    target.mPullToRefreshRecyerView = Utils.findRequiredViewAsType(source, R.id.common_pullrefreshRv, "field 'mPullToRefreshRecyerView'", PullToRefreshRecyerView.class);
    target.mIvLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mIvLoading'", ImageView.class);
    target.mTvLoadingTitle = Utils.findRequiredViewAsType(source, R.id.tv_loading_title, "field 'mTvLoadingTitle'", TextView.class);
    // One lookup serves both the typed field and the click wiring; the description string appears
    // in the exception thrown when the id is absent.
    view = Utils.findRequiredView(source, R.id.tv_loading_reloading, "field 'mTvLoadingReloading' and method 'onViewClicked'");
    target.mTvLoadingReloading = Utils.castView(view, R.id.tv_loading_reloading, "field 'mTvLoadingReloading'", TextView.class);
    loadingReloadingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mLlLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'mLlLoading'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BaseRvFragment target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullToRefreshRecyerView = null;
    target.mIvLoading = null;
    target.mTvLoadingTitle = null;
    target.mTvLoadingReloading = null;
    target.mLlLoading = null;

    loadingReloadingView.setOnClickListener(null);
    loadingReloadingView = null;
  }
}
