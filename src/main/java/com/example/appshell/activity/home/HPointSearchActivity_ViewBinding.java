/*
 * Assigns the activity's annotated view fields by id and sends clicks on the clear icon and the
 * cancel text to the activity's onClick through debouncing listeners. unbind undoes all of it
 * once.
 */
package com.example.appshell.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.appshell.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class HPointSearchActivity_ViewBinding implements Unbinder {
  private HPointSearchActivity target;

  private View mIvHSearchClearView;
  private View mTvHSearchCancelView;

  public HPointSearchActivity_ViewBinding(HPointSearchActivity target) {
    // Uses the window's decor view as the root in which every id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  public HPointSearchActivity_ViewBinding(final HPointSearchActivity target, View source) {
    this.target = target;

    View view;
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.sv_hSearch, "field 'mScrollView'", ScrollView.class);
    target.mEtHSearch = Utils.findRequiredViewAsType(source, R.id.et_hSearch, "field 'mEtHSearch'", EditText.class);
    // The clear icon is fetched as a plain View first because it both fills a field and gets a
    // click listener. The cancel view gets only a listener.
    view = Utils.findRequiredView(source, R.id.iv_hSearchClear, "field 'mIvHSearchClear' and method 'onClick'");
    target.mIvHSearchClear = Utils.castView(view, R.id.iv_hSearchClear, "field 'mIvHSearchClear'", ImageView.class);
    mIvHSearchClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mFlHSearchHistory = Utils.findRequiredViewAsType(source, R.id.fl_hSearchHistory, "field 'mFlHSearchHistory'", TagFlowLayout.class);
    target.mLlHSearchHistory = Utils.findRequiredViewAsType(source, R.id.ll_hSearchHistory, "field 'mLlHSearchHistory'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_hSearch, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_hSearchCancel, "method 'onClick'");
    mTvHSearchCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HPointSearchActivity target = this.target;
    // A second unbind throws, because target is nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollView = null;
    target.mEtHSearch = null;
    target.mIvHSearchClear = null;
    target.mFlHSearchHistory = null;
    target.mLlHSearchHistory = null;
    target.mRecyclerView = null;

    // Listeners are removed and the view references dropped, so the views no longer hold callbacks
    // into the activity.
    mIvHSearchClearView.setOnClickListener(null);
    mIvHSearchClearView = null;
    mTvHSearchCancelView.setOnClickListener(null);
    mTvHSearchCancelView = null;
  }
}
