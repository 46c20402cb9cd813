/*
 * Attaches debounced click listeners to the views with ids rl_pdg_group_sub and rl_pdg_group_add,
 * forwarding each tap to ProductsDetailsSpecFragment.onClick with the tapped view. No fragment
 * fields are assigned. unbind removes both listeners and throws if called twice.
 */
package com.example.appshell.activity.product;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.appshell.R;

public final class ProductsDetailsSpecFragment_ViewBinding implements Unbinder {
  private ProductsDetailsSpecFragment target;

  private View groupSubView;

  private View groupAddView;

  /**
   * Both ids must exist under source. A missing one fails the required lookup before any later
   * listener is attached.
   */
  public ProductsDetailsSpecFragment_ViewBinding(final ProductsDetailsSpecFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_pdg_group_sub, "method 'onClick'");
    groupSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pdg_group_add, "method 'onClick'");
    groupAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target here is the only state that marks the binding as spent, so a repeated unbind
    // always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    groupSubView.setOnClickListener(null);
    groupSubView = null;
    groupAddView.setOnClickListener(null);
    groupAddView = null;
  }
}
