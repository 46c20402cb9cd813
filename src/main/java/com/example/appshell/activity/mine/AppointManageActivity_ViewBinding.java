/*
 * Connects AppointManageActivity's three tap targets to its onClick and disconnects them on
 * unbind. The constructor looks up each view by id and attaches a DebouncingOnClickListener that
 * forwards the clicked view to target.onClick. Each view is kept in a field so unbind can remove
 * its listener and drop the reference before the base class releases its own bindings.
 */
package com.example.appshell.activity.mine;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.appshell.R;
import com.example.appshell.base.activity.BaseTbActivity_ViewBinding;

public class AppointManageActivity_ViewBinding extends BaseTbActivity_ViewBinding {
  private AppointManageActivity target;

  private View view7f090b70;

  private View view7f090af9;

  private View view7f090bc9;

  @UiThread
  public AppointManageActivity_ViewBinding(AppointManageActivity target) {
    // The one-argument form uses the activity window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointManageActivity_ViewBinding(final AppointManageActivity target, View source) {
    super(target, source);
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, so the layout must contain all three
    // views.
    view = Utils.findRequiredView(source, R.id.tv_maintain, "method 'onClick'");
    view7f090b70 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customization, "method 'onClick'");
    view7f090af9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_offline_buy, "method 'onClick'");
    view7f090bc9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A null target marks bindings that are already released, so a second unbind fails instead of
    // dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090b70.setOnClickListener(null);
    view7f090b70 = null;
    view7f090af9.setOnClickListener(null);
    view7f090af9 = null;
    view7f090bc9.setOnClickListener(null);
    view7f090bc9 = null;

    // The base binding is released last, after this class has removed its own listeners.
    super.unbind();
  }
}
