/*
 * Binds click handlers of BaseTbActivity to seven views looked up by id, such as the title texts
 * and images, the search field and the reload text, and removes them again on unbind. Each view is
 * kept in its own field between the constructor and unbind, and unbind may run only once per
 * binding.
 */
package com.example.appshell.base.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.appshell.R;

public class BaseTbActivity_ViewBinding implements Unbinder {
  private BaseTbActivity target;

  private View view7f090038;

  private View view7f0903aa;

  private View view7f0902b1;

  private View view7f0903ab;

  private View view7f0902b7;

  private View view7f090375;

  private View view7f09010a;

  /**
   * Uses the window's decor view as the lookup root, so a view anywhere in the activity's window
   * can be found.
   */
  public BaseTbActivity_ViewBinding(BaseTbActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseTbActivity_ViewBinding(final BaseTbActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source and puts the quoted description
    // in the message, so every one of these ids must exist in the layout.
    view = Utils.findRequiredView(source, R.id.midTitle, "method 'onClickMidTitle'");
    view7f090038 = view;
    // The debouncing listener drops clicks until the main thread has run a reset posted by the
    // previous click, so a fast double tap calls onClickMidTitle once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMidTitle();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_left, "method 'onClickLeftTitle'");
    view7f0903aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLeftTitle();
      }
    });
    view = Utils.findRequiredView(source, R.id.left_iv, "method 'onClickLeftImg'");
    view7f0902b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLeftImg();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_right, "method 'onClickRightTitle'");
    view7f0903ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRightTitle();
      }
    });
    view = Utils.findRequiredView(source, R.id.right_iv, "method 'onClickRightImg'");
    view7f0902b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRightImg();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_search, "method 'onClickSearch'");
    view7f090375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_loading_reloading, "method 'onClickReloading'");
    view7f09010a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReloading();
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The listeners hold the final constructor parameter, not the field, so only removing them
    // here drops their reference to the activity.
    view7f090038.setOnClickListener(null);
    view7f090038 = null;
    view7f0903aa.setOnClickListener(null);
    view7f0903aa = null;
    view7f0902b1.setOnClickListener(null);
    view7f0902b1 = null;
    view7f0903ab.setOnClickListener(null);
    view7f0903ab = null;
    view7f0902b7.setOnClickListener(null);
    view7f0902b7 = null;
    view7f090375.setOnClickListener(null);
    view7f090375 = null;
    view7f09010a.setOnClickListener(null);
    view7f09010a = null;
  }
}
