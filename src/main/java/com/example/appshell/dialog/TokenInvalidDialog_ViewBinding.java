/*
 * Wires the tv_commit view of a TokenInvalidDialog to its onViewClicked method through a
 * debouncing listener. unbind detaches the listener and drops both references.
 */
package com.example.appshell.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.appshell.R;

public class TokenInvalidDialog_ViewBinding implements Unbinder {
  private TokenInvalidDialog target;

  private View tvCommitView;

  @UiThread
  public TokenInvalidDialog_ViewBinding(TokenInvalidDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind fails fast instead of touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
