/*
 * Links RecommendGoodActivity's annotated fields to views found in its layout, and sends bg_edit
 * clicks to onViewClicked through a debouncing listener. unbind clears the view references and
 * that listener, then hands off to the base class; calling it a second time throws.
 */
package com.example.appshell.activity.point;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.appshell.R;
import com.example.appshell.base.activity.BaseTbActivity_ViewBinding;

public class RecommendGoodActivity_ViewBinding extends BaseTbActivity_ViewBinding {
  private RecommendGoodActivity target;

  private View bgEditView;

  public RecommendGoodActivity_ViewBinding(RecommendGoodActivity target) {
    // Without an explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public RecommendGoodActivity_ViewBinding(final RecommendGoodActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    // bg_edit is both a field and a click target, so the view is also kept in bgEditView so unbind
    // can detach its listener.
    View view = Utils.findRequiredView(source, R.id.bg_edit, "field 'bgEdit' and method 'onViewClicked'");
    target.bgEdit = view;
    bgEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RecommendGoodActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.tvEdit = null;
    target.bgEdit = null;

    bgEditView.setOnClickListener(null);
    bgEditView = null;

    super.unbind();
  }
}
