/*
 * Wires the views of the 360-degree product dialog to its fields and routes the close icon's
 * clicks to onClickCancel. unbind reverses this and may run only once.
 */
package com.example.appshell.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.appshell.R;
import com.example.appshell.widget.progress.SpinBlackView;
import com.tencent.smtt.sdk.WebView;

public class ProductWith360Dialog_ViewBinding implements Unbinder {
  private ProductWith360Dialog target;

  private View view2131297410;

  @UiThread
  public ProductWith360Dialog_ViewBinding(final ProductWith360Dialog target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time if the id is missing from the layout or has the wrong type.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_productWith360, "field 'mWebView'", WebView.class);
    target.mSpinBlackView = Utils.findRequiredViewAsType(source, R.id.sbv_productWith360, "field 'mSpinBlackView'", SpinBlackView.class);
    view = Utils.findRequiredView(source, R.id.iv_productWith360, "method 'onClickCancel'");
    view2131297410 = view;
    // The debouncing listener drops rapid repeat taps before they reach onClickCancel.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductWith360Dialog target = this.target;
    // A second unbind is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mSpinBlackView = null;

    // The close view is kept in a field only so its listener can be removed here.
    view2131297410.setOnClickListener(null);
    view2131297410 = null;
  }
}
