/*
 * Connects ProtocolDialog's text field and four clickable views to the dialog, given the view that
 * holds them. All four listeners call the same onViewClicked with the clicked view, so the dialog
 * tells them apart by that view. unbind clears the field and removes each listener.
 */
package com.example.appshell.topics;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.appshell.R;

public class ProtocolDialog_ViewBinding implements Unbinder {
  private ProtocolDialog target;

  private View view2131296508;

  private View view2131299437;

  private View view2131296486;

  private View view2131296600;

  /**
   * The caller passes the view whose subtree contains every id looked up below, and any missing id
   * throws.
   */
  public ProtocolDialog_ViewBinding(ProtocolDialog target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onViewClicked'");
    view2131296508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 through is what lets one handler serve all four buttons.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onViewClicked'");
    view2131299437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_agree, "method 'onViewClicked'");
    view2131296486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_thinking, "method 'onViewClicked'");
    view2131296600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProtocolDialog target = this.target;
    // A second call throws, because the fields below are already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;

    // Removing each listener drops the anonymous class's hold on the dialog.
    view2131296508.setOnClickListener(null);
    view2131296508 = null;
    view2131299437.setOnClickListener(null);
    view2131299437 = null;
    view2131296486.setOnClickListener(null);
    view2131296486 = null;
    view2131296600.setOnClickListener(null);
    view2131296600 = null;
  }
}
