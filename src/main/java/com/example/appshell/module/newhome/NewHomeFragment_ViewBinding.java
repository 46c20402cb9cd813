/*
 * Connects a NewHomeFragment to its layout. The constructor looks up thirteen plain view fields by
 * id, casting each to its expected type, then attaches debouncing click listeners to five buttons
 * that call the fragment's handler methods. Only the address button is also stored in a fragment
 * field; the other four are kept only in this object. unbind nulls every fragment field and
 * detaches all five listeners. It may run once, since a second call finds target cleared and
 * throws.
 */
package com.example.appshell.module.newhome;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.example.appshell.R;
import com.example.appshell.topics.FlexibleTextSizeSlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class NewHomeFragment_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind and used there to detect that bindings were already removed.
   */
  private NewHomeFragment target;

  /**
   * Button views kept here so unbind can detach the listeners this constructor attached.
   */
  private View btnAddressView;
  private View btnTopicsView;
  private View btnSearchView;
  private View btnCustomerServiceView;
  private View btnCustomerCartView;

  @UiThread
  public NewHomeFragment_ViewBinding(final NewHomeFragment target, View source) {
    this.target = target;

    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.tvTipText = Utils.findRequiredViewAsType(source, R.id.tv_tip_text, "field 'tvTipText'", TextView.class);
    target.tvChangeText = Utils.findRequiredViewAsType(source, R.id.tv_change_text, "field 'tvChangeText'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.changeCityTip = Utils.findRequiredViewAsType(source, R.id.change_city_tip, "field 'changeCityTip'", ConstraintLayout.class);
    target.homesBanner = Utils.findRequiredViewAsType(source, R.id.homes_banner, "field 'homesBanner'", ConvenientBanner.class);
    target.homesMenu = Utils.findRequiredViewAsType(source, R.id.homes_menu, "field 'homesMenu'", RecyclerView.class);
    target.cbHomeShop = Utils.findRequiredViewAsType(source, R.id.cb_home_shop, "field 'cbHomeShop'", ConvenientBanner.class);
    target.stlTopics = Utils.findRequiredViewAsType(source, R.id.stl_topics, "field 'stlTopics'", FlexibleTextSizeSlidingTabLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    // The field and id names differ here: topicsPager is bound from R.id.pager_view.
    target.topicsPager = Utils.findRequiredViewAsType(source, R.id.pager_view, "field 'topicsPager'", ViewPager.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.rvAdTab = Utils.findRequiredViewAsType(source, R.id.rv_ad_tab, "field 'rvAdTab'", RecyclerView.class);
    View view;
    // The address button is both a field and a click target: it is found once, cast to TextView
    // for the field, and the same view gets the listener; the quoted description is used in the
    // error if the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_address, "field 'btnAddress' and method 'onBtnHomeLocation'");
    target.btnAddress = Utils.castView(view, R.id.btn_address, "field 'btnAddress'", TextView.class);
    btnAddressView = view;
    // DebouncingOnClickListener drops further taps that follow the first too closely, so a quick
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnHomeLocation();
      }
    });
    // The remaining four buttons only need listeners, so they are found without a type cast and
    // not assigned to the fragment.
    view = Utils.findRequiredView(source, R.id.btn_topics, "method 'onBtnTopicsClicked'");
    btnTopicsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnTopicsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onBtnSearchClicked'");
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnSearchClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_customer_service, "method 'onBtnCustomerServiceClicked'");
    btnCustomerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnCustomerServiceClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_customer_cart, "method 'onBtnCustomerCart'");
    btnCustomerCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnCustomerCart();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarLayout = null;
    target.tvTipText = null;
    target.tvChangeText = null;
    target.ivClose = null;
    target.changeCityTip = null;
    target.homesBanner = null;
    target.homesMenu = null;
    target.cbHomeShop = null;
    target.stlTopics = null;
    target.appBar = null;
    target.topicsPager = null;
    target.ivLogo = null;
    target.rvAdTab = null;
    // btnAddress is nulled with the other fields; its listener is removed below through
    // btnAddressView, which holds the same view.
    target.btnAddress = null;

    // Removing the listeners ends the buttons' references to the fragment through these listener
    // objects.
    btnAddressView.setOnClickListener(null);
    btnAddressView = null;
    btnTopicsView.setOnClickListener(null);
    btnTopicsView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    btnCustomerServiceView.setOnClickListener(null);
    btnCustomerServiceView = null;
    btnCustomerCartView.setOnClickListener(null);
    btnCustomerCartView = null;
  }
}
