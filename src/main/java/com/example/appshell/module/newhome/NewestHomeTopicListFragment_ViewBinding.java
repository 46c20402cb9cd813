/*
 * Looks up the recycler view and refresh layout by id and assigns them to a
 * NewestHomeTopicListFragment, failing with the quoted field description if either id is missing
 * or has the wrong type; unbind nulls both fields and may run only once.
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

public class NewestHomeTopicListFragment_ViewBinding implements Unbinder {
  private NewestHomeTopicListFragment target;

  @UiThread
  public NewestHomeTopicListFragment_ViewBinding(NewestHomeTopicListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshTopics = Utils.findRequiredViewAsType(source, R.id.refresh_topics, "field 'refreshTopics'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewestHomeTopicListFragment target = this.target;
    // Throws on a second unbind because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshTopics = null;
  }
}
