/*
 * Drives a product detail screen: a view model delivers the product and its same-group SKUs, and
 * the activity then lays out gallery, prices, promotions, comments, topics, news, brand images and
 * recommendations. Once a product loads, sendRequest and the detail observer fire a batch of form
 * or JSON posts, each tagged with a numeric request code; onResponse, onError and onAfter branch
 * on that code to update views and shared fields. Buying, cart, wish-list and compare actions
 * first pass network and login checks, which record the pending action in flags so it can run
 * again after the collection status returns. mProductDetailVO and buyNum are the shared state most
 * methods read.
 */
package com.example.appshell.activity.product;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.ToxicBakery.viewpager.transforms.DefaultTransformer;
import com.aliyun.common.utils.DensityUtil;
import com.baidu.mobstat.StatService;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bumptech.glide.Glide;
import com.drakeet.multitype.MultiTypeAdapter;
import com.example.appshell.BaseApplication;
import com.example.appshell.R;
import com.example.appshell.activity.home.NewsDetailActivity;
import com.example.appshell.activity.home.UrlConfigurationActivity;
import com.example.appshell.activity.home.VideoExoPlayerActivity;
import com.example.appshell.activity.mine.PayTypeChooseActivity;
import com.example.appshell.adapter.home.BannerCircularBeadViewHolder;
import com.example.appshell.adapter.home.NewsItemAdapter;
import com.example.appshell.adapter.products.PDImgPagerAdapter;
import com.example.appshell.adapter.products.ProductDetailBrandHistoryAdapter;
import com.example.appshell.adapter.products.ProductDetailContentAdapter;
import com.example.appshell.adapter.products.ProductDetailRecommendAdapter;
import com.example.appshell.base.adapter.BasePagerAdapter;
import com.example.appshell.base.adapter.BaseRvAdapter;
import com.example.appshell.base.adapter.BaseRvViewHolder;
import com.example.appshell.base.callback.ProductDataManage;
import com.example.appshell.common.SPManage;
import com.example.appshell.common.ViewUtils;
import com.example.appshell.data.prefs.PreferenceStorage;
import com.example.appshell.databinding.ActivityProductsdetailBinding;
import com.example.appshell.db.CompareDaoManage;
import com.example.appshell.dialog.DetailShareDialog;
import com.example.appshell.dialog.ProductBottomCouponDialog;
import com.example.appshell.dialog.ProductWith360Dialog;
import com.example.appshell.entity.CBrandHistoryVO;
import com.example.appshell.entity.CBrandVO;
import com.example.appshell.entity.CCollectionStatusVO;
import com.example.appshell.entity.COrderCreateVO;
import com.example.appshell.entity.CProductCommentListVO;
import com.example.appshell.entity.CProductCommentVO;
import com.example.appshell.entity.CProductImageVO;
import com.example.appshell.entity.CSNewsItemListVO;
import com.example.appshell.entity.CSNewsItemVO;
import com.example.appshell.entity.CShopCartNumberListVO;
import com.example.appshell.entity.CShopCartNumberVO;
import com.example.appshell.entity.CVipPointVO;
import com.example.appshell.entity.CacheProductDetailVO;
import com.example.appshell.entity.CacheProductImageVO;
import com.example.appshell.entity.CacheProductRecommendListVO;
import com.example.appshell.entity.CacheProductSaleTypeVO;
import com.example.appshell.entity.CacheProductVO;
import com.example.appshell.entity.ChannelVo;
import com.example.appshell.entity.HAdvertisementVO;
import com.example.appshell.entity.LocalProductVO;
import com.example.appshell.entity.PageInfoVO;
import com.example.appshell.entity.PdCouponVo;
import com.example.appshell.entity.ProductBannerEvent;
import com.example.appshell.entity.ProductDetailRouteVO;
import com.example.appshell.entity.ProductsDetailsSpecDisplaySkuVo;
import com.example.appshell.entity.ProductsReminderAddArrivalReminderVo;
import com.example.appshell.entity.ProductsReminderArrivalVo;
import com.example.appshell.entity.ProductsReminderSettingVo;
import com.example.appshell.entity.ProductsReminderVo;
import com.example.appshell.entity.TabEntity;
import com.example.appshell.entity.TokenVo;
import com.example.appshell.entity.UserInfoVO;
import com.example.appshell.eventbusentity.CouponsDataEB;
import com.example.appshell.eventbusentity.ExoEB;
import com.example.appshell.eventbusentity.OrderCountEB;
import com.example.appshell.eventbusentity.ProductBuyEB;
import com.example.appshell.eventbusentity.ProductCollectionEB;
import com.example.appshell.eventbusentity.ProductsPkEB;
import com.example.appshell.eventbusentity.ShopCartNumberEB;
import com.example.appshell.eventbusentity.UserInfoEB;
import com.example.appshell.mvp.presenter.ProductDetailPresenter;
import com.example.appshell.mvp.presenter.iml.ProductDetailPresenterIml;
import com.example.appshell.mvp.view.ProductDetailView;
import com.example.appshell.net.callback.IResultCallback;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.entity.XaResult;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.storerelated.interfaces.OnItemClickListener;
import com.example.appshell.storerelated.viewbinder.ProductsDetailsSpecAdapter;
import com.example.appshell.storerelated.widget.ProductsPropertyDialog;
import com.example.appshell.topics.SkuTopicsActivity;
import com.example.appshell.topics.TopicDetailActivity;
import com.example.appshell.topics.data.ResponseDataMapper;
import com.example.appshell.topics.data.Topic;
import com.example.appshell.topics.data.param.RequestParam;
import com.example.appshell.topics.data.param.SkuParam;
import com.example.appshell.topics.net.ApiProvider;
import com.example.appshell.topics.tool.AutoDisposableUtils;
import com.example.appshell.topics.tool.RxBus;
import com.example.appshell.topics.viewbinder.ProductTopicViewBinder;
import com.example.appshell.ttpapi.analysis.ZhugePointManage;
import com.example.appshell.ttpapi.share.QqManage;
import com.example.appshell.ttpapi.share.SinaManage;
import com.example.appshell.utils.CustomerServiceUtils;
import com.example.appshell.utils.DensityUtils;
import com.example.appshell.utils.LogUtils;
import com.example.appshell.utils.NumberUtils;
import com.example.appshell.utils.ScreenUtils;
import com.example.appshell.utils.SpanUtils;
import com.example.appshell.utils.TextTagUtils;
import com.example.appshell.utils.ToastUtil;
import com.example.appshell.utils.ViewsUtils;
import com.example.appshell.utils.WebViewUtils;
import com.example.appshell.utils.gson.JsonUtils;
import com.example.appshell.widget.MaxWidthTextView;
import com.example.appshell.widget.ViewPagerFrame;
import com.example.appshell.widget.recyclerview.decoration.DividerItemDecoration;
import com.example.appshell.widget.recyclerview.layoutmanager.NoGridLayoutManager;
import com.example.appshell.widget.recyclerview.layoutmanager.NoLinearLayoutManager;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding.view.RxView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.LazyKt;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;

import rx.functions.Action1;

/**
 * 商品详情
 */
@dagger.hilt.android.AndroidEntryPoint(com.example.appshell.base.activity.BaseActivity.class)
public class ProductsDetailActivity extends Hilt_ProductsDetailActivity implements ProductDetailView
        , ViewPager.OnPageChangeListener, NestedScrollView.OnScrollChangeListener, OnTabSelectListener, ProductsDetailsSpecFragment.OnProductsNumberLisrtener {

    /**
     * Auto-turn interval in milliseconds for the brand banner; onResume starts turning with it and
     * onPause stops it.
     */
    private static final int BANNER_INTERVAL = 5000;
    /**
     * Product template values matched against getProduct_tpl to pick the price layout, the buy
     * path (virtual order, points cart or normal cart) and whether the bottom bar appears.
     */
    private static final String TPL_JIFEN = "jifen";
    private static final String TPL_SALEABLE = "saleable";
    private static final String TPL_THIRD = "third";
    private static final String TPL_VIRTUAL = "virtual";

    /**
     * Quantity sent as BUY_NUM with AddCart, as QUANTITY with CreateVirOrder, and multiplied by
     * the per-unit points in the shortfall check; the spec sheet sets it, and a successful add
     * resets it to 1.
     */
    private int buyNum = 1;

    //广告跳转的时间间隔
    private long lastAdRouteTime;

    /**
     * Looked up with findViewById in onCreate instead of through ButterKnife, so these are usable
     * only after setContentView has run.
     */
    private TextView mTvLowestPrice;
    private LinearLayout mLlLowestPrice;
    private TextView publicPriceTextView;
    @BindView(R.id.ll_product_price)
    LinearLayout llProductPrice;
    @BindView(R.id.ll_product_price_yellow)
    LinearLayout llProductPriceYellow;
    @BindView(R.id.ll_product_price_red)
    LinearLayout llProductPriceRed;
    private TextView mTvDetailSupernatantPrice;
    @BindView(R.id.ll_pdRecommend)
    LinearLayout mLlPdRecommend;
    @BindView(R.id.rv_pdRecommend)
    RecyclerView mRvPdRecommend;
    @BindView(R.id.iv_pdVs)
    ImageView mIvPdVs;
    @BindView(R.id.iv_pdCollection)
    ImageView mTvPdCollection;
    @BindView(R.id.fl_pdCollection)
    LinearLayout mFlPdCollection;
    /**
     * These four string arrays are returned together, in this order, by
     * getProductDetailHighFunctionData.
     */
    @BindArray(R.array.productDetail_HighFunctionKey1)
    String[] mHighFunctionKey1s;
    @BindArray(R.array.productDetail_HighFunctionKey2)
    String[] mHighFunctionKey2s;
    @BindArray(R.array.productDetail_HighFunctionValue)
    String[] mHighFunctionValue1s;
    @BindArray(R.array.productDetail_HighFunctionValue2)
    String[] mHighFunctionValue2s;
    /**
     * Returned as key, value and unit rows by getProductDetailMutliData.
     */
    @BindArray(R.array.productDetail_MultiPriceKey)
    String[] mMutliPriceKeys;
    @BindArray(R.array.productDetail_MultiPriceValue)
    String[] mMutliPriceValues;
    @BindArray(R.array.productDetail_MultiPriceUnit)
    String[] mMutliPriceUnits;

    @BindView(R.id.tv_pdOriginalPrice)
    TextView mTvPdOriginalPrice;
    @BindView(R.id.ll_pdOriginalPrice)
    LinearLayout mLlPdOriginalPrice;
    @BindView(R.id.vp_pdImg)
    ViewPager mVpPdImg;
    /**
     * Gallery items set by setProductDetailImageData; setProductDetailImageType6Data falls back to
     * this list when it gets no images of its own and no HTML description exists.
     */
    private List<CacheProductImageVO> mProductImageVOs = null;
    /**
     * Full-size image paths handed to ScanBigImageActivity as a Serializable list; it is an
     * ArrayList, so that cast holds.
     */
    private List<String> mProductBigImageVOs = null;
    private PDImgPagerAdapter mImgPagerAdapter = null;
    private ProductDetailContentAdapter mContentAdapter = null;
    private ProductDetailBrandHistoryAdapter mBrandHistoryAdapter = null;
    private MultiTypeAdapter mCommentAdapter = null;
    private ProductDetailRecommendAdapter mRecommendAdapter = null;
    /**
     * Parsed from the response to request code 2 and exposed to the presenter through
     * getProductRecommendListData.
     */
    private CacheProductRecommendListVO mCacheProductRecommendListVO = null;
    private ProductDetailPresenter mPresenter = null;
    /**
     * Null until the products-data observer in initData accepts a product; most request builders
     * and click handlers dereference it, so they must only run after that point.
     */
    CacheProductDetailVO mProductDetailVO = null;

    /**
     * Arrival-reminder state read by setupBottomButton when base attributes are applied.
     */
    public MutableLiveData<List<ProductsReminderArrivalVo>> reminderSet = new MutableLiveData<>();
    /**
     * Gets the product through postValue in initData, so its observers run on a later main-thread
     * pass, after onCreate has finished wiring adapters.
     */
    public MutableLiveData<CacheProductDetailVO> detail = new MutableLiveData<>();
    /**
     * Filled from request code 20; on an error for that code an empty PdCouponVo is posted so the
     * coupon row hides.
     */
    public MutableLiveData<PdCouponVo> coupon = new MutableLiveData<>();

    @BindView(R.id.nsv_pd)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.ll_brandHistory)
    LinearLayout mLlBrandHistory;
    @BindView(R.id.rv_pdBrandHistory)
    RecyclerView mRvBrandHistory;
    @BindView(R.id.rv_pdContent)
    RecyclerView mRvPdContent;
    @BindView(R.id.ctl_pd_toolbar)
    CommonTabLayout ctl_pd_toolbar;

    private String[] tabs;
    /**
     * Last coupon response, kept for showCoupon and serialized into the coupon dialog arguments.
     */
    private PdCouponVo pdCouponVo;

    @BindView(R.id.tv_pdComment)
    TextView mTvPdComment;
    @BindView(R.id.rv_pdComment)
    RecyclerView mRvPdComment;
    @BindView(R.id.tv_pdSalesVolume)
    TextView mPdSalesVolume;

    @BindView(R.id.rl_pd_show)
    RelativeLayout rl_pd_show;
    @BindView(R.id.rl_pd_title_bac)
    RelativeLayout rl_pd_title_bac;
    @BindView(R.id.iv_pd_logo)
    ImageView iv_pd_logo;
    private ArrayList<CustomTabEntity> mTitleTabEntities = new ArrayList<>();

    //腕表
    @BindView(R.id.cbanner_watch)
    ConvenientBanner mCBannerWatch;

    /**
     * Records which guarded action the user last tried; checkNetAndUserLogin sets them before its
     * login check, and mHandlerCollection replays the flagged ones.
     */
    private boolean isClickCollection = false;
    private boolean isClickStoreBuy = false;
    private boolean isClickOnlineBuy = false;
    private boolean isClickPointOnlineBuy = false;

    // 收藏状态返回后，继续执行之前记录的点击操作
    private Handler mHandlerCollection = new Handler(msg -> {
        // Message 1 comes from the collection-status response (code 4) in both branches. When a
        // login redirect interrupted an action, the UserInfoEB that follows login triggers a new
        // status check, and this callback then runs the recorded action again.
        if (msg.what == 1) {
            if (isClickCollection) {
                handlerCollection();
            }
            if (isClickStoreBuy) {
                handlerStoreBuy();
            }
            if (isClickOnlineBuy) {
                handlerOnlineBuy();
            }
            if (isClickPointOnlineBuy) {
                handlerPointOnlineBuy();
            }
        }
        // Returning false lets Handler.handleMessage run as well; for a plain Handler that method
        // does nothing.
        return false;
    });

    @BindView(R.id.ll_commentMore)
    LinearLayout mLlCommentMore;
    @BindView(R.id.rl_commentMore)
    RelativeLayout mRlCommentMore;
    @BindView(R.id.btn_click_to_get_coupon)
    View btn_click_to_get_coupon;

    @BindView(R.id.tv_pdShoppingCartNumber)
    TextView mTvPdShoppingCartNumber;

    @BindView(R.id.wv_pdContent)
    WebView mWvPdContent;

    @BindView(R.id.ll_pdStarStyle)
    LinearLayout mLlPdStarStyle;
    @BindView(R.id.tv_pdStarStyle)
    TextView mTvPdStarStyle;

    @BindView(R.id.tv_pdName)
    MaxWidthTextView mTvPdName;
    @BindView(R.id.iv_pd360)
    GifImageView mIvPd360;
    @BindView(R.id.tv_pdPrice)
    TextView mTvPdPrice;
    @BindView(R.id.ll_point_hint)
    LinearLayout llPointHint;
    @BindView(R.id.ll_products_property)
    LinearLayout mLlProductsProperty;
    @BindView(R.id.ll_pd_coupon)
    LinearLayout ll_pd_coupon;
    @BindView(R.id.ll_pd_more_goods_tip)
    LinearLayout ll_pd_more_goods_tip;
    @BindView(R.id.tv_products_spec_num)
    TextView tvProductsSpecNum;

    /**
     * SKUs shown in the bottom spec strip; an item click indexes into this list, so it must match
     * what the spec adapter holds.
     */
    private List<ProductsDetailsSpecDisplaySkuVo> displaySkuVo;

    /**
     * Injected by Hilt through the generated Hilt_ProductsDetailActivity base class.
     */
    @Inject
    public PreferenceStorage storage;

    ProductsDetailsSpecViewModel productsDetailsSpecViewModel;
    ActivityProductsdetailBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this activity, so the spec bottom sheet can share the same instance.
        productsDetailsSpecViewModel = new ViewModelProvider(this).get(ProductsDetailsSpecViewModel.class);
        binding = ActivityProductsdetailBinding.inflate(getLayoutInflater());
        // The binding root becomes the content view; every findViewById call and ButterKnife
        // binding below resolves against it.
        setContentView(binding.getRoot());
        mViewState = findViewById(R.id.view_state);
        // Sets up the status bar area using the placeholder view from the layout.
        initPicStatusBar(mViewState, true);
        framePromoteBanner = findViewById(R.id.promote_container);
        mTvLowestPrice = (TextView) findViewById(R.id.tv_detail_lowest_price);
        mLlLowestPrice = (LinearLayout) findViewById(R.id.ll_detail_lowest_price);
        lowestPriceTextView = (TextView) findViewById(R.id.lowest_price);
        publicPriceTextView = (TextView) findViewById(R.id.public_price);
        // Strikes through the original price in the promotional banner.
        publicPriceTextView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        mTvDetailSupernatantPrice = (TextView) findViewById(R.id.tv_detail_supernatant_price);
        // Strikes through the overlay original price and smooths its text edges.
        mTvDetailSupernatantPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // Must follow setContentView, because initView and the click wiring use the bound fields.
        initButterKnife();
        // Registers this activity for the @Subscribe methods below: login, cart count, compare
        // count and player seek events.
        initEventBus();
        initView();
        // Subscribes to the view model and shows a progress dialog; the product itself arrives
        // later.
        initData();
        handlerClick();
        // Depends on mImgPagerAdapter and mRecommendAdapter, both created in initView.
        handlerItemClick();

        // Topic adapter is built here; loadTopics fills it, and that only runs from the detail
        // observer, so the adapter already exists by then.
        topicAdapter = new MultiTypeAdapter();
        topicAdapter.register(Topic.class, new ProductTopicViewBinder(new OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Topics and product are both needed to report the click and open the topic.
                if (topics != null && mProductDetailVO != null) {
                    ZhugePointManage.getInstance(ProductsDetailActivity.this)
                            .productTopic(mProductDetailVO.getCode(),
                                    mProductDetailVO.getChannel_id(),
                                    String.valueOf(topics.get(position).getTOPIC_ID()));
                    TopicDetailActivity.start(view.getContext(), topics.get(position).getTOPIC_ID());
                }
            }
        }));
        // Horizontal topic strip; fixed size skips re-measuring the RecyclerView when items
        // change.
        rvTopic.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvTopic.setAdapter(topicAdapter);
        rvTopic.setHasFixedSize(true);
        ProductDetailActivityExt.INSTANCE.setup(this);
        // The credit-points hint row follows a derived LiveData built from both detail and coupon.
        ProductsDetailActivityExt.INSTANCE.newCreditBannerVisibleLiveData(this, detail, coupon).observe(this, visible -> {
            binding.llPointHint.setVisibility(visible ? View.VISIBLE : View.GONE);
        });
        coupon.observe(this, pdCouponVo -> {
            boolean visible;
            // The coupon row shows only when COUPONS holds at least one entry; null or empty hides
            // it.
            if (pdCouponVo != null && pdCouponVo.getCOUPONS() != null && pdCouponVo.getCOUPONS().size() > 0) {
                visible = true;
            } else {
                visible = false;
            }
            binding.llPdCoupon.setVisibility(visible ? View.VISIBLE : View.GONE);
        });
        // Converted once here; the bottom bar height is reserved as scroll padding.
        float bottmButtonHeight = ViewUtils.INSTANCE.dpToPx(this, 50);
        detail.observe(this, vo -> {
            // Every template except third-party (compared ignoring case) gets the bottom bar,
            // matching padding so content is not hidden behind it, and the topic, channel, comment
            // and reminder loads.
            if (vo != null && !TPL_THIRD.equalsIgnoreCase(vo.getProduct_tpl())) {
                binding.nsvPd.setPadding(0, 0, 0, (int) bottmButtonHeight);
                binding.bottomBar.setVisibility(View.VISIBLE);
                loadTopics();
                sendChannelRequest();
                sendGetCommentRequest(vo.getCode());
                ProductsDetailActivityExt.INSTANCE.updateReminder(this);
            }
            if (vo != null) {
                // Points-template products hide the service image; all others show it.
                if (TPL_JIFEN.equalsIgnoreCase(vo.getProduct_tpl())) {
                    binding.ivProductService.setVisibility(View.GONE);
                } else {
                    binding.ivProductService.setVisibility(View.VISIBLE);
                }
            }
        });
        detail.observe(this, vo -> {
            // Shows the maximum reward points for buying.
            binding.tvPointMaxReward.setText(String.format("购买最多可享受%d积分", vo.getBuy_award_point()));
        });
        // Reminder state is prepared after all observers are attached.
        ProductsDetailActivityExt.INSTANCE.initReminder(this);
    }

    /**
     * Loads topics for the current SKU, so mProductDetailVO must be set. The subscription is
     * disposed on ON_DESTROY, and results are delivered on the main thread.
     */
    private void loadTopics() {
        ApiProvider.getTopicApi().getTopicsBySku(RequestParam.build(new SkuParam(mProductDetailVO.getCode())))
                .map(new ResponseDataMapper<>())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDisposableUtils.bindLifecycle(this, Lifecycle.Event.ON_DESTROY))
                .subscribe(topicList -> {
                    // No topics hides both the container and the spec divider; otherwise topics
                    // are shown along with the server's topic count.
                    if (checkObject(topicList.getTOPICS())) {
                        topicContainer.setVisibility(View.GONE);
                        view_pd_spec.setVisibility(View.GONE);
                    } else {
                        topicContainer.setVisibility(View.VISIBLE);
                        view_pd_spec.setVisibility(View.VISIBLE);
                        topics = topicList.getTOPICS();
                        topicAdapter.setItems(topics);
                        topicAdapter.notifyDataSetChanged();
                        tvMoreTopics.setText(String.format("%d篇", topicList.getSKUTOPICCOUNT()));
                    }
                });
    }

    @Override
    public void initView() {

        // Sets the gallery frame height to the screen width, making the banner square.
        ViewGroup.LayoutParams params = binding.flProductsBanner.getLayoutParams();
        params.height = ScreenUtils.getScreenWidth(this);
        binding.flProductsBanner.setLayoutParams(params);

        mTvPdOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        mNestedScrollView.setSmoothScrollingEnabled(true);
        mProductImageVOs = new ArrayList<>();
        mProductBigImageVOs = new ArrayList<>();

        // If initView runs again, the player of the previous adapter is released before a new
        // adapter replaces it.
        if (mImgPagerAdapter != null) {
            mImgPagerAdapter.tryReleasePlayer();
        }
        // The adapter uses isShowing to decide whether its video may play.
        mImgPagerAdapter = new PDImgPagerAdapter(mActivity) {
            @Override
            public boolean isShowing() {
                // True only when the pager is still partly on screen and the first page is
                // selected. Example: pager height 1000, scrollY 400 gives -600, so it is showing;
                // scrollY 1200 gives 200, so it is not.
                return mNestedScrollView.getScrollY() - mVpPdImg.getHeight() < 0 &&
                        mVpPdImg.getCurrentItem() == 0;
            }
        }
                .setViewPager(mVpPdImg, new PDImgPagerAdapter.OnItemClickListener() {
                    // Opens the full-screen player with the product video and the current playback
                    // position, so playback can resume from the same point.
                    @Override
                    public void onClick(long currentPosition) {
                        HAdvertisementVO hAdvertisementVO = new HAdvertisementVO();
                        hAdvertisementVO.setTitle(mProductDetailVO.getName());
                        hAdvertisementVO.setVideo_url(mProductDetailVO.getVideo_html());
                        hAdvertisementVO.setImgPath(mProductDetailVO.getVideo_cover());
                        hAdvertisementVO.setCurrent_time(currentPosition);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable(HAdvertisementVO.class.getSimpleName(), hAdvertisementVO);
                        openActivity(VideoExoPlayerActivity.class, bundle);
                    }
                });
        ViewPagerFrame vpFrame = findViewById(R.id.vp_frame);
        // Once the frame is enabled, the listener opens the full image list for this product code.
        vpFrame.setListener(() -> {
            startActivity(ProductImageListActivity.Companion.newIntent(mProductDetailVO.getCode(), ProductsDetailActivity.this));
        });
        mVpPdImg.setAdapter(mImgPagerAdapter);
        mVpPdImg.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The frame is enabled only beyond page 7, and only when the product has more than
                // 9 images in total.
                vpFrame.setEnable(position > 7 && mProductDetailVO.getImages_all_count() > 9);
                List<CacheProductImageVO> objects = mImgPagerAdapter.getData();
                // Shows a one-based counter; for example, page index 2 of 5 items reads 3/5.
                tv_banner_indicator.setText(String.format("%d/%d", position + 1, objects.size()));
                TextView monitor;
                TextView listened;
                // A video page starts playback and selects the video label; any other page pauses
                // it and selects the image label.
                if (objects.get(position).isVideo()) {
                    mImgPagerAdapter.tryPlay();
                    tvBannerIndicatorVideo.setSelected(true);
                    tvBannerIndicatorImage.setSelected(false);
                    monitor = tvBannerIndicatorVideo;
                    listened = tvBannerIndicatorImage;
                } else {
                    tvBannerIndicatorImage.setSelected(true);
                    tvBannerIndicatorVideo.setSelected(false);
                    mImgPagerAdapter.tryPause();
                    monitor = tvBannerIndicatorImage;
                    listened = tvBannerIndicatorVideo;
                }
                // The selected label gets 8dp of left padding and a play icon, and the other label
                // loses both; vertical padding is 4dp for each.
                int padding = (int) DensityUtil.dip2px(ProductsDetailActivity.this, 4);
                int rightPadding = (int) DensityUtil.dip2px(ProductsDetailActivity.this, 8);
                monitor.setPadding(rightPadding, padding, 0, padding);
                Drawable playImg = ContextCompat.getDrawable(ProductsDetailActivity.this, R.drawable.ic_play_arrow_white_14dp);
                playImg.setBounds(0, 0, playImg.getIntrinsicWidth(), playImg.getIntrinsicHeight());
                monitor.setCompoundDrawables(playImg, null, null, null);
                listened.setPadding(0, padding, 0, padding);
                listened.setCompoundDrawables(null, null, null, null);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The activity is also registered as a page listener, but its own page callbacks are
        // empty.
        mVpPdImg.addOnPageChangeListener(this);
        mContentAdapter = new ProductDetailContentAdapter(mActivity);
        // The content, brand-history and comment lists use NoLinearLayoutManager inside the
        // NestedScrollView.
        mRvPdContent.setLayoutManager(new NoLinearLayoutManager(mContext));
        mRvPdContent.setAdapter(mContentAdapter);

        mBrandHistoryAdapter = new ProductDetailBrandHistoryAdapter(mActivity);
        mRvBrandHistory.setLayoutManager(new NoLinearLayoutManager(mContext));
        mRvBrandHistory.setAdapter(mBrandHistoryAdapter);

        mCommentAdapter = new MultiTypeAdapter();
        mCommentAdapter.register(CProductCommentVO.class, new ProductCommentViewBinder());
        mRvPdComment.setLayoutManager(new NoLinearLayoutManager(mContext));
        mRvPdComment.setAdapter(mCommentAdapter);

        mRecommendAdapter = new ProductDetailRecommendAdapter(mActivity);
        // Recommended products are shown as a two-column grid.
        mRvPdRecommend.setLayoutManager(new NoGridLayoutManager(mContext, 2));
        mRvPdRecommend.setAdapter(mRecommendAdapter);

        // Scrolling drives the toolbar fade, the video play/pause state and handleScrollContent.
        mNestedScrollView.setOnScrollChangeListener(this);
        // The presenter gets this view and reads data back through the getters defined further
        // down.
        mPresenter = new ProductDetailPresenterIml(this);

        //初始化底部商品属性
        rvProductsSpec.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Horizontal spec strip with a divider decoration of 6.
        rvProductsSpec.addItemDecoration(new DividerItemDecoration(6));
        specMultiTypeAdapter = new MultiTypeAdapter();
        // A SKU tap asks the view model for that SKU's same-group products, skipped when it has no
        // channel id, and releases the video player.
        specMultiTypeAdapter.register(ProductsDetailsSpecDisplaySkuVo.class, new ProductsDetailsSpecAdapter((view, i) -> {
            if (displaySkuVo != null) {
                ProductsDetailsSpecDisplaySkuVo data = displaySkuVo.get(i);
                if (!checkObject(data.getChannel_id())) {
                    productsDetailsSpecViewModel.getSameGroupProducts(data.getChannel_id(), data.getSku());
                }
                mImgPagerAdapter.tryReleasePlayer();
            }

        }));
        rvProductsSpec.setAdapter(specMultiTypeAdapter);
        // Both the count label and the spec row open the spec sheet with quantity 1.
        tvProductsSpecNum.setOnClickListener(view -> {
            showProductsGroup(1);
        });
        //点击可选
        binding.llSpeView.setOnClickListener(view -> {
            showProductsGroup(1);
        });
        ViewGroup.LayoutParams layoutParams = binding.ivProductService.getLayoutParams();
        // Keeps the service image at a 345:64 width-to-height ratio using integer math; for
        // example, width 1080 gives 1080*64/345 = 200.
        layoutParams.height = ScreenUtils.getScreenWidth(this) * 64 / 345;
        binding.ivProductService.setLayoutParams(layoutParams);

        // Any ProductBannerEvent releases the player; the subscription ends on ON_DESTROY.
        RxBus.flowable(ProductBannerEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDisposableUtils.bindLifecycle(this, Lifecycle.Event.ON_DESTROY))
                .subscribe(productBannerEvent -> {
                    mImgPagerAdapter.tryReleasePlayer();
                });
    }

    /**
     * Rebuilds the toolbar tabs from the no-watch tab array, clearing first so repeated loads do
     * not duplicate tabs. Each tab uses the same icon for the selected and unselected states.
     * onTabSelect indexes tabs by the same position.
     */
    private void applyTab() {
        tabs = getResources().getStringArray(R.array.product_title_tab_no_watch);
        mTitleTabEntities.clear();
        for (int i = 0; i < tabs.length; i++) {
            mTitleTabEntities.add(new TabEntity(tabs[i], R.mipmap.ic_launcher, R.mipmap.ic_launcher));
        }
        ctl_pd_toolbar.setTabData(mTitleTabEntities);
        ctl_pd_toolbar.setOnTabSelectListener(this);
    }

    @Override
    public void initData() {
        showProgressDialog(null);
        // Spec data and product data arrive separately; the first fills the bottom SKU strip, the
        // second drives the whole page.
        productsDetailsSpecViewModel.getData()
                .observe(this, productsDetailsSpecVo -> {
                    if (!checkObject(productsDetailsSpecVo)) {
                        //设置全部规格按钮
                        displaySkuVo = productsDetailsSpecVo.getDisplay_skus();
                        // Null display SKUs hide the bottom strip and the spec divider.
                        if (displaySkuVo != null) {
                            binding.llProductsSpecBottom.setVisibility(View.VISIBLE);
                            specMultiTypeAdapter.setItems(displaySkuVo);
                            specMultiTypeAdapter.notifyDataSetChanged();
                            // With four or more SKUs, the count label takes the width left over
                            // beside the strip.
                            if (specMultiTypeAdapter.getItems().size() >= 4) {
                                //设置自适应
                                binding.rvProductsSpec.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
                                    int rvWidth = binding.rvProductsSpec.getWidth();
                                    int llWidth = binding.llProductsSpecBottom.getWidth();
                                    ViewGroup.LayoutParams layoutParams = binding.tvProductsSpecNum.getLayoutParams();
                                    // Example: container 1000px and strip 760px leave 240px for
                                    // the label. The listener runs on every global layout pass.
                                    layoutParams.width = llWidth - rvWidth;
                                    binding.tvProductsSpecNum.setLayoutParams(layoutParams);
                                });
                                binding.rvProductsSpec.requestLayout();
                            }
                            // Shows the server's total SKU count, which can differ from the number
                            // displayed.
                            binding.tvProductsSpecNum.setText(String.format("共%d款可选", productsDetailsSpecVo.getSku_count()));
                        } else {
                            binding.llProductsSpecBottom.setVisibility(View.GONE);
                            view_pd_spec.setVisibility(View.GONE);
                        }
                    } else {
                        // A missing spec response is reported to the error logger with the route
                        // bundle as JSON.
                        sendErrorException("product/getSameGroupProducts", JsonUtils.toJson((ProductDetailRouteVO) getBundle().getParcelable(ProductDetailRouteVO.class.getSimpleName())), "查无商品信息");
                        binding.llProductsSpecBottom.setVisibility(View.GONE);
                        view_pd_spec.setVisibility(View.GONE);
                    }
                });
        productsDetailsSpecViewModel.getProductsData()
                .observe(this, cacheProductDetailObjVO -> {
                    // A product is accepted only when both the wrapper and its product are
                    // present; otherwise the error is logged, a toast is shown and the screen
                    // closes.
                    if (!checkObject(cacheProductDetailObjVO) && !checkObject(cacheProductDetailObjVO.getProduct())) {
                        mProductDetailVO = cacheProductDetailObjVO.getProduct();
                        ZhugePointManage.getInstance(this)
                                .productDetails(mProductDetailVO.getCode(), mProductDetailVO.getChannel_id());
                        tv_pd_spec_code.setText(mProductDetailVO.getCode());
                        // Triggers the detail observers in onCreate: bottom bar, topics, comments,
                        // reminder and the points text.
                        detail.postValue(mProductDetailVO);
                        // The property row shows only when the product has options.
                        if (mProductDetailVO.getOptions() != null && mProductDetailVO.getOptions().size() != 0) {
                            mLlProductsProperty.setVisibility(View.VISIBLE);
                            binding.viewProductsProperty.setVisibility(View.VISIBLE);
                        } else {
                            mLlProductsProperty.setVisibility(View.GONE);
                            binding.viewProductsProperty.setVisibility(View.GONE);
                        }
                        // The presenter populates the images, content and base attributes through
                        // the view setters.
                        mPresenter.setProductDetailData();
                        if (mProductDetailVO != null) {
                            applyTab();
                            loadNews(mProductDetailVO.getBrand_code());
                        }
                        // Another detail screen can pass a points shortfall under the
                        // IntegralDialog key (see integralLack). That shortfall becomes a quantity
                        // for the spec sheet.
                        long points = getIntent().getLongExtra(IntegralDialog.class.getSimpleName(), 0);
                        if (points > 0) {
                            BigDecimal decimal1 = new BigDecimal(String.valueOf(points));
                            BigDecimal decimal2 = new BigDecimal(String.valueOf(200));
                            // Divides by 200 to two decimals with half-up rounding, then rounds
                            // up. Example: 450 gives 2.25 and opens the sheet with 3; 200 gives
                            // exactly 1.
                            double result = decimal1.divide(decimal2, 2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            showProductsGroup((int) Math.ceil(new Double(result)));
                        }
                        // Starts the rest of the page loads, which all read mProductDetailVO.
                        sendRequest();
                    } else {
                        sendErrorException("product/getProductDetail_v2", JsonUtils.toJson((ProductDetailRouteVO) getBundle().getParcelable(ProductDetailRouteVO.class.getSimpleName())), "查无商品信息");
                        ToastUtil.showMessage(this, "查无商品信息");
                        finish();
                    }
                });
    }

    /**
     * Posts a failure record of the endpoint, JSON parameters and message to the error logger. The
     * callback is keyed by the map's hash code with a null listener, so onResponse here never
     * handles the reply.
     */
    private void sendErrorException(String method, String param, String err) {
        Map<String, String> allParams = new HashMap<>();
        allParams.put("url", method);
        allParams.put("param", param);
        allParams.put("serverType", "其他");
        allParams.put("errormsg", err);
        new OkHttpRequest.Builder()
                .params(allParams)
                .url("https://app.retail.example/retail/api/callApi/ErrorLogger")
                .postValiForm(new IResultCallback<String>(BaseApplication.getInstance().
                        getApplicationContext(),
                        ResultCallback.APIType.APP,
                        ResultCallback.ErrorType.NONE)
                        .setResultCallbackListener(allParams.hashCode(),
                                null));
    }

    /**
     * The compare badge shows how many local compare entries share this product's channel, hidden
     * at zero.
     */
    private void updatePkNumber() {
        long count = CompareDaoManage.getInstance(mContext)
                .getTotalCountByChannel(mProductDetailVO.getChannel_id());
        if (count > 0) {
            binding.tvProductsPkNum.setVisibility(View.VISIBLE);
            binding.tvProductsPkNum.setText(String.valueOf(count));
        } else {
            binding.tvProductsPkNum.setVisibility(View.GONE);
        }
    }

    /**
     * Fired once per loaded product. Each request answers through its own request code in
     * onResponse, so their order does not matter for the results.
     */
    private void sendRequest() {
        sendCheckCollectionRequest();
        sendBrandHistoryRequest();
        sendGetCartNumberRequest();
        sendProductCouponDetailRequest();
        sendAdvertisementTopRequest();
        sendProductRecommendRequest();
        updatePkNumber();
    }

    /**
     * Asks for up to 100 valid coupons on page 1; the reply arrives as request code 20.
     */
    private void sendProductCouponDetailRequest() {
        Map<String, String> allParams = new HashMap<>();
        allParams.put("app_source", "1");
        allParams.put("product_code", mProductDetailVO.getCode());
        allParams.put("channel_id", mProductDetailVO.getChannel_id());
        allParams.put("page_index", "1");
        allParams.put("page_size", "100");

        new OkHttpRequest.Builder()
                .params(allParams)
                .url("https://www.retail.example/api/product/getvalidcoupon")
                .postJson(new IResultCallback<String>(mActivity, ResultCallback.APIType.CACHE, ResultCallback.ErrorType.NONE)
                        .setResultCallbackListener(20, this));
    }

    /**
     * The first 20 recommended products; the reply is request code 2.
     */
    private void sendProductRecommendRequest() {
        Map<String, String> allParams = new HashMap<>();
        allParams.put("channel_id", mProductDetailVO.getChannel_id());
        allParams.put("code", mProductDetailVO.getCode());
        allParams.put("page_index", "1");
        allParams.put("page_size", "20");

        new OkHttpRequest.Builder()
                .params(allParams)
                .url("https://www.retail.example/api/product/getDifferBrandList")
                .postJson(new IResultCallback<String>(mActivity, ResultCallback.APIType.CACHE, ResultCallback.ErrorType.NONE)
                        .setResultCallbackListener(2, this));
    }

    /**
     * 获取品牌背景图
     */
    private void sendBrandHistoryRequest() {
        // Brand images with IMG_TYPE 7, keyed by brand code, wrapped as url plus JSON param for
        // the sendPostV3 gateway; the reply is request code 3.
        Map<String, String> allParams = new HashMap<>();
        Map<String, Object> params = new HashMap<>();
        params.put("CODE", mProductDetailVO.getBrand_code());
        params.put("IMG_TYPE", 7);
        allParams.put("url", "Brand/GetByCode");
        allParams.put("param", JsonUtils.toJson(params));
        new OkHttpRequest.Builder()
                .params(allParams)
                .url("https://app.retail.example/retail/api/callApi/sendPostV3")
                .tag("https://app.retail.example/retail/api/callApi/sendPostV3")
                .postValiForm(new IResultCallback<String>(mActivity,
                        ResultCallback.APIType.CENTER_BACKGROUND)
                        .setResultCallbackListener(3, this));
    }

    /**
     * Fetches the user's arrival reminders (code 23); without a stored user it returns without
     * sending.
     */
    private void sendProductReminder() {
        UserInfoVO userInfoVO = getUserInfo();
        TokenVo tokenVo = new TokenVo();
        if (checkObject(userInfoVO)) {
            return;
        }
        tokenVo.setTOKEN(userInfoVO.getToken());
        Map<String, String> allParams = new HashMap<>();
        allParams.put("url", "Product/GetArrivalReminder");
        allParams.put("param", JsonUtils.toJson(tokenVo));
        mOkHttpRequest = new OkHttpRequest.Builder()
                .params(allParams)
                .url("https://app.retail.example/retail/api/callApi/sendPostV3")
                .tag("Product/GetArrivalReminder")
                .postValiForm(new IResultCallback<String>(mActivity, false,
                        ResultCallback.APIType.CENTER_BACKGROUND, ResultCallback.ErrorType.All)
                        .setResultCallbackListener(23, this));
    }

    /**
     * Sends the given action for this SKU and channel (code 24); nothing is sent when no user is
     * stored.
     */
    public void sendProductAddArrivalReminder(String action) {
        UserInfoVO userInfoVO = getUserInfo();
        ProductsReminderSettingVo settingVo = new ProductsReminderSettingVo();
        if (checkObject(userInfoVO)) {
            return;
        }
        settingVo.setCHANNEL_ID(mProductDetailVO.getChannel_id());
        settingVo.setSKU_CODE(mProductDetailVO.getCode());
        settingVo.setACTION(action);
        settingVo.setTOKEN(userInfoVO.getToken());
        Map<String, String> allParams = new HashMap<>();
        allParams.put("url", "Product/AddArrivalReminder");
        allParams.put("param", JsonUtils.toJson(settingVo));
        mOkHttpRequest = new OkHttpRequest.Builder()
                .params(allParams)
                .url("https://app.retail.example/retail/api/callApi/sendPostV3")
                .tag("Product/AddArrivalReminder")
                .postValiForm(new IResultCallback<String>(mActivity, false,
                        ResultCallback.APIType.CENTER_BACKGROUND, ResultCallback.ErrorType.All)
                        .setResultCallbackListener(24, this));
    }

    /**
     * 检测收藏
     */
    private void sendCheckCollectionRequest() {
        // Queries whether this product is in the wish list; the reply (code 4) also triggers
        // replay of any recorded pending action.
        UserInfoVO userInfoVO = SPManage.getInstance(mContext).getUserInfo();
        if (checkObject(userInfoVO)) {
            return;
        }
        Map<String, String> allParams = new HashMap<>();
        Map<String, Object> params = new HashMap<>();
        params.put("Token", userInfoVO.getToken());
        params.put("CODE", checkStr(mProductDetailVO.getCode()));
        params.put("CHANNEL_ID", checkStr(mProductDetailVO.getChannel_id()));
        params.put("TYPE", 1);

        allParams.put("url", "Member/CheckCollection");
        allParams.put("param", JsonUtils.toJson(params));

        new OkHttpRequest.Builder()
                .params(allParams)
                .url("https://app.retail.example/retail/api/callApi/sendPostV3")
                .postValiForm(new IResultCallback<String>(mActivity, ResultCallback.APIType.CENTER_BACKGROUND, ResultCallback.ErrorType.NONE)
                        .setResultCallbackListener(4, this));
    }

    /**
     * 添加收藏
     */
    private void sendDoCollectRequest() {
        // ACTION 1 adds the product to the wish list; the success toast is shown for code 5.
        UserInfoVO userInfoVO = SPManage.getInstance(mContext).getUserInfo();
        if (checkObject(userInfoVO)) {
            return;
        }
        Map<String, String> allParams = new HashMap<>();
        Map<String, Object> params = new HashMap<>();
        params.put("TOKEN", userInfoVO.getToken());
        params.put("CODE", checkStr(mProductDetailVO.getCode()));
        params.put("CHANNEL_ID", checkStr(mProductDetailVO.getChannel_id()));
        params.put("TYPE", 1);
        params.put("ACTION", 1);
        allParams.put("url", "Member/DoCollection");
        allParams.put("param", JsonUtils.toJson(params));

        new OkHttpRequest.Builder()
                .params(allParams)
                .url("https://app.retail.example/retail/api/callApi/sendPostV3")
                .postValiForm(new IResultCallback<String>(mActivity, ResultCallback.APIType.CENTER_BACKGROUND, ResultCallback.ErrorType.NONE)
                        .setResultCallbackListener(5, this));
    }

    /**
     * ACTION 2 removes the product from the wish list; the success toast is shown for code 6.
     */
    private void sendChannelCollectRequest() {
        UserInfoVO userInfoVO = SPManage.getInstance(mContext).getUserInfo();
        if (checkObject(userInfoVO)) {
            return;
        }
        Map<String, String> allParams = new HashMap<>();
        Map<String, Object> params = new HashMap<>();
        params.put("TOKEN", userInfoVO.getToken());
        params.put("CODE", checkStr(mProductDetailVO.getCode()));
        params.put("CHANNEL_ID", checkStr(mProductDetailVO.getChannel_id()));
        params.put("TYPE", 1);
        params.put("ACTION", 2);
        allParams.put("url", "Member/DoCollection");
        allParams.put("param", JsonUtils.toJson(params));

        new OkHttpRequest.Builder()
                .params(allParams)
                .url("https://app.retail.example/retail/api/callApi/sendPostV3")
                .postValiForm(new IResultCallback<String>(mActivity, ResultCallback.APIType.CENTER_BACKGROUND, ResultCallback.ErrorType.NONE)
                        .setResultCallbackListener(6, this));
    }

    /**
     * Asks for page 1 with size 2, so at most two comments appear here and the "more" row links to
     * the full list.
     */
    private void sendGetCommentRequest(String sku_code) {
        Map<String, String> allParams = new HashMap<>();
        Map<String, Object> params = new HashMap<>();
        params.put("ProductId", mProductDetailVO.getProduct_id());
        params.put("PageIndex", 1);
        params.put("PageSize", 2);
        params.put("SKU_CODE", sku_code);
        params.put("TYPE", 1);
        allParams.put("url", "Product/GetProductCommentFloors");
        allParams.put("param", JsonUtils.toJson(params));

        new OkHttpRequest.Builder()
                .params(allParams)
                .url("https://app.retail.example/retail/api/callApi/sendPostV3")
                .postValiForm(new IResultCallback<String>(mActivity, ResultCallback.APIType.CENTER_BACKGROUND, ResultCallback.ErrorType.NONE)
                        .setResultCallbackListener(7, this));
    }


    /**
     * Cart count for CART_TYPE 0; the reply is code 8.
     */
    private void sendGetCartNumberRequest() {
        UserInfoVO userInfoVO = SPManage.getInstance(mContext).getUserInfo();
        if (checkObject(userInfoVO)) {
            return;
        }
        Map<String, String> allParams = new HashMap<>();
        Map<String, Object> params = new HashMap<>();
        params.put("TOKEN", userInfoVO.getToken());
        params.put("CART_TYPE", 0);
        allParams.put("url", "Member/GetCartCount");
        allParams.put("param", JsonUtils.toJson(params));
        new OkHttpRequest.Builder()
                .params(allParams)
                .url("https://app.retail.example/retail/api/callApi/sendPostV3")
                .postValiForm(new IResultCallback<String>(mActivity, ResultCallback.APIType.CENTER_BACKGROUND, ResultCallback.ErrorType.NONE)
                        .setResultCallbackListener(8, this));
    }

    /**
     * 1购物车
     * 2积分订单
     * 3门店自提
     */
    public void sendAddCartProductRequest(int cartType, boolean isJumpCart) {
        // Stored before the login check; onAfter reads it when the follow-up cart-count request
        // (code 16) finishes.
        this.isJumpCart = isJumpCart;
        UserInfoVO userInfoVO = SPManage.getInstance(mContext).getUserInfo();
        if (checkObject(userInfoVO)) {
            return;
        }

        Map<String, String> allParams = new HashMap<>();
        Map<String, Object> params = new HashMap<>();
        params.put("TOKEN", userInfoVO.getToken());
        params.put("CART_TYPE", cartType);
        params.put("PRODUCT_CODE", mProductDetailVO.getCode());
        String channel_id = checkStr(mProductDetailVO.getChannel_id());
        // Keeps only the part before the first dot; for example, "2.0" becomes "2".
        if (channel_id.contains(".")) {
            channel_id = channel_id.substring(0, channel_id.indexOf("."));
        }
        params.put("CHANNEL_ID", channel_id);
        params.put("BUY_NUM", "" + buyNum);
        allParams.put("url", "Member/AddCart");
        allParams.put("param", JsonUtils.toJson(params));

        new OkHttpRequest.Builder()
                .params(allParams)
                .url("https://app.retail.example/retail/api/callApi/sendPostV3")
                .postValiForm(new IResultCallback<String>(mActivity, ResultCallback.APIType.CENTER_BACKGROUND, ResultCallback.ErrorType.NONE)
                        .setResultCallbackListener(9, this));
    }

    /**
     * Same request as the cart-count request but tagged 16, so onAfter can tell it came after an
     * add and open the cart.
     */
    private void sendGetCartNumberAfterAddShopCartRequest() {
        UserInfoVO userInfoVO = SPManage.getInstance(mContext).getUserInfo();
        if (checkObject(userInfoVO)) {
            return;
        }
        Map<String, String> allParams = new HashMap<>();
        Map<String, Object> params = new HashMap<>();
        params.put("TOKEN", userInfoVO.getToken());
        params.put("CART_TYPE", 0);
        allParams.put("url", "Member/GetCartCount");
        allParams.put("param", JsonUtils.toJson(params));
        new OkHttpRequest.Builder()
                .params(allParams)
                .url("https://app.retail.example/retail/api/callApi/sendPostV3")
                .postValiForm(new IResultCallback<String>(mActivity,
                        ResultCallback.APIType.CENTER_BACKGROUND,
                        ResultCallback.ErrorType.NONE)
                        .setResultCallbackListener(16, this));
    }

    /**
     * Fetches channels for APP_ID 1; the reply (code 21) is stored through SPManage.
     */
    private void sendChannelRequest() {
        SPManage.getInstance(this).getChannelName();
        Map<String, String> allParams = new HashMap<>();
        Map<String, Object> params = new HashMap<>();
        params.put("APP_ID", "1");
        allParams.put("url", "Channel/GetChannelByAppId");
        allParams.put("param", JsonUtils.toJson(params));
        new OkHttpRequest.Builder()
                .params(allParams)
                .url("https://app.retail.example/retail/api/callApi/sendPostV3")
                .postValiForm(new IResultCallback<String>(mActivity,
                        ResultCallback.APIType.CENTER_BACKGROUND,
                        ResultCallback.ErrorType.EXCEPTION)
                        .setResultCallbackListener(21, this));
    }

    /**
     * One dispatcher for every request tagged with this listener; the branch is chosen only by the
     * integer code given to setResultCallbackListener.
     */
    @Override
    public void onResponse(int requestCode, String result) {
        // The recommendation list is stored, then the presenter reads it back through
        // getProductRecommendListData.
        if (requestCode == 2) {//商品推荐
            mCacheProductRecommendListVO = JsonUtils.toObject(result, CacheProductRecommendListVO.class);
            mPresenter.setProductRecommendListData();
        } else if (requestCode == 3) {//品牌背景图
            // No brand info or no images stops early; an empty image list hides the brand-history
            // block through state 5.
            CBrandHistoryVO brandHistoryVO = JsonUtils.toObject(result, CBrandHistoryVO.class);
            if (checkObject(brandHistoryVO)) return;
            CBrandVO brandVO = brandHistoryVO.getBRAND_INFO();
            if (checkObject(brandVO)) return;
            mBrandHistoryAdapter.clear();
            List<CProductImageVO> imageVOs = brandVO.getBRAND_IMGS();
            if (checkObject(imageVOs)) {
                updateViewState(5);
                return;
            }
            mBrandHistoryAdapter.addAll(imageVOs);
            mBrandHistoryAdapter.notifyDataSetChanged();
        } else if (requestCode == 4) {
            // Stores the status for handlerCollection to choose add or remove, updates the icon,
            // and in both cases sends message 1 so a recorded click can run.
            CCollectionStatusVO collection = JsonUtils.toObject(result, CCollectionStatusVO.class);

            isCollection = collection.isCollection();
            if (collection.isCollection()) {
                mTvPdCollection.setSelected(true);
                mHandlerCollection.sendEmptyMessage(1);
            } else {
                mTvPdCollection.setSelected(false);
                mHandlerCollection.sendEmptyMessage(1);
            }
        } else if (requestCode == 5) {//加入心愿单
            // Success is reported to other screens through ProductCollectionEB.
            showToast("加入心愿单成功");
            isCollection = true;
            mTvPdCollection.setSelected(true);
            EventBus.getDefault().post(new ProductCollectionEB(ProductCollectionEB.requestCode1));
        } else if (requestCode == 6) {//从心愿单移除
            showToast("取消心愿单成功");
            isCollection = false;
            mTvPdCollection.setSelected(false);
            EventBus.getDefault().post(new ProductCollectionEB(ProductCollectionEB.requestCode1));
        } else if (requestCode == 7) {
            // The total count sets the "more comments" label, and zero hides it. A missing body or
            // an empty list switches to the no-comment state 1; otherwise the list shows with
            // state 6.
            CProductCommentListVO productCommentListVO = JsonUtils.toObject(result, CProductCommentListVO.class);
            if (checkObject(productCommentListVO)) {
                updateViewState(1);
                return;
            }
            List<CProductCommentVO> comments = productCommentListVO.getComments();
            PageInfoVO pc = productCommentListVO.getPAGE();
            int total = 0;
            if (!checkObject(pc)) {
                total = pc.getTOTAL_NUMBER();
            }
            if (total != 0) {
                binding.commentMoreText.setText(String.format(getResources().getString(R.string.
                        productDetail_Comment), total));
            } else {
                binding.llCommentMore.setVisibility(View.GONE);
            }
            if (checkObject(comments)) {
                updateViewState(1);
                return;
            }
            mCommentAdapter.setItems(comments);
            mCommentAdapter.notifyDataSetChanged();
            updateViewState(6);
        } else if (requestCode == 8 || requestCode == 16) {
            // Handles both the plain cart count (8) and the count after an add (16); a missing
            // list or a zero total hides the badge.
            CShopCartNumberListVO shopListVO = JsonUtils.toObject(result, CShopCartNumberListVO.class);
            if (checkObject(shopListVO)) {
                updateViewState(4);
                return;
            }
            List<CShopCartNumberVO> shopListVOs = shopListVO.getCART_LIST();
            if (checkObject(shopListVOs)) {
                updateViewState(4);
                return;
            }
            // Sums NUMBER over all cart entries, so the badge counts items, not lines.
            int n = 0;
            for (CShopCartNumberVO shopCartNumberVO : shopListVOs) {
                n += shopCartNumberVO.getNUMBER();
            }
            if (n == 0) {
                updateViewState(4);
            } else {
                updateViewState(3);
                // Totals above 99 are capped; for example, 120 shows "99+".
                mTvPdShoppingCartNumber.setText(n > 99 ? "99+" : object2Str(n));
            }
        } else if (requestCode == 9) {
            // An add resets the quantity to 1, refreshes the count through code 16 (whose onAfter
            // may open the cart), and notifies other screens.
            showToast("加入购物车成功");
            sendGetCartNumberAfterAddShopCartRequest();
            buyNum = 1;
            EventBus.getDefault().post(new ProductBuyEB(ProductBuyEB.requestCode1));
            EventBus.getDefault().post(new ShopCartNumberEB(ShopCartNumberEB.requestCode1));
        } else if (requestCode == 19) {//创建虚拟订单
            LogUtils.e("res  " + result);
            // The created order is marked virtual when the template is virtual, then passed to
            // payment selection with mode 3; order and coupon counts are refreshed by event.
            COrderCreateVO orderCreateVO = JsonUtils.toObject(result, COrderCreateVO.class);
            if (checkObject(orderCreateVO)) return;
            orderCreateVO.setVirtual(TPL_VIRTUAL.equals(mProductDetailVO.getProduct_tpl()));
            Bundle bundle = new Bundle();
            bundle.putParcelable(COrderCreateVO.class.getSimpleName(), orderCreateVO);
            bundle.putInt(PayTypeChooseActivity.class.getSimpleName(), 3);
            openActivity(PayTypeChooseActivity.class, bundle);
            EventBus.getDefault().post(new OrderCountEB(OrderCountEB.requestCode1));
            EventBus.getDefault().post(new CouponsDataEB(CouponsDataEB.requestCode1));
        } else if (requestCode == 20) {
            // Updates the coupon LiveData for the row's visibility and the title through
            // showCoupon.
            pdCouponVo = JsonUtils.toObject(result, PdCouponVo.class);
            coupon.postValue(pdCouponVo);
            showCoupon();
        } else if (requestCode == 21) {
            ChannelVo channelVo = JsonUtils.toObject(result, ChannelVo.class);
            SPManage.getInstance(mContext).setChannelName(channelVo);
        } else if (requestCode == 22) {//获取积分
            // Compares the user's points with what the chosen quantity costs.
            CVipPointVO cVipPointVO = JsonUtils.toObject(result, CVipPointVO.class);
            long vipPoint = cVipPointVO.getIntergral();
            // Example: 500 points each, buyNum 2 and a balance of 800 leave a shortage of 200, so
            // the shortage dialog opens; a balance of 1000 gives 0 and goes to buyNow.
            long lack = mProductDetailVO.getPoints() * buyNum - vipPoint;//缺少的积分
            if (lack > 0) {//积分不足
                integralLack(lack);
            } else {//积分足够去购买
                buyNow();
            }
        } else if (requestCode == 23) {
            // The reminder list is parsed only when the trimmed channel id is "2", the product is
            // not virtual, and either the channel sale list is absent or both stock counts are
            // zero.
            String channelId = mProductDetailVO.getChannel_id();
            if (channelId.contains(".")) {
                channelId = channelId.substring(0, channelId.indexOf("."));
            }
            int inStock = mProductDetailVO.getIn_stock();
            int appointmentInStock = mProductDetailVO.getAppointment_in_stock();
            List<CacheProductSaleTypeVO> list = mProductDetailVO.getChannel_on_sale();
            if (channelId.equals("2") && (!TPL_VIRTUAL.equals(mProductDetailVO.getProduct_tpl()) && (checkObject(list) || (inStock == 0 && appointmentInStock == 0)))) {
                ProductsReminderVo vo = JsonUtils.toObject(result, ProductsReminderVo.class);
                List<ProductsReminderArrivalVo> items = vo.getArrivalReminderList();
                items.size();
            }

        } else if (requestCode == 24) {

            // Reminder state is refreshed before the confirmation dialog is shown.
            ProductsDetailActivityExt.INSTANCE.updateReminder(this);
            ProductsReminderAddArrivalReminderVo productsReminderAddArrivalReminderVo =
                    JsonUtils.toObject(result, ProductsReminderAddArrivalReminderVo.class);
            if (productsReminderAddArrivalReminderVo.isSTATUS()) {
                // A reply whose raw text contains the cancel phrase shows the cancellation
                // message; any other successful reply shows the reminder-set message.
                if (result != null && result.contains("取消提醒")) {
                    showRemindDialog("您已取消到货提醒");
                } else {
                    showRemindDialog("您已设置该商品的到货提醒，商品到货时会第一时间短信通知您，感谢您对星河商城的支持");
                }
            }
        } else if (requestCode == 32) {//资讯
            // News is shown only when the list is non-empty.
            CSNewsItemListVO list = JsonUtils.toObject(result, CSNewsItemListVO.class);
            if (list != null) {
                List<CSNewsItemVO> newList = list.getList();
                if (newList != null && !newList.isEmpty()) {
                    setNews(newList);
                }
            }
        } else if (requestCode == 33) {//广告
            // Banner ads are parsed as a list through a TypeToken; when checkObject flags the
            // list, the banner block is hidden.
            List<HAdvertisementVO> list = JsonUtils.toObject(result, new TypeToken<List<HAdvertisementVO>>() {
            }.getType());
            if (checkObject(list)) {
                llBrandBanner.setVisibility(View.GONE);
                return;
            }
            if (list != null) {
                ViewGroup.LayoutParams layoutParams =
                        mCBannerWatch.getLayoutParams();
                // Banner height is screen width divided by 3.4; for example, 1080 gives 317 after
                // truncation.
                layoutParams.height = (int) (ScreenUtils
                        .getScreenWidth(this) / 3.4f);
                mCBannerWatch.setLayoutParams(layoutParams);
                llBrandBanner.setVisibility(View.VISIBLE);
                setBannerData(list);
            } else {
                llBrandBanner.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A one-button dialog; the button only dismisses it.
     */
    private void showRemindDialog(String msg) {
        new AlertDialog.Builder(this, R.style.Theme_Dialog_BuyJiFen)
                .setMessage(msg)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .show();
    }

    /**
     * Hides the coupon row and its divider when there is no response, no TOTAL_COUNT, or a count
     * of 0 or less.
     */
    public void showCoupon() {
        if (checkObject(pdCouponVo) ||
                checkObject(pdCouponVo.getTOTAL_COUNT()) ||
                Double.valueOf(pdCouponVo.getTOTAL_COUNT()).intValue() <= 0) {
            view_pd_coupon.setVisibility(View.GONE);
            ll_pd_coupon.setVisibility(View.GONE);
        } else {
            tv_pd_coupon_show_title.setText(checkObject(pdCouponVo.getTOP_TITLE()) ? "" : pdCouponVo.getTOP_TITLE());
            view_pd_coupon.setVisibility(View.VISIBLE);
            ll_pd_coupon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only some codes react: 2 hides recommendations, 5 and 6 toast only when the server code is
     * "0", 7 and 8 fall back to empty states, 9 toasts, and 20 posts an empty coupon so the coupon
     * row hides.
     */
    @Override
    public void onError(int requestCode, XaResult<String> t, Request request, Exception e) {
        super.onError(requestCode, t, request, e);
        if (requestCode == 2) {//商品推荐
            binding.rvPdRecommend.setVisibility(View.GONE);
        } else if (requestCode == 4) {//收藏失败
        } else if (requestCode == 5) {//加入收藏失败
            if (checkObject(t)) {
                return;
            }
            if ("0".equals(t.getCode())) {
                showToast("收藏失败");
            }
        } else if (requestCode == 6) {
            if (checkObject(t)) {
                return;
            }
            if ("0".equals(t.getCode())) {
                showToast("取消收藏失败");
            }
        } else if (requestCode == 7) {
            updateViewState(1);
        } else if (requestCode == 8) {
            updateViewState(4);
        } else if (requestCode == 9) {
            showToast("加入购物车失败");
        } else if (requestCode == 20) {
            //优惠卷
            coupon.postValue(PdCouponVo.empty());
        }
    }

    @Override
    public void onAfter(int requestCode) {
        super.onAfter(requestCode);
        // After the post-add cart count (16), the cart opens when the add asked to jump; the
        // points flow passes false so no cart opens.
        if (requestCode == 16 && isJumpCart) {
            checkNetAndUserLogin(1, ShoppingCartActivity.class.getName());
        }
    }

    @Override
    public void setProductRecommendListTotalNumber(int totalNumber) {
    }

    @Override
    public void setProductRecommendListData(List<CacheProductVO> productVOs) {
        // A non-empty list replaces the adapter contents and shows the grid; an empty list clears
        // it and hides the grid through state 16.
        if (!checkObject(productVOs)) {
            updateViewState(2);
            mRecommendAdapter.clear();
            mRecommendAdapter.addAll(productVOs);
            mRecommendAdapter.notifyDataSetChanged();
        } else {
            mRecommendAdapter.clear();
            mRecommendAdapter.notifyDataSetChanged();
            updateViewState(16);
        }
    }

    @Override
    public Context getContextData() {
        return mContext;
    }

    @Override
    public void setProductDetailImageData(List<CacheProductImageVO> productImages) {
        // Only a non-empty list replaces the gallery; the counter starts at 1 of n and the video
        // label starts selected.
        if (!checkObject(productImages)) {
            mProductImageVOs.clear();
            mProductImageVOs.addAll(productImages);
            tv_banner_indicator.setText(String.format("1/%d", mProductImageVOs.size()));
            tvBannerIndicatorVideo.setSelected(true);
            tvBannerIndicatorImage.setSelected(false);
            mImgPagerAdapter.clear();
            mImgPagerAdapter.addAll(productImages);
            mImgPagerAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.tv_banner_indicator_video)
    public void onClickVideoIndicator() {
        // Page 0 is the first pager item.
        mVpPdImg.setCurrentItem(0);
    }

    @OnClick(R.id.tv_banner_indicator_image)
    public void onClickImageIndicator() {
        // Jumps to page 1, the second pager item.
        mVpPdImg.setCurrentItem(1);
    }

    @Override
    public void setProductDetailBigImageData(List<String> productBigImages) {
        // Always cleared first, so an empty input leaves no stale images.
        mProductBigImageVOs.clear();
        if (!checkObject(productBigImages)) {
            mProductBigImageVOs.addAll(productBigImages);
        }
    }

    @Override
    public void setProductDetailImageType6Data(List<CacheProductImageVO> productImageVOs) {
        // Returning true stops the WebView from following links inside the description.
        mWvPdContent.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }
        });
        mWvPdContent.setWebChromeClient(new WebChromeClient() {

        });
        // The mobile description wins over the plain description; only when both are missing does
        // the image list show, taking the argument when non-empty and otherwise the gallery
        // images.
        if (!checkObject(mProductDetailVO.getMobile_description())) {
            WebViewUtils.loadDataWithBaseURL(mWvPdContent, mProductDetailVO.getMobile_description());
        } else if (!checkObject(mProductDetailVO.getDescription())) {
            WebViewUtils.loadDataWithBaseURL(mWvPdContent, mProductDetailVO.getDescription());
        } else {
            if (!checkObject(productImageVOs) && productImageVOs.size() > 0) {
                mContentAdapter.addAll(productImageVOs);
                mContentAdapter.notifyDataSetChanged();
            } else {
                mContentAdapter.addAll(mProductImageVOs);
                mContentAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void setProductDetailBaseAttrData(CacheProductDetailVO productDetailVO) {
        // The bottom buttons depend on the product and the current reminder state.
        ProductDetailActivityExt.INSTANCE.setupBottomButton(this, productDetailVO, reminderSet.getValue());
        // The 360 icon shows only when is_360 is 1.
        mIvPd360.setVisibility(productDetailVO.getIs_360() == 1 ? View.VISIBLE : View.GONE);
        // The 360 animation is loaded from app assets only when the product flag is 1.
        if (productDetailVO.getIs_360() == 1) {
            Glide.with(this).asGif().load("file:///android_asset/ic_productdetail_360.gif").into(mIvPd360);
        }
        // The alias row hides when there is no alias.
        if (checkObject(productDetailVO.getAlias())) {
            mLlPdStarStyle.setVisibility(View.GONE);
        } else {
            mLlPdStarStyle.setVisibility(View.VISIBLE);
            mTvPdStarStyle.setText(checkStr(productDetailVO.getAlias()));
        }
        // The source label appears only for third-party template products (exact match).
        if (TPL_THIRD.equals(productDetailVO.getProduct_tpl())) {
            textViewSource.getValue().setVisibility(View.VISIBLE);
        } else {
            textViewSource.getValue().setVisibility(View.GONE);
        }
        // The name is converted with ToDBC and filtered before the label tag is applied.
        mTvPdName.setText(ViewsUtils.stringFilter(ViewsUtils.ToDBC(productDetailVO.getName())));
        TextTagUtils.setTextTag(this, mTvPdName, productDetailVO.getMain_label(), 12);
        // Waits for layout so the measured width can be set as the label's maximum width.
        mTvPdName.post(new Runnable() {
            @Override
            public void run() {
                mTvPdName.setWidthMax(mTvPdName.getWidth());
            }
        });
        // With the discount layer on, points products show the promotional banner, and other
        // products show the lowest-price line only when prices are visible. With it off, each
        // hides its own block.
        if (productDetailVO.getShow_discount_layer() == 1) {
            if (TPL_JIFEN.equals(productDetailVO.getProduct_tpl())) {
                framePromoteBanner.setVisibility(View.VISIBLE);
                lowestPriceTextView.setText(String.format("¥%s", NumberUtils.formatPriceWithComma(productDetailVO.getDiscount_layer_saleprice())));
                publicPriceTextView.setText(String.format("原价%s", NumberUtils.formatPriceWithComma(productDetailVO.getDiscount_layer_price())));
                binding.tvRedDiscountTitle.setText(checkStr(productDetailVO.getDiscount_title()));
            } else {
                if (productDetailVO.getIs_show_price() == 1) {
                    mLlLowestPrice.setVisibility(View.VISIBLE);
                    mTvLowestPrice.setText(String.format("%s", NumberUtils.formatPriceWithComma(productDetailVO.getDiscount_layer_saleprice())));
                    mTvDetailSupernatantPrice.setText(String.format("原价%s", NumberUtils.formatPriceWithComma(productDetailVO.getDiscount_layer_price())));
                    binding.tvBlackDiscountTitle.setText(checkStr(productDetailVO.getDiscount_title()));
                }
            }
        } else {
            if (TPL_JIFEN.equals(productDetailVO.getProduct_tpl())) {
                framePromoteBanner.setVisibility(View.GONE);
            } else {
                mLlLowestPrice.setVisibility(View.GONE);
            }
        }
        // Sales are formatted with no decimals; for example, "1234.0" shows 1234. When parsing
        // fails, the label falls back to the resource string with 0.
        if (productDetailVO.getShow_sales_num() == 1) {
            try {
                mPdSalesVolume.setText(String.format("销量 : %.0f", Double.parseDouble(productDetailVO.getSales_volume())));
            } catch (Exception e) {
                e.printStackTrace();
                mPdSalesVolume.setText(String.format(mContext.getResources()
                        .getString(R.string.tableRecommend_salesVolume), 0));
            }
            mPdSalesVolume.setVisibility(View.VISIBLE);
        } else {
            mPdSalesVolume.setVisibility(View.GONE);
        }
        if (!TPL_JIFEN.equals(productDetailVO.getProduct_tpl())) {
            // For non-points products the price uses a typeface loaded from assets on each call.
            mTvPdPrice.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Century Gothic W01.ttf"));
            mTvPdPrice.setText(ProductDetailActivityExt.INSTANCE.formatPrice(NumberUtils.formatPriceWithComma(productDetailVO.getSale_price()), this));
            // A missing sale price shows the list price with no struck-through original. A sale
            // price that differs from the list price shows both; for example, sale 899 against
            // price 999 shows 899 and the original 999. An equal or zero sale price shows the list
            // price alone.
            if (checkObject(productDetailVO.getSale_price())) {
                mTvPdPrice.setText(ProductDetailActivityExt.INSTANCE.formatPrice(NumberUtils.formatPriceWithComma(productDetailVO.getPrice()), this));
                mLlPdOriginalPrice.setVisibility(View.GONE);
            } else {
                if (productDetailVO.getSale_price() != 0) {
                    if (productDetailVO.getSale_price() != productDetailVO.getPrice()) {
                        mTvPdPrice.setText(ProductDetailActivityExt.INSTANCE.formatPrice(NumberUtils.formatPriceWithComma(productDetailVO.getSale_price()), this));
                        mLlPdOriginalPrice.setVisibility(View.VISIBLE);
                        mTvPdOriginalPrice.setText(ProductDetailActivityExt.INSTANCE.formatOriginPrice(NumberUtils.formatPriceWithComma(productDetailVO.getPrice())));
                    } else {
                        mTvPdPrice.setText(ProductDetailActivityExt.INSTANCE.formatPrice(NumberUtils.formatPriceWithComma(productDetailVO.getPrice()), this));
                        mLlPdOriginalPrice.setVisibility(View.GONE);
                    }
                } else {
                    mTvPdPrice.setText(ProductDetailActivityExt.INSTANCE.formatPrice(NumberUtils.formatPriceWithComma(productDetailVO.getPrice()), this));
                    mLlPdOriginalPrice.setVisibility(View.GONE);
                }
            }
            // INVISIBLE hides the price but keeps its space in the layout, unlike GONE.
            if (productDetailVO.getIs_show_price() == 1) {
                llProductPrice.setVisibility(View.VISIBLE);
            } else {
                llProductPrice.setVisibility(View.INVISIBLE);
            }
        } else {
            // Points products show points plus the point price, and show the list price as the
            // original only when it is nonzero.
            mTvPdPrice.setText(SpanUtils.formatPointColorBlack(mContext, productDetailVO.getPoints(), str2Double(productDetailVO.getPoint_price())));
            if (productDetailVO.getPrice() != 0) {
                mLlPdOriginalPrice.setVisibility(View.VISIBLE);
                mTvPdOriginalPrice.setText(String.format(getResources().getString(R.string.price_unit1), NumberUtils.formatPriceWithComma(productDetailVO.getPrice())));
            }
        }
        // The video/image indicator appears only when the product has a video.
        if (productDetailVO.haveVideo()) {
            llBannerIndicator.setVisibility(View.VISIBLE);
        } else {
            llBannerIndicator.setVisibility(View.GONE);
        }
    }

    @Override
    public String[][] getProductDetailHighFunctionData() {
        // Row order matters to the presenter: key1, key2, value1, value2.
        return new String[][]{
                mHighFunctionKey1s,
                mHighFunctionKey2s,
                mHighFunctionValue1s,
                mHighFunctionValue2s
        };
    }

    @Override
    public String[][] getProductDetailMutliData() {
        return new String[][]{
                mMutliPriceKeys,
                mMutliPriceValues,
                mMutliPriceUnits
        };
    }

    @Override
    public CacheProductDetailVO getProductDetailData() {
        // Null before the product loads; the presenter calls this only after setProductDetailData.
        return mProductDetailVO;
    }

    @Override
    public CacheProductRecommendListVO getProductRecommendListData() {
        return mCacheProductRecommendListVO;
    }

    /**
     * Updated only from the collection responses 4, 5 and 6.
     */
    private boolean isCollection;
    /**
     * Defaults to true, and is overwritten on each sendAddCartProductRequest call.
     */
    private boolean isJumpCart = true;

    @OnClick({R.id.iv_pdShare, R.id.iv_pdBack, R.id.ll_products_property,
            R.id.rl_commentMore, R.id.btn_click_to_get_coupon, R.id.fl_pdOnline,
            R.id.fl_pdShopCart, R.id.ll_pd})
    public void onClick(View v) {
        // Share needs network and a loaded product. Comment, support and property actions need the
        // product; the cart goes through the login check.
        switch (v.getId()) {
            case R.id.iv_pdBack:
                finish();
                break;
            case R.id.btn_click_to_get_coupon:
                showCouponDialog();
                break;
            case R.id.iv_pdShare:
                if (!showNoNetMsg()) return;
                if (!checkObject(mProductDetailVO)) {
                    showShareDialog();
                }
                break;
            case R.id.rl_commentMore: //商品评价页
                if (mProductDetailVO != null) {
                    ZhugePointManage.getInstance(this)
                            .productAppraise(mProductDetailVO.getCode(), mProductDetailVO.getChannel_id());
                    ProductCommentActivity.Companion.start(this, mProductDetailVO.getCode());
                }
                break;
            case R.id.fl_pdShopCart://购物车
                if (mProductDetailVO != null) {
                    ZhugePointManage.getInstance(this)
                            .productBottomIcon(mProductDetailVO.getCode(),
                                    mProductDetailVO.getChannel_id(), "购物车");
                }
                // Route 1 clears all pending-action flags, so opening the cart is never replayed
                // after a status check.
                checkNetAndUserLogin(1, ShoppingCartActivity.class.getName());
                break;
            case R.id.fl_pdOnline://客服
                if (mProductDetailVO != null) {
                    ZhugePointManage.getInstance(this)
                            .productBottomIcon(mProductDetailVO.getCode(),
                                    mProductDetailVO.getChannel_id(), "客服");
                    CustomerServiceUtils.openWitProduct(this, mProductDetailVO);
                }
                break;
            case R.id.ll_products_property:
                if (mProductDetailVO != null) {
                    ZhugePointManage.getInstance(this)
                            .productProperty(mProductDetailVO.getCode(), mProductDetailVO.getChannel_id());
                    // The property dialog cannot be dismissed by tapping outside or pressing back.
                    ProductsPropertyDialog productsPropertyDialog = ProductsPropertyDialog.newInstance(mProductDetailVO);
                    productsPropertyDialog.setCancelable(false);
                    productsPropertyDialog.show(getSupportFragmentManager(), null);
                }
                break;
        }
    }

    //分享弹框
    private DetailShareDialog mShareDialog = null;

    /**
     * The dialog is built once, with the product at first use, and reused afterwards.
     */
    private void showShareDialog() {
        if (mShareDialog == null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable(CacheProductDetailVO.class.getSimpleName(), mProductDetailVO);
            mShareDialog = DetailShareDialog.newInstance(DetailShareDialog.class, bundle);
        }
        mShareDialog.show(getSupportFragmentManager(), "share", new DetailShareDialog.onItemClickListener() {
            @Override
            public void onItemClick(int position, String shareWay, String title) {
                if (mProductDetailVO != null) {
                    ZhugePointManage.getInstance(ProductsDetailActivity.this)
                            .productShare(mProductDetailVO.getCode(),
                                    mProductDetailVO.getChannel_id(), shareWay, title);
                }
                // A progress dialog is shown once a share target is chosen.
                ProductsDetailActivity.this.showProgressDialog(null, null);
            }
        }, new DetailShareDialog.OnShareResultListener() {
            @Override
            public void onFailure() {
                // On share failure, message 1 is sent to the shared mHandler.
                mHandler.sendEmptyMessage(1);
            }
        });
    }

    private ProductBottomCouponDialog productBottomCouponDialog = null;

    /**
     * Requires login. The dialog and its JSON arguments (coupon and product) are captured the
     * first time only.
     */
    private void showCouponDialog() {
        //检查登录状态
        boolean isLogin = checkUserLogin("", null);
        if (!isLogin) {
            return;
        }
        if (productBottomCouponDialog == null) {
            Bundle bundle = new Bundle();
            bundle.putString("coupon", new Gson().toJson(pdCouponVo));
            bundle.putString("pdvo", new Gson().toJson(mProductDetailVO));
            productBottomCouponDialog = ProductBottomCouponDialog.newInstance(ProductBottomCouponDialog.class, bundle);
        }
        productBottomCouponDialog.show(getSupportFragmentManager(), "ProductBottomCouponDialog");
    }

    /**
     * 检测网络和登录状态，并记录本次点击的操作
     */
    private boolean checkNetAndUserLogin(int routePosition, String cla) {
        // Returns false with no network. Otherwise it records the action for the route (1 clears
        // all, 2 wish list, 3 store buy, 4 online buy, 5 points buy), then returns the login
        // result.
        boolean isNetConnect = showNoNetMsg();
        if (!isNetConnect) {
            return false;
        }
        switch (routePosition) {
            case 1:
                isClickCollection = false;
                isClickStoreBuy = false;
                isClickOnlineBuy = false;
                isClickPointOnlineBuy = false;
                break;
            case 2:
                isClickCollection = true;
                isClickStoreBuy = false;
                isClickOnlineBuy = false;
                isClickPointOnlineBuy = false;
                break;
            case 3:
                isClickCollection = false;
                isClickStoreBuy = true;
                isClickOnlineBuy = false;
                isClickPointOnlineBuy = false;
                break;
            case 4:
                isClickCollection = false;
                isClickStoreBuy = false;
                isClickOnlineBuy = true;
                isClickPointOnlineBuy = false;
                break;
            case 5:
                isClickCollection = false;
                isClickStoreBuy = false;
                isClickOnlineBuy = false;
                isClickPointOnlineBuy = true;
                break;
        }

        // The flags are already set when login fails, so the action can be replayed after the user
        // logs in.
        boolean isLogin = checkUserLogin(cla, null);
        if (!isLogin) {
            return false;
        }
        return true;
    }

    /**
     * 360、对比、收藏的点击事件，800ms 内防重复点击
     */
    private void handlerClick() {
        //360块
        RxView.clicks(mIvPd360).throttleFirst(800L, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void v) {
                // Each tap opens a new 360 dialog for the current product. Like the compare and
                // wish-list taps below, it is throttled to the first click in any 800ms window.
                Bundle bundle = new Bundle();
                bundle.putParcelable(CacheProductDetailVO.class.getSimpleName(), mProductDetailVO);
                ProductWith360Dialog productWith360Dialog = ProductWith360Dialog.newInstance(ProductWith360Dialog.class, bundle);
                productWith360Dialog.show(getSupportFragmentManager(), "");
            }
        });

        RxView.clicks(mIvPdVs).throttleFirst(800L, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void v) {
                // Adds to or opens the compare list; see handlerCompareRoute.
                handlerCompareRoute();
            }
        });
        RxView.clicks(mFlPdCollection).throttleFirst(800L, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void v) {
                if (mProductDetailVO != null) {
                    ZhugePointManage.getInstance(ProductsDetailActivity.this)
                            .productBottomIcon(mProductDetailVO.getCode(),
                                    mProductDetailVO.getChannel_id(), "收藏");
                }
                // Runs even when the product is missing; handlerCollection does the checks.
                handlerCollection();
            }
        });
    }

    /**
     * Updates the toolbar background for the scroll, then pauses video once scrolled past the
     * pager, and plays again on the way back only when the first page is selected.
     */
    private void handlePlayerStatusByScrollY(int scrollY) {
        float titleHeight = ViewUtils.INSTANCE.dpToPx(this, 56);
        // The toolbar background is computed over a 56dp title height.
        ProductDetailActivityExt.INSTANCE.setupToolbarBackground(this, mNestedScrollView, 0, scrollY, 0, 0, rl_pd_title_bac, titleHeight);
        int playerHeight = mVpPdImg.getHeight();
        if (scrollY - playerHeight >= 0) {
            mImgPagerAdapter.tryPause();
        } else {
            if (mVpPdImg.getCurrentItem() == 0) {
                mImgPagerAdapter.tryPlay();
            }
        }
    }

    public void noGoodsToService() {
        CustomerServiceUtils.openWitProduct(this, mProductDetailVO);
    }

    /**
     * Picks the buy path by template: virtual order, points cart (type 2), or normal cart (type
     * 1).
     */
    public void buyNow() {
        if (TPL_VIRTUAL.equals(mProductDetailVO.getProduct_tpl())) {
            handlerVirtualBuy();
        } else if (TPL_JIFEN.equals(mProductDetailVO.getProduct_tpl())) {
            handlerPointOnlineBuy();
        } else {
            handlerOnlineBuy();
        }
    }

    /**
     * 虚拟商品直接下单
     */
    private void handlerVirtualBuy() {
        // Out-of-stock products stop silently. The order then needs network and login, an on-sale
        // flag, and a product code.
        if (mProductDetailVO.getIn_stock() == 0) return;
        boolean canBuy = checkNetAndUserLogin(4, "");
        if (!canBuy) return;
        if (mProductDetailVO.getOn_sale() == 0) {
            showToast("此商品仅供展示");
            return;
        }
        if (checkObject(mProductDetailVO.getCode())) return;

        Map<String, String> param = new HashMap<>();
        String sale_mode = "";
        // The sale mode comes from the first channel-on-sale entry, or "1" when none exist.
        if (!checkObject(mProductDetailVO.getChannel_on_sale())) {
            sale_mode += mProductDetailVO.getChannel_on_sale().get(0).getSale_mode();
        } else {
            sale_mode = "1";
        }
        String sale_price = String.valueOf(mProductDetailVO.getSale_price());
        UserInfoVO userInfoVO = SPManage.getInstance(mContext).getUserInfo();
        if (!checkObject(userInfoVO)) {
            param.put("CART_TYPE", sale_mode);
            param.put("SOURCE", "1");
            param.put("TOKEN", userInfoVO.getToken());
            param.put("PAYMENT_TYPE", "6");
            param.put("QUANTITY", "" + buyNum);
            param.put("SKU_CODE", "" + mProductDetailVO.getCode());
            param.put("CHANNEL_ID", "" + mProductDetailVO.getChannel_id());
            param.put("SKU_NAME", "" + mProductDetailVO.getName());
            param.put("SALE_PRICE", sale_price);
            param.put("BONUS_ALLOWED", null);

            Map<String, String> allParams = new HashMap<>();
            allParams.put("url", "Order/CreateVirOrder");
            allParams.put("param", JsonUtils.toJson(param));
            // The reply arrives as code 19, which opens payment selection.
            mOkHttpRequest = new OkHttpRequest.Builder()
                    .params(allParams)
                    .url("https://app.retail.example/retail/api/callApi/sendPostV3")
                    .tag("https://app.retail.example/retail/api/callApi/sendPostV3")
                    .postValiForm(new IResultCallback<String>(mActivity, true,
                            ResultCallback.APIType.CENTER_BACKGROUND, ResultCallback.ErrorType.All)
                            .setResultCallbackListener(19, this));
        }

    }

    /**
     * 商品点击　查看大图
     */
    private void openBigImageActivity(int selectPosition) {
        // The selected index lets the viewer open at the tapped image.
        Bundle bundle = new Bundle();
        bundle.putSerializable(ScanBigImageActivity.class.getSimpleName(), (Serializable) mProductBigImageVOs);
        bundle.putInt("position", selectPosition);
        openActivity(ScanBigImageActivity.class, bundle);
    }

    private void handlerItemClick() {
        mImgPagerAdapter.setOnItemClickListener(new BasePagerAdapter.onItemClickListener<CacheProductImageVO>() {
            @Override
            public void onItemCLick(int position, CacheProductImageVO data) {
                // Video pages are ignored. The tapped position is passed as is when the product
                // has a video, and shifted by one otherwise.
                if (!data.isVideo()) {
                    openBigImageActivity(mProductDetailVO.haveVideo() ? position : position + 1);
                }
            }
        });
        //商品推荐点击
        mRecommendAdapter.setOnItemClickListener(new BaseRvAdapter.onItemClickListener<CacheProductVO>() {
            @Override
            public void onItemCLick(BaseRvViewHolder holder, int position, CacheProductVO data) {
                if (mProductDetailVO != null) {
                    ZhugePointManage.getInstance(ProductsDetailActivity.this)
                            .productRecommend(mProductDetailVO.getCode(),
                                    mProductDetailVO.getChannel_id(), data.getCode());
                }
                Bundle bundle = new Bundle();
                // Opens a new detail screen routed by the recommended product's code and channel.
                ProductDetailRouteVO vo = new ProductDetailRouteVO().setCode(data.getCode()).setChannelId(data.getChannel_id());
                bundle.putParcelable(ProductDetailRouteVO.class.getSimpleName(), vo);
                openActivity(ProductsDetailActivity.class, bundle);
            }
        });
    }

    private void handlerCompareRoute() {
        // Needs both code and channel. When the product is already in the local compare store, the
        // compare screen opens directly.
        if (checkObject(mProductDetailVO.getCode()) || checkObject(mProductDetailVO.getChannel_id())) {
            return;
        }
        LocalProductVO productVO = CompareDaoManage.getInstance(mContext)
                .findByCODEAndChannel(checkStr(mProductDetailVO.getCode()), checkStr(mProductDetailVO.getChannel_id()));
        if (!checkObject(productVO)) {
            openActivity(CompareActivity.class, getBundle());
        } else {
            LocalProductVO vo = new LocalProductVO()
                    .setCode(checkStr(mProductDetailVO.getCode()))
                    .setChannel_id(checkStr(mProductDetailVO.getChannel_id()));
            // Inserts the product and logs the result, then reloads the channel's list to decide
            // the next step.
            boolean result = CompareDaoManage.getInstance(mContext).insert(vo);
            logI("添加对比商品" + (result ? "成功" : "失败"));
            List<LocalProductVO> localProductVOs = CompareDaoManage.getInstance(mContext)
                    .findByChannel(checkStr(mProductDetailVO.getChannel_id()));
            if (checkObject(localProductVOs)) {
                return;
            }
            // With two or more entries, the badge updates and the compare screen opens; a single
            // entry shows a toast telling the user to tap again.
            if (localProductVOs.size() > 1) {
                binding.tvProductsPkNum.setText(String.valueOf(localProductVOs.size()));
                openActivity(CompareActivity.class, getBundle());
            } else {
                showToast("成功添加商品到对比列表，再次点击即可进入对比界面");
            }
        }
    }

    private void handlerCollection() {
        // Route 2 records a wish-list action for replay. isCollection then decides between the
        // remove (6) and add (5) requests.
        boolean canBuy = checkNetAndUserLogin(2, "");
        if (!canBuy) return;
        if (checkObject(mProductDetailVO)) return;
        if (checkObject(mProductDetailVO.getCode())) return;
        if (isCollection) {//已收藏
            sendChannelCollectRequest();
        } else {//未收藏
            sendDoCollectRequest();
        }
    }

    public void handlerStoreBuy() {
        // Store pickup checks appointment stock rather than in-stock, then adds to cart type 3 and
        // jumps to the cart.
        if (mProductDetailVO.getAppointment_in_stock() == 0) {
            return;//库存不足无法立即购买
        }

        boolean canBuy = checkNetAndUserLogin(3, "");
        if (!canBuy) return;
        if (mProductDetailVO.getOn_sale() == 0) {
            showToast("此商品仅供展示");
            return;
        }
        if (checkObject(mProductDetailVO.getCode())) return;
        sendAddCartProductRequest(3, true);
    }

    public void handlerOnlineBuy() {
        // Checks in-stock, then adds to cart type 1 and jumps to the cart after the count refresh.
        if (mProductDetailVO.getIn_stock() == 0) {
            return;//库存不足无法立即购买
        }
        boolean canBuy = checkNetAndUserLogin(4, "");
        if (!canBuy) return;
        if (mProductDetailVO.getOn_sale() == 0) {
            showToast("此商品仅供展示");
            return;
        }
        if (checkObject(mProductDetailVO.getCode())) return;
        sendAddCartProductRequest(1, true);
    }

    public void handlerPointOnlineBuy() {
        // Same checks as online buy, using cart type 2.
        if (mProductDetailVO.getIn_stock() == 0) {
            return;//库存不足无法立即购买
        }
        boolean canBuy = checkNetAndUserLogin(5, "");
        if (!canBuy) return;
        if (mProductDetailVO.getOn_sale() == 0) {
            showToast("此商品仅供展示");
            return;
        }
        if (checkObject(mProductDetailVO.getCode())) return;
        sendAddCartProductRequest(2, true);
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Handles the player first, then fades between the logo and the tabs over the first 64dp
        // of scroll.
        handlePlayerStatusByScrollY(scrollY);
        // 滚动 64dp 内标题栏由 logo 渐变为 tab
        float alpha = Math.min(1.0f, Math.max(0.0f, scrollY * 1.0f / DensityUtils.dp2px(this, 64.0f)));
        // Alpha is clamped to 0..1. Example: at 3x density 64dp is 192px, so scrollY 96 gives 0.5
        // and both views stay visible.
        ctl_pd_toolbar.setAlpha(alpha);
        iv_pd_logo.setAlpha(1.0f - alpha);
        // At the ends, the fully transparent view is also set GONE so it cannot take touches.
        if (alpha == 0.0f) {
            ctl_pd_toolbar.setVisibility(View.GONE);
            iv_pd_logo.setVisibility(View.VISIBLE);
        } else if (alpha == 1.0f) {
            ctl_pd_toolbar.setVisibility(View.VISIBLE);
            iv_pd_logo.setVisibility(View.GONE);
        } else {
            ctl_pd_toolbar.setVisibility(View.VISIBLE);
            iv_pd_logo.setVisibility(View.VISIBLE);
        }
        // Also delegates content handling for the current scroll position.
        ProductsDetailActivityExt.INSTANCE.handleScrollContent(v, binding);
    }

    @Override
    protected void updateViewState(int type) {
        // Numbered view states used by the response handlers: 1 no comments, 2/16 recommendations
        // shown or hidden, 3/4 cart badge shown or hidden, 5 no brand images, 6 comments shown, 8
        // spec row hidden.
        if (type == 1) {//评论
            binding.llCommentMore.setVisibility(View.GONE);
            mRvPdComment.setVisibility(View.GONE);
            mTvPdComment.setVisibility(View.VISIBLE);
        } else if (type == 2) {//推荐
            mRvPdRecommend.setVisibility(View.VISIBLE);
        } else if (type == 3) {//购物车数量
            mTvPdShoppingCartNumber.setVisibility(View.VISIBLE);
        } else if (type == 4) {//购物车数量
            mTvPdShoppingCartNumber.setVisibility(View.GONE);
        } else if (type == 5) {//品牌背景图
            mLlBrandHistory.setVisibility(View.GONE);
        } else if (type == 6) {//评论
            mTvPdComment.setVisibility(View.GONE);
            binding.llCommentMore.setVisibility(View.VISIBLE);
            mRvPdComment.setVisibility(View.VISIBLE);
        } else if (type == 7) {//可购里面的商品类型
            String channel_id = mProductDetailVO.getChannel_id();
            if (channel_id.contains(".")) {
                channel_id = channel_id.substring(0, channel_id.indexOf("."));
            }
            channel_id.equals("2");
        } else if (type == 8) {
            // Hides the spec row and its divider.
            rl_pd_spec.setVisibility(View.GONE);
            view_pd_spec.setVisibility(View.GONE);
        } else if (type == 16) {
            mRvPdRecommend.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Passes the new intent to the share manager so its callback can complete.
        SinaManage.getInstance(mContext).onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results go to the share manager.
        if (resultCode == RESULT_OK) {
            QqManage.getInstance(mContext).onActivityResultData(requestCode, resultCode, data);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUserInfo(UserInfoEB eb) {
        // After login a new collection check runs; its reply replays any action recorded before
        // the login.
        if (eb.getStatus() == UserInfoEB.requestCode1) {
            sendCheckCollectionRequest();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUserInfo(ShopCartNumberEB eb) {
        // Another screen's cart change refreshes the badge.
        if (eb.getStatus() == ShopCartNumberEB.requestCode1) {
            sendGetCartNumberRequest();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatePkNum(ProductsPkEB eb) {
        // Recounts compare entries whenever the compare list changes elsewhere.
        updatePkNumber();
    }

    /**
     * Passed to initPicStatusBar in onCreate.
     */
    private View mViewState;
    @BindView(R.id.tv_pd_comment_text)
    TextView tv_pd_comment_text;
    @BindView(R.id.tv_banner_indicator)
    TextView tv_banner_indicator;
    @BindView(R.id.tv_banner_indicator_image)
    TextView tvBannerIndicatorImage;
    @BindView(R.id.tv_banner_indicator_video)
    TextView tvBannerIndicatorVideo;
    @BindView(R.id.rl_pd_spec)
    LinearLayout rl_pd_spec;
    @BindView(R.id.tv_pd_spec_code)
    TextView tv_pd_spec_code;
    @BindView(R.id.tv_pd_spec_title)
    TextView tv_pd_spec_title;
    @BindView(R.id.view_pd_spec)
    View view_pd_spec;
    @BindView(R.id.tv_pd_coupon_show_title)
    TextView tv_pd_coupon_show_title;
    @BindView(R.id.view_pd_coupon)
    View view_pd_coupon;
    @BindView(R.id.rv_products_spec)
    RecyclerView rvProductsSpec;

    @BindView(R.id.tv_more_topics)
    TextView tvMoreTopics;

    /**
     * Backs the horizontal SKU strip; items come from displaySkuVo.
     */
    private MultiTypeAdapter specMultiTypeAdapter;

    @Override
    public void onTabSelect(int postion) {
        // During the onClickTab call, scroll callbacks only drive the player and toolbar
        // background, not the logo fade. The activity listener is restored afterwards.
        mNestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            handlePlayerStatusByScrollY(scrollY);
        });
        if (mProductDetailVO != null) {
            // Tracks the tab by its title from tabs, so the position must match applyTab.
            ZhugePointManage.getInstance(ProductsDetailActivity.this)
                    .productTopTab(mProductDetailVO.getCode(), mProductDetailVO.getChannel_id(), tabs[postion]);
        }
        ProductsDetailActivityExt.INSTANCE.onClickTab(this);
        mNestedScrollView.setOnScrollChangeListener(this);
    }

    @Override
    public void onTabReselect(int i) {

    }

    @Override
    public void onButtonClickNumber(int number) {
        // Called by the spec sheet as the quantity changes.
        buyNum = number;
    }

    public void buyClickCallback(int number) {
        // A logged-in user first has the points balance checked (code 22), which then leads to the
        // shortage dialog or buyNow. A user who is not logged in goes straight to buyNow, whose
        // checks handle the login.
        buyNum = number;
        boolean isLogin = checkUserLogin(null, null);
        if (isLogin) {
            sendGetVipPointRequest();
        } else {
            buyNow();
        }
    }

    public void dismissBottomSheet() {
        // Closes the spec sheet only when it exists and is showing.
        if (productsDetailsSpecFragment != null && productsDetailsSpecFragment.isVisible()) {
            productsDetailsSpecFragment.dismiss();
        }
    }

    private void integralLack(long integralLack) {

        // Shows the shortage dialog; its action adds the product to cart type 2 without jumping to
        // the cart.
        IntegralDialog dialog = new IntegralDialog();
        Bundle bundle = new Bundle();
        bundle.putLong(IntegralDialog.class.getSimpleName(), integralLack);
        dialog.setArguments(bundle);
        dialog.setListener(() -> {
            sendAddCartProductRequest(2, false);
            Bundle bundle1 = new Bundle();
            // Opens another detail screen for a fixed code and channel, carrying the shortage so
            // that screen's initData opens its spec sheet with a matching quantity.
            ProductDetailRouteVO routeVO = new ProductDetailRouteVO()
                    .setCode("1000121")
                    .setChannelId("2");
            bundle1.putParcelable(ProductDetailRouteVO.class.getSimpleName(), routeVO);
            bundle1.putLong(IntegralDialog.class.getSimpleName(), integralLack);
            openActivity(ProductsDetailActivity.class, bundle1);
        });
        dialog.show(getSupportFragmentManager(), null);
    }

    /**
     * The reply arrives as code 22; with no stored user nothing is sent and the buy flow stops
     * here.
     */
    private void sendGetVipPointRequest() {
        UserInfoVO userInfoVO = SPManage.getInstance(mContext).getUserInfo();
        if (checkObject(userInfoVO)) {
            return;
        }
        Map<String, String> allParams = new HashMap<>();
        Map<String, Object> params = new HashMap<>();
        params.put("TOKEN", userInfoVO.getToken());
        allParams.put("url", "Member/GetIntergral");
        allParams.put("param", JsonUtils.toJson(params));
        new OkHttpRequest.Builder()
                .params(allParams)
                .url("https://app.retail.example/retail/api/callApi/sendPostV3")
                .postValiForm(new IResultCallback<String>(mActivity, ResultCallback.APIType.CENTER_BACKGROUND, ResultCallback.ErrorType.NONE)
                        .setResultCallbackListener(22, this));
    }

    private ProductsDetailsSpecFragment productsDetailsSpecFragment;

    public void showProductsGroup(int num) {
        // Quantities of zero or below become 1.
        if (num <= 0) num = 1;
        // A new sheet is created each time and replaces the earlier reference; the activity
        // receives quantity changes through OnProductsNumberLisrtener.
        productsDetailsSpecFragment = new ProductsDetailsSpecFragment();
        productsDetailsSpecFragment.setCancelable(false);
        productsDetailsSpecFragment.setOnNumberLisrtener(this);
        Bundle bundle = new Bundle();
        bundle.putInt(ProductsDetailsSpecFragment.class.getSimpleName(), num);
        productsDetailsSpecFragment.setArguments(bundle);
        productsDetailsSpecFragment.show(getSupportFragmentManager(), null);
    }

    /**
     * Fetches two news items of type 2 for the brand; the reply is code 32.
     */
    private void loadNews(String brand_code) {
        Map<String, String> allParams = new HashMap<>();
        allParams.put("num", "2");
        allParams.put("type", "2");
        allParams.put("category", "");
        allParams.put("brand", brand_code);
        new OkHttpRequest.Builder()
                .params(allParams)
                .url("https://www.retail.example/news/Api/news/getAppIndex")
                .postValiForm(new IResultCallback<String>(mActivity, ResultCallback.APIType.CMS, ResultCallback.ErrorType.NONE)
                        .setResultCallbackListener(32, this));
    }

    @BindView(R.id.rv_news)
    RecyclerView rvNews;

    @Override
    public void setNews(List<CSNewsItemVO> contactItemVOS) {
        // Builds a fresh adapter on every call, so earlier news is replaced, not appended.
        rvNews.setLayoutManager(new LinearLayoutManager(this));
        NewsItemAdapter adapter = new NewsItemAdapter(this);
        adapter.setOnItemClickListener((holder, position, data) -> {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 2);
            bundle.putParcelable(CSNewsItemVO.class.getSimpleName(), data);
            openActivity(NewsDetailActivity.class, bundle);
        });
        adapter.addAll(contactItemVOS);
        rvNews.setAdapter(adapter);
    }

    @OnClick(R.id.tv_pointHint)
    public void onClickPointHint() {
        // Opens configured page 21 for the points reward text.
        UrlConfigurationActivity.start(this, 21, "积分奖励");
    }

    @OnClick(R.id.tv_more_topics)
    public void onClickMoreTopics() {
        // Lists all topics for this SKU.
        if (mProductDetailVO != null) {
            SkuTopicsActivity.start(this, mProductDetailVO.getCode());
        }
    }

    @BindView(R.id.ll_banner_indicator)
    LinearLayout llBannerIndicator;
    @BindView(R.id.ll_brand_banner)
    LinearLayout llBrandBanner;

    /**
     * Both are set with findViewById in onCreate and used by the discount-layer display.
     */
    private TextView lowestPriceTextView;
    private View framePromoteBanner;
    /**
     * Fetches brand banner ads for client 3; the reply is code 33.
     */
    public void sendAdvertisementTopRequest() {
        Map<String, String> allParams = new HashMap<>();
        allParams.put("theClient", "3");
        allParams.put("brand_code", mProductDetailVO.getBrand_code());

        new OkHttpRequest.Builder()
                .params(allParams)
                .url("https://www.retail.example/news/Api/brandbanner/index")
                .postValiForm(new IResultCallback<String>(mActivity, ResultCallback.APIType.APP, ResultCallback.ErrorType.NONE)
                        .setResultCallbackListener(33, this));
    }
    public void setBannerData(List<HAdvertisementVO> data) {
        // Reuses the current page index, so reloading data does not jump the banner back to the
        // start.
        int currentPosition = mCBannerWatch.getCurrentItem();
        mCBannerWatch.setPages(new BannerCircularBeadViewHolder(),
                data)
                .setPageIndicator(new int[]{R.drawable.ic_point_unselected, R.drawable.ic_point_selected})
                .setPageTransformer(new DefaultTransformer())
                .setOnItemClickListener(position -> {
                    // Clicks are debounced in handlerAdvertisementRoute and tracked with the ad
                    // id.
                    HAdvertisementVO vo = data.get(position);
                    handlerAdvertisementRoute(vo);
                    ZhugePointManage.getInstance(mContext).clickProductsDetailsBrandAd(mProductDetailVO.getCode(), mProductDetailVO.getBrand_name(), vo.getId());
                }).setcurrentitem(currentPosition);
    }
    @BindView(R.id.rv_topic)
    RecyclerView rvTopic;

    private List<Topic> topics;
    private MultiTypeAdapter topicAdapter;
    @BindView(R.id.topic_container)
    LinearLayout topicContainer;

    /**
     * Looked up on first getValue, so the view is found only when it is first needed.
     */
    Lazy<TextView> textViewSource = LazyKt.lazy(() -> {
        return findViewById(R.id.tv_product_source);
    });


    /**
     * Ignores taps within 800ms of the last routed tap, then routes through ProductDataManage.
     */
    private void handlerAdvertisementRoute(HAdvertisementVO vo) {
        //防抖
        if (System.currentTimeMillis() - lastAdRouteTime < 800L) return;
        lastAdRouteTime = System.currentTimeMillis();
        //路由
        ProductDataManage.handlerAdvertisementRoute(this, vo);
    }

    @Override
    protected void onDestroy() {
        // The description WebView is destroyed before the base class tears down the activity.
        if (mWvPdContent != null) {
            mWvPdContent.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Statistics resume tracking and the brand banner starts auto-turning every 5000ms.
        StatService.onResume(this);
        mCBannerWatch.startTurning(BANNER_INTERVAL);
    }

    @Override
    protected void onPause() {
        // Stops banner turning while the screen is not in front.
        super.onPause();
        StatService.onPause(this);
        mCBannerWatch.stopTurning();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void exo(ExoEB exoEB) {
        // Seeks the gallery player to the position carried in the event.
        final long ms = exoEB.getMs();
        mImgPagerAdapter.seekTO(ms);
    }

    /**
     * The activity's own page callbacks are empty; gallery behavior lives in the anonymous
     * listener in initView.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void setZhuGePoint(int number) {
    }

}
