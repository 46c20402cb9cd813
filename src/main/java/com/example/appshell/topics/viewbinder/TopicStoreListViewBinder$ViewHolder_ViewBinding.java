/*
 * Looks up the nested recyclerView and pager_indicator from the store banner layout, assigns them
 * to the ViewHolder, and nulls them on unbind. A missing id throws when binding. A second unbind
 * throws IllegalStateException.
 */
package com.example.appshell.topics.viewbinder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.appshell.R;
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

public class TopicStoreListViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private TopicStoreListViewBinder.ViewHolder target;

  public TopicStoreListViewBinder$ViewHolder_ViewBinding(TopicStoreListViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.pagerIndicator = Utils.findRequiredViewAsType(source, R.id.pager_indicator, "field 'pagerIndicator'", IndefinitePagerIndicator.class);
  }

  @Override
  public void unbind() {
    TopicStoreListViewBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.pagerIndicator = null;
  }
}
