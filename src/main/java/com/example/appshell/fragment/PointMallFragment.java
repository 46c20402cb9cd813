/*
 * Drives a points-mall product screen: a two-column product grid with paging, a top banner that
 * slides away on scroll, sort controls, a category popup, and two right-hand drawers holding type,
 * attribute, price and brand filters. Views are bound in onCreateView, then initData fires several
 * requests whose results come back through onResponse or onError, keyed by the integer request
 * code given to each call. Each branch parses the result, stores it in a field and asks the
 * PointMallPresenter to push it back into the setters here. mCProductParamVO is the shared request
 * state: sort taps, drawer filters and category picks write into it before the list request reads
 * it.
 */
package com.example.appshell.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.ToxicBakery.viewpager.transforms.DefaultTransformer;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.example.appshell.R;
import com.example.appshell.activity.home.HPointSearchActivity;
import com.example.appshell.activity.point.PointMallActivity;
import com.example.appshell.activity.product.ProductsDetailActivity;
import com.example.appshell.activity.product.ProductsDetailActivityExt;
import com.example.appshell.adapter.home.BannerViewHolder;
import com.example.appshell.adapter.products.BrandFilterAdapterDelegate;
import com.example.appshell.adapter.products.PointMallAdapter;
import com.example.appshell.adapter.products.ProductFilterBrandAdapter;
import com.example.appshell.adapter.products.ProductFilterTypeAdapter;
import com.example.appshell.adapter.products.ProductFilterTypeAttributeAdapter;
import com.example.appshell.base.adapter.BaseRvAdapter;
import com.example.appshell.base.adapter.BaseRvViewHolder;
import com.example.appshell.base.callback.ProductDataManage;
import com.example.appshell.base.callback.ProductFilterManage;
import com.example.appshell.base.callback.ProductFilterObserverListener;
import com.example.appshell.base.fragment.BaseFragment;
import com.example.appshell.common.SPManage;
import com.example.appshell.dialog.PointMallTypePopupWindow;
import com.example.appshell.dialog.SortPopupWindow;
import com.example.appshell.entity.CBrandListVO;
import com.example.appshell.entity.CBrandVO;
import com.example.appshell.entity.CVipPointVO;
import com.example.appshell.entity.CacheAttrOptionsFilterVO;
import com.example.appshell.entity.CacheAttrsFilterVO;
import com.example.appshell.entity.CacheProductCategoryObjVO;
import com.example.appshell.entity.CacheProductChannelCategoryListVO;
import com.example.appshell.entity.CacheProductFilterVO;
import com.example.appshell.entity.CacheProductListVO;
import com.example.appshell.entity.CacheProductSortParamVO;
import com.example.appshell.entity.CacheProductTypeVO;
import com.example.appshell.entity.CacheProductVO;
import com.example.appshell.entity.CacheSeriesFilterVO;
import com.example.appshell.entity.ConditionShareConfig;
import com.example.appshell.entity.HAdvertisementVO;
import com.example.appshell.entity.ProductDetailRouteVO;
import com.example.appshell.entity.TagVO;
import com.example.appshell.entity.UserInfoVO;
import com.example.appshell.entity.request.CBrandParamVO;
import com.example.appshell.entity.request.CacheProductParamVO;
import com.example.appshell.eventbusentity.MainBackEB;
import com.example.appshell.eventbusentity.UserInfoEB;
import com.example.appshell.eventbusentity.UserVipPointInfoEB;
import com.example.appshell.mvp.presenter.PointMallPresenter;
import com.example.appshell.mvp.presenter.iml.PointMallPresenterIml;
import com.example.appshell.mvp.view.PointMallView;
import com.example.appshell.net.callback.IResultCallback;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.entity.XaResult;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.pulltorefresh.PullToRefreshBase;
import com.example.appshell.pulltorefresh.PullToRefreshRecyerView;
import com.example.appshell.topics.tool.PagingToast;
import com.example.appshell.ttpapi.analysis.ZhugePointManage;
import com.example.appshell.utils.BeanCloneUtil;
import com.example.appshell.utils.DensityUtils;
import com.example.appshell.utils.KeyBoardUtils;
import com.example.appshell.utils.ScreenUtils;
import com.example.appshell.utils.ViewsUtils;
import com.example.appshell.utils.gson.JsonUtils;
import com.example.appshell.widget.index.QuickIndexBar;
import com.example.appshell.widget.recyclerview.decoration.CommonItemDecoration;
import com.example.appshell.widget.recyclerview.layoutmanager.NoGridLayoutManager;
import com.example.appshell.widget.recyclerview.layoutmanager.NoLinearLayoutManager;
import com.example.appshell.widget.recyclerview.layoutmanager.SafeStaggeredGridLayoutManager;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 *  积分商城
 */
public class PointMallFragment extends BaseFragment implements PopupWindow.OnDismissListener, PointMallView,
        BaseRvAdapter.onItemClickListener<CacheProductVO>, PullToRefreshBase.OnRefreshListener<RecyclerView>,
        ProductFilterObserverListener {

    /**
     * Filled in by ButterKnife in initButterKnife; these are null until onCreateView has bound
     * them, so any method touching them must run after that.
     */
    @BindView(R.id.iv_pointMall_back)
    ImageView mIvPointMallBack;
    @BindView(R.id.iv_home_search_version332)
    ImageView iv_home_search_version332;
    @BindView(R.id.tv_pointMall_title)
    TextView mTvPointMallTitle;
    @BindView(R.id.cbanner_watch)
    ConvenientBanner mCBannerWatch;
    @BindView(R.id.ll_watchSort)
    LinearLayout mLlWatchSort;
    @BindView(R.id.nestedSv_product)
    PullToRefreshRecyerView mNestedScrollView;
    @BindView(R.id.view_watchSortBg)
    View mViewWatchSortBg;
    @BindView(R.id.view_pointMall_bg)
    View mViewBg;
    @BindView(R.id.drawerLayout_product)
    DrawerLayout mDrawerLayoutProduct;
    @BindView(R.id.drawerLayout_productBrand)
    DrawerLayout mDrawerLayoutProductBrand;
    @BindView(R.id.rv_productFilterType)
    RecyclerView mRvProductTypeFilter;
    @BindView(R.id.rv_productFilter)
    RecyclerView mRvProductExtensionFilter;
    @BindView(R.id.common_rv)
    RecyclerView mRvProductCommonFilter;
    @BindView(R.id.tv_productFilterBaseTitle)
    TextView mTvProductFilterBaseTitle;
    @BindView(R.id.rv_brandFilter)
    RecyclerView mRvProductFilterBrand;
    @BindView(R.id.iv_productSlideTop)
    ImageView mIvProductSlideTop;
    @BindView(R.id.et_productFilterMinPrice)
    EditText mEtProductFilterMinPrice;
    @BindView(R.id.et_productFilterMaxPrice)
    EditText mEtProductFilterMaxPrice;
    @BindView(R.id.ll_productFilterType)
    LinearLayout mLlProductFilterType;
    @BindView(R.id.iv_productFilterTypeArrow)
    ImageView mIvProductFilterTypeArrow;
    @BindView(R.id.tv_productFilterTypeSelectName)
    TextView mTvProductFilterTypeSelectName;
    @BindView(R.id.iv_loading)
    ImageView mIvLoading;
    @BindView(R.id.tv_loading_title)
    TextView mTvLoadingTitle;
    @BindView(R.id.tv_loading_reloading)
    TextView mTvLoadingReloading;
    @BindView(R.id.ll_loading)
    LinearLayout mLlLoading;
    /**
     * Letters on the quick index bar; the index listener in handlerClick treats entry 0 as
     * jump-to-top instead of a letter.
     */
    @BindArray(R.array.brandIndex)
    String[] mProductFilterBrandIndexs;
    @BindView(R.id.qib_productFilterBrandIndex)
    QuickIndexBar mQibProductFilterBrandIndex;
    /**
     * Labels for the common filter grid; each becomes an option whose id is its array index, and
     * the click handler in handlerClick gives positions 0 and 1 their behaviour.
     */
    @BindArray(R.array.ProductPointFilter_Common)
    String[] mProductFilterCommons;
    @BindView(R.id.tv_watchFilter)
    TextView mTvWatchFilter;
    @BindView(R.id.divider)
    View mDivider;
    @BindView(R.id.tv_saleNumber)
    TextView mTvSaleNumber;
    @BindView(R.id.tv_priceSort)
    TextView mTvPriceSort;
    @BindView(R.id.iv_priceSortUp)
    ImageView mIvPriceSortUp;
    @BindView(R.id.iv_priceSortDown)
    ImageView mIvPriceSortDown;
    @BindView(R.id.tv_compositeSort)
    TextView mTvCompositeSort;
    @BindView(R.id.iv_compositeSortBlack)
    ImageView mIvCompositeSortBlack;
    @BindView(R.id.iv_compositeSortGold)
    ImageView mIvCompositeSortGold;

    /**
     * 1-based page the next list request asks for; onPullUpToRefresh derives it from the item
     * count and resetPageAndSendRequest puts it back to 1.
     */
    private int mPageIndex = 1;
    private int mPageSize = 20;
    private SortPopupWindow mSortPopupWindow = null;
    /**
     * True while the sort popup shows; only onDismiss clears it, so taps read it to choose between
     * showing and dismissing.
     */
    private boolean isSortPopupWindowVisible;
    /**
     * Sort mode from the popup: 0 none, 1 default, 2 is_new, 3 rating. buildTopFilterCondition
     * combines it with mSaleNumberConditionType (0 or 4) and mPriceSortConditionType (0, 5
     * ascending, 6 descending). The click handlers keep the three exclusive: choosing one zeroes
     * the other two.
     */
    private int mSortListConditionType = 1;
    private int mSortTopConditionType = 1;
    private int mSaleNumberConditionType = 0;
    private int mPriceSortConditionType = 0;
    /**
     * Names of checked common-filter options, joined into the drawer title by
     * setFilterCommonLargeViewState.
     */
    private List<String> mFilterCommonConditionList = new ArrayList<>();
    private boolean isPointMallTypePopupWindowVisible;
    /**
     * Request parameters shared by the list, filter and banner requests; replaced by
     * setRequestParams and mutated by sort, type and category choices.
     */
    private CacheProductParamVO mCProductParamVO = null;
    /**
     * Advertisement list from request code 1; getExitItemCount uses its size when counting grid
     * items.
     */
    private List<HAdvertisementVO> mHAdvertisementVOs = null;
    private CacheProductListVO mCacheProductListVO = null;
    private PointMallAdapter mAdapter = null;
    private ProductFilterTypeAttributeAdapter mProductFilterCommonAdapter = null;
    private ProductFilterTypeAttributeAdapter mProductFilterTypeAdapter = null;
    private ProductFilterTypeAdapter mProductFilterExtensionAdapter = null;
    private ProductFilterBrandAdapter mProductFilterBrandAllAdapter = null;
    /**
     * Raw filter data from request codes 3, 5 and 4; a new type choice nulls all three so options
     * from the old type are not reused.
     */
    private CacheProductFilterVO mFilterProductAttrVOs = null;
    private List<CacheSeriesFilterVO> mFilterProductSeriesVOs = null;
    private List<CBrandVO> mFilterProductBrandAllVOs = null;
    /**
     * Type filter group shown in the drawer; null hides the type row in
     * setFilterTypeLargeViewState.
     */
    private CacheAttrsFilterVO mFilterProductTypeVO;
    private CacheProductChannelCategoryListVO mCacheProductChannelCategoryListVO = null;
    /**
     * Category picked in the top category popup, read by the presenter through
     * getProductCategoryFilterData; resetAll clears its code and checked flag.
     */
    private CacheProductCategoryObjVO mCacheProductCategoryObjVO = null;
    private PointMallTypePopupWindow mPointMallTypePopupWindow = null;
    /**
     * Top banner items from request code 7 or 16; while empty the banner stays hidden and
     * onScrolled starts no slide.
     */
    private List<HAdvertisementVO> mBannerVOs = null;

    /**
     * Banner auto-turn period in milliseconds, started in onResume.
     */
    private static final int mAutoTurnTime = 5000;
    /**
     * Pixels per step of the banner slide, and the minimum scroll dy that starts a slide.
     */
    private static final int mBannerTopMargin = 20;
    /**
     * RecyclerView inside the pull-to-refresh wrapper; scrolling, paging and padding all act on
     * it.
     */
    RecyclerView mRvWatch;
    /**
     * Whether the banner is expanded or sliding back in; flipped before the slide is queued so a
     * scroll gesture starts only one slide.
     */
    private boolean mIsShowBanner = true;
    /**
     * Running sum of dy since the last jump to top; drives the back-to-top button.
     */
    private int mTotalScrolled = 0;
    /**
     * Total product count set by the presenter; 0 stops paging in onPullUpToRefresh.
     */
    private int mTotal;
    /**
     * Member point balance from request code 8, 0 when the response is empty; 0 makes the points
     * option of the common filter ignore taps.
     */
    private long mUserVipPoint;
    public ConditionShareConfig mShareConfig;
    private PointMallPresenter mPresenter = null;
    /**
     * Values captured from the first filter loads and replayed by resetAll. The counters limit how
     * many calls may overwrite them: two for the type and extension groups, one for the brand
     * list, and only the first price call.
     */
    private List<CacheAttrsFilterVO> clonemProductFilterExtensionAdapter = new ArrayList<>();
    private boolean isFirstmProductFilterCommonAdapter = true;
    private boolean isPriceFirst = true;

    private String clone_low_price;
    private String clone_high_price;
    private int isTypeFirst =0;
    private CacheAttrsFilterVO clonecacheAttrOptionsFilterVOS;
    private List<CBrandVO> clonemProductFilterBrandAllAdapter;
    private int ismProductFilterExtensionAdapterFirst = 0;
    /**
     * Set by resetAll so that the next request code 9 response applies the filters with toOk
     * instead of loading the list directly.
     */
    private boolean isReset = false;
    private boolean isSaveTypeFirst = true;
    private int mProductFilterBrandAllAdapterFirst = 0;

    /**
     * Order matters: views must be bound before initView touches them, and initView creates
     * mPresenter and the adapters that initData and every request callback rely on.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        initButterKnife();
        initEventBus();
        initView();
        initDrawerLayout();
        handlerClick();
        initData();
        setZhuGePoint(1);
        return mView;
    }


    /**
     * Only enterType 1 produces a tracking call through the point-tracking singleton; any other
     * value does nothing.
     */
    @Override
    public void setZhuGePoint(int enterType) {
        if (enterType == 1) {
            ZhugePointManage.getInstance(mContext).point_pointhome();
        }
    }

    /**
     * Sizes the banner, builds the grid, filter lists and popups, and creates the presenter. The
     * banner height is the screen width divided by 3.4, for example 1080 px wide gives (int) 317.6
     * = 317 px.
     */
    @Override
    public void initView() {
        ViewGroup.LayoutParams layoutParams = mCBannerWatch.getLayoutParams();
        layoutParams.height = (int) (ScreenUtils.getScreenWidth(requireContext()) / 3.4f);
        mCBannerWatch.setLayoutParams(layoutParams);
        // The back arrow is shown only when the host activity is PointMallActivity.
        if (mActivity instanceof PointMallActivity) {
            mIvPointMallBack.setVisibility(View.VISIBLE);
        }
        // Sort mode 1 is the starting value, so the composite label starts selected with the gold
        // arrow.
        mTvCompositeSort.setSelected(true);
        mIvCompositeSortBlack.setVisibility(View.GONE);
        mIvCompositeSortGold.setVisibility(View.VISIBLE);
        mSortPopupWindow = new SortPopupWindow(mActivity);
        mSortPopupWindow.setOnDismissListener(this);
        mRvWatch = mNestedScrollView.getRefreshableView();
        mRvWatch.setBackgroundColor(Color.parseColor("#F5F5F5"));
        // Pull-to-refresh and pull-load start off; paging happens by scroll-load, which onResponse
        // disables once a page comes back short.
        mNestedScrollView.setPullRefreshEnabled(false);
        mNestedScrollView.setPullLoadEnabled(false);
        mNestedScrollView.setScrollLoadEnabled(true);
        mNestedScrollView.setOnRefreshListener(this, 0);
        // A downward scroll step of more than 20 px collapses the banner and an upward one of more
        // than 20 px expands it, but only while banner data exists and no slide message (4 or 5)
        // or cool-down message (6) is queued. The collapse starts at -20 and the expand at -height
        // + 20, so the first step already moves the banner.
        mRvWatch.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                mTotalScrolled += dy;
                if (!checkObject(mBannerVOs)) {
                    if (dy > mBannerTopMargin && mIsShowBanner && !mHandler.hasMessages(4) && !mHandler.hasMessages(5) && !mHandler.hasMessages(6)) {
                        mIsShowBanner = false;
                        sendHandlerMessageDelayed(4, -mBannerTopMargin);
                    } else if (dy < -mBannerTopMargin && !mIsShowBanner && !mHandler.hasMessages(4) && !mHandler.hasMessages(5) && !mHandler.hasMessages(6)) {
                        mIsShowBanner = true;
                        sendHandlerMessageDelayed(5, -mCBannerWatch.getHeight() + mBannerTopMargin);
                    }
                }
                // The back-to-top button appears once the accumulated scroll passes one screen
                // height and hides again below it.
                if (mTotalScrolled > ScreenUtils.getScreenHeight(mContext)) {
                    mIvProductSlideTop.setVisibility(View.VISIBLE);
                } else {
                    mIvProductSlideTop.setVisibility(View.GONE);
                }
            }
        });
        mCProductParamVO = new CacheProductParamVO();
        mHAdvertisementVOs = new ArrayList<>();
        mAdapter = new PointMallAdapter(mActivity);
        // Two-column vertical staggered grid with 8 dp spacing between items.
        mRvWatch.setLayoutManager(new SafeStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRvWatch.addItemDecoration(new CommonItemDecoration(DensityUtils.dp2px(getContext(), 8)));
        mRvWatch.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mProductFilterCommonAdapter = new ProductFilterTypeAttributeAdapter(mActivity);
        // Common options get ids 0 to n-1 from their array order and all start visible.
        for (int i = 0; i < mProductFilterCommons.length; i++) {
            mProductFilterCommonAdapter.add(new CacheAttrOptionsFilterVO().setId(i).setName(mProductFilterCommons[i]).setShow(true));
        }
        // Type and common options sit in three-column grids; ViewsUtils.cancelAnimations is
        // applied to the type and extension lists, which are redrawn with notifyDataSetChanged.
        mRvProductCommonFilter.setLayoutManager(new NoGridLayoutManager(mContext, 3));
        mRvProductCommonFilter.setAdapter(mProductFilterCommonAdapter);
        mProductFilterTypeAdapter = new ProductFilterTypeAttributeAdapter(mActivity);
        mRvProductTypeFilter.setLayoutManager(new NoGridLayoutManager(mContext, 3));
        mRvProductTypeFilter.setAdapter(mProductFilterTypeAdapter);
        ViewsUtils.cancelAnimations(mRvProductTypeFilter);
        mProductFilterExtensionAdapter = new ProductFilterTypeAdapter(mFragment);
        mRvProductExtensionFilter.setLayoutManager(new NoLinearLayoutManager(mContext));
        mRvProductExtensionFilter.setAdapter(mProductFilterExtensionAdapter);
        ViewsUtils.cancelAnimations(mRvProductExtensionFilter);
        mProductFilterBrandAllAdapter = new ProductFilterBrandAdapter(mActivity);
        mRvProductFilterBrand.setLayoutManager(new LinearLayoutManager(mContext));
        mRvProductFilterBrand.setAdapter(new BrandFilterAdapterDelegate(mProductFilterBrandAllAdapter));
        // Index bar takes 10% of screen width and 60% of screen height, for example 108 x 1404 px
        // on a 1080 x 2340 screen.
        FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) mQibProductFilterBrandIndex.getLayoutParams();
        layoutParams1.width = (int) (0.1 * ScreenUtils.getScreenWidth(mContext));
        layoutParams1.height = (int) (0.6 * ScreenUtils.getScreenHeight(mContext));
        mQibProductFilterBrandIndex.setLayoutParams(layoutParams1);
        // The presenter exists only from here on, so initData and request callbacks must follow
        // initView. The registration with ProductFilterManage is undone in onDestroyView.
        mPresenter = new PointMallPresenterIml(this);
        ProductFilterManage.getInstance().registerObserver(this);
        mPointMallTypePopupWindow = new PointMallTypePopupWindow(mFragment);
        mPointMallTypePopupWindow.setOnDismissListener(this);
        // Dim background behind the category popup is sized to the full screen height.
        FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) mViewBg.getLayoutParams();
        layoutParams2.height = ScreenUtils.getScreenHeight(mContext);
        // The search icon shows when the bundle carries a from_type value and hides otherwise;
        // with no bundle its layout visibility is left as is.
        if (!checkObject(getBundleParams())) {
            if (!checkObject(getBundleParams().getString("from_type"))) {
                iv_home_search_version332.setVisibility(View.VISIBLE);
            } else {
                iv_home_search_version332.setVisibility(View.GONE);
            }
        }
        // A CacheProductParamVO passed in the arguments prefills the two price fields.
        Bundle bundle = getArguments();
        if (bundle != null) {
            CacheProductParamVO cacheProductParamVO = bundle.getParcelable(CacheProductParamVO.class.getSimpleName());
            if (cacheProductParamVO != null) {
                mEtProductFilterMinPrice.setText(cacheProductParamVO.getPrice_from());
                mEtProductFilterMaxPrice.setText(cacheProductParamVO.getPrice_to());
            }
        }

    }

    /**
     * Restores the drawer filters to the values captured on first load and reloads. It clears the
     * chosen category and lets the presenter reset category state, then, if a type snapshot
     * exists, replays the type, extension, price and brand snapshots. With no type snapshot it
     * returns right after the category reset. The final sendAllTypeRequest reaches onResponse with
     * isReset set, which calls toOk(false) to apply the restored filters.
     */
    @Override
    public void resetAll() {
        isReset = true;
        if (!checkObject(mCacheProductCategoryObjVO)) {//初始类别选中值
            mCacheProductCategoryObjVO.setCODE(null);//赋值
            mCacheProductCategoryObjVO.setChecked(false);//赋值
        }
        mPresenter.resetCategoryFilterData();
        mPointMallTypePopupWindow.removeAllData();//重置顶部类别
        mPresenter.resetCategory();//重置顶部类别
        //类型重置
        if (clonecacheAttrOptionsFilterVOS == null) {
            return;
        }
        // The type group is rebuilt from clonecacheAttrOptionsFilterVOS through BeanCloneUtil and
        // its options reloaded into the type adapter.
        mFilterProductTypeVO = BeanCloneUtil.cloneTo(clonecacheAttrOptionsFilterVOS, CacheAttrsFilterVO.class);
        mProductFilterTypeAdapter.clear();
        mProductFilterTypeAdapter.addAll(mFilterProductTypeVO.getAttr_options());
        mProductFilterTypeAdapter.notifyDataSetChanged();
        //类型分项重置
        mProductFilterExtensionAdapter.clear();
        mProductFilterExtensionAdapter.addAll(BeanCloneUtil.stringToArray(clonemProductFilterExtensionAdapter, CacheAttrsFilterVO[].class));
        mProductFilterExtensionAdapter.notifyDataSetChanged();
        /**
         * 类型分项选中数据赋值
         */
        mPresenter.getCacheAttrsFilterVOData(BeanCloneUtil.stringToArray(clonemProductFilterExtensionAdapter, CacheAttrsFilterVO[].class));
        //价格重置
        mEtProductFilterMinPrice.setText(clone_low_price);
        mEtProductFilterMaxPrice.setText(clone_high_price);
        //品牌重置
        mProductFilterBrandAllAdapter.clear();
        mProductFilterBrandAllAdapter.addAll(clonemProductFilterBrandAllAdapter);
        mProductFilterBrandAllAdapter.notifyDataSetChanged();
        // Drawer 1 is the main filter drawer; the brand drawer is left as it is.
        closeDrawerLayout(1);
        sendAllTypeRequest();
    }

    /**
     * mPresenter.initRouteParams runs first because the requests that follow read category,
     * channel and product type from mCProductParamVO. The product list itself is not requested
     * here: the response of sendAllTypeRequest (code 9) chains to sendProductListCacheRequest.
     */
    @Override
    public void initData() {
        mPresenter.initRouteParams();
        showProgressDialog(null);
        sendAllTypeRequest();
        sendGetProductCategoryListRequest();
        sendProductAttrOptionsCacheRequest();
        sendGetProductFilterAllBrandRequest();
        sendGetUserVipPointRequest();
    }

    /**
     * The filter drawer starts locked closed so it cannot be swiped open; it opens only through
     * openDrawer from the filter button. Once open it is unlocked so the user can swipe it shut,
     * and on close it is locked again and the soft keyboard is hidden.
     */
    @Override
    public void initDrawerLayout() {
        mDrawerLayoutProduct.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);
        mDrawerLayoutProduct.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                mDrawerLayoutProduct.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                mDrawerLayoutProduct.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                KeyBoardUtils.closeSoftKeybord(mActivity);
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
    }

    /**
     * Opens the brand drawer, a separate DrawerLayout from the main filter drawer.
     */
    @Override
    public void openDrawerLayout() {
        mDrawerLayoutProductBrand.openDrawer(Gravity.RIGHT);
    }

    /**
     * drawerType 1 closes the main filter drawer, 2 the brand drawer; other values do nothing.
     */
    @Override
    public void closeDrawerLayout(int drawerType) {
        if (drawerType == 1) {
            mDrawerLayoutProduct.closeDrawer(Gravity.RIGHT);
        } else if (drawerType == 2) {
            mDrawerLayoutProductBrand.closeDrawer(Gravity.RIGHT);
        }
    }

    /**
     * Posts the advertisement-list form with fixed paging fields; the response arrives as request
     * code 1 and fills mHAdvertisementVOs.
     */
    @Override
    public void sendAdvertisementAndActivityRequest() {
        Map<String, String> params = new HashMap<>();
        params.put("nextPage", "0");
        params.put("pageSize", "100");
        params.put("theClient", "3");
        params.put("type", "");
        params.put("position", object2Str(56));
        new OkHttpRequest.Builder().params(params)
                .url("https://www.mall.example/news/Api/Advertisement/findAdvertisementList")
                .postValiForm(new IResultCallback<String>(mActivity, ResultCallback.APIType.APP, ResultCallback.ErrorType.NONE)
                        .setResultCallbackListener(1, this));
    }

    /**
     * Writes the current page and page size into the shared params, posts them and keeps the call
     * in mOkHttpRequest so onPullUpToRefresh can tell whether a load is still running. The first
     * page also asks for the top banner. Response code 2.
     */
    @Override
    public void sendProductListCacheRequest() {
        mCProductParamVO.setPage_index(mPageIndex).setPage_size(mPageSize);
        mOkHttpRequest = new OkHttpRequest.Builder().object(mCProductParamVO)
                .url("https://www.mall.example/api/product/getListByMutiCondition")
                .postJson(new IResultCallback<String>(mActivity, ResultCallback.APIType.CACHE, ResultCallback.ErrorType.NONE)
                        .setResultCallbackListener(2, this));
        if (mPageIndex == 1) {
            sendTopAdvRequest();
        }
    }

    /**
     * Asks for the list with only category, channel and paging set, leaving out sort and filters.
     * Its response (code 9) is stored in SPManage and then triggers either toOk after a reset or
     * the real filtered list request. It also replaces mOkHttpRequest.
     */
    @Override
    public void sendAllTypeRequest() {
        CacheProductParamVO cacheProductParamVO = new CacheProductParamVO();
        cacheProductParamVO.setCategory_code(mCProductParamVO.getCategory_code()).setChannel_id(mCProductParamVO.getChannel_id()).setPage_index(mPageIndex).setPage_size(mPageSize);
        mOkHttpRequest = new OkHttpRequest.Builder().object(cacheProductParamVO)
                .url("https://www.mall.example/api/product/getListByMutiCondition")
                .postJson(new IResultCallback<String>(mActivity, ResultCallback.APIType.CACHE, ResultCallback.ErrorType.NONE)
                        .setResultCallbackListener(9, this));
    }

    /**
     * Filter options for the current product type, if set, plus the channel; the type code is
     * wrapped in a one-element list. Response code 3.
     */
    @Override
    public void sendProductAttrOptionsCacheRequest() {
        Map<String, Object> params = new HashMap<>();
        if (!checkObject(mCProductParamVO.getProduct_type_code())) {
            List<String> list = new ArrayList<>();
            list.add(mCProductParamVO.getProduct_type_code());
            params.put("product_type_code", list);
        }
        params.put("channel_id", mCProductParamVO.getChannel_id());
        new OkHttpRequest.Builder().params2(params)
                .url("https://www.mall.example/api/product/getFilterOptions")
                .postJson(new IResultCallback<String>(mActivity, ResultCallback.APIType.CACHE, ResultCallback.ErrorType.NONE)
                        .setResultCallbackListener(3, this));
    }

    /**
     * Same request as the other overload, but the product type code is the attr_key of the given
     * option; when checkObject flags the option only the channel is sent.
     */
    @Override
    public void sendProductAttrOptionsCacheRequest(CacheAttrOptionsFilterVO cacheAttrOptionsFilterVO) {
        Map<String, Object> params = new HashMap<>();
        if (!checkObject(cacheAttrOptionsFilterVO)) {
            List<String> list = new ArrayList<>();
            list.add(cacheAttrOptionsFilterVO.getAttr_key());
            params.put("product_type_code", list);
        }
        params.put("channel_id", mCProductParamVO.getChannel_id());
        new OkHttpRequest.Builder().params2(params)
                .url("https://www.mall.example/api/product/getFilterOptions")
                .postJson(new IResultCallback<String>(mActivity, ResultCallback.APIType.CACHE, ResultCallback.ErrorType.NONE)
                        .setResultCallbackListener(3, this));
    }

    /**
     * Loads brands in one page of up to 200 through the sendPostV3 endpoint, passing the remote
     * path as url and the JSON condition as param. Response code 4.
     */
    @Override
    public void sendGetProductFilterAllBrandRequest() {
        Map<String, String> params = new HashMap<>();
        Map<String, Object> condition = new HashMap<>();
        condition.put("CONDITION", new CBrandParamVO().setCLASS(-1).setPAGE_INDEX(1).setPAGE_SIZE(200));
        params.put("url", "Brand/GetListByCondition");
        params.put("param", JsonUtils.toJson(condition));
        new OkHttpRequest.Builder().params(params)
                .url("https://app.mall.example/mall/api/callApi/sendPostV3")
                .tag("https://app.mall.example/mall/api/callApi/sendPostV3")
                .postValiForm(new IResultCallback<String>(mActivity, ResultCallback.APIType.CENTER_BACKGROUND)
                        .setResultCallbackListener(4, this));
    }

    /**
     * Series for one brand; when checkObject flags brand_id nothing is sent. Response code 5.
     */
    @Override
    public void sendProductSeriesCacheRequest(String brand_id) {
        if (checkObject(brand_id)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("brand_id", brand_id);
        mOkHttpRequest = new OkHttpRequest.Builder().params(params)
                .url("https://www.mall.example/api/product/getSeries")
                .postJson(new IResultCallback<String>(mActivity, ResultCallback.APIType.CACHE, ResultCallback.ErrorType.NONE)
                        .setResultCallbackListener(5, this));
    }

    /**
     * Category list for fixed app and channel ids, sent through sendPostV3; response code 6 feeds
     * the category popup.
     */
    @Override
    public void sendGetProductCategoryListRequest() {
        Map<String, String> params = new HashMap<>();
        Map<String, Object> condition = new HashMap<>();
        condition.put("APP_ID", 1);
        condition.put("CHANNEL_ID", "2");
        params.put("url", "Category/GetCategoryByAppId");
        params.put("param", JsonUtils.toJson(condition));
        mOkHttpRequest = new OkHttpRequest.Builder().params(params)
                .url("https://app.mall.example/mall/api/callApi/sendPostV3")
                .tag("Product/GetHotSearchKeyWords")
                .postValiForm(new IResultCallback<String>(mActivity, ResultCallback.APIType.CENTER_BACKGROUND, ResultCallback.ErrorType.EXCEPTION)
                        .setResultCallbackListener(6, this));
    }

    /**
     * Exactly one selected brand code asks for that brand's banner (code 16); none or several
     * brand codes, or no params, fall back to the general top banner (code 7).
     */
    private void sendTopAdvRequest() {
        if (mCProductParamVO != null) {
            List<String> brand_code = mCProductParamVO.getBrand_code();
            if (brand_code != null && brand_code.size() == 1) {
                sendAdvertisementTopWithBrandCodeRequest(brand_code);
                return;
            }
        }
        sendAdvertisementTopRequest();
    }

    /**
     * General top banner request, response code 7; an empty result hides the banner.
     */
    @Override
    public void sendAdvertisementTopRequest() {
        Map<String, String> map = new HashMap<>();
        Map<String, Object> search = new HashMap<>();
        map.put("theClient", "3");
        search.put("productType", 2);
        search.put("position", 78);
        map.put("searchParam", JsonUtils.toJson(search));
        new OkHttpRequest.Builder().params(map)
                .url("https://www.mall.example/news/Api/Advertisement/getRecommedAdsBySearch")
                .postValiForm(new IResultCallback<String>(mActivity, ResultCallback.APIType.APP, ResultCallback.ErrorType.NONE)
                        .setResultCallbackListener(7, this));
    }

    /**
     * Brand banner request, response code 16; brand codes are joined with commas, e.g. [A, B]
     * becomes A,B. An empty result or an error falls back to sendAdvertisementTopRequest.
     */
    @Override
    public void sendAdvertisementTopWithBrandCodeRequest(List<String> brandCodes) {
        Map<String, String> params = new HashMap<>();
        params.put("nextPage", "0");
        params.put("pageSize", "20");
        params.put("theClient", "3");
        params.put("type", "1");
        params.put("tag_k", "posi");
        params.put("tag_v", String.valueOf(125));
        params.put("brand_code", TextUtils.join(",", brandCodes));
        new OkHttpRequest.Builder().params(params)
                .url("https://www.mall.example/news/Api/Advertisement/newFindAdvertisementList")
                .postValiForm(new IResultCallback<String>(mActivity, ResultCallback.APIType.APP, ResultCallback.ErrorType.NONE)
                        .setResultCallbackListener(16, this));
    }

    /**
     * Fetches the point balance with the user's token; when checkObject flags the user info
     * nothing is sent and mUserVipPoint keeps its last value. Response code 8.
     */
    @Override
    public void sendGetUserVipPointRequest() {
        UserInfoVO userInfo = getUserInfo();
        if (!checkObject(userInfo)) {
            Map<String, String> params = new HashMap<>();
            Map<String, Object> condition = new HashMap<>();
            condition.put("TOKEN", userInfo.getToken());
            params.put("url", "Member/GetIntergral");
            params.put("param", JsonUtils.toJson(condition));
            new OkHttpRequest.Builder().params(params)
                    .url("https://app.mall.example/mall/api/callApi/sendPostV3")
                    .postValiForm(new IResultCallback<String>(mActivity, ResultCallback.APIType.CENTER_BACKGROUND, ResultCallback.ErrorType.NONE)
                            .setResultCallbackListener(8, this));
        }
    }

    /**
     * Single dispatch for all requests: the code given to setResultCallbackListener picks the
     * branch, which parses result with JsonUtils, stores it in a field and asks the presenter to
     * update the views.
     */
    @Override
    public void onResponse(int requestCode, String result) {
        if (requestCode == 1) {
            mHAdvertisementVOs = JsonUtils.toObject(result, new TypeToken<List<HAdvertisementVO>>() {
            }.getType());
        } else if (requestCode == 2) {
            // Page 1 shows the total of the first product type in a paging toast, and a single
            // product type marks the filter button selected. Scroll-load stays on only when a full
            // page came back: with page size 20, 20 items keep it on while 13 or a null list turn
            // it off.
            mCacheProductListVO = JsonUtils.toObject(result, CacheProductListVO.class);
            ProductsDetailActivityExt.INSTANCE.onRetrieveShareConfig(this, mCacheProductListVO);
            if (mPageIndex == 1) {
                if (mCacheProductListVO != null && mCacheProductListVO.getProduct_list() != null) {
                    List<CacheProductTypeVO> product_type = mCacheProductListVO.getProduct_list().getProduct_type();
                    if (product_type != null && !product_type.isEmpty()) {
                        CacheProductTypeVO cacheProductTypeVO = product_type.get(0);
                        PagingToast.show(requireActivity(), cacheProductTypeVO.getTotal());
                    }
                }
            }
            if (mCacheProductListVO != null && mCacheProductListVO.getProduct_list() != null && mCacheProductListVO.getProduct_list().getProduct_type() != null && mCacheProductListVO.getProduct_list().getProduct_type().size() == 1) {
                setFilterViewState(true);
            }
            if (mCacheProductListVO != null && mCacheProductListVO.getProduct_list() != null) {
                List<CacheProductVO> dataList = mCacheProductListVO.getProduct_list().getList();
                boolean scrollLoadEnabled = dataList == null || dataList.size() < mPageSize ? false : true;
                mNestedScrollView.setScrollLoadEnabled(scrollLoadEnabled);
            }
            mPresenter.setProductListData();
            mPresenter.initTypeFilterViewState();
        } else if (requestCode == 3) {
            mFilterProductAttrVOs = JsonUtils.toObject(result, CacheProductFilterVO.class);
            mPresenter.setFilterProductAttrData();
            mPresenter.initExtensionFilterViewState();
        } else if (requestCode == 4) {
            CBrandListVO cBrandListVO = JsonUtils.toObject(result, CBrandListVO.class);
            mFilterProductBrandAllVOs = cBrandListVO.getBRAND_LIST();
            mPresenter.setFilterProductBrandAllData();
            mPresenter.initBrandAllFilterViewState();
        } else if (requestCode == 5) {
            mFilterProductSeriesVOs = JsonUtils.toList(result, CacheSeriesFilterVO.class);
            mPresenter.setFilterProductSeriesData();
            mPresenter.initSeriesFilterViewState();
        } else if (requestCode == 6) {
            mCacheProductChannelCategoryListVO = JsonUtils.toObject(result, CacheProductChannelCategoryListVO.class);
            mPresenter.setProductCategoryListData();
        } else if (requestCode == 7) {
            mBannerVOs = JsonUtils.toObject(result, new TypeToken<List<HAdvertisementVO>>() {
            }.getType());
            // An empty general banner hides the banner view; otherwise it is filled without brand
            // tracking.
            if (checkObject(mBannerVOs)) {
                mCBannerWatch.setVisibility(View.GONE);
            } else {
                setBannerData(false);
            }
        } else if (requestCode == 8) {
            CVipPointVO cVipPointVO = JsonUtils.toObject(result, CVipPointVO.class);
            // An empty point response counts as 0 points.
            mUserVipPoint = checkObject(cVipPointVO) ? 0 : cVipPointVO.getIntergral();
        } else if (requestCode == 9) {
            // The all-type result is cached in SPManage. A pending reset then applies filters
            // through toOk(false), otherwise the filtered list is requested; isReset is cleared
            // first so the next code 9 response loads the list again.
            CacheProductListVO cacheProductListVO = JsonUtils.toObject(result, CacheProductListVO.class);
            SPManage.getInstance(mContext).setCachePointTypes(cacheProductListVO);
            if (isReset) {
                isReset = false;
                toOk(false);
            } else {
                sendProductListCacheRequest();
            }
        } else if (requestCode == 16) {
            // An empty brand banner hides the view and falls back to the general banner, whose own
            // response decides visibility again.
            mBannerVOs = JsonUtils.toObject(result, new TypeToken<List<HAdvertisementVO>>() {
            }.getType());
            if (checkObject(mBannerVOs)) {
                mCBannerWatch.setVisibility(View.GONE);
                sendAdvertisementTopRequest();//兜底
            } else {
                setBannerData(true);
            }
        }
    }

    /**
     * The base handler runs first for every code. For the list (code 2), when checkObject flags
     * the error payload updateViewState(2) clears page 1 and shows the loading panel; otherwise
     * updateViewState(3) shows the failure icon and no-data title. Code 3 with a payload falls
     * back to an empty CacheProductFilterVO so the drawer still builds. Code 9 still loads the
     * list and code 16 falls back to the general banner.
     */
    @Override
    public void onError(int requestCode, XaResult<String> exception, Request request, Exception e) {
        super.onError(requestCode, exception, request, e);
        if (requestCode == 1) {
        } else if (requestCode == 2) {
            boolean isExistCache = checkObject(exception);
            if (isExistCache) {
                updateViewState(2);
            } else {
                updateViewState(3);
            }
        } else if (requestCode == 3) {
            boolean isExistCache = checkObject(exception);
            if (!isExistCache) {
                mFilterProductAttrVOs = new CacheProductFilterVO();
                mPresenter.setFilterProductAttrData();
            }
        } else if (requestCode == 9) {
            sendProductListCacheRequest();
        } else if (requestCode == 16) {
            mCBannerWatch.setVisibility(View.GONE);
            sendAdvertisementTopRequest();
        }
    }

    /**
     * Only the product-list request (code 2) is passed on to the base onAfter; completion of every
     * other request stops here.
     */
    @Override
    public void onAfter(int requestCode) {
        if (requestCode == 2) {
            super.onAfter(requestCode);
        }
    }

    /**
     * Params that checkObject flags are ignored, keeping the current mCProductParamVO.
     */
    @Override
    public void setRequestParams(CacheProductParamVO cacheProductParamVO) {
        if (!checkObject(cacheProductParamVO)) {
            mCProductParamVO = cacheProductParamVO;
        }
    }

    @Override
    public void setFilterViewState(boolean state) {
        mTvWatchFilter.setSelected(state);
    }

    /**
     * Builds the drawer title text. One entry shows as is; several are each followed by " ," and
     * the last character is dropped, so [A, B] becomes "A ,B ," and then "A ,B " with the trailing
     * space kept. An empty list clears the text.
     */
    @Override
    public void setFilterCommonLargeViewState() {
        if (mFilterCommonConditionList.size() == 1) {
            mTvProductFilterBaseTitle.setText(mFilterCommonConditionList.get(0));
        } else if (mFilterCommonConditionList.size() > 1) {
            StringBuilder filterPrice = new StringBuilder();
            for (String item : mFilterCommonConditionList) {
                filterPrice.append(item);
                filterPrice.append(" ,");
            }
            filterPrice.deleteCharAt(filterPrice.length() - 1);
            mTvProductFilterBaseTitle.setText(filterPrice.toString());
        } else {
            mTvProductFilterBaseTitle.setText("");
        }
    }

    @Override
    public void setFilterCommonSmallViewState() {
        mProductFilterCommonAdapter.notifyDataSetChanged();
    }

    /**
     * The first call stores its values as the reset prices used by resetAll, whichever caller
     * makes it, including the points option; later calls only set the fields.
     */
    @Override
    public void setFilterPriceViewState(String minPrice, String maxPrice) {
        if (isPriceFirst) {
            isPriceFirst = false;
            this.clone_low_price = BeanCloneUtil.cloneTo(minPrice, minPrice.getClass());
            this.clone_high_price = BeanCloneUtil.cloneTo(maxPrice, maxPrice.getClass());
        }
        mEtProductFilterMinPrice.setText(minPrice);
        mEtProductFilterMaxPrice.setText(maxPrice);
    }

    /**
     * Shows the type row when a type group exists. The label shows the selected option name, or
     * the All string unselected when none is chosen; the arrow's selected state mirrors
     * isExpanded.
     */
    @Override
    public void setFilterTypeLargeViewState() {
        if (!checkObject(mFilterProductTypeVO)) {
            mLlProductFilterType.setVisibility(View.VISIBLE);
            if (checkObject(mFilterProductTypeVO.getSelectAttributeName())) {
                mTvProductFilterTypeSelectName.setSelected(false);
                mTvProductFilterTypeSelectName.setText(mContext.getResources().getString(R.string.productFilter_selectName_All));
            } else {
                mTvProductFilterTypeSelectName.setSelected(true);
                mTvProductFilterTypeSelectName.setText(mFilterProductTypeVO.getSelectAttributeName());
            }
            mIvProductFilterTypeArrow.setSelected(mFilterProductTypeVO.isExpanded());
        } else {
            mLlProductFilterType.setVisibility(View.GONE);
        }
    }

    @Override
    public void setFilterExtensionViewState() {
        mProductFilterExtensionAdapter.notifyDataSetChanged();
    }

    /**
     * After refreshing the brand list, a given option is turned into a one-brand list and
     * broadcast through ProductFilterManage.notifyInitBrandDataSetChanged; this fragment's own
     * initFilterBrandData does nothing with it.
     */
    @Override
    public void setFilterBrandAllViewState(CacheAttrOptionsFilterVO mCacheAttrOptionsFilterVO) {
        mProductFilterBrandAllAdapter.notifyDataSetChanged();
        if (!checkObject(mCacheAttrOptionsFilterVO)) {
            List<CBrandVO> list = new ArrayList<>();
            list.add(new CBrandVO().setPKID(mCacheAttrOptionsFilterVO.getId()).setCODE(mCacheAttrOptionsFilterVO.getCode()).setNAME(mCacheAttrOptionsFilterVO.getName()));
            ProductFilterManage.getInstance().notifyInitBrandDataSetChanged(list);
        }
    }

    /**
     * Total read by onPullUpToRefresh; 0 stops further page loads.
     */
    @Override
    public void setProductListTotalNumber(int totalNumber) {
        this.mTotal = totalNumber;
    }

    /**
     * Replaces the type options and, on the first two calls only, keeps the BeanCloneUtil result
     * for the group as the type snapshot for resetAll.
     */
    @Override
    public void setFilterProductTypeData(CacheAttrsFilterVO mFilterProductTypeVO) {
        this.mFilterProductTypeVO = mFilterProductTypeVO;
        mProductFilterTypeAdapter.clear();
        if (!checkObject(mFilterProductTypeVO) && !checkObject(mFilterProductTypeVO.getAttr_options())) {
            mProductFilterTypeAdapter.addAll(mFilterProductTypeVO.getAttr_options());
        }
        mProductFilterTypeAdapter.notifyDataSetChanged();
        //+======克隆类别
        if (isTypeFirst < 2) {
            isTypeFirst++;
            clonecacheAttrOptionsFilterVOS = BeanCloneUtil.cloneTo(this.mFilterProductTypeVO, this.mFilterProductTypeVO.getClass());
        }
    }

    @Override
    public void removeFilterProductAttrData(int position) {
        mProductFilterExtensionAdapter.remove(position);
        mProductFilterExtensionAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the banner with the current mBannerVOs. A tap routes the ad through
     * handlerAdvertisementRoute and records either a brand-ad click with the current brand codes
     * (isBrandCode true) or a list-top ad click. A brand banner also records a show event each
     * time it is set.
     */
    @Override
    public void setBannerData(boolean isBrandCode) {
        mCBannerWatch.setVisibility(View.VISIBLE);
        mCBannerWatch.setPages(new BannerViewHolder(), mBannerVOs)
                .setPageIndicator(new int[]{R.drawable.ic_point_unselected, R.drawable.ic_point_selected})
                .setPageTransformer(new DefaultTransformer())
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        HAdvertisementVO hAdvertisementVO = mBannerVOs.get(position);
                        handlerAdvertisementRoute(hAdvertisementVO);
                        if (isBrandCode) {
                            List<String> brand_code = mCProductParamVO.getBrand_code();
                            ZhugePointManage.getInstance(requireContext())
                                    .clickBrandAd(hAdvertisementVO.getTitle(), brand_code);
                        } else {
                            ZhugePointManage.getInstance(requireContext())
                                    .clickProductListTopAd(hAdvertisementVO.getTitle());
                        }
                    }
                }).setcurrentitem(0);
        if (isBrandCode) {
            ZhugePointManage.getInstance(requireContext())
                    .showBrandAd();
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

    /**
     * Page 1 replaces the grid and scrolls to the top; later pages append and only the new range
     * is notified, e.g. 20 items plus 20 more inserts positions 20 to 39. When the grid then holds
     * 3 or 4 items, 400 px of bottom padding is added and clipToPadding turned off, so items can
     * scroll into the padding.
     */
    @Override
    public void setProductListData(List<CacheProductVO> list) {
        if (mPageIndex == 1) {
            mAdapter.clear();
            mNestedScrollView.scrollTo(0, 0);
        }
        int count = mAdapter.getItemCount();
        mAdapter.addAll(list);
        mAdapter.notifyItemRangeInserted(count, mAdapter.getItemCount() - count);
        updateViewState(1);
        if (!checkObject(mAdapter.getData()) && mAdapter.getData().size() < 5 && mAdapter.getData().size() > 2) {
            mRvWatch.setPadding(0, 0, 0, 400);
            mRvWatch.setClipToPadding(false);
        }
    }

    @Override
    public CacheProductFilterVO getFilterProductAttrData() {
        return mFilterProductAttrVOs;
    }

    /**
     * Refills the extension groups. On the first two calls the groups also go to
     * mPresenter.getCacheAttrsFilterVOData and are stored as the extension snapshot for resetAll.
     */
    @Override
    public void setFilterProductAttrData(List<CacheAttrsFilterVO> list) {
        mProductFilterExtensionAdapter.clear();
        mProductFilterExtensionAdapter.addAll(list);
        mProductFilterExtensionAdapter.notifyDataSetChanged();
        if (ismProductFilterExtensionAdapterFirst < 2){
            ismProductFilterExtensionAdapterFirst++;
            mPresenter.getCacheAttrsFilterVOData(mProductFilterExtensionAdapter.getData());
            clonemProductFilterExtensionAdapter = BeanCloneUtil.stringToArray(mProductFilterExtensionAdapter.getData(), CacheAttrsFilterVO[].class);
        }

    }

    @Override
    public List<CacheSeriesFilterVO> getFilterProductSeriesData() {
        return mFilterProductSeriesVOs;
    }

    /**
     * The series group goes in at position 1, right after the first extension group, and only that
     * row is notified.
     */
    @Override
    public void setFilterProductSeriesData(CacheAttrsFilterVO mCacheAttrsFilterVO) {
        mProductFilterExtensionAdapter.add(1, mCacheAttrsFilterVO);
        mProductFilterExtensionAdapter.notifyItemInserted(1);
    }

    @Override
    public int getFilterItemCount() {
        return mProductFilterExtensionAdapter.getItemCount();
    }

    @Override
    public CacheAttrsFilterVO getFilterItemData(int position) {
        return mProductFilterExtensionAdapter.get(position);
    }

    @Override
    public List<CBrandVO> getFilterProductBrandAllData() {
        return mFilterProductBrandAllVOs;
    }

    /**
     * Refills the brand list; only the first call stores the brand snapshot for resetAll.
     */
    @Override
    public void setFilterProductBrandAllData(List<CBrandVO> list) {
        mProductFilterBrandAllAdapter.clear();
        mProductFilterBrandAllAdapter.addAll(list);
        mProductFilterBrandAllAdapter.notifyDataSetChanged();
        if(mProductFilterBrandAllAdapterFirst<1){
            mProductFilterBrandAllAdapterFirst++;
            clonemProductFilterBrandAllAdapter = BeanCloneUtil.stringToArray(mProductFilterBrandAllAdapter.getData(), CBrandVO[].class);
        }

    }

    @Override
    public String[] getFilterProductBrandIndexData() {
        return mProductFilterBrandIndexs;
    }

    @Override
    public List<CacheAttrOptionsFilterVO> getFilterProductCommonDataByAdapter() {
        return mProductFilterCommonAdapter.getData();
    }

    /**
     * Both price getters return trimmed text, so a field holding only spaces reads as empty.
     */
    @Override
    public String getFilterProductMinPriceData() {
        return mEtProductFilterMinPrice.getText().toString().trim();
    }

    @Override
    public String getFilterProductMaxPriceData() {
        return mEtProductFilterMaxPrice.getText().toString().trim();
    }

    @Override
    public CacheAttrsFilterVO getFilterProductTypeLargeData() {
        return mFilterProductTypeVO;
    }

    @Override
    public List<CacheAttrsFilterVO> getFilterProductExtensionDataByAdapter() {
        return mProductFilterExtensionAdapter.getData();
    }

    @Override
    public List<CBrandVO> getFilterProductBrandAllDataByAdapter() {
        return mProductFilterBrandAllAdapter.getData();
    }

    /**
     * Mode 1 clears the ordering by setting order_by to null; mode 0 sends a sort object whose
     * field comes from sales or price. Because the click handlers never leave sales or price
     * non-zero together with mode 1, no setBy call runs on the null object. Price mode 5 gives
     * price asc and 6 gives price desc.
     */
    @Override
    public void buildTopFilterCondition() {
        CacheProductSortParamVO mSortParamVO = new CacheProductSortParamVO();
        if (mSortListConditionType == 1) {
            mSortParamVO = null;
        } else if (mSortListConditionType == 2) {
            mSortParamVO.setBy("is_new");
        } else if (mSortListConditionType == 3) {
            mSortParamVO.setBy("rating");
        }
        if (mSaleNumberConditionType == 0) {

        } else if (mSaleNumberConditionType == 4) {
            mSortParamVO.setBy("sales_volume");
        }
        if (mPriceSortConditionType == 0) {

        } else if (mPriceSortConditionType == 5) {
            mSortParamVO.setBy("price").setDirect("asc");
        } else if (mPriceSortConditionType == 6) {
            mSortParamVO.setBy("price").setDirect("desc");
        }
        mCProductParamVO.setOrder_by(mSortParamVO);
    }

    /**
     * Starts over at page 1 with 20 items: clears the grid, shows progress, re-enables pull-load
     * and cancels any running call before sending. isRemoveFilter true goes through
     * sendAllTypeRequest, whose code 9 response then asks for the filtered list; false asks for
     * the list directly.
     */
    @Override
    public void resetPageAndSendRequest(boolean isRemoveFilter) {
        mPageIndex = 1;
        mPageSize = 20;
        mAdapter.clearAndNotifyDataSetChanged();
        showProgressDialog(null);
        updateViewState(6);
        cancelRequest();
        if (isRemoveFilter) {
            sendAllTypeRequest();
        } else {
            sendProductListCacheRequest();
        }
    }

    /**
     * Mode 0 shows the plain label with the black arrow and clears the popup's selection; modes 1
     * to 3 select the label, show the gold arrow and copy the popup's chosen item text. Arrow
     * selection follows isSortPopupWindowVisible. Sales and price indicators follow their modes:
     * price 5 lights the up arrow, 6 the down arrow.
     */
    @Override
    public void setTopFilterViewState() {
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

    /**
     * Back to the default sort: mode 1, no sales or price sorting, the default label and a reset
     * popup selection.
     */
    @Override
    public void resetTopFilterViewState() {
        mSortListConditionType = 1;
        mSortTopConditionType = 1;
        mSaleNumberConditionType = 0;
        mPriceSortConditionType = 0;
        mTvCompositeSort.setText(getResources().getString(R.string.watch_sort));
        if (mSortPopupWindow != null) {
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
        mFilterCommonConditionList.clear();
        setFilterCommonLargeViewState();
    }

    @Override
    public void resetFilterPriceViewState() {
        mEtProductFilterMinPrice.setText("");
        mEtProductFilterMaxPrice.setText("");
    }

    /**
     * Handles the sort bar and drawer buttons. Several branches first dismiss an open sort popup,
     * and onDismiss then restores the bar state.
     */
    @OnClick({R.id.ll_compositeSort, R.id.fl_saleNumber, R.id.ll_priceSort, R.id.fl_watchFilter, R.id.ll_productFilterTypeSelectTitle, R.id.iv_productFilterBrandBack, R.id.tv_productFilterBrandSubmit, R.id.tv_productReset, R.id.tv_productCommit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_compositeSort: {
                // The dim background shows on every tap; onDismiss hides it again.
                mViewWatchSortBg.setVisibility(View.VISIBLE);
                if (isSortPopupWindowVisible) {
                    mSortPopupWindow.dismiss();
                } else {
                    isSortPopupWindowVisible = true;
                    setTopFilterViewState();
                    // Popup position 0 picks mode 1, position 1 mode 2 and anything else mode 3. A
                    // pick also clears sales and price sorting before
                    // mPresenter.setFilterTopViewState handles the change.
                    mSortPopupWindow.showAsDropDown(mLlWatchSort, new SortPopupWindow.onItemClickListener<TagVO>() {
                        @Override
                        public void onItemClick(BaseRvViewHolder holder, int position, TagVO mTagVO) {
                            if (position == 0) {
                                if (mSortListConditionType != 1) {
                                    mSortListConditionType = 1;
                                }
                            } else if (position == 1) {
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
                // Only one popup stays open: toggling the sort popup closes the category popup.
                if (isPointMallTypePopupWindowVisible) {
                    mPointMallTypePopupWindow.dismiss();
                }
            }
            break;
            case R.id.fl_saleNumber: {
                if (isSortPopupWindowVisible) {
                    mSortPopupWindow.dismiss();
                }
                // Sales sort reacts only while off; tapping it again does nothing, so it is left
                // through the sort popup or price sort.
                if (mSaleNumberConditionType == 0) {
                    mTvSaleNumber.setSelected(true);
                    mSaleNumberConditionType = 4;
                    mSortListConditionType = 0;
                    mPriceSortConditionType = 0;
                    mPresenter.setFilterTopViewState();
                }
            }
            break;
            case R.id.ll_priceSort: {
                if (isSortPopupWindowVisible) {
                    mSortPopupWindow.dismiss();
                }
                // Price sort cycles: off or descending becomes ascending (5), ascending becomes
                // descending (6).
                if (mPriceSortConditionType == 0 || mPriceSortConditionType == 6) {
                    mPriceSortConditionType = 5;
                } else {
                    mPriceSortConditionType = 6;
                }
                mSortListConditionType = 0;
                mSaleNumberConditionType = 0;
                mPresenter.setFilterTopViewState();
            }
            break;
            case R.id.fl_watchFilter: {
                if (isSortPopupWindowVisible) {
                    mSortPopupWindow.dismiss();
                }
                // openDrawer works even though the drawer is locked closed; that lock only blocks
                // the user's swipe.
                mDrawerLayoutProduct.openDrawer(Gravity.RIGHT);
            }
            break;
            case R.id.iv_productFilterBrandBack: {
                // Back from the brand drawer calls notifyCancelDataSetChanged on the brand adapter
                // before closing, whereas submit calls notifySubmitDataSetChanged.
                mProductFilterBrandAllAdapter.notifyCancelDataSetChanged();
                closeDrawerLayout(2);
            }
            break;
            // Expands or collapses the type options. With more than 9, items from index 9 upward
            // get show set to the opposite of the current expanded flag, e.g. 12 options toggle
            // indices 9, 10 and 11. The flag is flipped and the header redrawn even with 9 or
            // fewer.
            case R.id.ll_productFilterTypeSelectTitle: {
                if (!checkObject(mFilterProductTypeVO)) {
                    List<CacheAttrOptionsFilterVO> data = mProductFilterTypeAdapter.getData();
                    if (!checkObject(data) && data.size() > 9) {
                        for (int i = data.size() - 1; i > 8; i--) {
                            data.get(i).setShow(!mFilterProductTypeVO.isExpanded());
                        }
                        mProductFilterTypeAdapter.notifyDataSetChanged();
                    }
                    mFilterProductTypeVO.setExpanded(!mFilterProductTypeVO.isExpanded());
                    setFilterTypeLargeViewState();
                }
            }
            break;
            case R.id.tv_productFilterBrandSubmit: {
                // checkSubmitData returning true keeps the brand drawer open. Otherwise the drawer
                // closes and handler message 3 applies the submit 300 ms later.
                if (mProductFilterBrandAllAdapter.checkSubmitData()) {
                    return;
                }
                closeDrawerLayout(2);
                mHandler.sendEmptyMessageDelayed(3, 300);
            }
            break;
            case R.id.tv_productReset: {
                mPresenter.resetFilterSlideViewState();
            }
            break;
            // Commit checks the price range, closes the main drawer and applies the filters.
            case R.id.tv_productCommit:
                toOk(true);
                break;
        }
    }

    /**
     * When both price fields are filled they are compared as ints; for example 500 and 200 shows a
     * toast and stops, leaving drawer and filters unchanged. An empty field skips the check. The
     * reset path passes false because resetAll has already closed the drawer.
     */
    private void toOk(boolean mCloseDrawerLayout) {
        if (!checkObject(getFilterProductMinPriceData()) && !checkObject(getFilterProductMaxPriceData())) {
            int floatMinPrice = str2Int(getFilterProductMinPriceData());
            int floatMaxPrice = str2Int(getFilterProductMaxPriceData());
            if (floatMinPrice > floatMaxPrice) {
                showToast("最低价不能高于最高价");
                return;
            }
        }
        if (mCloseDrawerLayout) {
            closeDrawerLayout(1);
        }
        mPresenter.setFilterCondition();
    }

    private void handlerClick() {
        // Index entry 0 jumps to the top. Any other letter scans brands from data index 1,
        // compares the first character of ENG_NAME ignoring case and scrolls to i + 1, one past
        // the data index. Brands without an English name are skipped, and no match leaves the list
        // where it is.
        mQibProductFilterBrandIndex.setIndexChangedListener(new QuickIndexBar.IndexChangedListener() {
            @Override
            public void indexChanged(String letter) {
                if (letter.equals(mProductFilterBrandIndexs[0])) {
                    mRvProductFilterBrand.scrollToPosition(0);
                    return;
                }
                List<CBrandVO> mData = mProductFilterBrandAllAdapter.getData();
                for (int i = 1; i < mData.size(); i++) {
                    String brandNameEn = mData.get(i).getENG_NAME();
                    if (!checkObject(brandNameEn)) {
                        if (letter.equalsIgnoreCase(String.valueOf(brandNameEn.charAt(0)))) {
                            mRvProductFilterBrand.scrollToPosition(i + 1);
                            break;
                        }
                    }
                }
            }
        });
        // Position 0 toggles freely. Position 1 needs a logged-in user and a non-zero point
        // balance, otherwise the tap is ignored; checking it fills the price range 0 to the
        // balance, e.g. 0 to 3500, and unchecking clears both price fields. Every handled tap
        // redraws the grid and the title.
        mProductFilterCommonAdapter.setOnItemClickListener(new BaseRvAdapter.onItemClickListener<CacheAttrOptionsFilterVO>() {
            @Override
            public void onItemCLick(BaseRvViewHolder holder, int position, CacheAttrOptionsFilterVO item) {
                if (position == 0) {
                    if (item.isChecked()) {
                        mFilterCommonConditionList.remove(item.getName());
                        item.setChecked(false);
                    } else {
                        mFilterCommonConditionList.add(item.getName());
                        item.setChecked(true);
                    }
                } else if (position == 1) {
                    UserInfoVO mUserInfoVO = getUserInfo();
                    if (checkObject(mUserInfoVO)) {
                        return;
                    }
                    if (mUserVipPoint == 0) {
                        return;
                    }
                    if (item.isChecked()) {
                        mFilterCommonConditionList.remove(item.getName());
                        item.setChecked(false);
                        resetFilterPriceViewState();
                    } else {
                        mFilterCommonConditionList.add(item.getName());
                        item.setChecked(true);
                        setFilterPriceViewState("0", object2Str(mUserVipPoint));
                    }
                }
                mProductFilterCommonAdapter.notifyDataSetChanged();
                setFilterCommonLargeViewState();
            }
        });
        // Type options act as a single choice, and a tap on the option already checked is ignored.
        // A new choice unchecks the others, clears brand, type options and series in the request
        // params, drops the cached attribute, series and brand lists, records the option as the
        // group's selection and lets the presenter rebuild the extension filters.
        mProductFilterTypeAdapter.setOnItemClickListener(new BaseRvAdapter.onItemClickListener<CacheAttrOptionsFilterVO>() {
            @Override
            public void onItemCLick(BaseRvViewHolder holder, int position, CacheAttrOptionsFilterVO item) {
                if (mProductFilterTypeAdapter.getItemCount() <= 1 && item.isChecked()) {
                    return;
                }
                if (!checkObject(mFilterProductTypeVO)) {
                    if (item.isChecked()) {
                        return;
                    }
                    for (CacheAttrOptionsFilterVO option : mProductFilterTypeAdapter.getData()) {
                        option.setChecked(false);
                    }
                    item.setChecked(true);
                    List<CacheAttrOptionsFilterVO> itemList = new ArrayList<>();
                    itemList.add(item);
                    mCProductParamVO.setBrand_code(new ArrayList<>());
                    mCProductParamVO.setProduct_type_options(new HashMap<>());
                    mCProductParamVO.setSub_series1_id("");
                    mCProductParamVO.setSub_series_id("");
                    mCProductParamVO.setSeries_id(new ArrayList<>());
                    mFilterProductAttrVOs = null;
                    mFilterProductSeriesVOs = null;
                    mFilterProductBrandAllVOs = null;
                    mFilterProductTypeVO.setSelectAttrOptions(itemList);
                    setFilterTypeLargeViewState();
                    mProductFilterTypeAdapter.notifyDataSetChanged();
                    mPresenter.setTypeFilterExtensionAttrCondition();
                }
            }
        });
        // Back-to-top taps are throttled to one per 500 ms; the scroll sum is reset to match the
        // top position.
        RxView.clicks(mIvProductSlideTop).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mRvWatch.scrollToPosition(0);
                mTotalScrolled = 0;
            }
        });
    }

    /**
     * A tap while either popup is open only closes that popup. Otherwise an item carrying an
     * advertisement is routed as an ad and tracked, and a plain product opens the detail screen
     * with its code and channel id.
     */
    @Override
    public void onItemCLick(BaseRvViewHolder holder, int position, CacheProductVO item) {
        if (isSortPopupWindowVisible) {
            mSortPopupWindow.dismiss();
        } else if (isPointMallTypePopupWindowVisible) {
            mPointMallTypePopupWindow.dismiss();
        } else {
            if (!checkObject(item.getAdvertisement())) {
                handlerAdvertisementRoute(item.getAdvertisement());
                ZhugePointManage.getInstance(requireContext())
                        .clickProductListAd(item.getAdvertisement().getTitle());
            } else {
                Bundle bundle = new Bundle();
                bundle.putParcelable(ProductDetailRouteVO.class.getSimpleName(), new ProductDetailRouteVO().setCode(item.getCode()).setChannelId(item.getChannel_id()));
                openActivity(ProductsDetailActivity.class, bundle);
            }
        }
    }

    /**
     * Ads with jump type 3, 6 or 8 return early unless the page's and the ad's channel ids are "1"
     * and "3" in either order, the only pair for which the four-part check is false. E.g. page "2"
     * with ad "2" meets the third clause, so jump type 6 stops here; page "1" with ad "3" meets
     * none and is routed. With no request params every ad is routed.
     */
    private void handlerAdvertisementRoute(HAdvertisementVO item) {
        if (!checkObject(mCProductParamVO)) {
            if (("1".equals(mCProductParamVO.getChannel_id()) && "1".equals(checkStr(item.getChannel_id())))
                    || ("3".equals(mCProductParamVO.getChannel_id()) && "3".equals(checkStr(item.getChannel_id())))
                    || (!"1".equals(mCProductParamVO.getChannel_id()) && !"1".equals(checkStr(item.getChannel_id())))
                    || (!"3".equals(mCProductParamVO.getChannel_id()) && !"3".equals(checkStr(item.getChannel_id())))) {
                if ("3".equals(item.getJumpType()) || "6".equals(item.getJumpType()) || "8".equals(item.getJumpType())) {
                    return;
                }
            }
        }
        ProductDataManage.handlerAdvertisementRoute(this, item);
    }

    @Override
    public void updateFilterAttributeData(CacheAttrOptionsFilterVO mCacheAttrOptionsFilterVO) {
        // Only a change to the brand_code attribute reloads series; other attribute changes are
        // ignored here.
        if ("brand_code".equals(mCacheAttrOptionsFilterVO.getAttr_key())) {
            mPresenter.handlerFilterProductSeriesRequest();
        }
    }

    @Override
    public void updateFilterBrandData(List<CBrandVO> list) {
        // Any brand change from the brand drawer reloads series through the presenter.
        mPresenter.handlerFilterProductSeriesRequest();
    }

    @Override
    public void initFilterBrandData(List<CBrandVO> list) {
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
    }

    /**
     * Skips when the total is 0 or a request is still running. Otherwise the next page comes from
     * the counted products: 40 at page size 20 gives 40 / 20 + 1 = 3. Once the count reaches the
     * total, updateViewState(5) finishes the load footer instead.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        if (mTotal == 0) {
            return;
        }
        if (mOkHttpRequest != null && mOkHttpRequest.exitRunningCall()) {
            return;
        }
        int itemCount = getExitItemCount();
        if (itemCount < mTotal) {
            mPageIndex = itemCount / mPageSize;
            mPageIndex += 1;
            sendProductListCacheRequest();
        } else {
            updateViewState(5);
        }
    }

    /**
     * Shared dismiss listener of both popups: hides both dim backgrounds, clears both visibility
     * flags, unselects the title and redraws the sort bar.
     */
    @Override
    public void onDismiss() {
        mViewWatchSortBg.setVisibility(View.GONE);
        mViewBg.setVisibility(View.GONE);
        isSortPopupWindowVisible = false;
        isPointMallTypePopupWindowVisible = false;
        mTvPointMallTitle.setSelected(false);
        setTopFilterViewState();
    }

    /**
     * 1: data arrived, hide the loading panel and finish the load footer. 2 and 3 act only on page
     * 1: clear the grid and show the loading panel, 3 with the failure icon, the no-data title and
     * no reload button. 5 finishes the footer when nothing is left. 6 re-enables pull-load before
     * a new first page. Other codes do nothing.
     */
    @Override
    protected void updateViewState(int what) {
        if (what == 1) {
            setLoadingVisibility(View.GONE);
            mNestedScrollView.setPullLoadEnabled(true);
            mNestedScrollView.onPullUpRefreshComplete();
        } else if (what == 2) {
            if (mPageIndex == 1) {
                mAdapter.clearAndNotifyDataSetChanged();
                setLoadingVisibility(View.VISIBLE);
                mNestedScrollView.setPullLoadEnabled(false);
            }
        } else if (what == 3) {
            if (mPageIndex == 1) {
                mAdapter.clearAndNotifyDataSetChanged();
                setLoadingIcon(R.drawable.ic_loading_failure);
                setLoadingVisibility(View.VISIBLE);
                setLoadingReloadingVisibility(View.GONE);
                setLoadingTitle(getResources().getString(R.string.product_noData));
                mNestedScrollView.setPullLoadEnabled(false);
            }
        } else if (what == 5) {
            mNestedScrollView.onPullUpRefreshComplete();
        } else if (what == 6) {
            mNestedScrollView.setPullLoadEnabled(true);
        }
    }

    @Override
    public void setProductCategoryTitle(String title) {
        // A title that checkObject flags falls back to the all-categories string.
        mTvPointMallTitle.setText(checkObject(title) ? getResources().getString(R.string.pointMall_typeAll) : title);
    }

    @Override
    public void setProductCategoryPopupWindowState() {
        // Marks the popup entry matching the current product type code; the callback copies that
        // entry's name into the title.
        if (mPointMallTypePopupWindow != null) {
            mPointMallTypePopupWindow.checkItem(mCProductParamVO.getProduct_type_code(), new PointMallTypePopupWindow.onItemClickListener<CacheProductCategoryObjVO>() {
                @Override
                public void onItemClick(BaseRvViewHolder holder, int dataPosition, CacheProductCategoryObjVO item) {
                    setProductCategoryTitle(checkStr(item.getNAME()));
                }
            });
        }
    }

    @Override
    public CacheProductChannelCategoryListVO getProductCategoryListData() {
        return mCacheProductChannelCategoryListVO;
    }

    @Override
    public void setProductCategoryListData(List<CacheProductCategoryObjVO> list) {
        mPointMallTypePopupWindow.setData(list);
    }

    @Override
    public CacheProductCategoryObjVO getProductCategoryFilterData() {
        return mCacheProductCategoryObjVO;
    }

    /**
     * Header and loading-panel buttons.
     */
    @OnClick({R.id.iv_pointMall_back, R.id.tv_pointMall_title, R.id.tv_loading_reloading, R.id.iv_pointMall_online, R.id.view_pointMall_bg, R.id.iv_home_search_version332})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_home_search_version332:
                openActivity(HPointSearchActivity.class);
                break;
            case R.id.iv_pointMall_back: {
                mActivity.finish();
            }
            break;
            case R.id.iv_pointMall_online: {
                ProductsDetailActivityExt.INSTANCE.onClickShare(this);
            }
            break;
            case R.id.tv_pointMall_title: {
                // The category popup toggles like the sort popup; a pick stores the category and
                // hands it to the presenter, and the sort popup is closed so only one stays open.
                mViewBg.setVisibility(View.VISIBLE);
                if (isPointMallTypePopupWindowVisible) {
                    mPointMallTypePopupWindow.dismiss();
                } else {
                    isPointMallTypePopupWindowVisible = true;
                    mTvPointMallTitle.setSelected(true);
                    mPointMallTypePopupWindow.showAsDropDown(mDivider, new PointMallTypePopupWindow.onItemClickListener<CacheProductCategoryObjVO>() {
                        @Override
                        public void onItemClick(BaseRvViewHolder holder, int dataPosition, CacheProductCategoryObjVO item) {
                            mCacheProductCategoryObjVO = item;
                            mPresenter.setProductCategoryFilterData();
                        }
                    });
                }
                if (isSortPopupWindowVisible) {
                    mSortPopupWindow.dismiss();
                }
            }
            break;
            case R.id.view_pointMall_bg: {
                if (isPointMallTypePopupWindowVisible) {
                    mPointMallTypePopupWindow.dismiss();
                }
            }
            break;
            case R.id.tv_loading_reloading:
                // Reload retries the list and the point balance, not the filter or banner
                // requests.
                sendProductListCacheRequest();
                sendGetUserVipPointRequest();
                break;
        }
    }


    /**
     * 返回按键
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackPressed(MainBackEB mMainBackEB) {
        // For the two mall back statuses both popups are dismissed and one drawer level closed:
        // the brand drawer if open, else the filter drawer.
        if (mMainBackEB.getStatus() == MainBackEB.requestCode1 || mMainBackEB.getStatus() == MainBackEB.requestCode2) {//商城
            if (mPointMallTypePopupWindow != null) {
                mPointMallTypePopupWindow.dismiss();
            }
            if (mSortPopupWindow != null) {
                mSortPopupWindow.dismiss();
            }
            if (mDrawerLayoutProductBrand.isDrawerOpen(Gravity.RIGHT)) {
                mDrawerLayoutProductBrand.closeDrawer(Gravity.RIGHT);
            } else if (mDrawerLayoutProduct.isDrawerOpen(Gravity.RIGHT)) {
                mDrawerLayoutProduct.closeDrawer(Gravity.RIGHT);
            }
        }
    }


    /**
     * The grid count minus mPageIndex - 1, capped at the size of mHAdvertisementVOs (0 when
     * checkObject flags it). E.g. page 3 with 5 ads and 42 items gives 42 - min(2, 5) = 40; with
     * one ad it gives 41.
     */
    public int getExitItemCount() {
        int advertisementSize = checkObject(mHAdvertisementVOs) ? 0 : mHAdvertisementVOs.size();
        int num = ((mPageIndex - 1) <= advertisementSize) ? (mPageIndex - 1) : advertisementSize;
        return mAdapter.getItemCount() - num;
    }

    protected void setLoadingVisibility(int visibility) {
        mLlLoading.setVisibility(visibility);
    }

    protected void setLoadingIconVisibility(int visibility) {
        mIvLoading.setVisibility(visibility);
    }

    protected void setLoadingReloadingVisibility(int visibility) {
        mTvLoadingReloading.setVisibility(visibility);
    }

    protected void setLoadingIcon(int resource) {
        mIvLoading.setImageResource(resource);
    }

    protected void setLoadingTitle(String title) {
        mTvLoadingTitle.setText(title);
    }

    /**
     * True while either popup shows or either drawer is open on the right.
     */
    public boolean isShowPopupWindowOrDrawerLayout() {
        if (isSortPopupWindowVisible || isPointMallTypePopupWindowVisible) {
            return true;
        }
        if (mDrawerLayoutProduct != null && mDrawerLayoutProduct.isDrawerOpen(Gravity.RIGHT)) {
            return true;
        }
        if (mDrawerLayoutProductBrand != null && mDrawerLayoutProductBrand.isDrawerOpen(Gravity.RIGHT)) {
            return true;
        }
        return false;
    }

    /**
     * Queues a message with a payload after 1 ms; each step of the banner slide is one such
     * message.
     */
    private void sendHandlerMessageDelayed(int what, Object obj) {
        Message msg = new Message();
        msg.what = what;
        msg.obj = obj;
        mHandler.sendMessageDelayed(msg, 1);
    }

    /**
     * 3 applies the brand submit. 4 slides the banner up: each step sets the top margin and queues
     * the next one 20 px higher until it would reach -height, then pins it at -height. 5 slides it
     * down the same way until the margin reaches 0. E.g. a 300 px banner collapses through -20,
     * -40 up to -280, then -300. Both end by queuing message 6 for 100 ms, which this method does
     * not act on; while queued it blocks new slides in onScrolled.
     */
    @Override
    public boolean handleMessage(@NonNull Message msg) {
        super.handleMessage(msg);
        //品牌筛选提交后刷新；顶部广告收起/展开动画
        if (msg.what == 3) {
            mProductFilterBrandAllAdapter.notifySubmitDataSetChanged();
        } else if (msg.what == 4) {
            int topMargin = (int) msg.obj;
            if (topMargin > -mCBannerWatch.getHeight()) {
                ((RelativeLayout.LayoutParams) mCBannerWatch.getLayoutParams()).topMargin = topMargin;
                mCBannerWatch.requestLayout();
                sendHandlerMessageDelayed(msg.what, topMargin - mBannerTopMargin);
            } else {
                ((RelativeLayout.LayoutParams) mCBannerWatch.getLayoutParams()).topMargin = -mCBannerWatch.getHeight();
                mCBannerWatch.requestLayout();
                mHandler.sendEmptyMessageDelayed(6, 100);
            }
        } else if (msg.what == 5) {
            int topMargin = (int) msg.obj;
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

    /**
     * 更新积分
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateVipPoint(UserVipPointInfoEB mUserVipPointInfoEB) {
        // Point update events with status requestCode1 reload the balance.
        if (mUserVipPointInfoEB.getStatus() == UserVipPointInfoEB.requestCode1) {
            sendGetUserVipPointRequest();
        }
    }

    /**
     * 登录状态改变
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateChangeViewState(UserInfoEB mUserInfoEB) {
        // For login status requestCode2 the last common option is unchecked, its name removed from
        // the title list, the price fields cleared and that row redrawn.
        if (mUserInfoEB.getStatus() == UserInfoEB.requestCode2) {
            CacheAttrOptionsFilterVO item = mProductFilterCommonAdapter.get(mProductFilterCommonAdapter.getItemCount() - 1);
            mFilterCommonConditionList.remove(item.getName());
            item.setChecked(false);
            resetFilterPriceViewState();
            mProductFilterCommonAdapter.notifyItemChanged(mProductFilterCommonAdapter.getItemCount() - 1);
            setFilterCommonLargeViewState();
        }
    }

    @Override
    public void onResume() {
        // Banner auto-turn runs only while the fragment is resumed.
        super.onResume();
        mCBannerWatch.startTurning(mAutoTurnTime);
    }

    @Override
    public void onPause() {
        super.onPause();
        mCBannerWatch.stopTurning();
    }

    @Override
    public void onDestroyView() {
        // Observers are removed before the base teardown so ProductFilterManage and the adapters
        // stop calling into views that are going away.
        ProductFilterManage.getInstance().unregisterObserver(this);
        if (mProductFilterExtensionAdapter != null) {
            mProductFilterExtensionAdapter.unregisterObserver();
        }
        if (mProductFilterBrandAllAdapter != null) {
            mProductFilterBrandAllAdapter.unregisterObserver();
        }
        super.onDestroyView();
    }

    @Override
    protected int getLayoutResourceId() {
        // Layout inflated by the base onCreateView.
        return R.layout.fragment_pointmall;
    }

    @Override
    public void setSearchHintText(String s) {
    }

}
