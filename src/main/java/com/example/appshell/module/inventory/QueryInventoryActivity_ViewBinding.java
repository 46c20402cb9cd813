/*
 * Binds the views of QueryInventoryActivity for Butter Knife, the Unbinder that pairs with it. The
 * constructor looks up each required view by id in the source tree, casts it to the declared type
 * and stores it in the activity's field. It also attaches debounced click listeners that call back
 * into the activity. Four views (tv_refresh, btn_empty_reload, btn_reload, btn_refresh) all route
 * to onBtnReloadClicked with the clicked view. unbind reverses all of this once: it nulls the
 * activity's fields, then removes and drops each listener.
 */
package com.example.appshell.module.inventory;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.appshell.R;

public class QueryInventoryActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set to null by unbind, and that null is what marks the
   * bindings as cleared.
   */
  private QueryInventoryActivity target;

  /**
   * Each clickable view is kept here even when the activity has no field for it, so that unbind
   * can detach its listener later.
   */
  private View tvRefreshView;

  private View btnEmptyReloadView;

  private View btnReloadView;

  private View btnBackWhiteView;

  private View btnSameAreaStoresView;

  private View btnOtherStoresView;

  private View btnRefreshView;

  private View btnBackView;

  /**
   * Uses the window's decor view as the search root, so every id must exist somewhere in the
   * activity's whole window hierarchy.
   */
  public QueryInventoryActivity_ViewBinding(QueryInventoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The order of lookups matters only for failure. The first id that is missing, or whose view has
   * the wrong type, throws from Utils, and the quoted description in that call names the field or
   * method that needed it.
   */
  public QueryInventoryActivity_ViewBinding(final QueryInventoryActivity target, View source) {
    this.target = target;

    View view;
    target.tvOurShopName = Utils.findRequiredViewAsType(source, R.id.tv_our_shop_name, "field 'tvOurShopName'", TextView.class);
    target.tvInventory = Utils.findRequiredViewAsType(source, R.id.tv_inventory, "field 'tvInventory'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvStoreCode = Utils.findRequiredViewAsType(source, R.id.tv_store_code, "field 'tvStoreCode'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.rvSameAreaStores = Utils.findRequiredViewAsType(source, R.id.rv_same_area_stores, "field 'rvSameAreaStores'", RecyclerView.class);
    target.rvOtherStores = Utils.findRequiredViewAsType(source, R.id.rv_other_stores, "field 'rvOtherStores'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.toolbarBackground = Utils.findRequiredView(source, R.id.toolbar_background, "field 'toolbarBackground'");
    target.tvSkuCode = Utils.findRequiredViewAsType(source, R.id.tv_sku_code, "field 'tvSkuCode'", TextView.class);
    // A view that is both a field and a click target is fetched untyped once, then cast for the
    // field. The raw reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_refresh, "field 'tvRefresh' and method 'onBtnReloadClicked'");
    target.tvRefresh = Utils.castView(view, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
    tvRefreshView = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a burst of taps on
    // refresh triggers one reload rather than several.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnReloadClicked(p0);
      }
    });
    // This id is taken from the com.lihang R class rather than the app's own R. The view must
    // therefore carry that library's content id.
    target.content = Utils.findRequiredViewAsType(source, com.lihang.R.id.content, "field 'content'", ConstraintLayout.class);
    target.groupSelf = Utils.findRequiredViewAsType(source, R.id.group_self, "field 'groupSelf'", Group.class);
    target.cardSameAreaStores = Utils.findRequiredViewAsType(source, R.id.card_same_area_stores, "field 'cardSameAreaStores'", CardView.class);
    target.cardOtherStores = Utils.findRequiredViewAsType(source, R.id.card_other_stores, "field 'cardOtherStores'", CardView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.timeBar = Utils.findRequiredViewAsType(source, R.id.time_bar, "field 'timeBar'", LinearLayout.class);
    target.toolbarWhite = Utils.findRequiredViewAsType(source, R.id.toolbar_white, "field 'toolbarWhite'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_empty_reload, "field 'btnEmptyReload' and method 'onBtnReloadClicked'");
    target.btnEmptyReload = Utils.castView(view, R.id.btn_empty_reload, "field 'btnEmptyReload'", Button.class);
    btnEmptyReloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnReloadClicked(p0);
      }
    });
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
    target.tvTimeConsuming = Utils.findRequiredViewAsType(source, R.id.tv_time_consuming, "field 'tvTimeConsuming'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_reload, "field 'btnReload' and method 'onBtnReloadClicked'");
    target.btnReload = Utils.castView(view, R.id.btn_reload, "field 'btnReload'", Button.class);
    btnReloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnReloadClicked(p0);
      }
    });
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LinearLayout.class);
    // Only a listener is bound here; the activity has no field for this back button. The handler
    // takes no view argument, unlike the reload handlers.
    view = Utils.findRequiredView(source, R.id.btn_back_white, "method 'onBtnBackWhiteClicked'");
    btnBackWhiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnBackWhiteClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_same_area_stores, "method 'onBtnSameAreaStoresClicked'");
    btnSameAreaStoresView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnSameAreaStoresClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_other_stores, "method 'onBtnOtherStoresClicked'");
    btnOtherStoresView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnOtherStoresClicked();
      }
    });
    // btn_refresh shares onBtnReloadClicked with tv_refresh, btn_empty_reload and btn_reload. The
    // handler receives the clicked view, so it can tell them apart if needed.
    view = Utils.findRequiredView(source, R.id.btn_refresh, "method 'onBtnReloadClicked'");
    btnRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnReloadClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBtnBackClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnBackClicked();
      }
    });
  }

  /**
   * Clears the target reference before anything else. A second call therefore finds null and
   * throws IllegalStateException instead of running twice.
   */
  @Override
  public void unbind() {
    QueryInventoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field that the constructor assigned, so the activity no longer points at
    // views of the torn-down hierarchy.
    target.tvOurShopName = null;
    target.tvInventory = null;
    target.tvLocation = null;
    target.tvStoreCode = null;
    target.cardView = null;
    target.rvSameAreaStores = null;
    target.rvOtherStores = null;
    target.scrollView = null;
    target.toolbarBackground = null;
    target.tvSkuCode = null;
    target.tvRefresh = null;
    target.content = null;
    target.groupSelf = null;
    target.cardSameAreaStores = null;
    target.cardOtherStores = null;
    target.tvTime = null;
    target.timeBar = null;
    target.toolbarWhite = null;
    target.btnEmptyReload = null;
    target.empty = null;
    target.ivLoading = null;
    target.tvTimeConsuming = null;
    target.btnReload = null;
    target.loading = null;

    // Removes each listener before dropping the reference, so the views stop holding anonymous
    // listeners that capture the activity.
    tvRefreshView.setOnClickListener(null);
    tvRefreshView = null;
    btnEmptyReloadView.setOnClickListener(null);
    btnEmptyReloadView = null;
    btnReloadView.setOnClickListener(null);
    btnReloadView = null;
    btnBackWhiteView.setOnClickListener(null);
    btnBackWhiteView = null;
    btnSameAreaStoresView.setOnClickListener(null);
    btnSameAreaStoresView = null;
    btnOtherStoresView.setOnClickListener(null);
    btnOtherStoresView = null;
    btnRefreshView.setOnClickListener(null);
    btnRefreshView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
