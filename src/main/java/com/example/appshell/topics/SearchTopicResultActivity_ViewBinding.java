/*
 * Connects SearchTopicResultActivity to its views. The constructor finds the search field, refresh
 * layout and list under the given root and stores them in the activity's fields. It also attaches
 * debounced click listeners that call onClickSearch and onClickCancel. The one-argument
 * constructor uses the window's decor view as the root, and unbind undoes all of this.
 */
package com.example.appshell.topics;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.appshell.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SearchTopicResultActivity_ViewBinding implements Unbinder {
  private SearchTopicResultActivity target;

  /**
   * The clicked views are kept here so unbind can detach their listeners.
   */
  private View view7f0902ba;

  private View view7f090140;

  public SearchTopicResultActivity_ViewBinding(SearchTopicResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchTopicResultActivity_ViewBinding(final SearchTopicResultActivity target, View source) {
    this.target = target;

    View view;
    // The search field is both a bound field and a click target, so one lookup feeds the cast and
    // the listener.
    view = Utils.findRequiredView(source, R.id.et_topics_search, "field 'etTopicsSearch' and method 'onClickSearch'");
    target.etTopicsSearch = Utils.castView(view, R.id.et_topics_search, "field 'etTopicsSearch'", TextView.class);
    view7f0902ba = view;
    // Debouncing drops rapid repeat taps, so finish is not triggered several times in a burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSearch();
      }
    });
    target.refreshTopics = Utils.findRequiredViewAsType(source, R.id.refresh_topics, "field 'refreshTopics'", SmartRefreshLayout.class);
    target.rvTopics = Utils.findRequiredViewAsType(source, R.id.rv_topics, "field 'rvTopics'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_search_topic_back, "method 'onClickCancel'");
    view7f090140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
  }

  @Override
  public void unbind() {
    SearchTopicResultActivity target = this.target;
    // target is cleared on the first call, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTopicsSearch = null;
    target.refreshTopics = null;
    target.rvTopics = null;

    // Detaching the listeners stops the views from calling back into the released activity.
    view7f0902ba.setOnClickListener(null);
    view7f0902ba = null;
    view7f090140.setOnClickListener(null);
    view7f090140 = null;
  }
}
