/*
 * Product list screen with a sort bar, a collapsible top banner, a two-column staggered product
 * grid, a right-side filter drawer and a nested brand drawer. initData applies route parameters
 * and then starts a request chain. The advertisement request (id 1) leads to the type-count
 * request (id 9), which leads to the product list (id 2), while filter options (id 3) and the
 * brand list (id 4) load alongside. All network results come back through onResponse and onError,
 * keyed by those ids. ProductPresenter reads state through the ProductView getters and pushes view
 * updates back through the setters. mCProductParamVO is the shared query that route parameters,
 * sort taps and filter taps all change.
 */
package com.example.appshell.activity.product;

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

import com.ToxicBakery.viewpager.transforms.DefaultTransformer;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.example.appshell.R;
import com.example.appshell.activity.home.HSearchActivity;
import com.example.appshell.adapter.home.BannerViewHolder;
import com.example.appshell.adapter.products.BrandFilterAdapterDelegate;
import com.example.appshell.adapter.products.ProductFilterBrandAdapter;
import com.example.appshell.adapter.products.ProductFilterTypeAdapter;
import com.example.appshell.adapter.products.ProductFilterTypeAttributeAdapter;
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
import com.example.appshell.entity.CHotKeyWordVO;
import com.example.appshell.entity.CacheAttrOptionsFilterVO;
import com.example.appshell.entity.CacheAttrsFilterVO;
import com.example.appshell.entity.CacheProductFilterVO;
import com.example.appshell.entity.CacheProductListVO;
import com.example.appshell.entity.CacheProductSortParamVO;
import com.example.appshell.entity.CacheProductVO;
import com.example.appshell.entity.CacheSeriesFilterVO;
import com.example.appshell.entity.HAdvertisementVO;
import com.example.appshell.entity.HClassifyVO;
import com.example.appshell.entity.LocalHistorySearchVO;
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
import com.example.appshell.widget.recyclerview.layoutmanager.NoGridLayoutManager;
import com.example.appshell.widget.recyclerview.layoutmanager.NoLinearLayoutManager;
import com.example.appshell.widget.recyclerview.layoutmanager.SafeStaggeredGridLayoutManager;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

/**
 * 商品列表：排序、筛选侧栏(常规、类型、价格、扩展属性、品牌)。视图由ProductsActivity_ViewBinding绑定
 */
public class ProductsActivity extends BaseTbActivity implements ProductView, PopupWindow.OnDismissListener, BaseRvAdapter.onItemClickListener<CacheProductVO>,
        PullToRefreshBase.OnRefreshListener<RecyclerView>, ProductFilterObserverListener {

    RelativeLayout mRlWatchRoot;
    ConvenientBanner mCBannerWatch; // 品牌、搜索广告
    LinearLayout mLlWatchSort;
    TextView mTvCompositeSort;
    ImageView mIvCompositeSortBlack;
    ImageView mIvCompositeSortGold;
    TextView mTvSaleNumber;
    TextView mTvPriceSort;
    ImageView mIvPriceSortUp;
    ImageView mIvPriceSortDown;
    TextView mTvWatchFilter;
    View mViewWatchSortBg;
    PullToRefreshRecyerView mNestedScrollView;
    DrawerLayout mDrawerLayoutProduct; // 筛选抽屉
    DrawerLayout mDrawerLayoutProductBrand; // 品牌筛选抽屉
    TextView mTvProductFilterBaseTitle;
    EditText mEtProductFilterMinPrice;
    EditText mEtProductFilterMaxPrice;
    RecyclerView mRvProductCommonFilter; // 常规筛选
    LinearLayout mLlProductFilterType;
    TextView mTvProductFilterTypeSelectName;
    ImageView mIvProductFilterTypeArrow;
    RecyclerView mRvProductTypeFilter; // 品类筛选
    RecyclerView mRvProductExtensionFilter; // 扩展筛选
    RecyclerView mRvProductFilterBrand;
    QuickIndexBar mQibProductFilterBrandIndex;
    ImageView mIvProductSlideTop;
    /**
     * Each entry becomes a common filter option whose id is its array index.
     */
    String[] mProductFilterCommons;
    /**
     * Letters for the brand index bar. The first entry is treated as "scroll to top".
     */
    String[] mProductFilterBrandIndexs;

    /**
     * This value has two uses: a scroll step larger than it in one onScrolled call starts a banner
     * animation, and it is the pixel step of each animation frame.
     */
    private static final int mBannerTopMargin = 20;
    /**
     * The banner auto-turn interval in milliseconds, running only between onResume and onPause.
     */
    private static final int mAutoTurnTime = 5000;
    private RecyclerView mRvWatch;
    /**
     * A 1-based page number. The request reads it, and setProductListData and updateViewState read
     * it to tell a first page from a later one.
     */
    private int mPageIndex = 1;
    private int mPageSize = 20;
    /**
     * Set by the presenter. While it is 0, onPullUpToRefresh loads nothing.
     */
    private int mTotal;
    /**
     * The running sum of scroll dy. It drives the back-to-top button and is reset when that button
     * scrolls to the top.
     */
    private int mTotalScrolled;
    private boolean mIsShowBanner = true;
    private boolean isSortPopupWindowVisible;
    private SortPopupWindow mSortPopupWindow;
    /**
     * The three sort fields never hold non-zero values at the same time, because each click
     * handler zeroes the other two; buildTopFilterCondition reads whichever one is set.
     */
    private int mSortListConditionType = 1; // 综合-1、新品-2、人气-3
    private int mSaleNumberConditionType = 0; // 销量-4
    private int mPriceSortConditionType = 0; // 价格升序-5、降序-6
    /**
     * Names of the checked common options in the order they were tapped, joined into the drawer
     * title.
     */
    private final List<String> mFilterCommonConditionList = new ArrayList<>();
    private String mKeyword; // 搜索词

    private CacheProductParamVO mCProductParamVO;
    private List<HAdvertisementVO> mHAdvertisementVOs;
    private CacheProductListVO mCacheProductListVO;
    private List<HAdvertisementVO> mBannerVOs;
    private CacheProductFilterVO mFilterProductAttrVOs;
    private List<CacheSeriesFilterVO> mFilterProductSeriesVOs;
    private List<CBrandVO> mFilterProductBrandAllVOs;
    private CacheAttrsFilterVO mFilterProductTypeVO;

    private ProductListAdapter mAdapter;
    private ProductFilterTypeAttributeAdapter mProductFilterCommonAdapter;
    private ProductFilterTypeAttributeAdapter mProductFilterTypeAdapter;
    private ProductFilterTypeAdapter mProductFilterExtensionAdapter;
    private ProductFilterBrandAdapter mProductFilterBrandAllAdapter;
    private ProductPresenter mPresenter;

    /**
     * Baselines taken from the first filter data received; resetAll restores them.
     */
    private List<CacheAttrsFilterVO> cloneExtensionData = new ArrayList<>();
    private CacheAttrsFilterVO cloneTypeData;
    /**
     * true until the first setFilterPriceViewState call, which records the initial price pair in
     * clone_low_price and clone_high_price.
     */
    private boolean isPriceFirst = true;
    private String clone_low_price;
    private String clone_high_price;

    @Override
    public void setContentView(int layoutResID) {
        // The passed layout is ignored and the drawer layout is always used. The list layout is
        // given to the base class through getLayoutResourceId.
        super.setContentView(R.layout.activity_product_drawerlayout);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_product;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRightIcon(R.drawable.ic_earphone_black);
        setSearchVisibility(View.VISIBLE);
        setDividerVisibility(View.VISIBLE);
        // The order matters. initView creates the adapters, the presenter and the default
        // mCProductParamVO; handlerClick attaches listeners to those adapters; and initData only
        // then starts requests that read them.
        initView();
        initDrawerLayout();
        handlerClick();
        initData();
    }

    @Override
    public void initView() {
        ViewGroup.LayoutParams layoutParams = mCBannerWatch.getLayoutParams();
        // The banner height is a third of the screen width divided by 3.4, so a 1080 px screen
        // gives 317 px.
        layoutParams.height = (int) (ScreenUtils.getScreenWidth(this) / 3.4f);
        mCBannerWatch.setLayoutParams(layoutParams);
        // The initial look matches mSortListConditionType 1: composite sort selected and the gold
        // arrow shown.
        mTvCompositeSort.setSelected(true);
        mIvCompositeSortBlack.setVisibility(View.GONE);
        mIvCompositeSortGold.setVisibility(View.VISIBLE);
        mSortPopupWindow = new SortPopupWindow(mActivity);
        mSortPopupWindow.setOnDismissListener(this);

        mRvWatch = mNestedScrollView.getRefreshableView();
        mRvWatch.setBackgroundColor(Color.parseColor("#F5F5F5"));
        // Pull-down and pull-up are turned off and scroll-load is turned on, so only scrolling to
        // the bottom triggers onPullUpToRefresh.
        mNestedScrollView.setPullRefreshEnabled(false);
        mNestedScrollView.setPullLoadEnabled(false);
        mNestedScrollView.setScrollLoadEnabled(true);
        mNestedScrollView.setOnRefreshListener(this, 0);
        mRvWatch.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                mTotalScrolled += dy;
                // A banner animation is in progress while message 4 or 5 is queued, and message 6
                // keeps new animations out for 100 ms after one ends.
                boolean idle = !mHandler.hasMessages(4) && !mHandler.hasMessages(5) && !mHandler.hasMessages(6);
                if (!checkObject(mBannerVOs) && idle) {
                    // For example, a single scroll of dy 35 while the banner shows starts the
                    // collapse at topMargin -20. The expand starts at -height + 20.
                    if (dy > mBannerTopMargin && mIsShowBanner) {
                        mIsShowBanner = false;
                        sendHandlerMessageDelayed(4, -mBannerTopMargin);
                    } else if (dy < -mBannerTopMargin && !mIsShowBanner) {
                        mIsShowBanner = true;
                        sendHandlerMessageDelayed(5, -mCBannerWatch.getHeight() + mBannerTopMargin);
                    }
                }
                // The back-to-top button appears once the total scroll passes one screen height.
                mIvProductSlideTop.setVisibility(mTotalScrolled > ScreenUtils.getScreenHeight(mContext) ? View.VISIBLE : View.GONE);
            }
        });
        // Channel "1" is the default until applyRouteParams or a route VO replaces the query
        // object.
        mCProductParamVO = new CacheProductParamVO().setChannel_id("1");
        mHAdvertisementVOs = new ArrayList<>();
        mAdapter = new ProductListAdapter(mActivity);
        mRvWatch.setLayoutManager(new SafeStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRvWatch.addItemDecoration(new CommonItemDecoration(DensityUtils.dp2px(this, 8)));
        mRvWatch.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);

        mProductFilterCommonAdapter = new ProductFilterTypeAttributeAdapter(mActivity);
        for (int i = 0; i < mProductFilterCommons.length; i++) {
            // All common options start visible and unchecked.
            mProductFilterCommonAdapter.add(new CacheAttrOptionsFilterVO().setId(i).setName(mProductFilterCommons[i]).setShow(true));
        }
        mRvProductCommonFilter.setLayoutManager(new NoGridLayoutManager(mContext, 3));
        mRvProductCommonFilter.setAdapter(mProductFilterCommonAdapter);
        mProductFilterTypeAdapter = new ProductFilterTypeAttributeAdapter(mActivity);
        mRvProductTypeFilter.setLayoutManager(new NoGridLayoutManager(mContext, 3));
        mRvProductTypeFilter.setAdapter(mProductFilterTypeAdapter);
        ViewsUtils.cancelAnimations(mRvProductTypeFilter);
        mProductFilterExtensionAdapter = new ProductFilterTypeAdapter(mActivity);
        mRvProductExtensionFilter.setLayoutManager(new NoLinearLayoutManager(mContext));
        mRvProductExtensionFilter.setAdapter(mProductFilterExtensionAdapter);
        ViewsUtils.cancelAnimations(mRvProductExtensionFilter);
        mProductFilterBrandAllAdapter = new ProductFilterBrandAdapter(mActivity);
        mRvProductFilterBrand.setLayoutManager(new LinearLayoutManager(mContext));
        mRvProductFilterBrand.setAdapter(new BrandFilterAdapterDelegate(mProductFilterBrandAllAdapter));
        FrameLayout.LayoutParams indexParams = (FrameLayout.LayoutParams) mQibProductFilterBrandIndex.getLayoutParams();
        // The index bar is sized to 10% of the screen width and 60% of its height.
        indexParams.width = (int) (ScreenUtils.getScreenWidth(mContext) * 0.10);
        indexParams.height = (int) (ScreenUtils.getScreenHeight(mContext) * 0.60);
        mQibProductFilterBrandIndex.setLayoutParams(indexParams);
        mPresenter = new ProductPresenterIml(this);
        // This activity is registered so it receives filter updates through
        // updateFilterAttributeData and updateFilterBrandData. onDestroy removes it.
        ProductFilterManage.getInstance().registerObserver(this);
    }

    @Override
    public void initData() {
        mPresenter.initRouteParams();
        // Route parameters may replace mCProductParamVO, so they are applied before any request
        // reads it.
        applyRouteParams();
        showProgressDialog(null);
        // This starts the ad → type count → list chain, and the progress dialog stays up until the
        // list request's onAfter.
        sendAdvertisementAndActivityRequest();
        sendProductAttrOptionsCacheRequest();
        sendGetProductFilterAllBrandRequest();
    }

    // 其余入口：品类参数、广告(app_data为查询条件)、分类属性(男款/女款)与搜索词
    private void applyRouteParams() {
        Bundle bundle = getBundleParams();
        if (bundle == null)
            return;
        // The query is looked up first under the simple class name and then under the full name.
        // If neither is present, it is parsed from the advertisement's app_data, with the ad title
        // as the category name.
        CacheProductParamVO param = bundle.getParcelable(CacheProductParamVO.class.getSimpleName());
        if (param == null)
            param = bundle.getParcelable(CacheProductParamVO.class.getName());
        HAdvertisementVO ad = bundle.getParcelable(HAdvertisementVO.class.getSimpleName());
        if (param == null && ad != null) {
            param = JsonUtils.toObject(ad.getApp_data(), CacheProductParamVO.class);
            if (param != null)
                param.setCategoryName(ad.getTitle());
        }
        if (param != null) {
            // A missing channel defaults to "1" before the query replaces mCProductParamVO.
            if (checkObject(param.getChannel_id()))
                param.setChannel_id("1");
            setRequestParams(param);
            if (!checkObject(param.getCategoryName()))
                setSearchHintText(param.getCategoryName());
        }
        HClassifyVO classify = bundle.getParcelable(HClassifyVO.class.getSimpleName());
        // The classification adds attr_key → [attr_value] to a copy of the existing type options,
        // and it replaces any earlier value under that key.
        if (classify != null) {
            HashMap<String, List<String>> options = new HashMap<>();
            if (mCProductParamVO.getProduct_type_options() != null)
                options.putAll(mCProductParamVO.getProduct_type_options());
            options.put(classify.getAttr_key(), new ArrayList<>(Collections.singletonList(classify.getAttr_value())));
            mCProductParamVO.setProduct_type_options(options);
            setSearchHintText(classify.getAttr_value());
        }
        CHotKeyWordVO hotKeyWord = bundle.getParcelable(CHotKeyWordVO.class.getSimpleName());
        LocalHistorySearchVO history = bundle.getParcelable(LocalHistorySearchVO.class.getSimpleName());
        // The keyword comes first from a hot keyword, then from a history entry, then from
        // getString(). Since it is applied last, its hint text wins over the category and
        // classification hints.
        String keyword = hotKeyWord != null ? hotKeyWord.getKEY_WORD() : history != null ? history.getName() : getString();
        if (!checkObject(keyword)) {
            mKeyword = keyword;
            setSearchHintText(keyword);
        }
    }

    @Override
    public void initDrawerLayout() {
        // Locked closed, the drawer cannot be swiped open. It is unlocked while open so a swipe
        // can close it, and it is locked again on close, when the keyboard opened by the price
        // fields is also hidden.
        mDrawerLayoutProduct.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);
        mDrawerLayoutProduct.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                mDrawerLayoutProduct.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                mDrawerLayoutProduct.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                KeyBoardUtils.closeSoftKeybord(mActivity);
            }
        });
    }

    @Override
    public void openDrawerLayout() {
        mDrawerLayoutProductBrand.openDrawer(Gravity.RIGHT);
    }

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
        // This is callback id 1. Its result fills mHAdvertisementVOs, which getExitItemCount and
        // the presenter use, and both success and failure go on to sendAllTypeRequest.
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
    public void sendAllTypeRequest() {
        // 只按渠道和类目查询一次，取各品类的商品数量缓存给品类筛选
        CacheProductParamVO paramVO = new CacheProductParamVO().setChannel_id(mCProductParamVO.getChannel_id())
                .setCategory_code(mCProductParamVO.getCategory_code()).setPage_index(1).setPage_size(mPageSize);
        // Callback id 9. The result is cached through SPManage, and only after that does the
        // product list load, on success or error.
        mOkHttpRequest = new OkHttpRequest.Builder()
                .object(paramVO)
                .url("https://www.shop.example/api/product/getListByMutiCondition")
                .postJson(new IResultCallback<>(mActivity, ResultCallback.APIType.CACHE, ResultCallback.ErrorType.NONE).setResultCallbackListener(9, this));
    }

    @Override
    public void sendProductListCacheRequest() {
        // Paging is written into the query object itself, so the presenter sees the same page
        // values.
        mCProductParamVO.setPage_index(mPageIndex).setPage_size(mPageSize);
        // 搜索词随查询条件一起发送(keyword)
        Map<String, Object> params = new HashMap<>();
        // The query is flattened into a map so "keyword" can be sent without a field for it on the
        // VO.
        for (Map.Entry<String, JsonElement> entry : JsonUtils.getGson().toJsonTree(mCProductParamVO).getAsJsonObject().entrySet())
            params.put(entry.getKey(), entry.getValue());
        if (!checkObject(mKeyword))
            params.put("keyword", mKeyword);
        // The request is kept in mOkHttpRequest so onPullUpToRefresh can see whether it is still
        // running.
        mOkHttpRequest = new OkHttpRequest.Builder()
                .params2(params)
                .url("https://www.shop.example/api/product/getListByMutiCondition")
                .postJson(new IResultCallback<>(mActivity, ResultCallback.APIType.CACHE, ResultCallback.ErrorType.NONE).setResultCallbackListener(2, this));
        // The top banner is fetched only with the first page. Exactly one brand code picks the
        // brand banner (id 8), and anything else picks the general one (id 6).
        if (mPageIndex == 1) {
            List<String> brandCodes = mCProductParamVO.getBrand_code();
            if (brandCodes != null && brandCodes.size() == 1) {
                sendAdvertisementTopWithBrandCodeRequest(brandCodes);
            } else {
                sendAdvertisementTopRequest();
            }
        }
    }

    @Override
    public void sendProductAttrOptionsCacheRequest() {
        sendFilterOptionsRequest(mCProductParamVO.getProduct_type_code());
    }

    @Override
    public void sendProductAttrOptionsCacheRequest(CacheAttrOptionsFilterVO filterVO) {
        // The type code comes from the tapped option's attr_key. A null option, or an empty code
        // in sendFilterOptionsRequest, sends only channel_id.
        sendFilterOptionsRequest(checkObject(filterVO) ? null : filterVO.getAttr_key());
    }

    /**
     * Callback id 3. The result rebuilds the extension filters through the presenter.
     */
    private void sendFilterOptionsRequest(String productTypeCode) {
        Map<String, Object> params = new HashMap<>();
        if (!checkObject(productTypeCode)) {
            List<String> list = new ArrayList<>();
            list.add(productTypeCode);
            params.put("product_type_code", list);
        }
        params.put("channel_id", mCProductParamVO.getChannel_id());
        new OkHttpRequest.Builder()
                .params2(params)
                .url("https://www.shop.example/api/product/getFilterOptions")
                .postJson(new IResultCallback<>(mActivity, ResultCallback.APIType.CACHE, ResultCallback.ErrorType.NONE).setResultCallbackListener(3, this));
    }

    @Override
    public void sendGetProductFilterAllBrandRequest() {
        HashMap<String, String> params = new HashMap<>();
        HashMap<String, Object> condition = new HashMap<>();
        // This asks for page 1 with up to 200 brands and CLASS -1, through callback id 4.
        condition.put("CONDITION", new CBrandParamVO().setCLASS(-1).setPAGE_INDEX(1).setPAGE_SIZE(200));
        params.put("url", "Brand/GetListByCondition");
        params.put("param", JsonUtils.toJson(condition));
        new OkHttpRequest.Builder()
                .params(params)
                .url("https://app.shop.example/shop/api/callApi/sendPostV3")
                .postValiForm(new IResultCallback<>(mActivity, ResultCallback.APIType.CENTER_BACKGROUND).setResultCallbackListener(4, this));
    }

    @Override
    public void sendProductSeriesCacheRequest(String brandId) {
        // No request is made for an empty brand id. Results arrive as id 5.
        if (checkObject(brandId)) return;
        HashMap<String, String> params = new HashMap<>();
        params.put("brand_id", brandId);
        new OkHttpRequest.Builder()
                .params(params)
                .url("https://www.shop.example/api/product/getSeries")
                .postJson(new IResultCallback<>(mActivity, ResultCallback.APIType.CACHE, ResultCallback.ErrorType.NONE).setResultCallbackListener(5, this));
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

    /**
     * Callback id 8, with all brand codes joined by commas. An empty result or an error hides the
     * banner and falls back to the general banner request.
     */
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

    @Override
    public void onResponse(int id, String response) {
        // Dispatch by callback id: 1 ads, 2 product page, 3 filter options, 4 brands, 5 series, 6
        // and 8 top banner, 9 type counts.
        if (id == 1) {
            mHAdvertisementVOs = JsonUtils.toObject(response, new TypeToken<List<HAdvertisementVO>>() {
            }.getType());
            sendAllTypeRequest();
        } else if (id == 2) {
            mCacheProductListVO = JsonUtils.toObject(response, CacheProductListVO.class);
            // A missing or empty page goes to state 3, which shows "no data" on page 1 and only
            // ends load-more on later pages.
            if (checkObject(mCacheProductListVO) || checkObject(mCacheProductListVO.getProduct_list()) || checkObject(mCacheProductListVO.getProduct_list().getList())) {
                updateViewState(3);
                return;
            }
            List<CacheProductVO> list = mCacheProductListVO.getProduct_list().getList();
            // Scroll-load stays on only after a full page. With mPageSize 20, a 20-item page keeps
            // it on and a 13-item page turns it off.
            mNestedScrollView.setScrollLoadEnabled(list.size() >= mPageSize);
            // The presenter reads mCacheProductListVO back through getProductListData and calls
            // setProductListData and setProductListTotalNumber.
            mPresenter.setProductListData();
            mPresenter.initTypeFilterViewState();
        } else if (id == 3) {
            mFilterProductAttrVOs = JsonUtils.toObject(response, CacheProductFilterVO.class);
            mPresenter.setFilterProductAttrData();
            mPresenter.initExtensionFilterViewState();
        } else if (id == 4) {
            CBrandListVO brandListVO = JsonUtils.toObject(response, CBrandListVO.class);
            if (checkObject(brandListVO)) return;
            mFilterProductBrandAllVOs = brandListVO.getBRAND_LIST();
            mPresenter.setFilterProductBrandAllData();
            mPresenter.initBrandAllFilterViewState();
        } else if (id == 5) {
            mFilterProductSeriesVOs = JsonUtils.toList(response, CacheSeriesFilterVO.class);
            mPresenter.setFilterProductSeriesData();
            mPresenter.initSeriesFilterViewState();
        } else if (id == 6 || id == 8) {
            mBannerVOs = JsonUtils.toObject(response, new TypeToken<List<HAdvertisementVO>>() {
            }.getType());
            if (!checkObject(mBannerVOs)) {
                // id 8 marks the banner as a brand banner, which changes the analytics event sent
                // on a click.
                setBannerData(id == 8);
            } else {
                mCBannerWatch.setVisibility(View.GONE);
                if (id == 8) sendAdvertisementTopRequest();
            }
        } else if (id == 9) {
            SPManage.getInstance(mContext).setCacheProductTypes(JsonUtils.toObject(response, CacheProductListVO.class));
            sendProductListCacheRequest();
        }
    }

    @Override
    public void onError(int id, XaResult<String> result, Request request, Exception error) {
        super.onError(id, result, request, error);
        if (id == 1) {
            // The chain goes on without ads so the list still loads.
            sendAllTypeRequest();
        } else if (id == 2) {
            // A null result gives state 2, the base error view on page 1. A non-null result gives
            // state 3, "no data".
            updateViewState(checkObject(result) ? 2 : 3);
        } else if (id == 3 && !checkObject(result)) {
            // With an error result, the extension filters are rebuilt from an empty VO so the
            // presenter still runs.
            mFilterProductAttrVOs = new CacheProductFilterVO();
            mPresenter.setFilterProductAttrData();
        } else if (id == 8) {
            mCBannerWatch.setVisibility(View.GONE);
            sendAdvertisementTopRequest();
        } else if (id == 9) {
            sendProductListCacheRequest();
        }
    }

    @Override
    public void onAfter(int id) {
        // Only the list request closes the progress dialog. Other ids skip super.onAfter too.
        if (id == 2) {
            super.onAfter(id);
            dismissProgressDialog();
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
        // A null or empty parameter keeps the current query.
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
        // Page 1 clears the list. Later pages append, for example 20 existing + 20 new →
        // notifyItemRangeInserted(20, 20).
        if (mPageIndex == 1) {
            mAdapter.clear();
        }
        int positionStart = mAdapter.getItemCount();
        mAdapter.addAll(productVOs);
        mAdapter.notifyItemRangeInserted(positionStart, productVOs.size());
        updateViewState(1);
        // With 3 or 4 products, a 400 px bottom padding outside the clip lets the list scroll up
        // past its last card.
        if (!checkObject(mAdapter.getData()) && mAdapter.getData().size() < 5 && mAdapter.getData().size() > 2) {
            mRvWatch.setPadding(0, 0, 0, 400);
            mRvWatch.setClipToPadding(false);
        }
    }

    @Override
    public void setProductListTotalNumber(int total) {
        mTotal = total;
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
        // Only the first non-empty load is handed to the presenter and stored as the resetAll
        // baseline; later loads only refresh the adapter.
        if (cloneExtensionData.isEmpty()) {
            mPresenter.getCacheAttrsFilterVOData(mProductFilterExtensionAdapter.getData());
            cloneExtensionData = BeanCloneUtil.stringToArray(mProductFilterExtensionAdapter.getData(), CacheAttrsFilterVO[].class);
        }
    }

    @Override
    public List<CacheSeriesFilterVO> getFilterProductSeriesData() {
        return mFilterProductSeriesVOs;
    }

    @Override
    public void setFilterProductSeriesData(CacheAttrsFilterVO cacheAttrsFilterVO) {
        // The series group is inserted at index 1, just after the first extension group.
        mProductFilterExtensionAdapter.add(1, cacheAttrsFilterVO);
        mProductFilterExtensionAdapter.notifyDataSetChanged();
    }

    @Override
    public int getFilterItemCount() {
        return mProductFilterExtensionAdapter.getItemCount();
    }

    @Override
    public CacheAttrsFilterVO getFilterItemData(int pos) {
        return mProductFilterExtensionAdapter.get(pos);
    }

    @Override
    public void removeFilterProductAttrData(int pos) {
        mProductFilterExtensionAdapter.remove(pos);
        mProductFilterExtensionAdapter.notifyDataSetChanged();
    }

    @Override
    public List<CBrandVO> getFilterProductBrandAllData() {
        return mFilterProductBrandAllVOs;
    }

    @Override
    public void setFilterProductBrandAllData(List<CBrandVO> brandAllVOs) {
        mProductFilterBrandAllAdapter.clear();
        mProductFilterBrandAllAdapter.addAll(brandAllVOs);
        mProductFilterBrandAllAdapter.notifyDataSetChanged();
    }

    @Override
    public String[] getFilterProductBrandIndexData() {
        return mProductFilterBrandIndexs;
    }

    @Override
    public void setFilterProductTypeData(CacheAttrsFilterVO filterVOTitle) {
        mFilterProductTypeVO = filterVOTitle;
        mProductFilterTypeAdapter.clear();
        // The adapter is always cleared; options are added only when the VO has them. The first
        // non-null VO is kept as the baseline for resetAll.
        if (!checkObject(filterVOTitle) && !checkObject(filterVOTitle.getAttr_options())) {
            mProductFilterTypeAdapter.addAll(filterVOTitle.getAttr_options());
        }
        mProductFilterTypeAdapter.notifyDataSetChanged();
        if (cloneTypeData == null && filterVOTitle != null) {
            cloneTypeData = BeanCloneUtil.cloneTo(filterVOTitle, CacheAttrsFilterVO.class);
        }
    }

    @Override
    public CacheAttrsFilterVO getFilterProductTypeLargeData() {
        return mFilterProductTypeVO;
    }

    @Override
    public void setFilterTypeLargeViewState() {
        // Without type data the whole type section is hidden. Otherwise the title shows the
        // selected name or the "All" string, and the arrow follows the expanded flag.
        if (checkObject(mFilterProductTypeVO)) {
            mLlProductFilterType.setVisibility(View.GONE);
            return;
        }
        mLlProductFilterType.setVisibility(View.VISIBLE);
        String name = mFilterProductTypeVO.getSelectAttributeName();
        mTvProductFilterTypeSelectName.setSelected(!checkObject(name));
        mTvProductFilterTypeSelectName.setText(checkObject(name) ? getResources().getString(R.string.productFilter_selectName_All) : name);
        mIvProductFilterTypeArrow.setSelected(mFilterProductTypeVO.isExpanded());
    }

    @Override
    public void setFilterCommonLargeViewState() {
        // For example, checking "A" then "B" shows "A ,B".
        mTvProductFilterBaseTitle.setText(TextUtils.join(" ,", mFilterCommonConditionList));
    }

    @Override
    public void setFilterCommonSmallViewState() {
        mProductFilterCommonAdapter.notifyDataSetChanged();
    }

    @Override
    public List<CacheAttrOptionsFilterVO> getFilterProductCommonDataByAdapter() {
        return mProductFilterCommonAdapter.getData();
    }

    @Override
    public void setFilterViewState(boolean isShow) {
        mTvWatchFilter.setSelected(isShow);
    }

    @Override
    public void setFilterPriceViewState(String minP, String maxP) {
        // Only the first pair is kept as the reset baseline. Later calls just fill the fields.
        if (isPriceFirst) {
            isPriceFirst = false;
            clone_low_price = minP;
            clone_high_price = maxP;
        }
        mEtProductFilterMinPrice.setText(minP);
        mEtProductFilterMaxPrice.setText(maxP);
    }

    @Override
    public void setFilterExtensionViewState() {
        mProductFilterExtensionAdapter.notifyDataSetChanged();
    }

    @Override
    public void setFilterBrandAllViewState(CacheAttrOptionsFilterVO filterVO) {
        mProductFilterBrandAllAdapter.notifyDataSetChanged();
        // The option is wrapped as a single CBrandVO and broadcast through ProductFilterManage.
        // This activity's own initFilterBrandData does nothing.
        if (!checkObject(filterVO)) {
            List<CBrandVO> brandVOs = new ArrayList<>();
            brandVOs.add(new CBrandVO().setPKID(filterVO.getId()).setCODE(filterVO.getCode()).setNAME(filterVO.getName()));
            ProductFilterManage.getInstance().notifyInitBrandDataSetChanged(brandVOs);
        }
    }

    @Override
    public void setBannerData(boolean isBrand) {
        mCBannerWatch.setVisibility(View.VISIBLE);
        mCBannerWatch.setPages(new BannerViewHolder(), mBannerVOs).setPageIndicator(new int[]{R.drawable.ic_point_unselected, R.drawable.ic_point_selected}).setPageTransformer(new DefaultTransformer()).setOnItemClickListener(position -> {
            // The click reads mBannerVOs at tap time, routes through handlerAdvertisementRoute,
            // and then logs a brand-ad or list-top-ad event.
            HAdvertisementVO advertisementVO = mBannerVOs.get(position);
            handlerAdvertisementRoute(advertisementVO);
            if (isBrand) {
                ZhugePointManage.getInstance(this).clickBrandAd(advertisementVO.getTitle(), mCProductParamVO.getBrand_code());
            } else {
                ZhugePointManage.getInstance(this).clickProductListTopAd(advertisementVO.getTitle());
            }
        }).setcurrentitem(0);
    }

    @Override
    public void setSearchHintText(String searchContent) {
        setSearchText(searchContent);
    }

    @Override
    public String getFilterProductMinPriceData() {
        // Trimmed, so a field holding only spaces counts as empty in toOk.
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
        // Composite (1) sends a null order so the server default applies. Because the handlers
        // keep only one field non-zero, exactly one branch sets "by". Tapping price twice goes 5 →
        // 6, which gives price desc.
        if (mSortListConditionType == 1) {
            order_by = null;
        } else if (mSortListConditionType == 2) {
            order_by.setBy("is_new");
        } else if (mSortListConditionType == 3) {
            order_by.setBy("rating");
        }
        if (mSaleNumberConditionType == 4) {
            order_by.setBy("sales_volume");
        }
        if (mPriceSortConditionType == 5) {
            order_by.setBy("price").setDirect("asc");
        } else if (mPriceSortConditionType == 6) {
            order_by.setBy("price").setDirect("desc");
        }
        mCProductParamVO.setOrder_by(order_by);
    }

    @Override
    public void resetPageAndSendRequest(boolean isShowLoading) {
        // Paging restarts and the grid empties before the request. State 6 turns load-more back
        // on, and cancelRequest runs before the new list request is sent.
        mPageIndex = 1;
        mAdapter.clearAndNotifyDataSetChanged();
        showProgressDialog(null);
        updateViewState(6);
        cancelRequest();
        sendProductListCacheRequest();
    }

    @Override
    public void setTopFilterViewState() {
        // Any list sort (1–3) counts as active. The visible arrow, gold when active and black
        // otherwise, is selected while the sort popup is open.
        boolean list = mSortListConditionType != 0;
        mTvCompositeSort.setSelected(list);
        mIvCompositeSortBlack.setVisibility(list ? View.GONE : View.VISIBLE);
        mIvCompositeSortGold.setVisibility(list ? View.VISIBLE : View.GONE);
        (list ? mIvCompositeSortGold : mIvCompositeSortBlack).setSelected(isSortPopupWindowVisible);
        if (list) {
            mTvCompositeSort.setText(mSortPopupWindow.getSelectItem());
        } else {
            // With sales or price active, the popup's selection is cleared.
            mSortPopupWindow.clearSortSelectStatus();
        }
        mTvSaleNumber.setSelected(mSaleNumberConditionType == 4);
        mTvPriceSort.setSelected(mPriceSortConditionType != 0);
        mIvPriceSortUp.setSelected(mPriceSortConditionType == 5);
        mIvPriceSortDown.setSelected(mPriceSortConditionType == 6);
    }

    @Override
    public void resetTopFilterViewState() {
        // This is the same as the starting state: composite sort with no sales or price order.
        mSortListConditionType = 1;
        mSaleNumberConditionType = 0;
        mPriceSortConditionType = 0;
        mTvCompositeSort.setText(getResources().getString(R.string.watch_sort));
        mSortPopupWindow.resetSortSelectStatus();
        mTvSaleNumber.setSelected(false);
        mTvPriceSort.setSelected(false);
        mIvPriceSortUp.setSelected(false);
        mIvPriceSortDown.setSelected(false);
    }

    @Override
    public void resetFilterCommonViewState() {
        mFilterCommonConditionList.clear();
        for (CacheAttrOptionsFilterVO item : mProductFilterCommonAdapter.getData()) {
            item.setChecked(false);
        }
        mProductFilterCommonAdapter.notifyDataSetChanged();
        setFilterCommonLargeViewState();
    }

    @Override
    public void resetFilterPriceViewState() {
        mEtProductFilterMinPrice.setText("");
        mEtProductFilterMaxPrice.setText("");
    }

    @Override
    public void resetAll() {
        // Restores use fresh BeanCloneUtil results instead of the stored baselines, and
        // toOk(false) then applies them without closing the drawer.
        if (cloneTypeData != null) {
            setFilterProductTypeData(BeanCloneUtil.cloneTo(cloneTypeData, CacheAttrsFilterVO.class));
            setFilterTypeLargeViewState();
        }
        mProductFilterExtensionAdapter.clear();
        mProductFilterExtensionAdapter.addAll(BeanCloneUtil.stringToArray(cloneExtensionData, CacheAttrsFilterVO[].class));
        mProductFilterExtensionAdapter.notifyDataSetChanged();
        mPresenter.getCacheAttrsFilterVOData(BeanCloneUtil.stringToArray(cloneExtensionData, CacheAttrsFilterVO[].class));
        mEtProductFilterMinPrice.setText(clone_low_price);
        mEtProductFilterMaxPrice.setText(clone_high_price);
        toOk(false);
    }

    @Override
    public void onClickRightImg() {
        CustomerServiceUtils.open(this);
    }

    @Override
    public void onClickSearch() {
        openActivity(HSearchActivity.class, checkStr(mKeyword));
    }

    public void onClick(View view) {
        // Any click other than the composite sort closes an open popup first. onDismiss then
        // clears the flag and refreshes the sort bar.
        if (isSortPopupWindowVisible && view.getId() != R.id.ll_compositeSort) {
            mSortPopupWindow.dismiss();
        }
        switch (view.getId()) {
            case R.id.ll_compositeSort:
                mViewWatchSortBg.setVisibility(View.VISIBLE);
                // A second tap on composite only closes the popup.
                if (isSortPopupWindowVisible) {
                    mSortPopupWindow.dismiss();
                    break;
                }
                isSortPopupWindowVisible = true;
                setTopFilterViewState();
                mSortPopupWindow.showAsDropDown(mLlWatchSort, new SortPopupWindow.onItemClickListener<TagVO>() {
                    @Override
                    public void onItemClick(BaseRvViewHolder holder, int pos, TagVO tag) {
                        // Popup position 0 → 1 (composite), 1 → 2 (new), and anything else → 3
                        // (popularity).
                        mSortListConditionType = pos == 0 ? 1 : pos == 1 ? 2 : 3;
                        mSaleNumberConditionType = 0;
                        mPriceSortConditionType = 0;
                        mPresenter.setFilterTopViewState();
                    }
                });
                break;
            case R.id.fl_saleNumber:
                // Tapping sales while it is already active does nothing.
                if (mSaleNumberConditionType == 0) {
                    mSaleNumberConditionType = 4;
                    mSortListConditionType = 0;
                    mPriceSortConditionType = 0;
                    mPresenter.setFilterTopViewState();
                }
                break;
            case R.id.ll_priceSort:
                // Price switches between ascending (5) and descending (6), and the first tap from
                // 0 gives ascending.
                mPriceSortConditionType = mPriceSortConditionType == 5 ? 6 : 5;
                mSortListConditionType = 0;
                mSaleNumberConditionType = 0;
                mPresenter.setFilterTopViewState();
                break;
            case R.id.fl_watchFilter:
                mDrawerLayoutProduct.openDrawer(Gravity.RIGHT);
                break;
            case R.id.ll_productFilterTypeSelectTitle:
                if (!checkObject(mFilterProductTypeVO)) {
                    boolean expanded = !mFilterProductTypeVO.isExpanded();
                    List<CacheAttrOptionsFilterVO> data = mProductFilterTypeAdapter.getData();
                    // Only the first nine type options stay visible. Options from index 9 on are
                    // shown or hidden by the expand toggle.
                    for (int i = 9; i < data.size(); i++) {
                        data.get(i).setShow(expanded);
                    }
                    mProductFilterTypeAdapter.notifyDataSetChanged();
                    mFilterProductTypeVO.setExpanded(expanded);
                    setFilterTypeLargeViewState();
                }
                break;
            case R.id.iv_productFilterBrandBack:
                mProductFilterBrandAllAdapter.notifyCancelDataSetChanged();
                closeDrawerLayout(2);
                break;
            case R.id.tv_productFilterBrandSubmit:
                // When checkSubmitData returns true, the brand drawer stays open. Otherwise the
                // submit notification is sent 300 ms after the drawer starts closing.
                if (mProductFilterBrandAllAdapter.checkSubmitData()) return;
                closeDrawerLayout(2);
                mHandler.sendEmptyMessageDelayed(3, 300);
                break;
            case R.id.tv_productReset:
                mPresenter.resetFilterSlideViewState();
                mProductFilterBrandAllAdapter.notifyResetDataSetChanged();
                break;
            case R.id.tv_productCommit:
                toOk(true);
                break;
            default:
                break;
        }
    }

    private void toOk(boolean isClose) {
        // The check blocks only when both prices are filled and min > max. "500"/"200" is refused,
        // while "500"/"" goes through.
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
        mQibProductFilterBrandIndex.setIndexChangedListener(index -> {
            // The first index entry scrolls to the top. Any other letter searches from data index
            // 1 for the first brand whose ENG_NAME starts with it, ignoring case. A match at data
            // index 4 scrolls to position 5.
            if (index.equals(mProductFilterBrandIndexs[0])) {
                mRvProductFilterBrand.scrollToPosition(0);
                return;
            }
            List<CBrandVO> list = mProductFilterBrandAllAdapter.getData();
            for (int i = 1; i < list.size(); i++) {
                String letter = list.get(i).getENG_NAME();
                if (!checkObject(letter) && index.equalsIgnoreCase(String.valueOf(letter.charAt(0)))) {
                    mRvProductFilterBrand.scrollToPosition(i + 1);
                    return;
                }
            }
        });
        mProductFilterCommonAdapter.setOnItemClickListener((holder, position, item) -> {
            // The name list is updated before the checked flag flips, so it follows the state the
            // tap produces.
            if (item.isChecked()) {
                mFilterCommonConditionList.remove(item.getName());
            } else {
                mFilterCommonConditionList.add(item.getName());
            }
            item.setChecked(!item.isChecked());
            mProductFilterCommonAdapter.notifyDataSetChanged();
            setFilterCommonLargeViewState();
        });
        mProductFilterTypeAdapter.setOnItemClickListener((holder, position, item) -> {
            // Type choice allows one option only, and tapping the option already chosen is
            // ignored.
            if (checkObject(mFilterProductTypeVO) || item.isChecked()) return;
            for (CacheAttrOptionsFilterVO option : mProductFilterTypeAdapter.getData()) {
                option.setChecked(false);
            }
            item.setChecked(true);
            List<CacheAttrOptionsFilterVO> selected = new ArrayList<>();
            selected.add(item);
            // 换品类后品牌、属性、系列条件作废，按新品类重新取扩展筛选
            mCProductParamVO.setBrand_code(new ArrayList<>());
            mCProductParamVO.setProduct_type_options(new HashMap<>());
            mCProductParamVO.setSeries_id(new ArrayList<>());
            mCProductParamVO.setSub_series_id("");
            mCProductParamVO.setSub_series1_id("");
            mFilterProductTypeVO.setSelectAttrOptions(selected);
            setFilterTypeLargeViewState();
            mProductFilterTypeAdapter.notifyDataSetChanged();
            // Filter options are fetched again for the chosen type.
            sendProductAttrOptionsCacheRequest(item);
        });
        mIvProductSlideTop.setOnClickListener(v -> {
            mRvWatch.scrollToPosition(0);
            mTotalScrolled = 0;
        });
    }

    @Override
    public void onItemCLick(BaseRvViewHolder holder, int pos, CacheProductVO productVO) {
        // While the sort popup is open, a tap on a product only closes it.
        if (isSortPopupWindowVisible) {
            mSortPopupWindow.dismiss();
        } else if (productVO != null) {
            if (!checkObject(productVO.getAdvertisement())) {
                handlerAdvertisementRoute(productVO.getAdvertisement());
                ZhugePointManage.getInstance(this).clickProductListAd(productVO.getAdvertisement().getTitle());
            } else {
                Bundle bundle = new Bundle();
                // The route VO carries code and channel under its simple class name, which is the
                // key ProductDetailActivityExt.setup reads.
                bundle.putParcelable(ProductDetailRouteVO.class.getSimpleName(), new ProductDetailRouteVO().setCode(productVO.getCode()).setChannelId(productVO.getChannel_id()));
                openActivity(ProductsDetailActivity.class, bundle);
            }
        }
    }

    private void handlerAdvertisementRoute(HAdvertisementVO advertisementVO) {
        // 同渠道的商品列表广告不再打开新的列表
        boolean sameChannel = "2".equals(mCProductParamVO.getChannel_id()) == "2".equals(checkStr(advertisementVO.getChannel_id()));
        // Channels count as the same when both are "2" or both are not. For example, list channel
        // "1" and ad channel "3" are the same, so jump types 3, 6 and 8 are ignored.
        if (sameChannel && ("3".equals(advertisementVO.getJumpType()) || "6".equals(advertisementVO.getJumpType()) || "8".equals(advertisementVO.getJumpType()))) {
            return;
        }
        ProductDataManage.handlerAdvertisementRoute(this, advertisementVO);
    }

    @Override
    public void initFilterBrandData(List<CBrandVO> brandVOs) {
    }

    @Override
    public void updateFilterAttributeData(CacheAttrOptionsFilterVO filterVO) {
        // Only brand_code changes reload series. updateFilterBrandData reloads them for every
        // brand change.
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
        // Load-more is skipped when the total is unknown (0) or a list request is still running.
        if (mOkHttpRequest != null && mOkHttpRequest.exitRunningCall()) return;
        if (getExitItemCount() < mTotal) {
            // The next page is derived from the product count. With 40 products and mPageSize 20
            // it requests page 3, and at or past mTotal it shows the end state.
            mPageIndex = getExitItemCount() / mPageSize + 1;
            sendProductListCacheRequest();
        } else {
            updateViewState(5);
        }
    }

    // 已返回的商品条数：每页最多插入一条广告
    private int getExitItemCount() {
        int bannerCount = checkObject(mHAdvertisementVOs) ? 0 : mHAdvertisementVOs.size();
        // At most one ad is counted per loaded page after the first, limited by the number of ads.
        // For example, 41 rows, mPageIndex 2 and 3 ads give 41 - min(1, 3) = 40.
        return mAdapter.getItemCount() - Math.min(mPageIndex - 1, bannerCount);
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
        // Reloading restarts the whole chain from the advertisement request.
        sendAdvertisementAndActivityRequest();
    }

    @Override
    protected void updateViewState(int type) {
        // States: 1 success; 2 or 3 on page 1 empty the grid, with 2 as the base error view and 3
        // as "no data"; on later pages 2, 3 and 5 only end load-more; 6 turns load-more back on.
        if (type == 1) {
            setLoadingVisibility(View.GONE);
            mNestedScrollView.onPullUpRefreshComplete();
            mNestedScrollView.setPullLoadEnabled(true);
        } else if ((type == 2 || type == 3) && mPageIndex == 1) {
            mAdapter.clearAndNotifyDataSetChanged();
            mNestedScrollView.setPullLoadEnabled(false);
            if (type == 2) {
                super.updateViewState(2);
            } else {
                setLoadingIcon(R.drawable.ic_loading_failure);
                setLoadingReloadingVisibility(View.GONE);
                setLoadingTitle(getResources().getString(R.string.product_noData));
                setLoadingVisibility(View.VISIBLE);
            }
        } else if (type == 2 || type == 3) {
            mNestedScrollView.onPullUpRefreshComplete();
        } else if (type == 5) {
            mNestedScrollView.onPullUpRefreshComplete();
        } else if (type == 6) {
            mNestedScrollView.setPullLoadEnabled(true);
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the brand drawer first, then the filter drawer, and only then leaves the
        // screen.
        if (mDrawerLayoutProductBrand.isDrawerOpen(Gravity.RIGHT)) {
            closeDrawerLayout(2);
        } else if (mDrawerLayoutProduct.isDrawerOpen(Gravity.RIGHT)) {
            closeDrawerLayout(1);
        } else {
            super.onBackPressed();
        }
    }

    private void sendHandlerMessageDelayed(int type, Object value) {
        Message message = Message.obtain();
        message.what = type;
        message.obj = value;
        // obj carries the next topMargin, and the 1 ms delay posts each animation frame as its own
        // message.
        mHandler.sendMessageDelayed(message, 1);
    }

    @Override
    public boolean handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 3) {
            mProductFilterBrandAllAdapter.notifySubmitDataSetChanged();
        } else if (msg.what == 4 || msg.what == 5) {
            // 广告条随列表滑动逐步收起(4)或展开(5)，每步20px
            int height = mCBannerWatch.getHeight();
            int topMargin = (int) msg.obj;
            // Example with height 110 while collapsing: -20, -40 … -100 move, -120 is not above
            // -110 and snaps to -110. Expanding goes -90 … -10, then 10 snaps to 0. After the
            // snap, message 6 is queued as a 100 ms cooldown.
            boolean moving = msg.what == 4 ? topMargin > -height : topMargin > -height && topMargin < 0;
            ((RelativeLayout.LayoutParams) mCBannerWatch.getLayoutParams()).topMargin = moving ? topMargin : (msg.what == 4 ? -height : 0);
            mCBannerWatch.requestLayout();
            if (moving) {
                sendHandlerMessageDelayed(msg.what, topMargin + (msg.what == 4 ? -mBannerTopMargin : mBannerTopMargin));
            } else {
                mHandler.sendEmptyMessageDelayed(6, 100);
            }
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        mCBannerWatch.startTurning(mAutoTurnTime);
    }

    @Override
    public void onPause() {
        super.onPause();
        mCBannerWatch.stopTurning();
    }

    @Override
    protected void onDestroy() {
        // Observers are removed before super.onDestroy so no later broadcast reaches this finished
        // activity.
        ProductFilterManage.getInstance().unregisterObserver(this);
        mProductFilterExtensionAdapter.unregisterObserver();
        mProductFilterBrandAllAdapter.unregisterObserver();
        super.onDestroy();
    }
}
