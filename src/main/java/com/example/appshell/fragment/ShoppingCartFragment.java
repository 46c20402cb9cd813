/*
 * Shows the signed-in user's shopping cart in a pull-to-refresh list. Through it the user can
 * change quantities, delete goods, switch between checkout mode (3) and edit mode (2), and send
 * the checked goods off for a pre-order. Loading is a chain: sendRequest or a refresh first
 * fetches the URL configuration list (request code 6), and that response, or its error, then
 * requests the cart data (code 1). Every request carries a numeric code, and onResponse, onError
 * and onAfter dispatch on that code. The item adapter and ShopCartPresenterIml call back through
 * the ShopCartView methods here, sharing mOperateType, the adapter data and the select-all state.
 * A KeyboardHeightProvider pads and scrolls the list so a focused EditText stays above the
 * keyboard.
 */
package com.example.appshell.fragment;

import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.common.utils.DensityUtil;
import com.bigkoo.alertview.OnItemClickListener;
import com.example.appshell.R;
import com.example.appshell.activity.MainActivity;
import com.example.appshell.activity.home.UrlConfigurationActivity;
import com.example.appshell.activity.login.QuickLoginActivity;
import com.example.appshell.activity.mine.ConfirmOrderActivity;
import com.example.appshell.adapter.products.ShoppingCartAdapter;
import com.example.appshell.adapter.products.ShoppingCartItemAdapter;
import com.example.appshell.base.fragment.BaseFragment;
import com.example.appshell.common.SPManage;
import com.example.appshell.entity.COrderConfirmVO;
import com.example.appshell.entity.CShopCartProductVO;
import com.example.appshell.entity.CShopCartTypeListVO;
import com.example.appshell.entity.CShopCartTypeVO;
import com.example.appshell.entity.RefreshHomeShopCartEvent;
import com.example.appshell.entity.UrlConfigurationVO;
import com.example.appshell.entity.UserInfoVO;
import com.example.appshell.entity.request.COrderPreParamVO;
import com.example.appshell.entity.request.CShopCartProductParamVO;
import com.example.appshell.eventbusentity.ProductBuyEB;
import com.example.appshell.eventbusentity.ShopCartNumberEB;
import com.example.appshell.eventbusentity.ShopCartStatusEB;
import com.example.appshell.eventbusentity.UserInfoEB;
import com.example.appshell.mvp.presenter.ShopCartPresenter;
import com.example.appshell.mvp.presenter.iml.ShopCartPresenterIml;
import com.example.appshell.mvp.view.ShopCartView;
import com.example.appshell.net.callback.IResultCallback;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.entity.XaResult;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.pulltorefresh.PullToRefreshBase;
import com.example.appshell.pulltorefresh.PullToRefreshHeadRecyerView;
import com.example.appshell.ttpapi.analysis.ZhugePointManage;
import com.example.appshell.utils.SpanUtils;
import com.example.appshell.utils.ViewClickUtils;
import com.example.appshell.utils.dialog.DialogUtils;
import com.example.appshell.utils.gson.JsonUtils;
import com.example.appshell.utils.keyboard.KeyboardHeightProvider;
import com.example.appshell.widget.recyclerview.api.RvOnScrollListener;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 购物车
 */
@SuppressWarnings("all")
public class ShoppingCartFragment extends BaseFragment implements ShopCartView, PullToRefreshBase.OnRefreshListener, RvOnScrollListener.onScrollLastItemListener {


    @BindView(R.id.fl_shoppingCart)
    FrameLayout mFlShoppingCart;
    /**
     * Pull-to-refresh container. Its refreshable view is the NestedScrollView that gets scrolled
     * for the keyboard, getmRecyclerView() is the inner list, and headerShowView hosts the top
     * banner.
     */
    @BindView(R.id.ptrRv_shoppingCart)
    PullToRefreshHeadRecyerView mPtrRvShoppingCart;

    /**
     * The selected state of this view is the select-all flag: setCheckAllView writes it,
     * getAllCheckedStatus reads it, and refreshShopCarts clears it.
     */
    @BindView(R.id.tv_shoppingCartAll)
    TextView mTvShoppingCarAll;
    /**
     * In edit mode this price row is made INVISIBLE rather than GONE, so the bottom bar keeps its
     * layout.
     */
    @BindView(R.id.ll_shoppingCarPrice)
    LinearLayout mLlShoppingCarPrice;
    @BindView(R.id.tv_shoppingCarPrice)
    TextView mTvShoppingCarPrice;
    /**
     * Bottom action button. In checkout mode it shows the checked count; in edit mode
     * onClickRightTitle replaces its text with a delete label.
     */
    @BindView(R.id.tv_shoppingCartPay)
    TextView mTvShoppingCartPay;

    @BindView(R.id.midTitle)
    TextView tv_titleName;

    @BindView(R.id.left_iv)
    ImageView mToolIvLeft;
    /**
     * Toolbar text that toggles between the two modes. updateBottomStatus makes it clickable only
     * while cart data is shown.
     */
    @BindView(R.id.tv_title_right)
    TextView mToolTvRight;

    /**
     * Overlay for the failure, empty and logged-out states. updateViewState rewrites its title,
     * icon and reload text for each state, and onClickReloading picks its action from mLoginStatus
     * and mLoadingFailureType.
     */
    @BindView(R.id.ll_loading)
    LinearLayout mLlLoading;
    @BindView(R.id.iv_loading)
    ImageView mIvLoading;
    @BindView(R.id.tv_loading_title)
    TextView mTvLoadingTitle;
    @BindView(R.id.tv_loading_reloading)
    TextView mTvLoadingReloading;

    private RecyclerView mRecyclerView = null;
    private ShoppingCartAdapter mAdapter = null;

    /**
     * Sum of CART_GOODS_COUNT over all cart types in the last successful load. Every other view
     * state resets it to 0, and the title shows it.
     */
    private int mTotalNumber;
    // 1: 加载完成, 2: 加载失败, 3: 购物车无数据, 4: 未登录
    private int mLoadingFailureType;
    // 3: 结算模式, 2: 删除编辑模式
    private int mOperateType = 3;
    /**
     * Callback of the most recent updateLocalStatus call. Each call replaces it, and the results
     * of request codes 2 and 3 go to whichever listener was stored last.
     */
    private ShoppingCartItemAdapter.OnUpdateDataResultListener mOnUpdateDataResultListener = null;
    /**
     * Product handed in by deleteSmallType. It is kept so the presenter can read it back through
     * getDeleteProductData.
     */
    private CShopCartProductVO mCShopCartDeleteProductVO = null;
    /**
     * Last parsed cart response. It is reassigned on every code 1 success and may be null when
     * parsing fails.
     */
    private CShopCartTypeListVO cShopCartTypeListVO;
    // 1: 已登录, 2: 未登录
    private int mLoginStatus = 1;
    /**
     * Created at the end of initView. It does the total, price and check-state calculations and
     * reports back through the ShopCartView setters.
     */
    private ShopCartPresenter mPresenter = null;
    private View carTopShowView;
    /**
     * Result of the configuration request (code 6). When that request fails it keeps its previous
     * value, because onError for code 6 only goes on to the cart request.
     */
    private List<UrlConfigurationVO> urlConfigurationVOs;
    /**
     * First configuration entry with id 16, or null when there is none. After each cart load its
     * remark fills the header banner, and a tap on the banner opens the page for its id and
     * remark.
     */
    private UrlConfigurationVO topAd;
    private TextView tv_content;
    // 标记由程序触发的滚动，避免收起键盘
    private final Object scrollByProgram = new Object();
    /**
     * Created in onActivityCreated and started after a post. Its observer is set in onResume,
     * cleared in onPause, and the provider is closed in onDestroy.
     */
    private KeyboardHeightProvider keyboardHeightProvider;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initButterKnife();
        // At this point mTotalNumber is still 0, so the title shows a zero count until the cart
        // loads.
        setTitleName(String.format(getResources().getString(R.string.shoppingCart_Title), object2Str(mTotalNumber)));
        setRightName("\u7f16\u8f91");
        initEventBus();
        initView();
        initData();
        initLoginStatus();
        setZhuGePoint(1);
        sendRequest();
        keyboardHeightProvider = new KeyboardHeightProvider(requireActivity());
        // Deferred with post so the provider starts in a later main-thread message, once the
        // fragment's view is attached, rather than during this callback.
        tv_titleName.post(() ->
                keyboardHeightProvider.start()
        );
        // Hides the keyboard once the user's own scrolling adds up to more than the touch slop.
        // Example: with a slop of 8 px, moves of 3 and 3 px leave the total at 6; the next 3 px
        // would make 9, which is over 8, so the keyboard is hidden and the total resets to 0.
        mPtrRvShoppingCart.getRefreshableView().setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            // Kept across callbacks and reset only after the keyboard is hidden, so many small
            // moves still count.
            int totalDiff = 0;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Identity check against the sentinel set before scrollBy in the keyboard
                // observer. The tag is cleared at once, so only one callback is skipped and a
                // program scroll never hides the keyboard.
                if (v.getTag() == scrollByProgram) {
                    v.setTag(null);
                    return;
                }
                int diff = Math.abs(scrollY - oldScrollY);
                if ((totalDiff + diff) > ViewConfiguration.get(requireContext()).getScaledTouchSlop()) {
                    UIUtil.hideKeyboard(requireActivity());
                    totalDiff = 0;
                } else {
                    totalDiff += diff;
                }
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // The cart tracking point (type 1) is recorded again each time this fragment becomes
        // visible after being hidden.
        super.onHiddenChanged(hidden);
        if (!hidden) {
            setZhuGePoint(1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets bottom padding to the keyboard height minus 100 dp, never below 0. Example: an 800
        // px keyboard at density 3 gives 800 - 300 = 500 px. A height of 10 px or less counts as
        // closed, and the focused EditText then loses focus.
        keyboardHeightProvider.setKeyboardHeightObserver((keyboardHeight, orientation) -> {
            mRecyclerView.setPadding(0, 0, 0, Math.max(0, keyboardHeight - DensityUtil.dip2px(requireContext(), 100)));
            if (keyboardHeight > 10) {
                NestedScrollView scrollView = mPtrRvShoppingCart.getRefreshableView();
                View currentFocus = requireActivity().getCurrentFocus();
                if (currentFocus instanceof EditText) {
                    int[] loc_cat_view = new int[2];
                    currentFocus.getLocationInWindow(loc_cat_view);
                    Point point = new Point();
                    requireActivity().getWindowManager().getDefaultDisplay().getSize(point);
                    // 输入框被键盘遮挡的高度
                    int diff = keyboardHeight - (point.y - (loc_cat_view[1] + currentFocus.getHeight()));
                    if (diff > 0) {
                        // The tag is set before scrollBy so the scroll listener sees this scroll
                        // as program-made and does not hide the keyboard it was just adjusting
                        // for.
                        scrollView.setTag(scrollByProgram);
                        scrollView.scrollBy(0, diff);
                    }
                }
            } else {
                View currentFocus = requireActivity().getCurrentFocus();
                if (currentFocus instanceof EditText) {
                    currentFocus.clearFocus();
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // The observer is removed while paused so keyboard changes no longer pad or scroll this
        // fragment's views. onResume installs a fresh one.
        keyboardHeightProvider.setKeyboardHeightObserver(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        keyboardHeightProvider.close();
    }

    @Override
    public void initView() {
        mRecyclerView = mPtrRvShoppingCart.getmRecyclerView();
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    UIUtil.hideKeyboard(requireActivity());
                }
            }
        });
        carTopShowView = LayoutInflater.from(getContext()).inflate(R.layout.layout_shoppingcar_head_show, null);
        carTopShowView.setVisibility(View.GONE);
        tv_content = carTopShowView.findViewById(R.id.tv_content);
        tv_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap does nothing unless topAd exists and has a non-empty address.
                if (topAd != null) {
                    if (!TextUtils.isEmpty(topAd.getAddress())) {
                        UrlConfigurationActivity.start(v.getContext(), topAd.getId(), topAd.getRemark());
                    }
                }
            }
        });
        tv_content.setSelected(true);
        mPtrRvShoppingCart.headerShowView.addView(carTopShowView);
        mPtrRvShoppingCart.setPullRefreshEnabled(true);
        // Only pull-down is enabled, so onPullUpToRefresh and onScrolledLastItem are left empty
        // and the list is never paged.
        mPtrRvShoppingCart.setPullLoadEnabled(false);
        mPtrRvShoppingCart.setOnRefreshListener(this, R.id.ptrRv_shoppingCart);
        // Pull-to-refresh callbacks arrive through this fragment (OnRefreshListener), and they
        // always reload the whole cart through refreshShopCarts.
        mAdapter = new ShoppingCartAdapter(mFragment);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new RvOnScrollListener(this));
        setLeftIconVisibility(View.GONE);
        setRightNameClickable(true);
        mPresenter = new ShopCartPresenterIml(this);
    }

    @Override
    public void initData() {
        // Resets the bottom bar to a zero price and a "0" count. The event handlers call this
        // again after a refresh.
        mTvShoppingCarPrice.setText(SpanUtils.formatPrice(0.0));
        mTvShoppingCartPay.setText(String.format(getResources().getString(R.string.shoppingCart_Pay), "0"));
    }

    private void initLoginStatus() {
        UserInfoVO userInfo = getUserInfo();
        // Status 2 when checkObject flags the stored user info, otherwise 1.
        mLoginStatus = checkObject(userInfo) ? 2 : 1;
    }

    private void sendRequest() {
        // When logged in, a progress dialog is shown and the chain starts with the configuration
        // request; the cart data follows from response or error code 6. Otherwise the logged-out
        // state (4) is shown and nothing is requested.
        if (mLoginStatus == 1) {
            showProgressDialog(null);
            sendConfigRequest();
        } else {
            updateViewState(mLoadingFailureType = 4);
        }

    }

    /**
     * 获取购物车数据
     */
    private void sendGetShoppingCartDataRequest() {
        // User info is read from SPManage. If checkObject flags it, the method returns without
        // sending anything, so no code 1 callback follows.
        UserInfoVO userInfoVO = SPManage.getInstance(mContext).getUserInfo();
        if (checkObject(userInfoVO)) {
            return;
        }
        // The inner map becomes the JSON "param", and the outer form names the server path in
        // "url". Codes 1 to 5 all post to the same gateway address in this form. Code 1 routes the
        // result.
        Map<String, String> params = new HashMap<>();
        Map<String, Object> param = new HashMap<>();
        param.put("TOKEN", userInfoVO.getToken());
        param.put("CART_TYPE", 0);
        params.put("url", "Member/GetCartData");
        params.put("param", JsonUtils.toJson(param));

        new OkHttpRequest.Builder()
                .params(params)
                .url("https://app.shop.example/shop/api/callApi/sendPostV3")
                .tag("https://app.shop.example/shop/api/callApi/sendPostV3")
                .postValiForm(new IResultCallback<>(mActivity,
                        ResultCallback.APIType.CENTER_BACKGROUND, ResultCallback.ErrorType.NONE)
                        .setResultCallbackListener
                                (1, this));
    }

    /**
     * 更新购物车商品数量
     */
    private void sendUpdateShoppingCartDataRequest(List<CShopCartProductParamVO> cShopCartProductVOList) {
        UserInfoVO userInfoVO = SPManage.getInstance(mContext).getUserInfo();
        if (checkObject(userInfoVO)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        Map<String, Object> param = new HashMap<>();
        // Request code 2. The product list holds the PKID and BUY_NUM pairs built in
        // updateLocalStatus, one entry per call.
        param.put("TOKEN", userInfoVO.getToken());
        param.put("CART_PRODUCTS", cShopCartProductVOList);
        params.put("url", "Member/UpdateCart");
        params.put("param", JsonUtils.toJson(param));

        new OkHttpRequest.Builder()
                .params(params)
                .url("https://app.shop.example/shop/api/callApi/sendPostV3")
                .tag("https://app.shop.example/shop/api/callApi/sendPostV3")
                .postValiForm(new IResultCallback<>(mActivity,
                        ResultCallback.APIType.CENTER_BACKGROUND, ResultCallback.ErrorType.NONE)
                        .setResultCallbackListener
                                (2, this));
    }

    /**
     * 删除购物车商品
     */
    private void sendDeleteShoppingCartDataRequest(List<Long> deleteProductIds) {
        UserInfoVO userInfoVO = SPManage.getInstance(mContext).getUserInfo();
        if (checkObject(userInfoVO)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        Map<String, Object> param = new HashMap<>();
        // Request code 3, used both for a single delete and for a batch delete when not every item
        // is checked.
        param.put("TOKEN", userInfoVO.getToken());
        param.put("PKID_LIST", deleteProductIds);
        params.put("url", "Member/DelCartProduct");
        params.put("param", JsonUtils.toJson(param));

        new OkHttpRequest.Builder()
                .params(params)
                .url("https://app.shop.example/shop/api/callApi/sendPostV3")
                .tag("https://app.shop.example/shop/api/callApi/sendPostV3")
                .postValiForm(new IResultCallback<>(mActivity,
                        ResultCallback.APIType.CENTER_BACKGROUND, ResultCallback.ErrorType.NONE)
                        .setResultCallbackListener
                                (3, this));
    }

    /**
     * 清空购物车
     */
    private void sendClearShoppingCartDataRequest() {
        UserInfoVO userInfoVO = SPManage.getInstance(mContext).getUserInfo();
        if (checkObject(userInfoVO)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        Map<String, Object> param = new HashMap<>();
        // Request code 4. It is used only when the presenter reports everything checked, and its
        // success empties the adapter.
        param.put("TOKEN", userInfoVO.getToken());
        param.put("CART_TYPE", 0);
        params.put("url", "Member/ClearCart");
        params.put("param", JsonUtils.toJson(param));

        new OkHttpRequest.Builder()
                .params(params)
                .url("https://app.shop.example/shop/api/callApi/sendPostV3")
                .tag("https://app.shop.example/shop/api/callApi/sendPostV3")
                .postValiForm(new IResultCallback<>(mActivity,
                        ResultCallback.APIType.CENTER_BACKGROUND, ResultCallback.ErrorType.NONE)
                        .setResultCallbackListener
                                (4, this));
    }

    /**
     * 提交选中的购物车商品，获取预订单
     *
     * @param cOrderPreParamVO 预订单参数
     */
    private void sendSubmitShopCartProductRequest(COrderPreParamVO cOrderPreParamVO) {
        // Unlike codes 1 to 4 there is no user check here; the token comes from
        // buildSubmitShopCartParam. The request is kept in the inherited mOkHttpRequest, and the
        // callback is built with the extra true argument and ErrorType.All.
        Map<String, String> params = new HashMap<>();
        params.put("url", "Order/GetPreOrder");
        params.put("param", JsonUtils.toJson(cOrderPreParamVO));

        mOkHttpRequest = new OkHttpRequest.Builder()
                .params(params)
                .url("https://app.shop.example/shop/api/callApi/sendPostV3")
                .tag("https://app.shop.example/shop/api/callApi/sendPostV3")
                .postValiForm(new IResultCallback<>(mActivity, true,
                        ResultCallback.APIType.CENTER_BACKGROUND, ResultCallback.ErrorType.All)
                        .setResultCallbackListener
                                (5, this));
    }

    /**
     * First configuration page, up to 30 entries, from a different host with APIType.APP. Request
     * code 6 continues the load chain.
     */
    public void sendConfigRequest() {
        Map<String, String> params = new HashMap<>();
        params.put("nextPage", "0");
        params.put("pageSize", "30");
        new OkHttpRequest
                .Builder()
                .params(params)
                .url("https://www.shop.example/news/Api/Urlsetting/findUrlSettingList")
                .postValiForm(new IResultCallback<>(mActivity,
                        ResultCallback.APIType.APP).setResultCallbackListener(6, this));
    }

    @Override
    public void onResponse(int requestCode, String result) {
        // Codes: 1 cart data, 2 quantity update, 3 delete, 4 clear, 5 pre-order, 6 configuration.
        switch (requestCode) {
            case 1:
                // The banner is updated first, from the topAd chosen by the code 6 response before
                // this load.
                String remark = null;
                if (null != topAd) {
                    remark = topAd.getRemark();
                }
                if (TextUtils.isEmpty(remark)) {
                    carTopShowView.setVisibility(View.GONE);
                } else {
                    carTopShowView.setVisibility(View.VISIBLE);
                    tv_content.setText(remark);
                }
                cShopCartTypeListVO = JsonUtils.toObject(result, CShopCartTypeListVO.class);
                // Reset before summing, so a reload does not add to the previous total.
                mTotalNumber = 0;
                {
                    // A break here exits the whole switch, so empty results skip filling the
                    // adapter and show the empty state (3).
                    if (checkObject(cShopCartTypeListVO)) {
                        updateViewState(mLoadingFailureType = 3);
                        break;
                    }
                    List<CShopCartTypeVO> iShopCartList = cShopCartTypeListVO.getCART_LIST();
                    if (checkObject(iShopCartList)) {
                        updateViewState(mLoadingFailureType = 3);
                        break;
                    }
                    // Read before addAll so each new cart type can keep the goods at the same
                    // index of the previous data as OLD_CART_GOODS. The match is by position only:
                    // with 2 old types and 3 new ones, the third gets nothing.
                    List<CShopCartTypeVO> oldiShopCartList = mAdapter.getData();
                    for (int i = 0; i < iShopCartList.size(); i++) {
                        CShopCartTypeVO iShopCartVO = iShopCartList.get(i);
                        // Cart types 1 to 4 each take the configuration entry whose id matches the
                        // fixed value in their case. If several entries share that id, the last
                        // one wins. Other types get none.
                        if (!checkObject(urlConfigurationVOs)) {
                            // 按购物车类型匹配对应的广告配置
                            for (int j = 0; j < urlConfigurationVOs.size(); j++) {
                                switch (iShopCartVO.getCART_TYPE()) {
                                    case 1:
                                        if (urlConfigurationVOs.get(j).getId() == 18) {
                                            iShopCartVO.setUrlConfigurationVO(urlConfigurationVOs.get(j));
                                        }
                                        break;
                                    case 2:
                                        if (urlConfigurationVOs.get(j).getId() == 19) {
                                            iShopCartVO.setUrlConfigurationVO(urlConfigurationVOs.get(j));
                                        }
                                        break;
                                    case 3:
                                        if (urlConfigurationVOs.get(j).getId() == 20) {
                                            iShopCartVO.setUrlConfigurationVO(urlConfigurationVOs.get(j));
                                        }
                                        break;
                                    case 4:
                                        if (urlConfigurationVOs.get(j).getId() == 17) {
                                            iShopCartVO.setUrlConfigurationVO(urlConfigurationVOs.get(j));
                                        }
                                        break;
                                    default:

                                        break;
                                }
                            }
                        }
                        List<CShopCartProductVO> iShopCartProductVOList = iShopCartVO.getCART_GOODS();
                        if (!checkObject(iShopCartProductVOList)) {
                            for (CShopCartProductVO cShopCartProductVO : iShopCartProductVOList) {
                                // Each product is stamped with its parent's type.
                                // deleteAllForSelect only removes a product whose CART_TYPE equals
                                // its parent's.
                                cShopCartProductVO.setCART_TYPE(iShopCartVO.getCART_TYPE());
                            }
                        }
                        if (oldiShopCartList.size() > i) {
                            iShopCartVO.setOLD_CART_GOODS(oldiShopCartList.get(i).getCART_GOODS());
                        }

                        // Example: types with counts 2 and 5 give a title count of 7.
                        mTotalNumber += iShopCartVO.getCART_GOODS_COUNT();
                    }
                    // refreshShopCarts clears the adapter before every reload chain, so on that
                    // path this fills an empty list.
                    mAdapter.addAll(iShopCartList);
                    mAdapter.notifyDataSetChanged();
                    // State 1 also calls updateBottomStatus(false), which redraws the current
                    // mode.
                    updateViewState(mLoadingFailureType = 1);
                }
                break;
            case 2:
            case 3:
                // Quantity updates and deletes share one outcome path through the stored listener.
                // Only a delete also posts ShopCartNumberEB.requestCode1 on the EventBus.
                if (mOnUpdateDataResultListener != null) {
                    mOnUpdateDataResultListener.onSuccess();
                }
                if (requestCode == 3) {
                    EventBus.getDefault().post(new ShopCartNumberEB(ShopCartNumberEB.requestCode1));
                }

                break;
            case 4:
                // Clearing the whole cart succeeded: the local list empties, the empty state
                // shows, and the same count event as a delete is posted.
                mAdapter.clearAndNotifyDataSetChanged();
                updateViewState(mLoadingFailureType = 3);
                EventBus.getDefault().post(new ShopCartNumberEB(ShopCartNumberEB.requestCode1));
                break;
            case 5:
                COrderConfirmVO cOrderConfirmVO = JsonUtils.toObject(result, COrderConfirmVO.class);
                // A null parse leaves the screen unchanged. Otherwise the parsed object goes into
                // the bundle under its class's simple name for ConfirmOrderActivity.
                if (checkObject(cOrderConfirmVO)) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putParcelable(COrderConfirmVO.class.getSimpleName(), cOrderConfirmVO);
                openActivity(ConfirmOrderActivity.class, bundle);
                break;
            case 6:
                // topAd becomes the first entry with id 16. FLAGS records whether one was found,
                // and if not, topAd is set to null so an ad from an earlier load does not linger.
                // The cart request always follows.
                urlConfigurationVOs = JsonUtils.toObject(result, new TypeToken<List<UrlConfigurationVO>>() {
                }.getType());
                int FLAGS = 0;
                if (null != urlConfigurationVOs) {
                    for (UrlConfigurationVO urlConfigurationVO : urlConfigurationVOs) {
                        // 购物车顶部广告
                        if (16 == urlConfigurationVO.getId()) {
                            topAd = urlConfigurationVO;
                            logD(urlConfigurationVO.getRemark());
                            FLAGS = 1;
                            break;
                        }
                    }
                }
                if (FLAGS != 1) {
                    topAd = null;
                }
                sendGetShoppingCartDataRequest();
                break;
            default:
                break;
        }

    }

    @Override
    public void onError(int requestCode, XaResult<String> baseResult, Request request, Exception e) {
        super.onError(requestCode, baseResult, request, e);
        switch (requestCode) {
            case 1:
                updateViewState(checkObject(baseResult) ? 2 : 3);
                break;
            case 2:
            case 3:
                if (mOnUpdateDataResultListener != null) {
                    mOnUpdateDataResultListener.onFailure();
                }
                break;
            case 4:
            case 5:
                break;
            case 6:
                sendGetShoppingCartDataRequest();
                break;
            default:
                break;
        }
    }

    @Override
    public void onAfter(int requestCode) {
        super.onAfter(requestCode);
        switch (requestCode) {
            case 1:
                mPtrRvShoppingCart.onPullUpRefreshComplete();
                mPtrRvShoppingCart.onPullDownRefreshComplete();
                break;
            default:
                break;
        }
    }

    @Override
    public void setTotalPriceView(Spannable totalPriceStr) {
        mTvShoppingCarPrice.setText(totalPriceStr);
    }

    @Override
    public void setTitleTotalCountView(int totalCount) {
        // Called by the presenter; it replaces the count that updateViewState(1) put in the title.
        setTitleName(getResources().getString(R.string.shoppingCart_Title, object2Str(totalCount)));
    }

    @Override
    public void setBottomTotalCountView(int totalCount) {
        // Only checkout mode writes the count, capped in the label: 120 shows "99+" and 42 shows
        // "42". In edit mode the delete label stays.
        if (mOperateType == 3) {
            if (totalCount > 99) {
                mTvShoppingCartPay.setText(String.format(getResources().getString(R.string.shoppingCart_Pay), "99+"));
            } else {
                mTvShoppingCartPay.setText(String.format(getResources().getString(R.string.shoppingCart_Pay), object2Str(totalCount)));
            }
        }
    }

    @Override
    public void setCheckAllView(boolean check) {
        mTvShoppingCarAll.setSelected(check);
    }

    @Override
    public void updatePriceOrCountStatus() {
        mPresenter.updatePriceOrCountStatus();
    }

    @Override
    public void updateLargeTypeStatus() {
        mPresenter.updateLargeTypeStatus();
    }

    @Override
    public void updateLargeTypeStatusAfterDelete() {
        mPresenter.updateLargeTypeStatusAfterDelete();
    }

    @Override
    public void updateSmallTypeStatus() {
        mPresenter.updateSmallTypeStatus();
    }

    @Override
    public void deleteSmallType(CShopCartProductVO mCShopCartDeleteProductVO) {
        this.mCShopCartDeleteProductVO = mCShopCartDeleteProductVO;
        mPresenter.deleteSmallType();
    }


    @Override
    public void deleteAllForSelect() {
        for (int i = 0; i < mAdapter.getItemCount(); i++) {
            CShopCartTypeVO iShopCartVO = mAdapter.get(i);
            if (iShopCartVO.isEditChecked()) {
                mAdapter.remove(i);
                deleteAllForSelect();
                updateLargeTypeStatusAfterDelete();
                break;
            }
            for (CShopCartProductVO cShopCartProductVO : iShopCartVO.getCART_GOODS()) {
                if (cShopCartProductVO.isEditChecked() && iShopCartVO.getCART_TYPE() == cShopCartProductVO.getCART_TYPE()) {
                    iShopCartVO.getCART_GOODS().remove(cShopCartProductVO);
                    deleteAllForSelect();
                    updateSmallTypeStatus();
                    break;
                }
            }
        }

    }

    @Override
    public void updateLocalStatus(int requestCode, CShopCartProductVO cShopCartProductVO, ShoppingCartItemAdapter.OnUpdateDataResultListener onUpdateDataResultListener) {
        // The listener is stored before any request, so the matching onResponse or onError reaches
        // it.
        mOnUpdateDataResultListener = onUpdateDataResultListener;
        switch (requestCode) {
            // Quantity change for one product, sent as a one-element list.
            case 1:
                CShopCartProductParamVO paramVO = new CShopCartProductParamVO()
                        .setPKID(cShopCartProductVO.getPKID())
                        .setBUY_NUM(cShopCartProductVO.getBUY_NUM());
                List<CShopCartProductParamVO> cShopCartProductParamVOList = new ArrayList<>();
                cShopCartProductParamVOList.add(paramVO);
                sendUpdateShoppingCartDataRequest(cShopCartProductParamVOList);
                break;
            // Deletion of one product by its PKID.
            case 2:
                List<Long> deleteList = new ArrayList<>();
                deleteList.add(cShopCartProductVO.getPKID());
                sendDeleteShoppingCartDataRequest(deleteList);
                break;
            case 3:
                // Batch delete: a fully checked cart is cleared (code 4); otherwise the
                // presenter's id list is deleted (code 3). This case never reads the product
                // argument, which is why the edit-mode dialog passes null.
                if (mPresenter.isAllChecked()) {
                    sendClearShoppingCartDataRequest();
                } else {
                    List<Long> deleteAllList = mPresenter.calculateDeleteAllData();
                    sendDeleteShoppingCartDataRequest(deleteAllList);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public COrderPreParamVO buildSubmitShopCartParam(List<CShopCartProductVO> noCheckedShopCartProductVOList) {
        List<Long> cartProductId = new ArrayList<>();
        int cartType = 0;
        for (CShopCartProductVO cShopCartProductVO : noCheckedShopCartProductVOList) {
            cartType = cShopCartProductVO.getCART_TYPE();
            cartProductId.add(cShopCartProductVO.getPKID());
        }
        COrderPreParamVO cOrderPreParamVO = new COrderPreParamVO()
                .setCART_TYPE(cartType)
                .setPKID_LIST(cartProductId);
        UserInfoVO userInfo = getUserInfo();
        if (!checkObject(userInfo)) {
            cOrderPreParamVO.setTOKEN(userInfo.getToken());
        }
        return cOrderPreParamVO;
    }

    @Override
    public void notifyShopCartDataSetChanged() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setEmptyView() {
        updateViewState(mLoadingFailureType = 3);
    }

    @Override
    public List<CShopCartTypeVO> getShopCartData() {
        return mAdapter.getData();
    }

    @Override
    public int getOperateType() {
        return mOperateType;
    }

    @Override
    public CShopCartProductVO getDeleteProductData() {
        return mCShopCartDeleteProductVO;
    }

    @Override
    public boolean getAllCheckedStatus() {
        return mTvShoppingCarAll.isSelected();
    }

    // 切换结算/编辑模式
    @OnClick(R.id.tv_title_right)
    public void onClickRightTitle() {
        if (mOperateType == 3) {
            setRightName("\u5b8c\u6210");
            mTvShoppingCartPay.setText("\u5220\u9664\u5546\u54c1");
            mLlShoppingCarPrice.setVisibility(View.INVISIBLE);
            mOperateType = 2;
            mPresenter.changeOperateType();
        } else {
            setRightName("\u7f16\u8f91");
            mLlShoppingCarPrice.setVisibility(View.VISIBLE);
            mOperateType = 3;
            mPresenter.changeOperateType();
        }

    }

    @OnClick({R.id.tv_shoppingCartAll, R.id.tv_shoppingCartPay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_shoppingCartAll:
                mPresenter.setAllCheckedView();
                break;
            case R.id.tv_shoppingCartPay:
                if (!checkUserLogin("", null)) {
                    break;
                }
                if (mOperateType == 3) {
                    if (mPresenter.calculatePayCheckTotalCount() == 0) {
                        showToast("\u8bf7\u5148\u9009\u62e9\u60a8\u8981\u652f\u4ed8\u7684\u5546\u54c1");
                        break;
                    }
                    List<CShopCartProductVO> noCheckedShopCartProductVOList = mPresenter.calculatePayProduct();
                    if (checkObject(noCheckedShopCartProductVOList)) {
                        showToast("\u8bf7\u9009\u62e9\u540c\u7c7b\u578b\u7684\u5546\u54c1\u8fdb\u884c\u652f\u4ed8");
                        break;
                    }
                    setZhuGePoint(2);
                    COrderPreParamVO cOrderPreParamVO = buildSubmitShopCartParam(noCheckedShopCartProductVOList);
                    sendSubmitShopCartProductRequest(cOrderPreParamVO);
                    break;
                } else if (mOperateType == 2) {
                    if (mPresenter.calculateEditCheckTotalCount() == 0) {
                        showToast("\u8bf7\u5148\u9009\u62e9\u60a8\u8981\u5220\u9664\u7684\u5546\u54c1");
                        break;
                    }
                    if (mActivity instanceof MainActivity) {
                        ((MainActivity) mActivity).mAlertView = DialogUtils.showAlertDeleteDialog(mActivity, new OnItemClickListener() {
                            @Override
                            public void onItemClick(Object o, int position) {
                                // Choosing position 1 sends the batch delete. Only its success
                                // removes items locally; on failure the list is left as it was.
                                if (position == 1) {
                                    updateLocalStatus(3, null, new ShoppingCartItemAdapter.OnUpdateDataResultListener() {
                                        @Override
                                        public void onSuccess() {
                                            deleteAllForSelect();

                                        }

                                        @Override
                                        public void onFailure() {

                                        }
                                    });
                                }
                            }
                        });
                    }
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        refreshShopCarts();
    }

    /**
     * Clears the select-all flag and the adapter, then restarts the whole chain from the
     * configuration request. Pull-down and the refresh events lead here.
     */
    private void refreshShopCarts() {
        mTvShoppingCarAll.setSelected(false);
        mAdapter.clear();
        sendConfigRequest();
    }

    @Override
    public void onScrolledLastItem(RecyclerView recyclerView, int newState, int dx) {
    }

    @OnClick(R.id.tv_loading_reloading)
    public void onClickReloading() {
        if (mLoginStatus != 1) {
            openActivity(QuickLoginActivity.class);
        } else {
            if (!showNoNetMsg()) {
                return;
            }
            if (mLoadingFailureType == 2) {
                if (ViewClickUtils.isFastClick()) {
                    onPullDownToRefresh(null);
                }
            } else if (mLoadingFailureType == 3) {
                // 购物车为空时跳转到第二个标签页
                if (mActivity instanceof MainActivity) {
                    ((MainActivity) mActivity).selectTab(1);
                }
            }
        }
    }

    @Override
    protected void updateViewState(int viewFailureType) {
        // Stored here as well, because the presenter's setEmptyView and onError's code 1 pass a
        // type without assigning the field.
        this.mLoadingFailureType = viewFailureType;
        if (viewFailureType == 1) {
            setLoadingVisibility(View.GONE);
            updateBottomStatus(false);
            setTitleName(String.format(getResources().getString(R.string.shoppingCart_Title), object2Str(mTotalNumber)));
        } else if (viewFailureType == 2) {
            setLoadingVisibility(View.VISIBLE);
            setLoadingIconVisibility(View.VISIBLE);
            mAdapter.clearAndNotifyDataSetChanged();
            mTotalNumber = 0;
            updateBottomStatus(true);
            mPresenter.setTotalCount();
        } else if (viewFailureType == 3) {
            setLoadingVisibility(View.VISIBLE);
            setLoadingIconVisibility(View.GONE);
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_shopcart);
            // setCompoundDrawables uses the drawable's bounds as they are, so the bounds are set
            // first or the icon would have no size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvLoadingTitle.setCompoundDrawables(drawable, null, null, null);
            mTvLoadingTitle.setText(getResources().getString(R.string.shoppingCart_noData));
            mTvLoadingReloading.setText(getResources().getString(R.string.shoppingCart_buy));
            updateBottomStatus(true);
            mAdapter.clearAndNotifyDataSetChanged();
            mTotalNumber = 0;
            setTitleName(String.format(getResources().getString(R.string.shoppingCart_Title), object2Str(mTotalNumber)));
            mPresenter.setTotalCount();
        } else if (viewFailureType == 4) {
            setLoadingVisibility(View.VISIBLE);
            setLoadingIconVisibility(View.GONE);
            // Drops the cart icon that the empty state may have set on this title.
            mTvLoadingTitle.setCompoundDrawables(null, null, null, null);
            mTvLoadingTitle.setText(getResources().getString(R.string.shoppingCart_noLogin));
            mTvLoadingReloading.setText(getResources().getString(R.string.shoppingCart_login));
            updateBottomStatus(true);
            mAdapter.clearAndNotifyDataSetChanged();
            mTotalNumber = 0;
            setTitleName(String.format(getResources().getString(R.string.shoppingCart_Title), object2Str(mTotalNumber)));
            mPresenter.setTotalCount();
        }
    }

    private void updateBottomStatus(boolean visible) {
        // True for the failure, empty and logged-out states: the bottom bar hides, the right label
        // empties and stops responding, and pull-down is disabled, so only the reload button
        // remains.
        if (visible) {
            setRightName("");
            setRightNameClickable(false);
            mFlShoppingCart.setVisibility(View.GONE);
            mPtrRvShoppingCart.setPullRefreshEnabled(false);
        } else {
            // 先反转模式，onClickRightTitle 再切回原模式并刷新界面
            if (mOperateType == 3) {
                mOperateType = 2;
            } else {
                mOperateType = 3;
            }
            onClickRightTitle();
            setRightNameClickable(true);
            mFlShoppingCart.setVisibility(View.VISIBLE);
            mPtrRvShoppingCart.setPullRefreshEnabled(true);
        }
    }

    protected void setTitleName(String titleName) {
        tv_titleName.setText(titleName);
    }

    protected void setLeftIconVisibility(int visibility) {
        mToolIvLeft.setVisibility(visibility);
        // Only GONE also disables the icon; VISIBLE does not re-enable it.
        if (visibility == View.GONE) {
            mToolIvLeft.setEnabled(false);
            mToolIvLeft.setClickable(false);
        }
    }

    protected void setRightName(String rightName) {
        // Both right-label setters force it visible, even when the text has been set to empty.
        mToolTvRight.setVisibility(View.VISIBLE);
        mToolTvRight.setText(rightName);
    }

    protected void setRightNameClickable(boolean isClickable) {
        mToolTvRight.setVisibility(View.VISIBLE);
        mToolTvRight.setClickable(isClickable);
    }

    protected void setLoadingVisibility(int visibility) {
        mLlLoading.setVisibility(visibility);
    }

    protected void setLoadingIconVisibility(int visibility) {
        mIvLoading.setVisibility(visibility);
    }

    @Override
    public void setZhuGePoint(int pointType) {
        // Type 1 is recorded on open and each time the fragment is shown again, type 2 before a
        // pre-order is sent. Other values record nothing.
        if (pointType == 1) {
            ZhugePointManage.getInstance(mContext).point_cart();
        } else if (pointType == 2) {
            ZhugePointManage.getInstance(mContext).point_cart_checkout();
        }

    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_shoppingcart;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateData(ProductBuyEB productBuyEB) {
        // Only status ProductBuyEB.requestCode1 reloads the cart; other statuses are ignored.
        if (productBuyEB.getStatus() == ProductBuyEB.requestCode1) {
            onPullDownToRefresh(null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateData(ShopCartStatusEB shopCartStatusEB) {
        if (shopCartStatusEB.getStatus() == ShopCartStatusEB.requestCode1) {
            // Reloads the cart and then resets the bottom price and count to zero through
            // initData.
            onPullDownToRefresh(null);
            initData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUserInfo(UserInfoEB userInfoEB) {
        if (userInfoEB.getStatus() == UserInfoEB.requestCode1) {
            // Login status is read again first, so a sign-in reloads the cart and a sign-out shows
            // state 4 and empties the list.
            initLoginStatus();
            if (mLoginStatus == 1) {
                onPullDownToRefresh(null);
                initData();
            } else {
                updateViewState(mLoadingFailureType = 4);
            }
        }
    }

    @Subscribe
    public void onRefreshShopCart(RefreshHomeShopCartEvent event) {
        // Reloads on every RefreshHomeShopCartEvent, whatever its content.
        refreshShopCarts();
    }

    @Override
    public void onDestroyView() {
        // The stored click time of ViewClickUtils is reset before the view is torn down.
        ViewClickUtils.resetClickTime();
        super.onDestroyView();
    }
}
