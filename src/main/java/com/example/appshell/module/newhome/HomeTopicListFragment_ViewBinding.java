/*
 * Looks up the recycler view and refresh layout by id and assigns them to a HomeTopicListFragment.
 * unbind nulls both fields and throws if it has already run, because it clears its own target
 * reference first.
 */
package com.example.appshell.module.newhome;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.appshell.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomeTopicListFragment_ViewBinding implements Unbinder {
  private HomeTopicListFragment target;

  @UiThread
  public HomeTopicListFragment_ViewBinding(HomeTopicListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshTopics = Utils.findRequiredViewAsType(source, R.id.refresh_topics, "field 'refreshTopics'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTopicListFragment target = this.target;
    // A second call finds target already cleared by the first and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshTopics = null;
  }
}
