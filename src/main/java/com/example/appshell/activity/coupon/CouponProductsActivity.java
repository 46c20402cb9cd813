/*
 * Shows the products a coupon can be used on, reading the coupon as JSON from the launch bundle
 * and listing the products in a two-column staggered list with paging, a sort bar, a filter drawer
 * and a brand drawer. Loading is chained: the in-list ad request (callback id 1) must succeed or
 * fail before the product list (id 2) is asked for, the first product page also asks for a top
 * banner (id 8 when exactly one brand is set, otherwise id 6), and the full brand list (id 4)
 * loads alongside. Every reply lands in onResponse or onError keyed by those ids, and
 * ProductPresenter turns the data into filter state by calling back into this view's getters and
 * setters. Sorting lives in three int fields that buildTopFilterCondition turns into the order_by
 * of the shared mCProductParamVO, which every product page request sends.
 */
package com.example.appshell.activity.coupon;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.ToxicBakery.viewpager.transforms.DefaultTransformer;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.example.appshell.R;
import com.example.appshell.activity.home.HSearchActivity;
import com.example.appshell.activity.product.ProductsDetailActivity;
import com.example.appshell.adapter.home.BannerViewHolder;
import com.example.appshell.adapter.products.BrandFilterAdapterDelegate;
import com.example.appshell.adapter.products.ProductFilterBrandAdapter;
import com.example.appshell.adapter.products.ProductFilterTypeAdapter;
import com.example.appshell.adapter.products.ProductListAdapter;
import com.example.appshell.base.activity.BaseTbActivity;
import com.example.appshell.base.adapter.BaseRvAdapter;
import com.example.appshell.base.adapter.BaseRvViewHolder;
import com.example.appshell.base.callback.ProductDataManage;
import com.example.appshell.base.callback.ProductFilterManage;
import com.example.appshell.base.callback.ProductFilterObserverListener;
import com.example.appshell.common.SPManage;
import com.example.appshell.dialog.SortPopupWindow;
import com.example.appshell.entity.CBrandListVO;
import com.example.appshell.entity.CBrandVO;
import com.example.appshell.entity.CMyCouponsVO;
import com.example.appshell.entity.CacheAttrOptionsFilterVO;
import com.example.appshell.entity.CacheAttrsFilterVO;
import com.example.appshell.entity.CacheBrandFilterVO;
import com.example.appshell.entity.CacheProductCategoryVO;
import com.example.appshell.entity.CacheProductFilterVO;
import com.example.appshell.entity.CacheProductListVO;
import com.example.appshell.entity.CacheProductSaleTypeVO;
import com.example.appshell.entity.CacheProductSortParamVO;
import com.example.appshell.entity.CacheProductVO;
import com.example.appshell.entity.CacheSeriesFilterVO;
import com.example.appshell.entity.CouponProductVo;
import com.example.appshell.entity.HAdvertisementVO;
import com.example.appshell.entity.ProductDetailRouteVO;
import com.example.appshell.entity.TagVO;
import com.example.appshell.entity.request.CBrandParamVO;
import com.example.appshell.entity.request.CacheProductParamVO;
import com.example.appshell.mvp.presenter.ProductPresenter;
import com.example.appshell.mvp.presenter.iml.ProductPresenterIml;
import com.example.appshell.mvp.view.ProductView;
import com.example.appshell.net.callback.IResultCallback;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.entity.XaResult;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.pulltorefresh.PullToRefreshBase;
import com.example.appshell.pulltorefresh.PullToRefreshRecyerView;
import com.example.appshell.ttpapi.analysis.ZhugePointManage;
import com.example.appshell.utils.BeanCloneUtil;
import com.example.appshell.utils.CustomerServiceUtils;
import com.example.appshell.utils.DensityUtils;
import com.example.appshell.utils.KeyBoardUtils;
import com.example.appshell.utils.ScreenUtils;
import com.example.appshell.utils.ViewsUtils;
import com.example.appshell.utils.gson.JsonUtils;
import com.example.appshell.widget.index.QuickIndexBar;
import com.example.appshell.widget.recyclerview.decoration.CommonItemDecoration;
import com.example.appshell.widget.recyclerview.layoutmanager.NoLinearLayoutManager;
import com.example.appshell.widget.recyclerview.layoutmanager.SafeStaggeredGridLayoutManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;

import rx.functions.Action1;

/**
 * Acts as the ProductView for ProductPresenterIml, the dismiss listener of the sort popup, the
 * product click listener, the pull-to-refresh listener and an observer of ProductFilterManage, so
 * most public methods here are callbacks that other objects invoke.
 */
public class CouponProductsActivity extends BaseTbActivity implements ProductView, PopupWindow.OnDismissListener, BaseRvAdapter.onItemClickListener<CacheProductVO>,
        PullToRefreshBase.OnRefreshListener<RecyclerView>, ProductFilterObserverListener {

    @BindView(R.id.et_productFilterMinPrice)
    EditText mEtProductFilterMinPrice;
    @BindView(R.id.nestedSv_product)
    PullToRefreshRecyerView mNestedScrollView;

    @BindView(R.id.drawerLayout_product)
    DrawerLayout mDrawerLayoutProduct; // 产品列表筛选滑动抽屉
    @BindView(R.id.drawerLayout_productBrand)
    DrawerLayout mDrawerLayoutProductBrand; // 产品列表品牌筛选滑动抽屉

    @BindView(R.id.ll_watchSort)
    LinearLayout mLlWatchSort;
    @BindView(R.id.rv_productFilter)
    RecyclerView mRvProductExtensionFilter; // 产品列表扩展筛选
    @BindView(R.id.rv_productFilterBrand)
    RecyclerView mRvProductFilterBrand;

    @BindView(R.id.iv_compositeSortBlack)
    ImageView mIvCompositeSortBlack;
    @BindView(R.id.iv_compositeSortGold)
    ImageView mIvCompositeSortGold;

    @BindView(R.id.tv_watchFilter)
    TextView mTvWatchFilter; // 产品列表筛选
    @BindView(R.id.tv_compositeSort)
    TextView mTvCompositeSort;
    @BindView(R.id.tv_saleNumber)
    TextView mTvSaleNumber; // 销量排序
    @BindView(R.id.tv_priceSort)
    TextView mTvPriceSort;
    @BindView(R.id.iv_priceSortUp)
    ImageView mIvPriceSortUp;
    @BindView(R.id.iv_priceSortDown)
    ImageView mIvPriceSortDown;
    @BindView(R.id.et_productFilterMaxPrice)
    EditText mEtProductFilterMaxPrice;
    @BindView(R.id.view_watchSortBg)
    View mViewWatchSortBg;
    @BindView(R.id.iv_productSlideTop)
    ImageView mIvProductSlideTop;

    /**
     * Not bound by ButterKnife; initView takes it from mNestedScrollView.getRefreshableView(), so
     * it is null until initView has run.
     */
    RecyclerView mRvWatch;
    @BindView(R.id.rl_watch_root)
    RelativeLayout mRlWatchRoot;
    @BindView(R.id.cbanner_watch)
    ConvenientBanner mCBannerWatch; // 品牌、搜索广告
    @BindView(R.id.qib_productFilterBrandIndex)
    QuickIndexBar mQibProductFilterBrandIndex;

    /**
     * Set true when ll_compositeSort opens the popup and set false only in onDismiss; while true,
     * taps on the other sort tabs and on products just dismiss the popup first.
     */
    private boolean isSortPopupWindowVisible; // 排序弹窗是否显示
    /**
     * Filled through setProductListTotalNumber; onPullUpToRefresh does nothing while it is 0 and
     * stops paging once the counted items reach it.
     */
    private int mTotal; // 产品列表商品总量

    @BindArray(R.array.brandIndex)
    String[] mProductFilterBrandIndexs = null;
    /**
     * Used twice: as the scroll distance per event (dy) that starts the banner hide or show
     * animation, and as the step in pixels that each animation message moves the banner.
     */
    private static final int mBannerTopMargin = 20; // 搜索与品牌广告滚动顶部间距

    /**
     * One-based page number sent with each product request; 1 means the list is being replaced
     * rather than appended.
     */
    private int mPageIndex = 1;
    private int mPageSize = 20;

    private SortPopupWindow mSortPopupWindow = null;

    /**
     * 0 is also used, meaning none of the three list sorts is active; the sale and price tabs set
     * it to 0 when they take over.
     */
    private int mSortListConditionType = 1; // 综合排序-1、新品排序-2、人气榜单-3
    private int mSortTopConditionType = 1; // 记录mSortListConditionType
    private int mSaleNumberConditionType = 0; // 销量 - 4
    private int mPriceSortConditionType = 0; // 价格由高到低-6、价格由低到高-5
    /**
     * Milliseconds between automatic banner page turns, applied in onResume.
     */
    private static final int mAutoTurnTime = 5000; // 滚动时间

    private CacheProductParamVO mCProductParamVO = null; // 查询参数
    private List<HAdvertisementVO> mHAdvertisementVOs = null; // 广告信息
    private CacheProductListVO mCacheProductListVO = null; // 产品列表信息

    private ProductListAdapter mAdapter = null; // 适配器
    private ProductFilterTypeAdapter mProductFilterExtensionAdapter = null; // 产品列表扩展筛选适配器
    private ProductFilterBrandAdapter mProductFilterBrandAllAdapter = null;

    private CacheProductFilterVO mFilterProductAttrVOs = null; // 产品属性筛选信息
    private List<CacheSeriesFilterVO> mFilterProductSeriesVOs = null; // 产品系列筛选信息
    private List<CBrandVO> mFilterProductBrandAllVOs = null; // 品牌筛选信息
    private List<HAdvertisementVO> mBannerVOs = null; // 品牌、搜索广告信息
    /**
     * True while the banner sits at top margin 0; flipped before each slide animation starts so
     * the same direction is not started twice.
     */
    private boolean mIsShowBanner = true; // 品牌、搜索广告是否显示

    private ProductPresenter mPresenter = null;
    /**
     * Running sum of every dy passed to onScrolled, compared with the screen height to show or
     * hide the back-to-top button.
     */
    private int mTotalScrolled = 0;

    /**
     * Whatever layout id the base class passes in, the drawer-layout wrapper is inflated instead,
     * so both drawers exist around the content.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(R.layout.activity_product_drawerlayout);
    }

    /**
     * Reported to the base class as the content layout; the drawer wrapper itself comes from
     * setContentView above.
     */
    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_product;
    }

    /**
     * Order matters: initView creates the adapters, the params object and the presenter that the
     * drawer setup, the click handlers and the requests from initData all use, so initData must
     * run last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRightIcon(R.drawable.ic_earphone_black);
        setSearchVisibility(View.GONE);
        setTitleName("优惠券可用商品");
        mToolEtSearch.setFocusable(false);
        setDividerVisibility(View.VISIBLE);
        initView();
        initDrawerLayout();
        handlerClick();
        initData();
    }

    @Override
    public void initView() {
        // Gives the banner a fixed aspect: height is screen width divided by 3.4, e.g. 1080 / 3.4
        // = 317.6, cast to 317 px.
        ViewGroup.LayoutParams layoutParams = mCBannerWatch.getLayoutParams();
        layoutParams.height = (int) (ScreenUtils.getScreenWidth(this) / 3.4f);
        mCBannerWatch.setLayoutParams(layoutParams);

        // Starts with the composite sort tab selected and its gold arrow shown, matching
        // mSortListConditionType = 1.
        mTvCompositeSort.setSelected(true);
        mIvCompositeSortBlack.setVisibility(View.GONE);
        mIvCompositeSortGold.setVisibility(View.VISIBLE);
        mSortPopupWindow = new SortPopupWindow(mActivity);
        mSortPopupWindow.setOnDismissListener(this);

        mRvWatch = mNestedScrollView.getRefreshableView();
        mRvWatch.setBackgroundColor(Color.parseColor("#F5F5F5"));
        // Pull-down and pull-up gestures are off; only loading on scroll to the end is on, and
        // onResponse later turns it on or off per page size.
        mNestedScrollView.setPullRefreshEnabled(false);
        mNestedScrollView.setPullLoadEnabled(false);
        mNestedScrollView.setScrollLoadEnabled(true);
        mNestedScrollView.setOnRefreshListener(this, 0);
        // Drives the banner slide: a downward scroll step larger than mBannerTopMargin hides the
        // banner, an upward one larger than that shows it, and nothing starts while any of
        // messages 4, 5 or 6 is queued, so one animation runs at a time.
        mRvWatch.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                mTotalScrolled += dy;
                // With no banner ads loaded, the banner is never animated; only the back-to-top
                // check below runs.
                if (!checkObject(mBannerVOs)) {
                    if (dy > mBannerTopMargin) {
                        if (mIsShowBanner && !mHandler.hasMessages(4) && !mHandler.hasMessages(5) && !mHandler.hasMessages(6)) {
                            mIsShowBanner = false;
                            // Message 4 starts at margin -20 and moves the banner up 20 px per
                            // message until it is fully above its slot.
                            sendHandlerMessageDelayed(4, -mBannerTopMargin);
                        }
                    } else {
                        if (dy < -mBannerTopMargin) {
                            if (!mIsShowBanner && !mHandler.hasMessages(4) && !mHandler.hasMessages(5) && !mHandler.hasMessages(6)) {
                                mIsShowBanner = true;
                                // Message 5 starts 20 px below fully hidden, e.g. -100 + 20 = -80
                                // for a 100 px banner, and moves down 20 px per message to 0.
                                sendHandlerMessageDelayed(5, -mCBannerWatch.getHeight() + mBannerTopMargin);
                            }
                        }
                    }
                }
                // The back-to-top button appears once the summed scroll passes one screen height
                // and hides again when it drops back below.
                if (mTotalScrolled > ScreenUtils.getScreenHeight(mContext)) {
                    mIvProductSlideTop.setVisibility(View.VISIBLE);
                } else {
                    mIvProductSlideTop.setVisibility(View.GONE);
                }
            }
        });
        // Default empty params; initParam replaces this object when the bundle holds a coupon.
        mCProductParamVO = new CacheProductParamVO();
        mHAdvertisementVOs = new ArrayList<>();
        mAdapter = new ProductListAdapter(mActivity);
        // SafeStaggeredGridLayoutManager with 2 spans lays products out in two vertical columns,
        // spaced by 8 dp decorations.
        mRvWatch.setLayoutManager(new SafeStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRvWatch.addItemDecoration(new CommonItemDecoration(DensityUtils.dp2px(this, 8)));
        mRvWatch.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);

        mProductFilterExtensionAdapter = new ProductFilterTypeAdapter(mActivity);
        mRvProductExtensionFilter.setLayoutManager(new NoLinearLayoutManager(mContext));
        mRvProductExtensionFilter.setAdapter(mProductFilterExtensionAdapter);
        // Item animations are removed from the filter list, which is often refreshed wholesale
        // with notifyDataSetChanged.
        ViewsUtils.cancelAnimations(mRvProductExtensionFilter);
        mProductFilterBrandAllAdapter = new ProductFilterBrandAdapter(mActivity);
        mRvProductFilterBrand.setLayoutManager(new LinearLayoutManager(mContext));
        // The brand RecyclerView is given the BrandFilterAdapterDelegate wrapper, while data calls
        // go through mProductFilterBrandAllAdapter directly.
        mRvProductFilterBrand.setAdapter(new BrandFilterAdapterDelegate(mProductFilterBrandAllAdapter));
        // Sizes the letter index bar to 10% of screen width and 60% of screen height, e.g. 108 x
        // 1152 px on a 1080 x 1920 screen.
        FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) mQibProductFilterBrandIndex.getLayoutParams(); // 品牌筛选字母索引尺寸设置
        layoutParams1.width = (int) (ScreenUtils.getScreenWidth(mContext) * 0.10);
        layoutParams1.height = (int) (ScreenUtils.getScreenHeight(mContext) * 0.60);
        mQibProductFilterBrandIndex.setLayoutParams(layoutParams1);
        mPresenter = new ProductPresenterIml(this);
        // Registered here and unregistered in onDestroy, so ProductFilterManage can call
        // updateFilterAttributeData and updateFilterBrandData on this activity.
        ProductFilterManage.getInstance().registerObserver(this);

    }

    @Override
    public void initData() {
        // The progress dialog shown here is closed by the base onAfter, which this class forwards
        // only for the product list request (id 2).
        showProgressDialog(null);
        initParam();
        // Starts the chain: the product list request is sent only from the id 1 success or error
        // handler, so the list waits for this ad request.
        sendAdvertisementAndActivityRequest();
        sendGetProductFilterAllBrandRequest();
        // Stores an empty product type list in SPManage, replacing any cached types.
        initType();
    }

    /**
     * Parses the bundle's "data" string into CMyCouponsVO and copies coupon code, app ids and
     * channel ids into a fresh request params object; without a coupon the empty params from
     * initView stay in place.
     */
    private void initParam() {

        String data = getBundleParams().getString("data");
        Gson gson = new Gson();
        CMyCouponsVO cMyCouponsVO = gson.fromJson(data, CMyCouponsVO.class);
        if (!checkObject(cMyCouponsVO)) {
            mCProductParamVO = new CacheProductParamVO();
            mCProductParamVO.setCoupon_code(cMyCouponsVO.getCOUPON_CODE());
            mCProductParamVO.setApp_ids(cMyCouponsVO.getAPP_IDS());
            mCProductParamVO.setChannel_ids(cMyCouponsVO.getCHANNEL_IDS());
            // Brand ids and codes are sent as strings, built with + "", so a brand with PKID 12
            // becomes "12"; when any brand is present the filter tab is also shown as selected.
            if (!checkObject(cMyCouponsVO.getBRANDS())) {
                List<String> brand_ids = new ArrayList<>();
                List<String> brand_codes = new ArrayList<>();
                for (int i = 0; i < cMyCouponsVO.getBRANDS().size(); i++) {
                    brand_ids.add(cMyCouponsVO.getBRANDS().get(i).getPKID() + "");
                    brand_codes.add(cMyCouponsVO.getBRANDS().get(i).getCODE() + "");
                }
                mCProductParamVO.setBrand_code(brand_codes);
                mCProductParamVO.setBrand_ids(brand_ids);
                setFilterViewState(true);
            }
        }

    }


    private void initType() {
        CacheProductListVO query = new CacheProductListVO();
        query.setProduct_list(new CacheProductCategoryVO());
        query.getProduct_list().setProduct_type(new ArrayList<>());
        SPManage.getInstance(this).setCacheProductTypes(query);
    }

    /**
     * The right-hand filter drawer stays locked closed so it cannot be swiped open; fl_watchFilter
     * opens it in code, and it is unlocked only while open so it can be swiped shut.
     */
    @Override
    public void initDrawerLayout() {
        mDrawerLayoutProduct.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);
        mDrawerLayoutProduct.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                mDrawerLayoutProduct.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                mDrawerLayoutProduct.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                // Closing the drawer also hides the keyboard that the price fields may have
                // opened.
                KeyBoardUtils.closeSoftKeybord(mActivity);
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
    }

    @Override
    public void openDrawerLayout() {
        mDrawerLayoutProductBrand.openDrawer(Gravity.RIGHT);
    }

    /**
     * type 1 closes the main filter drawer, type 2 the brand drawer; any other value does nothing.
     */
    @Override
    public void closeDrawerLayout(int type) {
        if (type == 1) {
            mDrawerLayoutProduct.closeDrawer(Gravity.RIGHT);
        } else if (type == 2) {
            mDrawerLayoutProductBrand.closeDrawer(Gravity.RIGHT);
        }

    }

    @Override
    public void sendAdvertisementAndActivityRequest() {
        HashMap<String, String> params = new HashMap<>();
        params.put("nextPage", "0");
        params.put("pageSize", "100");
        params.put("theClient", "3");
        params.put("type", "");
        params.put("position", object2Str(56));
        new OkHttpRequest.Builder()
                .params(params)
                .url("https://www.shop.example/news/Api/Advertisement/findAdvertisementList")
                .postValiForm(new IResultCallback<>(mActivity, ResultCallback.APIType.APP, ResultCallback.ErrorType.NONE).setResultCallbackListener(1, this));
    }

    @Override
    public void sendProductListCacheRequest() {
        // Sends the current page and page size with every filter and sort field already stored in
        // mCProductParamVO.
        mCProductParamVO.setPage_index(mPageIndex).setPage_size(mPageSize);
        // Kept in mOkHttpRequest so onPullUpToRefresh can skip while a call is running and
        // resetPageAndSendRequest can cancel it.
        mOkHttpRequest = new OkHttpRequest.Builder()
                .object(mCProductParamVO)
                .url("https://www.shop.example/api/product/getUseCouponProductsCollection")
                .postJson(new IResultCallback<>(mActivity, ResultCallback.APIType.CACHE, ResultCallback.ErrorType.NONE).setResultCallbackListener(2, this));
        // Only the first page refreshes the top banner; later pages leave it as is.
        if (mPageIndex == 1) {
            sendTopAdvRequest();
        }
    }

    @Override
    public void sendProductAttrOptionsCacheRequest(CacheAttrOptionsFilterVO cacheAttrOptionsFilterVO) {
        // 品牌筛选数据取自商品列表接口返回的品牌选项
        mFilterProductAttrVOs = new CacheProductFilterVO();
        mFilterProductAttrVOs.setOptions(new ArrayList<CacheAttrOptionsFilterVO>());
        mFilterProductAttrVOs.setBrand(new ArrayList<CacheBrandFilterVO>());
        List<CacheBrandFilterVO> cacheBrandFilterVOShouYes = mFilterProductAttrVOs.getBrand();
        CouponProductVo.BrandOption brand_options = couponProductVo.getBrand_options();
        if (brand_options != null) {
            HashMap<String, CouponProductVo.BrandOptionBean> options = brand_options.getOptions();
            if (options != null) {
                for (String s : options.keySet()) {
                    CacheBrandFilterVO cacheBrandFilterVO = new CacheBrandFilterVO();
                    CouponProductVo.BrandOptionBean brandOptionBean = options.get(s);
                    cacheBrandFilterVO.setBrand_code(brandOptionBean.getCode());
                    try {
                        // Brand ids arrive as text that may hold a decimal; parsing as double then
                        // casting truncates, e.g. "12.0" gives 12, and text that does not parse
                        // leaves the id at its default.
                        double b = Double.parseDouble(brandOptionBean.getId());
                        int brand_id = (int) b;
                        cacheBrandFilterVO.setBrand_id(brand_id);
                    }catch (Exception e){

                    }
                    cacheBrandFilterVO.setBrand_name(brandOptionBean.getName());
                    cacheBrandFilterVO.setLevel(brandOptionBean.getLevel());
                    cacheBrandFilterVO.setLogo(brandOptionBean.getLogo());

                    cacheBrandFilterVOShouYes.add(cacheBrandFilterVO);
                }
            }
        }
        // Hands the new brand options to the presenter, which calls back into
        // setFilterProductAttrData and then refreshes the filter views.
        mPresenter.setFilterProductAttrData();
        mPresenter.initExtensionFilterViewState();
    }

    @Override
    public void sendGetProductFilterAllBrandRequest() {
        HashMap<String, String> params = new HashMap<>();
        HashMap<String, Object> sendBrandDatas = new HashMap<>();
        sendBrandDatas.put("CONDITION", new CBrandParamVO().setCLASS(-1).setPAGE_INDEX(1).setPAGE_SIZE(200));
        params.put("url", "Brand/GetListByCondition");
        params.put("param", JsonUtils.toJson(sendBrandDatas));
        new OkHttpRequest.Builder()
                .params(params)
                .url("https://app.shop.example/shop/api/callApi/sendPostV3")
                .tag("https://app.shop.example/shop/api/callApi/sendPostV3")
                .postValiForm(new IResultCallback<>(mActivity, ResultCallback.APIType.CENTER_BACKGROUND).setResultCallbackListener(4, this));
    }

    @Override
    public void sendProductSeriesCacheRequest(String brandId) {
        if (checkObject(brandId)) return;
        HashMap<String, String> params = new HashMap<>();
        params.put("brand_id", brandId);
        mOkHttpRequest = new OkHttpRequest.Builder()
                .params(params)
                .url("https://www.shop.example/api/product/getSeries")
                .postJson(new IResultCallback<>(mActivity, ResultCallback.APIType.CACHE, ResultCallback.ErrorType.NONE).setResultCallbackListener(5, this));
    }

    /**
     * Exactly one brand code selects the brand banner (id 8); no params, no codes or several codes
     * fall back to the generic search banner (id 6).
     */
    private void sendTopAdvRequest() {
        if (mCProductParamVO != null) {
            List<String> brandCodes = mCProductParamVO.getBrand_code();
            if (brandCodes != null && brandCodes.size() == 1) {
                sendAdvertisementTopWithBrandCodeRequest(brandCodes);
                return;
            }
        }
        sendAdvertisementTopRequest();
    }

    @Override
    public void sendAdvertisementTopRequest() {
        HashMap<String, String> params = new HashMap<>();
        HashMap<String, Object> searchParams = new HashMap<>();
        params.put("theClient", "3");
        searchParams.put("productType", 1);
        searchParams.put("position", 78);
        params.put("searchParam", JsonUtils.toJson(searchParams));
        new OkHttpRequest.Builder()
                .params(params)
                .url("https://www.shop.example/news/Api/Advertisement/getRecommedAdsBySearch")
                .postValiForm(new IResultCallback<>(mActivity, ResultCallback.APIType.APP, ResultCallback.ErrorType.NONE).setResultCallbackListener(6, this));
    }

    @Override
    public void sendAdvertisementTopWithBrandCodeRequest(List<String> brandCodes) {
        HashMap<String, String> params = new HashMap<>();
        params.put("nextPage", "0");
        params.put("pageSize", "20");
        params.put("theClient", "3");
        params.put("type", "1");
        params.put("tag_k", "posi");
        params.put("tag_v", String.valueOf(125));
        params.put("brand_code", TextUtils.join(",", brandCodes));
        new OkHttpRequest.Builder()
                .params(params)
                .url("https://www.shop.example/news/Api/Advertisement/newFindAdvertisementList")
                .postValiForm(new IResultCallback<>(mActivity, ResultCallback.APIType.APP, ResultCallback.ErrorType.NONE).setResultCallbackListener(8, this));
    }

    /**
     * Raw reply of the latest product page, read later by sendProductAttrOptionsCacheRequest to
     * build brand filter options.
     */
    private CouponProductVo couponProductVo;

    /**
     * Routes each reply by the id its request was registered with: 1 in-list ads, 2 product page,
     * 4 all brands, 5 series, 6 search banner, 8 brand banner.
     */
    @Override
    public void onResponse(int id, String response) {
        if (id == 1) {
            mHAdvertisementVOs = JsonUtils.toObject(response, new TypeToken<List<HAdvertisementVO>>() {
            }.getType());
            // The product list request follows the ad reply, so getExitItemCount and the presenter
            // see the ads before the first page arrives.
            sendProductListCacheRequest();
        } else if (id == 2) {
            couponProductVo = JsonUtils.toObject(response, CouponProductVo.class);
            mCacheProductListVO = processResponseData(couponProductVo);
            // An empty page shows the no-data view (only on page 1, see updateViewState 3);
            // otherwise the presenter gets the page and the filters are rebuilt from its brand
            // options.
            if (checkObject(mCacheProductListVO.getProduct_list()) || checkObject(mCacheProductListVO.getProduct_list().getList())) {
                updateViewState(3);
            } else {
                updateViewState(1);
                mPresenter.setProductListData(couponProductVo);
                mPresenter.initTypeFilterViewState();
                sendProductAttrOptionsCacheRequest(null);
            }
            if (mCacheProductListVO != null && mCacheProductListVO.getProduct_list() != null) {
                List<CacheProductVO> list = mCacheProductListVO.getProduct_list().getList();
                // Scroll loading stays on only when this page came back full, e.g. 20 items with
                // mPageSize 20 keeps it on, 13 items turns it off.
                mNestedScrollView.setScrollLoadEnabled(list != null && list.size() >= mPageSize);
            }
        } else if (id == 4) {
            CBrandListVO brandListVO = JsonUtils.toObject(response, CBrandListVO.class);
            // A reply that does not parse leaves the brand filter as it was.
            if (checkObject(brandListVO)) return;
            mFilterProductBrandAllVOs = brandListVO.getBRAND_LIST();
            mPresenter.setFilterProductBrandAllData();
            mPresenter.initBrandAllFilterViewState();
        } else if (id == 5) {
            mFilterProductSeriesVOs = JsonUtils.toList(response, CacheSeriesFilterVO.class);
            mPresenter.setFilterProductSeriesData();
            mPresenter.initSeriesFilterViewState();
        } else if (id == 6) {
            mBannerVOs = JsonUtils.toObject(response, new TypeToken<List<HAdvertisementVO>>() {
            }.getType());
            if (checkObject(mBannerVOs)) {
                mCBannerWatch.setVisibility(View.GONE);
            } else {
                setBannerData(false); // 搜索
            }
        } else if (id == 8) {
            mBannerVOs = JsonUtils.toObject(response, new TypeToken<List<HAdvertisementVO>>() {
            }.getType());
            // No brand ads hides the banner and falls back to the generic search banner request.
            if (checkObject(mBannerVOs)) {
                mCBannerWatch.setVisibility(View.GONE);
                sendAdvertisementTopRequest();
            } else {
                setBannerData(true); // 品牌
            }
        }
    }

    /**
     * Converts the coupon reply into the CacheProductListVO shape the list code uses, with an
     * empty product type list and one CacheProductVO per product item in reply order.
     */
    private CacheProductListVO processResponseData(CouponProductVo couponProductVo) {

        CacheProductListVO cacheProductListVO = new CacheProductListVO();
        CacheProductCategoryVO cacheProductCategoryVO = new CacheProductCategoryVO();
        cacheProductCategoryVO.setProduct_type(new ArrayList<>());
        List<CacheProductVO> cacheProducts = new ArrayList<>();
        cacheProductCategoryVO.setList(cacheProducts);
        cacheProductListVO.setProduct_list(cacheProductCategoryVO);


        List<CacheProductVO> watch = cacheProductListVO.getProduct_list().getList();
        List<CouponProductVo.ProducttItems> producttItems = couponProductVo.getProduct_items();
        for (int i = 0; i < producttItems.size(); i++) {
            CacheProductVO cacheProductVO = new CacheProductVO();
            CouponProductVo.ProducttItems producttItemsBean = producttItems.get(i);
            cacheProductVO.setIs_show_price(producttItemsBean.getIs_show_price());
            cacheProductVO.setAlias(producttItemsBean.getAlias());
            // Number fields arrive as strings; each is parsed as a double and cast where an int is
            // stored, e.g. "3.0" gives 3, and a null or unparsable value throws inside the try and
            // leaves the field at its default.
            try {
                double aDouble = Double.parseDouble(producttItemsBean.getAppointment_in_stock());
                cacheProductVO.setAppointment_in_stock((int) aDouble);
            } catch (Exception e) {
            }

            cacheProductVO.setTags(producttItemsBean.getTags());
            cacheProductVO.setChannel_id(producttItemsBean.getChannel_id());
            // Sale channels are always set to a list, left empty when the item has none.
            cacheProductVO.setChannel_on_sale(new ArrayList<CacheProductSaleTypeVO>());
            if (!checkObject(producttItemsBean.getChannel_on_sale())) {
                List<CacheProductSaleTypeVO> channelOnSaleVOBeans = cacheProductVO.getChannel_on_sale();
                for (int j = 0; j < producttItemsBean.getChannel_on_sale().size(); j++) {
                    CacheProductSaleTypeVO channelOnSaleVO = new CacheProductSaleTypeVO();
                    try {
                        double mode = Double.parseDouble(producttItemsBean.getChannel_on_sale().get(j).getSale_mode());
                        channelOnSaleVO.setSale_mode((int) mode);
                    } catch (Exception e) {

                    }
                    channelOnSaleVO.setSale_points(producttItemsBean.getChannel_on_sale().get(j).getSale_points());
                    try {
                        double sale_price = Double.parseDouble(producttItemsBean.getChannel_on_sale().get(j).getSale_price());
                        channelOnSaleVO.setSale_price(sale_price);
                    } catch (Exception e) {


                    }
                    channelOnSaleVOBeans.add(channelOnSaleVO);
                }
            }
            // The product code shown and used for the detail page comes from the item's sku.
            cacheProductVO.setCode(producttItemsBean.getSku());
            // Earnest is parsed like the other number fields, and a value that cannot be parsed
            // keeps its default.
            try {
                cacheProductVO.setEarnest(Double.parseDouble(producttItemsBean.getEarnest()));
            } catch (Exception e) {
            }
            try {
                double aDouble1 = Double.parseDouble(producttItemsBean.getIn_stock());
                cacheProductVO.setIn_stock((int) aDouble1);
            } catch (Exception e) {

            }
            try {
                double aDouble2 = Double.parseDouble(producttItemsBean.getIs_hot());
                cacheProductVO.setIs_hot((int) aDouble2);
            } catch (Exception e) {

            }
            try {
                double aDouble3 = Double.parseDouble(producttItemsBean.getIs_new());
                cacheProductVO.setIs_new((int) aDouble3);
            } catch (Exception e) {


            }
            cacheProductVO.setName(producttItemsBean.getName());
            cacheProductVO.setVideo_html(producttItemsBean.getVideo_html());
            cacheProductVO.setShow_discount_layer(producttItemsBean.getShow_discount_layer());
            cacheProductVO.setDiscount_layer_price(producttItemsBean.getDiscount_layer_price());
            cacheProductVO.setDiscount_layer_saleprice(producttItemsBean.getDiscount_layer_saleprice());
            cacheProductVO.setDiscount_title(producttItemsBean.getDiscount_title());
            cacheProductVO.setMain_label(producttItemsBean.getMain_label());
            // Every converted product is marked on sale (1) and given an empty product type name.
            cacheProductVO.setOn_sale(1);
            cacheProductVO.setPoint_price(producttItemsBean.getPoint_price());
            try {
                double points = Double.parseDouble(producttItemsBean.getPoints());
                cacheProductVO.setPoints((int) points);
            } catch (Exception e) {

            }
            try {
                double price = Double.parseDouble(producttItemsBean.getPrice());
                cacheProductVO.setPrice(price);
            } catch (Exception e) {
            }

            cacheProductVO.setProduct_type_code(producttItemsBean.getProduct_type_code());
            cacheProductVO.setProduct_type_name("");
            try {
                double aDouble4 = Double.parseDouble(producttItemsBean.getSale_price());
                cacheProductVO.setSale_price(aDouble4);

            } catch (Exception e) {

            }
            // Sales volume is copied as a string without parsing.
            try {
                String sales_volume = producttItemsBean.getSales_volume();
                cacheProductVO.setSales_volume(sales_volume);

            } catch (Exception e) {

            }
            cacheProductVO.setImage_url(producttItemsBean.getImage_url());
            cacheProductVO.setUrl_key(producttItemsBean.getUrl_key());

            watch.add(cacheProductVO);

        }

        return cacheProductListVO;
    }

    @Override
    public void onError(int id, XaResult<String> result, Request request, Exception error) {
        super.onError(id, result, request, error);
        if (id == 1) {
            sendProductListCacheRequest();
        } else if (id == 2) {
            // No result at all (request failed) gives view state 2; a server result with an error
            // gives the no-data state 3.
            if (checkObject(result)) {
                updateViewState(2);
            } else {
                updateViewState(3);
            }
        } else if (id == 3) {
            if (!checkObject(result)) {
                mFilterProductAttrVOs = new CacheProductFilterVO();
                mPresenter.setFilterProductAttrData();
            }
        } else if (id == 7) {
            sendProductListCacheRequest();
        } else if (id == 8) {
            mCBannerWatch.setVisibility(View.GONE);
            sendAdvertisementTopRequest();
        }
    }

    @Override
    public void onAfter(int id) {
        if (id == 2) {
            super.onAfter(id);
        }
    }

    @Override
    public Bundle getBundleParams() {
        return getBundle();
    }

    @Override
    public int getPageIndex() {
        return mPageIndex;
    }

    @Override
    public void setRequestParams(CacheProductParamVO requestParams) {
        if (!checkObject(requestParams)) {
            mCProductParamVO = requestParams;
        }
    }

    @Override
    public CacheProductParamVO getProductRequestParamData() {
        return mCProductParamVO;
    }

    @Override
    public List<HAdvertisementVO> getAdvertisementData() {
        return mHAdvertisementVOs;
    }

    @Override
    public CacheProductListVO getProductListData() {
        return mCacheProductListVO;
    }

    @Override
    public void setProductListData(List<CacheProductVO> productVOs) {
        if (mPageIndex == 1) {
            mAdapter.clear();
        }
        int positionStart = mAdapter.getItemCount();
        mAdapter.addAll(productVOs);
        // The insert range notified covers the rows just added.
        mAdapter.notifyItemRangeInserted(positionStart, mAdapter.getItemCount() - positionStart);
        updateViewState(1);
        // With 3 or 4 products the list gets a 400 px bottom padding with clipping off, so the
        // rows can scroll past the bottom edge.
        if (!checkObject(mAdapter.getData()) && mAdapter.getData().size() < 5 && mAdapter.getData().size() > 2) {
            mRvWatch.setPadding(0, 0, 0, 400);
            mRvWatch.setClipToPadding(false);
        }
    }

    @Override
    public CacheProductFilterVO getFilterProductAttrData() {
        return mFilterProductAttrVOs;
    }

    @Override
    public void setFilterProductAttrData(List<CacheAttrsFilterVO> filterProductAttrVOs) {
        mProductFilterExtensionAdapter.clear();
        mProductFilterExtensionAdapter.addAll(filterProductAttrVOs);
        mProductFilterExtensionAdapter.notifyDataSetChanged();

        // Runs only on the first call: the presenter gets the first data set and a copy of the
        // rows is kept in clonemProductFilterExtensionAdapter for resetAll to restore.
        if (ismProductFilterExtensionAdapterFirst < 1) {//首次绑定数据之后，克隆一份
            ++ismProductFilterExtensionAdapterFirst;
            mPresenter.getCacheAttrsFilterVOData(mProductFilterExtensionAdapter.getData());
            clonemProductFilterExtensionAdapter = BeanCloneUtil.stringToArray(mProductFilterExtensionAdapter.getData(), CacheAttrsFilterVO[].class);
        }
    }

    @Override
    public List<CacheSeriesFilterVO> getFilterProductSeriesData() {
        return mFilterProductSeriesVOs;
    }

    @Override
    public void setFilterProductSeriesData(CacheAttrsFilterVO cacheAttrsFilterVO) {
        mProductFilterExtensionAdapter.add(1, cacheAttrsFilterVO);
        mProductFilterExtensionAdapter.notifyItemInserted(1);
    }

    @Override
    public int getFilterItemCount() {
        return mProductFilterExtensionAdapter.getItemCount();
    }

    @Override
    public CacheAttrsFilterVO getFilterItemData(int pos) {
        return mProductFilterExtensionAdapter.get(pos);
    }

    /**
     * Snapshot of the filter rows taken once after first load; resetAll rebuilds the filter list
     * from fresh copies of it.
     */
    private List<CacheAttrsFilterVO> clonemProductFilterExtensionAdapter = new ArrayList<>();//筛选数据的克隆

    @Override
    public List<CBrandVO> getFilterProductBrandAllData() {
        return mFilterProductBrandAllVOs;
    }

    @Override
    public void setFilterProductBrandAllData(List<CBrandVO> brandAllVOs) {
        mProductFilterBrandAllAdapter.clear();
        mProductFilterBrandAllAdapter.addAll(brandAllVOs);
        mProductFilterBrandAllAdapter.notifyDataSetChanged();
        // Runs only on the first call: the presenter resets brand state against the current filter
        // rows, and the reset snapshot is taken again from those rows, replacing any earlier one.
        if (mProductFilterBrandAllAdapterFirst < 1) {//首次绑定数据之后，克隆一份
            ++ mProductFilterBrandAllAdapterFirst;
            mPresenter.initBrandAllReset(mProductFilterExtensionAdapter.getData());
            clonemProductFilterExtensionAdapter = BeanCloneUtil.stringToArray(mProductFilterExtensionAdapter.getData(), CacheAttrsFilterVO[].class);
        }
    }

    /**
     * Counters used as once-only flags; each first-time block raises its counter from 0 to 1 and
     * never runs again.
     */
    private int ismProductFilterExtensionAdapterFirst = 0;
    private int mProductFilterBrandAllAdapterFirst = 0;

    @Override
    public String[] getFilterProductBrandIndexData() {
        return mProductFilterBrandIndexs;
    }

    @Override
    public void setFilterCommonLargeViewState() {
    }

    @Override
    public void setFilterTypeLargeViewState() {
    }

    @Override
    public void setFilterProductTypeData(CacheAttrsFilterVO filterVOTitle) {
    }

    @Override
    public CacheAttrsFilterVO getFilterProductTypeLargeData() {
        return null;
    }

    @Override
    public void setFilterCommonSmallViewState() {
    }

    @Override
    public List<CacheAttrOptionsFilterVO> getFilterProductCommonDataByAdapter() {
        return new ArrayList<>();
    }

    @Override
    public void initFilterBrandData(List<CBrandVO> brandLetterSortVOs) {
    }

    @Override
    public void setFilterViewState(boolean isShow) {
        mTvWatchFilter.setSelected(isShow);
    }

    @Override
    public void setFilterPriceViewState(String minP, String maxP) {
        //维护价格最低与最高
        if (isPriceFirst) {//首次绑定数据之后，克隆一份
            isPriceFirst = false;
            clone_low_price = BeanCloneUtil.cloneTo(minP, minP.getClass());
            clone_high_price = BeanCloneUtil.cloneTo(maxP, maxP.getClass());
        }
        mEtProductFilterMinPrice.setText(minP);
        mEtProductFilterMaxPrice.setText(maxP);
    }

    @Override
    public void setFilterExtensionViewState() {
        mProductFilterExtensionAdapter.notifyDataSetChanged();
    }

    @Override
    public void setFilterBrandAllViewState(CacheAttrOptionsFilterVO cacheAttrOptionsFilterVO) {
        mProductFilterBrandAllAdapter.notifyDataSetChanged();
        if (!checkObject(cacheAttrOptionsFilterVO)) {
            List<CBrandVO> brandLetterSortVOs = new ArrayList<>();
            brandLetterSortVOs.add(new CBrandVO().setPKID(cacheAttrOptionsFilterVO.getId()).setCODE(cacheAttrOptionsFilterVO.getCode()).setNAME(cacheAttrOptionsFilterVO.getName()));
            ProductFilterManage.getInstance().notifyInitBrandDataSetChanged(brandLetterSortVOs);
        }
    }

    @Override
    public void setProductListTotalNumber(int total) {
        mTotal = total;
    }

    @Override
    public void removeFilterProductAttrData(int pos) {
        mProductFilterExtensionAdapter.remove(pos);
        mProductFilterExtensionAdapter.notifyDataSetChanged();
    }

    @Override
    public void setBannerData(boolean isBrand) {
        mCBannerWatch.setVisibility(View.VISIBLE);

        mCBannerWatch.setPages(new BannerViewHolder(), mBannerVOs).setPageIndicator(new int[]{R.drawable.ic_point_unselected, R.drawable.ic_point_selected}).setPageTransformer(new DefaultTransformer()).setOnItemClickListener(position -> {
            HAdvertisementVO advertisementVO = mBannerVOs.get(position);
            handlerAdvertisementRoute(advertisementVO);
            if (isBrand) {
                List<String> brandCodes = mCProductParamVO.getBrand_code();
                ZhugePointManage.getInstance(this).clickBrandAd(advertisementVO.getTitle(), brandCodes);
            } else {
                ZhugePointManage.getInstance(this).clickProductListTopAd(advertisementVO.getTitle());
            }
        }).setcurrentitem(0);
        if (isBrand) {
            ZhugePointManage.getInstance(this).showBrandAd();
        }
    }

    @Override
    public void setSearchHintText(String searchContent) {
        setSearchText(searchContent);
    }

    @Override
    public void sendAllTypeRequest() {
    }

    @Override
    public void sendProductAttrOptionsCacheRequest() {
    }

    @Override
    public String getFilterProductMinPriceData() {
        return mEtProductFilterMinPrice.getText().toString().trim();
    }

    @Override
    public String getFilterProductMaxPriceData() {
        return mEtProductFilterMaxPrice.getText().toString().trim();
    }

    @Override
    public List<CacheAttrsFilterVO> getFilterProductExtensionDataByAdapter() {
        return mProductFilterExtensionAdapter.getData();
    }

    @Override
    public List<CBrandVO> getFilterProductBrandAllDataByAdapter() {
        return mProductFilterBrandAllAdapter.getData();
    }

    @Override
    public void buildTopFilterCondition() {
        CacheProductSortParamVO order_by = new CacheProductSortParamVO();
        if (mSortListConditionType == 1) {
            order_by = null;
        } else if (mSortListConditionType == 2) {
            order_by.setBy("is_new");
        } else if (mSortListConditionType == 3) {
            order_by.setBy("rating");
        }
        // The sale and price branches call order_by without a null check; the click handlers set
        // mSortListConditionType to 0 whenever they set these fields, so order_by is never the
        // null from type 1 here.
        if (mSaleNumberConditionType != 0) {
            if (mSaleNumberConditionType == 4) {
                order_by.setBy("sales_volume");
            }
        }
        if (mPriceSortConditionType != 0) {
            if (mPriceSortConditionType == 5) {
                order_by.setBy("price").setDirect("asc");
            } else if (mPriceSortConditionType == 6) {
                order_by.setBy("price").setDirect("desc");
            }
        }
        mCProductParamVO.setOrder_by(order_by);
    }

    @Override
    public void resetPageAndSendRequest(boolean isShowLoading) {
        mPageIndex = 1;
        mPageSize = 20;
        mAdapter.clearAndNotifyDataSetChanged();
        showProgressDialog(null);
        updateViewState(6);
        cancelRequest();
        sendProductListCacheRequest();
    }

    @Override
    public void setTopFilterViewState() {
        // Type 0 means sale or price sort is active: the composite tab is unselected, shows the
        // black arrow, and the popup's choice is cleared.
        if (mSortListConditionType == 0) {
            mTvCompositeSort.setSelected(false);
            mIvCompositeSortBlack.setSelected(isSortPopupWindowVisible);
            mIvCompositeSortBlack.setVisibility(View.VISIBLE);
            mIvCompositeSortGold.setVisibility(View.GONE);
            if (mSortPopupWindow != null) {
                mSortPopupWindow.clearSortSelectStatus();
            }
        } else if (mSortListConditionType == 1) {
            mTvCompositeSort.setSelected(true);
            mIvCompositeSortGold.setSelected(isSortPopupWindowVisible);
            mIvCompositeSortBlack.setVisibility(View.GONE);
            mIvCompositeSortGold.setVisibility(View.VISIBLE);
            if (mSortPopupWindow != null) {
                mTvCompositeSort.setText(mSortPopupWindow.getSelectItem());
            }
        } else if (mSortListConditionType == 2) {
            mTvCompositeSort.setSelected(true);
            mIvCompositeSortGold.setSelected(isSortPopupWindowVisible);
            mIvCompositeSortBlack.setVisibility(View.GONE);
            mIvCompositeSortGold.setVisibility(View.VISIBLE);
            if (mSortPopupWindow != null) {
                mTvCompositeSort.setText(mSortPopupWindow.getSelectItem());
            }
        } else if (mSortListConditionType == 3) {
            mTvCompositeSort.setSelected(true);
            mIvCompositeSortGold.setSelected(isSortPopupWindowVisible);
            mIvCompositeSortBlack.setVisibility(View.GONE);
            mIvCompositeSortGold.setVisibility(View.VISIBLE);
            if (mSortPopupWindow != null) {
                mTvCompositeSort.setText(mSortPopupWindow.getSelectItem());
            }
        }
        if (mSaleNumberConditionType == 0) {
            mTvSaleNumber.setSelected(false);
        } else if (mSaleNumberConditionType == 4) {
            mTvSaleNumber.setSelected(true);
        }
        if (mPriceSortConditionType == 0) {
            mTvPriceSort.setSelected(false);
            mIvPriceSortUp.setSelected(false);
            mIvPriceSortDown.setSelected(false);
        } else if (mPriceSortConditionType == 5) {
            mTvPriceSort.setSelected(true);
            mIvPriceSortUp.setSelected(true);
            mIvPriceSortDown.setSelected(false);
        } else if (mPriceSortConditionType == 6) {
            mTvPriceSort.setSelected(true);
            mIvPriceSortUp.setSelected(false);
            mIvPriceSortDown.setSelected(true);
        }
    }

    @Override
    public void resetTopFilterViewState() {
        mSortListConditionType = 1;
        mSortTopConditionType = 1;
        mSaleNumberConditionType = 0;
        mPriceSortConditionType = 0;
        // 重置正在选中的tab
        mTvCompositeSort.setText(getResources().getString(R.string.watch_sort));
        if (mSortPopupWindow != null) {
            // 重置弹窗中的item选中状态
            mSortPopupWindow.resetSortSelectStatus();
        }
        mTvSaleNumber.setSelected(false);
        mTvSaleNumber.setBackgroundResource(R.color.c_FFFFFF);
        mTvPriceSort.setSelected(false);
        mIvPriceSortUp.setSelected(false);
        mIvPriceSortDown.setSelected(false);
    }

    @Override
    public void resetFilterCommonViewState() {
        setFilterCommonLargeViewState();
    }

    @Override
    public void resetFilterPriceViewState() {
        mEtProductFilterMinPrice.setText("");
        mEtProductFilterMaxPrice.setText("");
    }

    @Override
    public void resetAll() {
        mProductFilterExtensionAdapter.clear();
        mProductFilterExtensionAdapter.addAll(BeanCloneUtil.stringToArray(clonemProductFilterExtensionAdapter, CacheAttrsFilterVO[].class));
        mProductFilterExtensionAdapter.notifyDataSetChanged();
        mPresenter.getCacheAttrsFilterVOData(BeanCloneUtil.stringToArray(clonemProductFilterExtensionAdapter, CacheAttrsFilterVO[].class));
        mPresenter.initBrandAllReset(BeanCloneUtil.stringToArray(clonemProductFilterExtensionAdapter, CacheAttrsFilterVO[].class));

        // Puts back the prices saved on the first setFilterPriceViewState call, then applies the
        // filters without closing the drawer.
        mEtProductFilterMinPrice.setText(clone_low_price);
        mEtProductFilterMaxPrice.setText(clone_high_price);
        toOk(false);
    }

    @Override
    public void onClickRightImg() {
        // 客服
        CustomerServiceUtils.open(this);
    }

    @Override
    public void onClickSearch() {
        // 搜索
        openActivity(HSearchActivity.class, mToolEtSearch.getText().toString().trim());
    }

    @OnClick({R.id.ll_compositeSort, R.id.tv_productCommit, R.id.fl_watchFilter, R.id.fl_saleNumber, R.id.tv_productReset,
            R.id.ll_priceSort, R.id.tv_productFilterBrandSubmit, R.id.iv_productFilterBrandBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_saleNumber:
                if (isSortPopupWindowVisible) {
                    mSortPopupWindow.dismiss();
                }
                // The sales tab only turns on; tapping it again while active changes nothing.
                if (mSaleNumberConditionType == 0) {
                    mTvSaleNumber.setSelected(true);
                    mSaleNumberConditionType = 4;
                    mSortListConditionType = 0;
                    mPriceSortConditionType = 0;
                    mPresenter.setFilterTopViewState();
                }
                break;
            case R.id.fl_watchFilter:
                if (isSortPopupWindowVisible) {
                    mSortPopupWindow.dismiss();
                }
                mDrawerLayoutProduct.openDrawer(Gravity.RIGHT);
                break;
            case R.id.iv_productFilterBrandBack:
                // Back from the brand drawer tells the adapter to cancel pending changes before
                // closing it.
                mProductFilterBrandAllAdapter.notifyCancelDataSetChanged();
                closeDrawerLayout(2);
                break;
            case R.id.tv_productFilterBrandSubmit:
                // When checkSubmitData returns true the drawer stays open and nothing is
                // submitted.
                if (mProductFilterBrandAllAdapter.checkSubmitData()) return;
                closeDrawerLayout(2);
                // The submit is applied through message 3, 300 ms after the drawer starts closing.
                mHandler.sendEmptyMessageDelayed(3, 300);
                break;
            case R.id.ll_compositeSort:
                // The dim background is shown on every tap and hidden again in onDismiss.
                mViewWatchSortBg.setVisibility(View.VISIBLE);
                if (isSortPopupWindowVisible) {
                    mSortPopupWindow.dismiss();
                } else {
                    isSortPopupWindowVisible = true;

                    setTopFilterViewState();
                    mSortPopupWindow.showAsDropDown(mLlWatchSort, new SortPopupWindow.onItemClickListener<TagVO>() {
                        @Override
                        public void onItemClick(BaseRvViewHolder holder, int pos, TagVO tag) {
                            // Popup row 0 picks composite sort 1, row 1 picks 2 and any other row
                            // picks 3; sale and price sort are cleared either way.
                            if (pos == 0) {
                                if (mSortListConditionType != 1) {
                                    mSortListConditionType = 1;
                                }
                            } else if (pos == 1) {
                                if (mSortListConditionType != 2) {
                                    mSortListConditionType = 2;
                                }
                            } else {
                                if (mSortListConditionType != 3) {
                                    mSortListConditionType = 3;
                                }
                            }
                            mSortTopConditionType = mSortListConditionType;
                            mSaleNumberConditionType = 0;
                            mPriceSortConditionType = 0;
                            mPresenter.setFilterTopViewState();
                        }
                    });
                }
                break;
            case R.id.ll_priceSort:
                if (isSortPopupWindowVisible) {
                    mSortPopupWindow.dismiss();
                }
                // Toggles price order: off or descending (6) becomes ascending (5), ascending
                // becomes descending, e.g. three taps go 5, 6, 5.
                if (mPriceSortConditionType == 0 || mPriceSortConditionType == 6) {
                    mPriceSortConditionType = 5;
                } else {
                    mPriceSortConditionType = 6;
                }
                mSortListConditionType = 0;
                mSaleNumberConditionType = 0;
                mPresenter.setFilterTopViewState();
                break;
            case R.id.tv_productCommit:
                // Both prices are checked only when both are filled; e.g. min "500" and max "200"
                // shows the toast and keeps the drawer open.
                if (!checkObject(getFilterProductMinPriceData()) && !checkObject(getFilterProductMaxPriceData()) && str2Int(getFilterProductMinPriceData()) > str2Int(getFilterProductMaxPriceData())) {
                    showToast("最低价不能高于最高价");
                    return;
                }
                closeDrawerLayout(1);
                mPresenter.setFilterCondition();
                break;
            case R.id.tv_productReset:
                // Resets the drawer's filter views through the presenter and the brand selection
                // through its adapter; nothing is applied until a commit.
                mPresenter.resetFilterSlideViewState();
                mProductFilterBrandAllAdapter.notifyResetDataSetChanged();
                break;
            default:
                break;
        }
    }

    /**
     * Same price check as the commit button; isClose chooses whether the filter drawer closes
     * before the filters are applied.
     */
    private void toOk(boolean isClose) {
        if (!checkObject(getFilterProductMinPriceData()) && !checkObject(getFilterProductMaxPriceData()) && str2Int(getFilterProductMinPriceData()) > str2Int(getFilterProductMaxPriceData())) {
            showToast("最低价不能高于最高价");
            return;
        }
        if (isClose) {
            closeDrawerLayout(1);
        }

        mPresenter.setFilterCondition();
    }

    private void handlerClick() {
        mQibProductFilterBrandIndex.setIndexChangedListener(new QuickIndexBar.IndexChangedListener() {
            @Override
            public void indexChanged(String index) {
                // The first index entry jumps to the top of the list; other letters look for the
                // first brand, from data index 1 on, whose ENG_NAME starts with that letter in
                // either case.
                if (index.equals(mProductFilterBrandIndexs[0])) {
                    mRvProductFilterBrand.scrollToPosition(0);
                } else {
                    List<CBrandVO> list = mProductFilterBrandAllAdapter.getData();
                    for (int i = 1; i < list.size(); i++) {
                        String spellingLetter = list.get(i).getENG_NAME();
                        if (!checkObject(spellingLetter)) {
                            if (index.equalsIgnoreCase(String.valueOf(spellingLetter.charAt(0)))) {
                                //滑动到首字母匹配的品牌
                                mRvProductFilterBrand.scrollToPosition(i + 1);
                                return;
                            }
                        }
                    }
                }
            }
        });
        // throttleFirst drops further taps within 500 ms of an accepted one, so quick repeated
        // taps scroll to the top only once.
        RxView.clicks(mIvProductSlideTop).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mRvWatch.scrollToPosition(0);
            }
        });
    }

    @Override
    public void onItemCLick(BaseRvViewHolder holder, int pos, CacheProductVO productVO) {
        // While the sort popup is open a product tap only closes it.
        if (isSortPopupWindowVisible) {
            mSortPopupWindow.dismiss();
        } else {
            if (productVO == null) {
                return;
            }
            // Ad rows route like banner ads and log an ad click; product rows open the detail
            // screen with their code and channel id.
            if (!checkObject(productVO.getAdvertisement())) {
                handlerAdvertisementRoute(productVO.getAdvertisement());
                ZhugePointManage.getInstance(this).clickProductListAd(productVO.getAdvertisement().getTitle());
            } else {
                Bundle bundle = new Bundle();
                bundle.putParcelable(ProductDetailRouteVO.class.getSimpleName(), new ProductDetailRouteVO().setCode(productVO.getCode()).setChannelId(productVO.getChannel_id()));
                openActivity(ProductsDetailActivity.class, bundle);
            }
        }
    }

    private void handlerAdvertisementRoute(HAdvertisementVO advertisementVO) {
        // Routing is skipped when params exist, the page and the ad agree on channel "2" (both "2"
        // or neither), and the jump type is 3, 6 or 8; e.g. page channel "1", ad channel "1", jump
        // "3" does nothing, while page "2", ad "1", jump "3" routes.
        if (!checkObject(mCProductParamVO) && (("2".equals(mCProductParamVO.getChannel_id()) && "2".equals(checkStr(advertisementVO.getChannel_id())) || (!"2".equals(mCProductParamVO.getChannel_id())) && !"2".equals(checkStr(advertisementVO.getChannel_id()))) && ("3".equals(advertisementVO.getJumpType()) || "6".equals(advertisementVO.getJumpType()) || "8".equals(advertisementVO.getJumpType())))) {
            return;
        }
        ProductDataManage.handlerAdvertisementRoute(this, advertisementVO);
    }

    @Override
    public void updateFilterAttributeData(CacheAttrOptionsFilterVO filterVO) {
        // Only a change to the brand_code attribute reloads the series filter.
        if ("brand_code".equals(filterVO.getAttr_key())) {
            mPresenter.handlerFilterProductSeriesRequest();
        }
    }

    @Override
    public void updateFilterBrandData(List<CBrandVO> selectBrandVOs) {
        mPresenter.handlerFilterProductSeriesRequest();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        if (mTotal == 0) return;
        if (mOkHttpRequest != null && mOkHttpRequest.exitRunningCall()) return;
        if (getExitItemCount() < mTotal) {
            // The next page comes from the counted items, e.g. 40 counted with page size 20 gives
            // 40 / 20 + 1 = 3.
            mPageIndex = getExitItemCount() / mPageSize + 1;
            sendProductListCacheRequest();
        } else {
            updateViewState(5);
        }
    }

    @Override
    public void onDismiss() {
        mViewWatchSortBg.setVisibility(View.GONE);
        isSortPopupWindowVisible = false;
        setTopFilterViewState();
    }

    @Override
    public void onClickReloading() {
        super.onClickReloading();
        sendAdvertisementAndActivityRequest();
    }

    @Override
    protected void updateViewState(int type) {
        if (type == 1) {
            setLoadingVisibility(View.GONE);
            mNestedScrollView.onPullUpRefreshComplete();
            mNestedScrollView.setPullLoadEnabled(true);
        } else if (type == 2) {
            if (mPageIndex == 1) {
                mAdapter.clearAndNotifyDataSetChanged();
                setLoadingVisibility(View.VISIBLE);
                mNestedScrollView.setPullLoadEnabled(false);
            }
        } else if (type == 3) {
            if (mPageIndex == 1) {
                mAdapter.clearAndNotifyDataSetChanged();
                setLoadingIcon(R.drawable.ic_loading_failure);
                setLoadingVisibility(View.VISIBLE);
                setLoadingReloadingVisibility(View.GONE);
                setLoadingTitle(getResources().getString(R.string.product_noData));
                mNestedScrollView.setPullLoadEnabled(false);
            }
        } else if (type == 5) {
            mNestedScrollView.onPullUpRefreshComplete();
        } else if (type == 6) {
            mNestedScrollView.setPullLoadEnabled(true);
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the brand drawer first, then the main filter drawer.
        if (mDrawerLayoutProductBrand.isDrawerOpen(Gravity.RIGHT)) {
            mDrawerLayoutProductBrand.closeDrawer(Gravity.RIGHT);
        } else if (mDrawerLayoutProduct.isDrawerOpen(Gravity.RIGHT)) {
            mDrawerLayoutProduct.closeDrawer(Gravity.RIGHT);
        } else {
            super.onBackPressed();
        }
    }

    // 根据页数计算后台已返回条目
    public int getExitItemCount() {
        // Subtracts one row per loaded page after the first, capped at the ad count; e.g. page 3
        // with 5 ads and 42 adapter rows gives 42 - min(2, 5) = 40.
        int bannerCount = checkObject(mHAdvertisementVOs) ? 0 : mHAdvertisementVOs.size();
        int pageIndexCount = (mPageIndex - 1) <= bannerCount ? (mPageIndex - 1) : bannerCount;
        return mAdapter.getItemCount() - pageIndexCount;
    }

    /**
     * Each call posts a new message 1 ms later, so the banner moves one 20 px step per message
     * until the slide ends.
     */
    private void sendHandlerMessageDelayed(int type, Object value) {
        Message message = new Message();
        message.what = type;
        message.obj = value;
        mHandler.sendMessageDelayed(message, 1);
    }

    @Override
    public boolean handleMessage(Message msg) {
        super.handleMessage(msg);

        // Message 3 applies the brand submit; 4 and 5 are single steps of the hide and show
        // slides.
        if (msg.what == 3) {
            mProductFilterBrandAllAdapter.notifySubmitDataSetChanged();
        } else if (msg.what == 4) {
            int topMargin = (int) msg.obj;
            // Hiding steps up while the margin is above minus the banner height; the last step
            // clamps to exactly minus the height, e.g. for 100 px: -20, -40, -60, -80, then -100.
            if (topMargin > -mCBannerWatch.getHeight()) {
                ((RelativeLayout.LayoutParams) mCBannerWatch.getLayoutParams()).topMargin = topMargin;
                mCBannerWatch.requestLayout();
                sendHandlerMessageDelayed(msg.what, topMargin - mBannerTopMargin);
            } else {
                ((RelativeLayout.LayoutParams) mCBannerWatch.getLayoutParams()).topMargin = -mCBannerWatch.getHeight();
                mCBannerWatch.requestLayout();
                // Message 6 is only queued for 100 ms after a slide ends; while it waits,
                // onScrolled starts no new slide.
                mHandler.sendEmptyMessageDelayed(6, 100);
            }
        } else if (msg.what == 5) {
            int topMargin = (int) msg.obj;
            // Showing steps down while the margin is between minus the height and 0, then clamps
            // to 0, e.g. -80, -60, -40, -20, then 0.
            if (topMargin > -mCBannerWatch.getHeight() && topMargin < 0) {
                ((RelativeLayout.LayoutParams) mCBannerWatch.getLayoutParams()).topMargin = topMargin;
                mCBannerWatch.requestLayout();
                sendHandlerMessageDelayed(msg.what, topMargin + mBannerTopMargin);
            } else {
                ((RelativeLayout.LayoutParams) mCBannerWatch.getLayoutParams()).topMargin = 0;
                mCBannerWatch.requestLayout();
                mHandler.sendEmptyMessageDelayed(6, 100);
            }
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner turns pages every mAutoTurnTime ms only while the activity is resumed;
        // onPause stops it.
        mCBannerWatch.startTurning(mAutoTurnTime);
    }

    @Override
    public void onPause() {
        super.onPause();
        mCBannerWatch.stopTurning();
    }

    @Override
    protected void onDestroy() {
        // Observers are removed before the base teardown so ProductFilterManage and the adapters
        // no longer call into this activity.
        ProductFilterManage.getInstance().unregisterObserver(this);
        if (mProductFilterExtensionAdapter != null) {
            mProductFilterExtensionAdapter.unregisterObserver();
        }
        if (mProductFilterBrandAllAdapter != null) {
            mProductFilterBrandAllAdapter.unregisterObserver();
        }
        super.onDestroy();
    }

    /**
     * True until the first setFilterPriceViewState call saves the reset prices into the two fields
     * below.
     */
    private boolean isPriceFirst = true;
    private String clone_low_price;
    private String clone_high_price;

}
