/*
 * Binds a point-mall fragment to its inflated layout. The constructor looks up every required view
 * by resource id, stores each one in a field on the target fragment, and attaches click listeners.
 * Those listeners send six clickable views to target.onViewClicked and nine to target.onClick. It
 * also loads two string arrays from resources. unbind reverses the work: it nulls the same view
 * fields, detaches the fifteen listeners and drops the fragment reference. That reference doubles
 * as the guard against a second unbind.
 */
package com.example.appshell.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.example.appshell.R;
import com.example.appshell.pulltorefresh.PullToRefreshRecyerView;
import com.example.appshell.widget.index.QuickIndexBar;

/**
 * Besides the fragment, holds one reference for each view that has a click listener, so unbind can
 * detach every listener it attached.
 */
public class PointMallFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind; a null value means the bindings
   * have already been released.
   */
  private PointMallFragment target;

  /**
   * Each view field below is kept only so unbind can call setOnClickListener(null) on it. For the
   * nine views bound only for clicks, the fragment has no field of its own, so these are the only
   * references to them.
   */
  private View viewIvPointMallBack;

  private View viewTvPointMallTitle;

  private View viewViewBg;

  private View viewTvLoadingReloading;

  private View viewIvHomeSearchVersion332;

  private View viewLlCompositeSort;

  private View viewFlSaleNumber;

  private View viewLlPriceSort;

  private View viewFlWatchFilter;

  private View viewLlProductFilterTypeSelectTitle;

  private View viewTvProductReset;

  private View viewTvProductCommit;

  private View viewIvProductFilterBrandBack;

  private View viewTvProductFilterBrandSubmit;

  private View viewIvPointMallOnline;

  /**
   * Precondition: source must contain every id looked up here, with a compatible view type.
   * Utils.findRequiredView and castView throw IllegalStateException when an id is missing or the
   * type does not match. The quoted description string, such as "field 'mCBannerWatch'", names the
   * member that could not be bound in that error.
   */
  public PointMallFragment_ViewBinding(PointMallFragment target, View source) {
    this.target = target;

    View view;
    // Views that only need a field and no listener are looked up and cast in a single call; the
    // cast class must match the declared type of the fragment field.
    target.mCBannerWatch = Utils.findRequiredViewAsType(source, R.id.cbanner_watch, "field 'mCBannerWatch'", ConvenientBanner.class);
    target.mLlWatchSort = Utils.findRequiredViewAsType(source, R.id.ll_watchSort, "field 'mLlWatchSort'", LinearLayout.class);
    target.mTvCompositeSort = Utils.findRequiredViewAsType(source, R.id.tv_compositeSort, "field 'mTvCompositeSort'", TextView.class);
    target.mIvCompositeSortBlack = Utils.findRequiredViewAsType(source, R.id.iv_compositeSortBlack, "field 'mIvCompositeSortBlack'", ImageView.class);
    target.mIvCompositeSortGold = Utils.findRequiredViewAsType(source, R.id.iv_compositeSortGold, "field 'mIvCompositeSortGold'", ImageView.class);
    target.mTvSaleNumber = Utils.findRequiredViewAsType(source, R.id.tv_saleNumber, "field 'mTvSaleNumber'", TextView.class);
    target.mTvPriceSort = Utils.findRequiredViewAsType(source, R.id.tv_priceSort, "field 'mTvPriceSort'", TextView.class);
    target.mIvPriceSortUp = Utils.findRequiredViewAsType(source, R.id.iv_priceSortUp, "field 'mIvPriceSortUp'", ImageView.class);
    target.mIvPriceSortDown = Utils.findRequiredViewAsType(source, R.id.iv_priceSortDown, "field 'mIvPriceSortDown'", ImageView.class);
    target.mTvWatchFilter = Utils.findRequiredViewAsType(source, R.id.tv_watchFilter, "field 'mTvWatchFilter'", TextView.class);
    // Uses findRequiredView with no cast because mViewWatchSortBg is a plain View.
    target.mViewWatchSortBg = Utils.findRequiredView(source, R.id.view_watchSortBg, "field 'mViewWatchSortBg'");
    // The id names a nested scroll view, but the field is typed as PullToRefreshRecyerView, so the
    // layout must declare that class at this id.
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedSv_product, "field 'mNestedScrollView'", PullToRefreshRecyerView.class);
    target.mDrawerLayoutProduct = Utils.findRequiredViewAsType(source, R.id.drawerLayout_product, "field 'mDrawerLayoutProduct'", DrawerLayout.class);
    target.mDrawerLayoutProductBrand = Utils.findRequiredViewAsType(source, R.id.drawerLayout_productBrand, "field 'mDrawerLayoutProductBrand'", DrawerLayout.class);
    target.mTvProductFilterBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_productFilterBaseTitle, "field 'mTvProductFilterBaseTitle'", TextView.class);
    target.mEtProductFilterMinPrice = Utils.findRequiredViewAsType(source, R.id.et_productFilterMinPrice, "field 'mEtProductFilterMinPrice'", EditText.class);
    target.mEtProductFilterMaxPrice = Utils.findRequiredViewAsType(source, R.id.et_productFilterMaxPrice, "field 'mEtProductFilterMaxPrice'", EditText.class);
    target.mRvProductCommonFilter = Utils.findRequiredViewAsType(source, R.id.common_rv, "field 'mRvProductCommonFilter'", RecyclerView.class);
    target.mLlProductFilterType = Utils.findRequiredViewAsType(source, R.id.ll_productFilterType, "field 'mLlProductFilterType'", LinearLayout.class);
    target.mTvProductFilterTypeSelectName = Utils.findRequiredViewAsType(source, R.id.tv_productFilterTypeSelectName, "field 'mTvProductFilterTypeSelectName'", TextView.class);
    target.mIvProductFilterTypeArrow = Utils.findRequiredViewAsType(source, R.id.iv_productFilterTypeArrow, "field 'mIvProductFilterTypeArrow'", ImageView.class);
    target.mRvProductTypeFilter = Utils.findRequiredViewAsType(source, R.id.rv_productFilterType, "field 'mRvProductTypeFilter'", RecyclerView.class);
    target.mRvProductExtensionFilter = Utils.findRequiredViewAsType(source, R.id.rv_productFilter, "field 'mRvProductExtensionFilter'", RecyclerView.class);
    target.mRvProductFilterBrand = Utils.findRequiredViewAsType(source, R.id.rv_productFilterBrand, "field 'mRvProductFilterBrand'", RecyclerView.class);
    target.mQibProductFilterBrandIndex = Utils.findRequiredViewAsType(source, R.id.qib_productFilterBrandIndex, "field 'mQibProductFilterBrandIndex'", QuickIndexBar.class);
    // Views that are both fields and click targets follow four steps: find the view, cast it to
    // the field type, remember it for unbind, then attach a listener. Its description names both
    // the field and the method, so a failure message points at both.
    view = Utils.findRequiredView(source, R.id.iv_pointMall_back, "field 'mIvPointMallBack' and method 'onViewClicked'");
    target.mIvPointMallBack = Utils.castView(view, R.id.iv_pointMall_back, "field 'mIvPointMallBack'", ImageView.class);
    viewIvPointMallBack = view;
    // DebouncingOnClickListener drops a click that arrives while a previous debounced click is
    // still pending, so a rapid double tap reaches the fragment once. doClick passes the clicked
    // view on, and onViewClicked is expected to branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pointMall_title, "field 'mTvPointMallTitle' and method 'onViewClicked'");
    target.mTvPointMallTitle = Utils.castView(view, R.id.tv_pointMall_title, "field 'mTvPointMallTitle'", TextView.class);
    viewTvPointMallTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The divider id comes from a different package's R class rather than the app's own R, so the
    // layout must use that exact id.
    target.mDivider = Utils.findRequiredView(source, com.huawei.android.hms.base.R.id.divider, "field 'mDivider'");
    // mViewBg is a plain View, so no castView step is needed; the found view is stored directly.
    view = Utils.findRequiredView(source, R.id.view_pointMall_bg, "field 'mViewBg' and method 'onViewClicked'");
    target.mViewBg = view;
    viewViewBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'mLlLoading'", LinearLayout.class);
    target.mIvLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mIvLoading'", ImageView.class);
    target.mTvLoadingTitle = Utils.findRequiredViewAsType(source, R.id.tv_loading_title, "field 'mTvLoadingTitle'", TextView.class);
    // The reload text in the loading block is clickable; the other loading views (container,
    // image, title) are bound without listeners.
    view = Utils.findRequiredView(source, R.id.tv_loading_reloading, "field 'mTvLoadingReloading' and method 'onViewClicked'");
    target.mTvLoadingReloading = Utils.castView(view, R.id.tv_loading_reloading, "field 'mTvLoadingReloading'", TextView.class);
    viewTvLoadingReloading = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvProductSlideTop = Utils.findRequiredViewAsType(source, R.id.iv_productSlideTop, "field 'mIvProductSlideTop'", ImageView.class);
    // The field name is used as it stands; the description string must match it for the error
    // message to name the right member.
    view = Utils.findRequiredView(source, R.id.iv_home_search_version332, "field 'iv_home_search_version332' and method 'onViewClicked'");
    target.iv_home_search_version332 = Utils.castView(view, R.id.iv_home_search_version332, "field 'iv_home_search_version332'", ImageView.class);
    viewIvHomeSearchVersion332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here, most views are bound only for their click handler and have no fragment field. The
    // description therefore mentions just the method, and the local view is kept only in this
    // class's field.
    view = Utils.findRequiredView(source, R.id.ll_compositeSort, "method 'onClick'");
    viewLlCompositeSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // These nine handlers (sort, sale number, price, filter, filter type title, reset, commit,
        // brand back, brand submit) all go to target.onClick. That method must tell them apart by
        // p0.getId().
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_saleNumber, "method 'onClick'");
    viewFlSaleNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_priceSort, "method 'onClick'");
    viewLlPriceSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_watchFilter, "method 'onClick'");
    viewFlWatchFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_productFilterTypeSelectTitle, "method 'onClick'");
    viewLlProductFilterTypeSelectTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_productReset, "method 'onClick'");
    viewTvProductReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_productCommit, "method 'onClick'");
    viewTvProductCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_productFilterBrandBack, "method 'onClick'");
    viewIvProductFilterBrandBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_productFilterBrandSubmit, "method 'onClick'");
    viewTvProductFilterBrandSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Unlike the block above it, this click-only view goes to onViewClicked rather than onClick,
    // so that handler must also recognise the iv_pointMall_online id.
    view = Utils.findRequiredView(source, R.id.iv_pointMall_online, "method 'onViewClicked'");
    viewIvPointMallOnline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // Resources are read through the source view's own Context, so the arrays follow that
    // context's configuration, such as its locale.
    Context context = source.getContext();
    Resources res = context.getResources();
    // Both arrays are loaded once, at bind time, and unbind does not clear them.
    target.mProductFilterCommons = res.getStringArray(R.array.ProductPointFilter_Common);
    target.mProductFilterBrandIndexs = res.getStringArray(R.array.brandIndex);
  }

  /**
   * Must be called at most once for each binding. A second call finds target already null and
   * throws instead of silently doing nothing.
   */
  @Override
  public void unbind() {
    PointMallFragment target = this.target;
    // The local copy of target lets the fields below be cleared even though this.target is nulled
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before touching any views means that even if a later line throws, a
    // repeated unbind still fails fast rather than running twice.
    this.target = null;

    // Nulls all 35 view fields set in the constructor, so the fragment keeps no references to
    // views from the released layout.
    target.mCBannerWatch = null;
    target.mLlWatchSort = null;
    target.mTvCompositeSort = null;
    target.mIvCompositeSortBlack = null;
    target.mIvCompositeSortGold = null;
    target.mTvSaleNumber = null;
    target.mTvPriceSort = null;
    target.mIvPriceSortUp = null;
    target.mIvPriceSortDown = null;
    target.mTvWatchFilter = null;
    target.mViewWatchSortBg = null;
    target.mNestedScrollView = null;
    target.mDrawerLayoutProduct = null;
    target.mDrawerLayoutProductBrand = null;
    target.mTvProductFilterBaseTitle = null;
    target.mEtProductFilterMinPrice = null;
    target.mEtProductFilterMaxPrice = null;
    target.mRvProductCommonFilter = null;
    target.mLlProductFilterType = null;
    target.mTvProductFilterTypeSelectName = null;
    target.mIvProductFilterTypeArrow = null;
    target.mRvProductTypeFilter = null;
    target.mRvProductExtensionFilter = null;
    target.mRvProductFilterBrand = null;
    target.mQibProductFilterBrandIndex = null;
    target.mIvPointMallBack = null;
    target.mTvPointMallTitle = null;
    target.mDivider = null;
    target.mViewBg = null;
    target.mLlLoading = null;
    target.mIvLoading = null;
    target.mTvLoadingTitle = null;
    target.mTvLoadingReloading = null;
    target.mIvProductSlideTop = null;
    target.iv_home_search_version332 = null;

    // Each listener is an anonymous class that captures target. Detaching it lets neither the view
    // nor the fragment keep the other alive, and the local reference is then dropped. These lines
    // assume the constructor finished, because each stored view is dereferenced without a null
    // check.
    viewIvPointMallBack.setOnClickListener(null);
    viewIvPointMallBack = null;
    viewTvPointMallTitle.setOnClickListener(null);
    viewTvPointMallTitle = null;
    viewViewBg.setOnClickListener(null);
    viewViewBg = null;
    viewTvLoadingReloading.setOnClickListener(null);
    viewTvLoadingReloading = null;
    viewIvHomeSearchVersion332.setOnClickListener(null);
    viewIvHomeSearchVersion332 = null;
    viewLlCompositeSort.setOnClickListener(null);
    viewLlCompositeSort = null;
    viewFlSaleNumber.setOnClickListener(null);
    viewFlSaleNumber = null;
    viewLlPriceSort.setOnClickListener(null);
    viewLlPriceSort = null;
    viewFlWatchFilter.setOnClickListener(null);
    viewFlWatchFilter = null;
    viewLlProductFilterTypeSelectTitle.setOnClickListener(null);
    viewLlProductFilterTypeSelectTitle = null;
    viewTvProductReset.setOnClickListener(null);
    viewTvProductReset = null;
    viewTvProductCommit.setOnClickListener(null);
    viewTvProductCommit = null;
    viewIvProductFilterBrandBack.setOnClickListener(null);
    viewIvProductFilterBrandBack = null;
    viewTvProductFilterBrandSubmit.setOnClickListener(null);
    viewTvProductFilterBrandSubmit = null;
    // The last of the fifteen click targets; this block must stay in step with the listener
    // assignments in the constructor.
    viewIvPointMallOnline.setOnClickListener(null);
    viewIvPointMallOnline = null;
  }
}
