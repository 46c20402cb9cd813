/*
 * Connects RecommendSearchActivity's annotated fields to the views in its layout and routes clicks
 * on the cancel and clear buttons to its onViewClicked, which tells them apart by id. The
 * constructor looks up each view and fails if any id is absent. unbind reverses this and may run
 * only once per instance.
 */
package com.example.appshell.activity.point;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.appshell.R;

public class RecommendSearchActivity_ViewBinding implements Unbinder {
  private RecommendSearchActivity target;

  /**
   * The two clickable views are kept here so that unbind can detach their listeners after the
   * activity's fields are nulled.
   */
  private View btnSearchTopicCancelView;

  private View btnClearInputView;

  public RecommendSearchActivity_ViewBinding(RecommendSearchActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public RecommendSearchActivity_ViewBinding(final RecommendSearchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_search_topic_cancel, "field 'btnSearchTopicCancel' and method 'onViewClicked'");
    target.btnSearchTopicCancel = Utils.castView(view, R.id.btn_search_topic_cancel, "field 'btnSearchTopicCancel'", TextView.class);
    btnSearchTopicCancelView = view;
    // The clicked view is passed through, which lets onViewClicked switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etTopicsSearch = Utils.findRequiredViewAsType(source, R.id.et_topics_search, "field 'etTopicsSearch'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_clear_input, "field 'btnClearInput' and method 'onViewClicked'");
    target.btnClearInput = Utils.castView(view, R.id.btn_clear_input, "field 'btnClearInput'", ImageButton.class);
    btnClearInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RecommendSearchActivity target = this.target;
    // A second call fails, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSearchTopicCancel = null;
    target.etTopicsSearch = null;
    target.btnClearInput = null;
    target.rvData = null;

    btnSearchTopicCancelView.setOnClickListener(null);
    btnSearchTopicCancelView = null;
    btnClearInputView.setOnClickListener(null);
    btnClearInputView = null;
  }
}
