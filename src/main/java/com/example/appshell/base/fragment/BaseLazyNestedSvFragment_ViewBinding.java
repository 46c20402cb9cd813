/*
 * Attaches the fragment's onClickReloading handler to the tv_loading_reloading view found under
 * source with a debouncing click listener, and detaches it on unbind, which throws if called
 * twice.
 */
package com.example.appshell.base.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.appshell.R;

public class BaseLazyNestedSvFragment_ViewBinding implements Unbinder {
  private BaseLazyNestedSvFragment target;

  private View view7f09010a;

  public BaseLazyNestedSvFragment_ViewBinding(final BaseLazyNestedSvFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_loading_reloading, "method 'onClickReloading'");
    view7f09010a = view;
    // The listener captures the target parameter, so unbind must clear it to release the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReloading();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f09010a.setOnClickListener(null);
    view7f09010a = null;
  }
}
