/*
 * Connects the dialog's views after inflation by storing the share grid in mRvShare and sending
 * cancel taps to onClick through a debouncing listener. unbind clears both and rejects a second
 * call.
 */
package com.example.appshell.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.appshell.R;

public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog target;

  private View view1fd;

  public ShareDialog_ViewBinding(final ShareDialog target, View source) {
    this.target = target;

    View view;
    target.mRvShare = Utils.findRequiredViewAsType(source, R.id.rv_share, "field 'mRvShare'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_shareCancel, "method 'onClick'");
    view1fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ShareDialog target = this.target;
    // target is nulled on the first unbind, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvShare = null;

    // Removing the listener drops the anonymous class's reference to the dialog.
    view1fd.setOnClickListener(null);
    view1fd = null;
  }
}
