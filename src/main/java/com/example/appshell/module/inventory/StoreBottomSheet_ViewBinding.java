/*
 * Connects a StoreBottomSheet to its inflated layout. The constructor looks up each required view
 * by id, assigns it to the sheet's fields, and sends the close button's clicks to
 * onBtnCloseClicked through a debouncing listener. unbind reverses this by nulling the fields and
 * the listener, and it may run only once.
 */
package com.example.appshell.module.inventory;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.appshell.R;

public class StoreBottomSheet_ViewBinding implements Unbinder {
  private StoreBottomSheet target;

  private View btnCloseView;

  @UiThread
  public StoreBottomSheet_ViewBinding(StoreBottomSheet target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field description if the id is missing or the view has
    // the wrong type.
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.ivStoreCover = Utils.findRequiredViewAsType(source, R.id.iv_store_cover, "field 'ivStoreCover'", ImageView.class);
    target.tvStoreCity = Utils.findRequiredViewAsType(source, R.id.tv_store_city, "field 'tvStoreCity'", TextView.class);
    target.tvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_store_address, "field 'tvStoreAddress'", TextView.class);
    target.tvStorePhone = Utils.findRequiredViewAsType(source, R.id.tv_store_phone, "field 'tvStorePhone'", TextView.class);
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
    View view;
    // The close button only gets a listener, so its view is kept in this object rather than in the
    // sheet, for unbind to detach.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onBtnCloseClicked'");
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnCloseClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreBottomSheet target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStoreName = null;
    target.ivStoreCover = null;
    target.tvStoreCity = null;
    target.tvStoreAddress = null;
    target.tvStorePhone = null;
    target.empty = null;

    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
  }
}
