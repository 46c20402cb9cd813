/*
 * Looks up the views of ProductsDetailActivity by id inside a source view, stores them in the
 * activity's fields, and attaches debounced click listeners that forward taps to the activity's
 * handlers. It also copies seven string arrays from resources into the activity. The constructor
 * does all of this once. unbind undoes it by nulling each bound view field and detaching each
 * listener it added. Views that received a listener are also kept in private fields of this class
 * so that unbind can reach them, and a second unbind call throws IllegalStateException.
 */
package com.example.appshell.activity.product;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.example.appshell.R;
import com.example.appshell.widget.MaxWidthTextView;
import com.flyco.tablayout.CommonTabLayout;

import pl.droidsonroids.gif.GifImageView;

public class ProductsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings were already
   * cleared, which is what the guard in unbind checks.
   */
  private ProductsDetailActivity target;

  /**
   * This field and the eleven View fields below each hold a view that got a click listener in the
   * constructor. They exist so unbind can call setOnClickListener(null) on them, and they are
   * nulled afterwards.
   */
  private View pointHintView;

  private View productsPropertyView;

  private View commentMoreView;

  private View getCouponView;

  private View bannerIndicatorVideoView;

  private View bannerIndicatorImageView;

  private View moreTopicsView;

  private View backView;

  private View onlineView;

  private View shareView;

  private View shopCartView;

  private View pdView;

  /**
   * Uses the window's decor view as the lookup root, so ids are searched across the whole window.
   * This only works after the activity has set its content view, because each lookup below is
   * required and fails when an id is absent.
   */
  public ProductsDetailActivity_ViewBinding(ProductsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is keyed by an R.id and must find a view under source. The quoted text names the
   * field or method, so a failure reports which binding had no view.
   */
  public ProductsDetailActivity_ViewBinding(final ProductsDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one call, so a layout that uses a different widget
    // class for this id fails here instead of at first use.
    target.rvTopic = Utils.findRequiredViewAsType(source, R.id.rv_topic, "field 'rvTopic'", RecyclerView.class);
    target.mCBannerWatch = Utils.findRequiredViewAsType(source, R.id.cbanner_watch, "field 'mCBannerWatch'", ConvenientBanner.class);
    target.llBrandBanner = Utils.findRequiredViewAsType(source, R.id.ll_brand_banner, "field 'llBrandBanner'", LinearLayout.class);
    // A view that is both a field and a click source is fetched once and then cast. The same View
    // instance is used for the field, for pointHintView and for the listener.
    view = Utils.findRequiredView(source, R.id.ll_point_hint, "field 'llPointHint' and method 'onClickPointHint'");
    target.llPointHint = Utils.castView(view, R.id.ll_point_hint, "field 'llPointHint'", LinearLayout.class);
    pointHintView = view;
    // The anonymous listener captures the final target and calls the activity's no-argument
    // handler. The view argument p0 is ignored for this handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPointHint();
      }
    });
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nsv_pd, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mVpPdImg = Utils.findRequiredViewAsType(source, R.id.vp_pdImg, "field 'mVpPdImg'", ViewPager.class);
    target.tv_banner_indicator = Utils.findRequiredViewAsType(source, R.id.tv_banner_indicator, "field 'tv_banner_indicator'", TextView.class);
    target.mIvPd360 = Utils.findRequiredViewAsType(source, R.id.iv_pd360, "field 'mIvPd360'", GifImageView.class);
    target.mLlPdStarStyle = Utils.findRequiredViewAsType(source, R.id.ll_pdStarStyle, "field 'mLlPdStarStyle'", LinearLayout.class);
    target.mTvPdStarStyle = Utils.findRequiredViewAsType(source, R.id.tv_pdStarStyle, "field 'mTvPdStarStyle'", TextView.class);
    target.mTvPdName = Utils.findRequiredViewAsType(source, R.id.tv_pdName, "field 'mTvPdName'", MaxWidthTextView.class);
    target.mTvPdPrice = Utils.findRequiredViewAsType(source, R.id.tv_pdPrice, "field 'mTvPdPrice'", TextView.class);
    target.mTvPdOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_pdOriginalPrice, "field 'mTvPdOriginalPrice'", TextView.class);
    target.mLlPdOriginalPrice = Utils.findRequiredViewAsType(source, R.id.ll_pdOriginalPrice, "field 'mLlPdOriginalPrice'", LinearLayout.class);
    target.mPdSalesVolume = Utils.findRequiredViewAsType(source, R.id.tv_pdSalesVolume, "field 'mPdSalesVolume'", TextView.class);
    // This view and the comment-more, coupon, back, online, share, shop-cart and ll_pd views all
    // forward to the same onClick(View) with the tapped view. The activity must therefore tell
    // them apart, for example by view id.
    view = Utils.findRequiredView(source, R.id.ll_products_property, "field 'mLlProductsProperty' and method 'onClick'");
    target.mLlProductsProperty = Utils.castView(view, R.id.ll_products_property, "field 'mLlProductsProperty'", LinearLayout.class);
    productsPropertyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_pd_title_bac = Utils.findRequiredViewAsType(source, R.id.rl_pd_title_bac, "field 'rl_pd_title_bac'", RelativeLayout.class);
    target.ctl_pd_toolbar = Utils.findRequiredViewAsType(source, R.id.ctl_pd_toolbar, "field 'ctl_pd_toolbar'", CommonTabLayout.class);
    target.mWvPdContent = Utils.findRequiredViewAsType(source, R.id.wv_pdContent, "field 'mWvPdContent'", WebView.class);
    target.mRvPdContent = Utils.findRequiredViewAsType(source, R.id.rv_pdContent, "field 'mRvPdContent'", RecyclerView.class);
    target.mLlBrandHistory = Utils.findRequiredViewAsType(source, R.id.ll_brandHistory, "field 'mLlBrandHistory'", LinearLayout.class);
    target.mRvBrandHistory = Utils.findRequiredViewAsType(source, R.id.rv_pdBrandHistory, "field 'mRvBrandHistory'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_commentMore, "field 'mRlCommentMore' and method 'onClick'");
    target.mRlCommentMore = Utils.castView(view, R.id.rl_commentMore, "field 'mRlCommentMore'", RelativeLayout.class);
    commentMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlCommentMore = Utils.findRequiredViewAsType(source, R.id.ll_commentMore, "field 'mLlCommentMore'", LinearLayout.class);
    target.mTvPdComment = Utils.findRequiredViewAsType(source, R.id.tv_pdComment, "field 'mTvPdComment'", TextView.class);
    target.mRvPdComment = Utils.findRequiredViewAsType(source, R.id.rv_pdComment, "field 'mRvPdComment'", RecyclerView.class);
    target.mLlPdRecommend = Utils.findRequiredViewAsType(source, R.id.ll_pdRecommend, "field 'mLlPdRecommend'", LinearLayout.class);
    target.mRvPdRecommend = Utils.findRequiredViewAsType(source, R.id.rv_pdRecommend, "field 'mRvPdRecommend'", RecyclerView.class);
    // mFlPdCollection is bound as a LinearLayout, and the next line binds mTvPdCollection to an
    // ImageView from iv_pdCollection. The declared field types must accept these classes.
    target.mFlPdCollection = Utils.findRequiredViewAsType(source, R.id.fl_pdCollection, "field 'mFlPdCollection'", LinearLayout.class);
    target.mTvPdCollection = Utils.findRequiredViewAsType(source, R.id.iv_pdCollection, "field 'mTvPdCollection'", ImageView.class);
    target.mTvPdShoppingCartNumber = Utils.findRequiredViewAsType(source, R.id.tv_pdShoppingCartNumber, "field 'mTvPdShoppingCartNumber'", TextView.class);
    target.mIvPdVs = Utils.findRequiredViewAsType(source, R.id.iv_pdVs, "field 'mIvPdVs'", ImageView.class);
    target.rl_pd_spec = Utils.findRequiredViewAsType(source, R.id.rl_pd_spec, "field 'rl_pd_spec'", LinearLayout.class);
    target.tv_pd_spec_code = Utils.findRequiredViewAsType(source, R.id.tv_pd_spec_code, "field 'tv_pd_spec_code'", TextView.class);
    target.tv_pd_spec_title = Utils.findRequiredViewAsType(source, R.id.tv_pd_spec_title, "field 'tv_pd_spec_title'", TextView.class);
    // Bound without a cast, so view_pd_spec receives the plain View found for the id.
    // view_pd_coupon below is bound the same way.
    target.view_pd_spec = Utils.findRequiredView(source, R.id.view_pd_spec, "field 'view_pd_spec'");
    target.tvProductsSpecNum = Utils.findRequiredViewAsType(source, R.id.tv_products_spec_num, "field 'tvProductsSpecNum'", TextView.class);
    target.tv_pd_comment_text = Utils.findRequiredViewAsType(source, R.id.tv_pd_comment_text, "field 'tv_pd_comment_text'", TextView.class);
    target.rl_pd_show = Utils.findRequiredViewAsType(source, R.id.rl_pd_show, "field 'rl_pd_show'", RelativeLayout.class);
    target.ll_pd_more_goods_tip = Utils.findRequiredViewAsType(source, R.id.ll_pd_more_goods_tip, "field 'll_pd_more_goods_tip'", LinearLayout.class);
    target.iv_pd_logo = Utils.findRequiredViewAsType(source, R.id.iv_pd_logo, "field 'iv_pd_logo'", ImageView.class);
    target.view_pd_coupon = Utils.findRequiredView(source, R.id.view_pd_coupon, "field 'view_pd_coupon'");
    target.ll_pd_coupon = Utils.findRequiredViewAsType(source, R.id.ll_pd_coupon, "field 'll_pd_coupon'", LinearLayout.class);
    // The coupon button is assigned as a View with no castView step, so any widget class with this
    // id is accepted.
    view = Utils.findRequiredView(source, R.id.btn_click_to_get_coupon, "field 'btn_click_to_get_coupon' and method 'onClick'");
    target.btn_click_to_get_coupon = view;
    getCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_pd_coupon_show_title = Utils.findRequiredViewAsType(source, R.id.tv_pd_coupon_show_title, "field 'tv_pd_coupon_show_title'", TextView.class);
    // Both banner indicator views call their own no-argument handlers, onClickVideoIndicator and
    // onClickImageIndicator, rather than the shared onClick.
    view = Utils.findRequiredView(source, R.id.tv_banner_indicator_video, "field 'tvBannerIndicatorVideo' and method 'onClickVideoIndicator'");
    target.tvBannerIndicatorVideo = Utils.castView(view, R.id.tv_banner_indicator_video, "field 'tvBannerIndicatorVideo'", TextView.class);
    bannerIndicatorVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVideoIndicator();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_banner_indicator_image, "field 'tvBannerIndicatorImage' and method 'onClickImageIndicator'");
    target.tvBannerIndicatorImage = Utils.castView(view, R.id.tv_banner_indicator_image, "field 'tvBannerIndicatorImage'", TextView.class);
    bannerIndicatorImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickImageIndicator();
      }
    });
    target.llBannerIndicator = Utils.findRequiredViewAsType(source, R.id.ll_banner_indicator, "field 'llBannerIndicator'", LinearLayout.class);
    target.rvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'rvNews'", RecyclerView.class);
    target.rvProductsSpec = Utils.findRequiredViewAsType(source, R.id.rv_products_spec, "field 'rvProductsSpec'", RecyclerView.class);
    target.topicContainer = Utils.findRequiredViewAsType(source, R.id.topic_container, "field 'topicContainer'", LinearLayout.class);
    target.llProductPrice = Utils.findRequiredViewAsType(source, R.id.ll_product_price, "field 'llProductPrice'", LinearLayout.class);
    target.llProductPriceRed = Utils.findRequiredViewAsType(source, R.id.ll_product_price_red, "field 'llProductPriceRed'", LinearLayout.class);
    target.llProductPriceYellow = Utils.findRequiredViewAsType(source, R.id.ll_product_price_yellow, "field 'llProductPriceYellow'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_more_topics, "field 'tvMoreTopics' and method 'onClickMoreTopics'");
    target.tvMoreTopics = Utils.castView(view, R.id.tv_more_topics, "field 'tvMoreTopics'", TextView.class);
    moreTopicsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMoreTopics();
      }
    });
    // The back, online, share, shop-cart and ll_pd views have only a method binding. They are not
    // stored on the activity and are reachable only through this class's private fields.
    view = Utils.findRequiredView(source, R.id.iv_pdBack, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_pdOnline, "method 'onClick'");
    onlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pdShare, "method 'onClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_pdShopCart, "method 'onClick'");
    shopCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pd, "method 'onClick'");
    pdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // Resources come from the source view's context. The arrays are read once at bind time and
    // stay on the activity, because unbind does not clear them.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mHighFunctionKey1s = res.getStringArray(R.array.productDetail_HighFunctionKey1);
    target.mHighFunctionKey2s = res.getStringArray(R.array.productDetail_HighFunctionKey2);
    target.mHighFunctionValue1s = res.getStringArray(R.array.productDetail_HighFunctionValue);
    target.mHighFunctionValue2s = res.getStringArray(R.array.productDetail_HighFunctionValue2);
    target.mMutliPriceKeys = res.getStringArray(R.array.productDetail_MultiPriceKey);
    target.mMutliPriceValues = res.getStringArray(R.array.productDetail_MultiPriceValue);
    target.mMutliPriceUnits = res.getStringArray(R.array.productDetail_MultiPriceUnit);
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing the field, so the rest of unbind can still null
    // the activity's fields after this.target is set to null.
    ProductsDetailActivity target = this.target;
    // Makes unbind single-use: the first call clears target, so any later call lands here and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field releases the activity's references to the old view hierarchy.
    // Reading any of these fields after unbind yields null.
    target.rvTopic = null;
    target.mCBannerWatch = null;
    target.llBrandBanner = null;
    target.llPointHint = null;
    target.mNestedScrollView = null;
    target.mVpPdImg = null;
    target.tv_banner_indicator = null;
    target.mIvPd360 = null;
    target.mLlPdStarStyle = null;
    target.mTvPdStarStyle = null;
    target.mTvPdName = null;
    target.mTvPdPrice = null;
    target.mTvPdOriginalPrice = null;
    target.mLlPdOriginalPrice = null;
    target.mPdSalesVolume = null;
    target.mLlProductsProperty = null;
    target.rl_pd_title_bac = null;
    target.ctl_pd_toolbar = null;
    target.mWvPdContent = null;
    target.mRvPdContent = null;
    target.mLlBrandHistory = null;
    target.mRvBrandHistory = null;
    target.mRlCommentMore = null;
    target.mLlCommentMore = null;
    target.mTvPdComment = null;
    target.mRvPdComment = null;
    target.mLlPdRecommend = null;
    target.mRvPdRecommend = null;
    target.mFlPdCollection = null;
    target.mTvPdCollection = null;
    target.mTvPdShoppingCartNumber = null;
    target.mIvPdVs = null;
    target.rl_pd_spec = null;
    target.tv_pd_spec_code = null;
    target.tv_pd_spec_title = null;
    target.view_pd_spec = null;
    target.tvProductsSpecNum = null;
    target.tv_pd_comment_text = null;
    target.rl_pd_show = null;
    target.ll_pd_more_goods_tip = null;
    target.iv_pd_logo = null;
    target.view_pd_coupon = null;
    target.ll_pd_coupon = null;
    target.btn_click_to_get_coupon = null;
    target.tv_pd_coupon_show_title = null;
    target.tvBannerIndicatorVideo = null;
    target.tvBannerIndicatorImage = null;
    target.llBannerIndicator = null;
    target.rvNews = null;
    target.rvProductsSpec = null;
    target.topicContainer = null;
    target.llProductPrice = null;
    target.llProductPriceRed = null;
    target.llProductPriceYellow = null;
    target.tvMoreTopics = null;

    // Removing each listener also drops the anonymous listener, which holds the captured target.
    // The view fields are then nulled so this binding no longer holds those views either.
    pointHintView.setOnClickListener(null);
    pointHintView = null;
    productsPropertyView.setOnClickListener(null);
    productsPropertyView = null;
    commentMoreView.setOnClickListener(null);
    commentMoreView = null;
    getCouponView.setOnClickListener(null);
    getCouponView = null;
    bannerIndicatorVideoView.setOnClickListener(null);
    bannerIndicatorVideoView = null;
    bannerIndicatorImageView.setOnClickListener(null);
    bannerIndicatorImageView = null;
    moreTopicsView.setOnClickListener(null);
    moreTopicsView = null;
    backView.setOnClickListener(null);
    backView = null;
    onlineView.setOnClickListener(null);
    onlineView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    shopCartView.setOnClickListener(null);
    shopCartView = null;
    pdView.setOnClickListener(null);
    pdView = null;
  }
}
