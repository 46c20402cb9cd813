/*
 * Shows the user's shopping cart and drives checkout and deletion from it. On create it sends the
 * URL-settings request (callback id 6), and that response stores the settings list and then
 * requests the cart (id 1); the point balance (id 7) is fetched alongside. Every network call
 * registers this activity with a numeric id, and onResponse, onError and onAfter branch on that
 * id. ShopCartPresenter does the selection, count and price arithmetic, reading cart data and mode
 * back through the ShopCartView methods and pushing results into the title and bottom bar. A
 * keyboard-height observer pads the list and scrolls the focused EditText above the keyboard,
 * while a scroll listener hides the keyboard on user scrolls and skips scrolls marked with
 * scrollByProgram.
 */
package com.example.appshell.activity.product;

import android.content.Intent;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.common.utils.DensityUtil;
import com.baidu.mobstat.StatService;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.example.appshell.R;
import com.example.appshell.activity.MainActivity;
import com.example.appshell.activity.home.UrlConfigurationActivity;
import com.example.appshell.activity.mine.ConfirmOrderActivity;
import com.example.appshell.adapter.products.ShoppingCartAdapter;
import com.example.appshell.adapter.products.ShoppingCartItemAdapter;
import com.example.appshell.base.activity.BaseTbActivity;
import com.example.appshell.common.SPManage;
import com.example.appshell.entity.COrderConfirmVO;
import com.example.appshell.entity.CShopCartProductVO;
import com.example.appshell.entity.CShopCartTypeListVO;
import com.example.appshell.entity.CShopCartTypeVO;
import com.example.appshell.entity.CVipPointVO;
import com.example.appshell.entity.ProductDetailRouteVO;
import com.example.appshell.entity.RefreshHomeShopCartEvent;
import com.example.appshell.entity.UrlConfigurationVO;
import com.example.appshell.entity.UserInfoVO;
import com.example.appshell.entity.request.COrderPreParamVO;
import com.example.appshell.entity.request.CShopCartProductParamVO;
import com.example.appshell.eventbusentity.ProductBuyEB;
import com.example.appshell.eventbusentity.ShopCartNumberEB;
import com.example.appshell.eventbusentity.ShopCartStatusEB;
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
 * Implements ShopCartView so the presenter can read adapter data, mode and select-all state and
 * write totals back; the refresh listener handles pull-down only, and the last-item scroll
 * callback is left empty.
 */
public class ShoppingCartActivity extends BaseTbActivity implements ShopCartView, PullToRefreshBase.OnRefreshListener, RvOnScrollListener.onScrollLastItemListener {
    @BindView(R.id.fl_shoppingCart)
    FrameLayout mFlShoppingCart;
    @BindView(R.id.ptrRv_shoppingCart)
    PullToRefreshHeadRecyerView mPtrRvShoppingCart;
    @BindView(R.id.tv_shoppingCartAll)
    TextView mTvShoppingCarAll;
    @BindView(R.id.tv_shoppingCarPrice)
    TextView mTvShoppingCarPrice;
    @BindView(R.id.ll_shoppingCarPrice)
    LinearLayout mLlShoppingCarPrice;
    @BindView(R.id.tv_shoppingCartPay)
    TextView mTvShoppingCartPay;
    private RecyclerView mRecyclerView = null;
    private ShoppingCartAdapter mAdapter = null;
    /**
     * Mode flag: 3 is checkout mode and 2 is edit/delete mode. onClickRightTitle switches between
     * them, and the pay button and setBottomTotalCountView branch on it.
     */
    private int mOperateType = 3;
    /**
     * Reset to zero on each cart response, then summed from every group's CART_GOODS_COUNT and
     * shown in the title by updateViewState.
     */
    private int mTotalNumber;//商品数量
    /**
     * Last state passed to updateViewState (1 loaded, 2 failed, 3 empty); onClickReloading picks
     * its action from it.
     */
    private int mLoadingFailureType;//加载状态
    public AlertView mAlertView = null; //底部弹出框
    /**
     * Set by updateLocalStatus; the id 2 and id 3 results call whichever listener was stored most
     * recently.
     */
    private ShoppingCartItemAdapter.OnUpdateDataResultListener mOnUpdateDataResultListener = null;
    /**
     * Kept so the presenter can read the product through getDeleteProductData after
     * deleteSmallType calls it.
     */
    private CShopCartProductVO mCShopCartDeleteProductVO = null;
    private ShopCartPresenter mPresenter = null;
    private View carTopShowView;
    //头部广告配置
    private UrlConfigurationVO topAd;
    /**
     * Full settings list from the id 6 response; cart groups are matched against it by CART_TYPE
     * when the cart arrives.
     */
    private List<UrlConfigurationVO> urlConfigurationVOs;
    private TextView tv_content;
    //提交订单支付金额
    private String goodsMoney;
    /**
     * Point balance from the id 7 response; stays 0 until that response arrives and is re-read on
     * each restart.
     */
    private long userIntegral = 0;

    private KeyboardHeightProvider keyboardHeightProvider;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(String.format(getResources().getString(R.string.shoppingCart_Title), object2Str(mTotalNumber)), "", "编辑", 0, 0);
        setDividerVisibility(View.VISIBLE);
        initEventBus();
        initView();
        initData();
        setZhuGePoint(1);
        sendRequest();

        keyboardHeightProvider = new KeyboardHeightProvider(this);

        // Deferred through the title view's post so the provider starts in a later main-thread
        // message, after onCreate has returned.
        tv_titleName.post(() -> keyboardHeightProvider.start());

        //用户手动滚动超过触摸阈值时收起键盘，程序触发的滚动忽略
        mPtrRvShoppingCart.getRefreshableView().setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {

            // Running sum of small scroll deltas. Once the sum plus the current delta passes the
            // touch slop, the keyboard is hidden and the sum resets; for example, with a slop of
            // 24 px, deltas of 10, 10 and 10 give 10, then 20, then 30 > 24, which hides it.
            int totalDiff = 0;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The keyboard observer sets this tag just before its own scrollBy. The first
                // change event after that is swallowed and the tag cleared, so scrolling the field
                // into view does not close the keyboard it made room for.
                if (v.getTag() == scrollByProgram) {
                    v.setTag(null);
                    return;
                }
                int moveY = Math.abs(scrollY  - oldScrollY);

                if (totalDiff+moveY > ViewConfiguration.get(ShoppingCartActivity.this).getScaledTouchSlop()) {
                    UIUtil.hideKeyboard(ShoppingCartActivity.this);
                    totalDiff = 0;
                } else {
                    totalDiff += moveY;
                }
            }

        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registered here and cleared in onPause, so keyboard callbacks reach the views only while
        // the activity is in the foreground.
        keyboardHeightProvider.setKeyboardHeightObserver((height, orientation) -> {
                    int keyboardH = height;

                    // Bottom padding is the keyboard height minus 50dp, never below 0. At 3x
                    // density 50dp is 150 px, so an 800 px keyboard gives 650 px of padding and a
                    // closed keyboard gives 0.
                    mRecyclerView.setPadding(0, 0, 0, Math.max(0,keyboardH - DensityUtil.dip2px(this,50.0f)));

                    // Heights above 10 px count as an open keyboard; anything else counts as
                    // closed and makes the focused EditText drop focus.
                    if (keyboardH > 10) {
                        NestedScrollView scrollView = mPtrRvShoppingCart.getRefreshableView();

                        View focus = getCurrentFocus();

                        if (focus instanceof EditText) {
                            int[] position = new int[2];

                            focus.getLocationInWindow(position);

                            Point point = new Point();
                            getWindowManager().getDefaultDisplay().getSize(point);

                            //这里计算键盘和focus 重合的偏移量
                            int endY = (point.y - (position[1] + focus.getHeight()));

                            int offset = keyboardH - endY;

                            if(offset > 0){

                                scrollView.setTag(scrollByProgram);
                                scrollView.scrollBy(0, offset);

                            }


                        }


                    }else{

                        View focus = getCurrentFocus();
                        if (focus instanceof EditText) {
                            focus.clearFocus();
                        }

                    }

                }
        );

        // Paired with StatService.onPause below so the analytics session covers only the visible
        // period.
        StatService.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        keyboardHeightProvider.setKeyboardHeightObserver(null);

        StatService.onPause(this);
    }

    @Override
    public void initView() {
        mRecyclerView = mPtrRvShoppingCart.getmRecyclerView();
        carTopShowView = LayoutInflater.from(this).inflate(R.layout.layout_shoppingcar_head_show, null);
        carTopShowView.setVisibility(View.GONE);
        tv_content = carTopShowView.findViewById(R.id.tv_content);
        tv_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (topAd == null || TextUtils.isEmpty(topAd.getAddress())) {
                    return;
                }
                UrlConfigurationActivity.start(view.getContext(), topAd.getId(), topAd.getRemark());
            }
        });
        // TextView marquee scrolling, if the layout enables it, runs only while the view is
        // selected.
        tv_content.setSelected(true);
        mPtrRvShoppingCart.headerShowView.addView(carTopShowView);
        mPtrRvShoppingCart.setPullRefreshEnabled(true);
        mPtrRvShoppingCart.setPullLoadEnabled(false);
        mPtrRvShoppingCart.setOnRefreshListener(this, R.id.ptrRv_shoppingCart);
        mAdapter = new ShoppingCartAdapter(mActivity);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new RvOnScrollListener(this));
        mPresenter = new ShopCartPresenterIml(this);
    }

    @Override
    public void initData() {
        // Resets the price to 0 and the pay count to "0"; also run after a ShopCartStatusEB
        // refresh so stale totals are cleared.
        mTvShoppingCarPrice.setText(SpanUtils.formatPrice(0.0));
        mTvShoppingCartPay.setText(String.format(getResources().getString(R.string.shoppingCart_Pay), "0"));
    }

    /**
     * 下载数据
     */
    private void sendRequest() {
        // Only the settings request is sent here; the cart request is chained from its response,
        // so group matching always sees a fresh settings list.
        showProgressDialog(null);
        sendConfigRequest();
        sendGetVipPointRequest();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-reads the balance whenever the activity comes back from stopped, so the points
        // checkout check uses the current value.
        sendGetVipPointRequest();
    }

    /**
     * 获取购物车数据接口
     */
    private void sendGetShoppingCartDataRequest() {
        // When checkObject flags the stored user info, nothing is sent and no id 1 callback will
        // arrive.
        UserInfoVO userInfoVO = SPManage.getInstance(mContext).getUserInfo();
        if (checkObject(userInfoVO)) {
            return;
        }
        Map<String, String> paramMap = new HashMap<>();
        Map<String, Object> params = new HashMap<>();
        // The form posts two fields: "url" names the backend method and "param" holds the JSON
        // body. Callback id 1 routes the result to the cart branch of onResponse.
        params.put("TOKEN", userInfoVO.getToken());
        params.put("CART_TYPE", 0);
        paramMap.put("url", "Member/GetCartData");
        paramMap.put("param", JsonUtils.toJson(params));
        new OkHttpRequest.Builder()
                .params(paramMap)
                .url("https://app.mall.example/mall/api/callApi/sendPostV3")
                .tag("https://app.mall.example/mall/api/callApi/sendPostV3")
                .postValiForm(new IResultCallback<XaResult<String>>(mActivity, ResultCallback.APIType.CENTER_BACKGROUND, ResultCallback.ErrorType.NONE).setResultCallbackListener(1, this));
    }

    /**
     * 更新购物车数据接口
     */
    private void sendUpdateShoppingCartDataRequest(List<CShopCartProductParamVO> cShopCartProductParamVOS) {
        // Sends PKID and BUY_NUM pairs; the result returns as id 2 and is passed on to the stored
        // item listener.
        UserInfoVO userInfoVO = SPManage.getInstance(mContext).getUserInfo();
        if (checkObject(userInfoVO)) {
            return;
        }
        Map<String, String> paramMap = new HashMap<>();
        Map<String, Object> params = new HashMap<>();
        params.put("TOKEN", userInfoVO.getToken());
        params.put("CART_PRODUCTS", cShopCartProductParamVOS);
        paramMap.put("url", "Member/UpdateCart");
        paramMap.put("param", JsonUtils.toJson(params));
        new OkHttpRequest.Builder()
                .params(paramMap)
                .url("https://app.mall.example/mall/api/callApi/sendPostV3")
                .tag("https://app.mall.example/mall/api/callApi/sendPostV3")
                .postValiForm(new IResultCallback<XaResult<String>>(mActivity, ResultCallback.APIType.CENTER_BACKGROUND, ResultCallback.ErrorType.NONE).setResultCallbackListener(2, this));
    }

    /**
     * 删除购物车商品数据接口
     */
    private void sendDeleteShoppingCartDataRequest(List<Long> productIds) {
        // Deletes by PKID_LIST; id 3 also notifies other cart screens on success.
        UserInfoVO userInfoVO = SPManage.getInstance(mContext).getUserInfo();
        if (checkObject(userInfoVO)) {
            return;
        }
        Map<String, String> paramMap = new HashMap<>();
        Map<String, Object> params = new HashMap<>();
        params.put("TOKEN", userInfoVO.getToken());
        params.put("PKID_LIST", productIds);
        paramMap.put("url", "Member/DelCartProduct");
        paramMap.put("param", JsonUtils.toJson(params));
        new OkHttpRequest.Builder()
                .params(paramMap)
                .url("https://app.mall.example/mall/api/callApi/sendPostV3")
                .tag("https://app.mall.example/mall/api/callApi/sendPostV3")
                .postValiForm(new IResultCallback<XaResult<String>>(mActivity, ResultCallback.APIType.CENTER_BACKGROUND, ResultCallback.ErrorType.NONE).setResultCallbackListener(3, this));
    }

    /**
     * 清空购物车数据接口
     */
    private void sendClearShoppingCartDataRequest() {
        // Clears the whole cart type 0; id 4 empties the adapter and shows the empty state.
        UserInfoVO userInfoVO = SPManage.getInstance(mContext).getUserInfo();
        if (checkObject(userInfoVO)) {
            return;
        }
        Map<String, String> paramMap = new HashMap<>();
        Map<String, Object> params = new HashMap<>();
        params.put("TOKEN", userInfoVO.getToken());
        params.put("CART_TYPE", 0);
        paramMap.put("url", "Member/ClearCart");
        paramMap.put("param", JsonUtils.toJson(params));
        new OkHttpRequest.Builder()
                .params(paramMap)
                .url("https://app.mall.example/mall/api/callApi/sendPostV3")
                .tag("https://app.mall.example/mall/api/callApi/sendPostV3")
                .postValiForm(new IResultCallback<XaResult<String>>(mActivity, ResultCallback.APIType.CENTER_BACKGROUND, ResultCallback.ErrorType.NONE).setResultCallbackListener(4, this));
    }

    /**
     * Asks for the first page of 30 entries, so only entries on that page can be matched by the id
     * lookups in onResponse. The result comes back as id 6.
     */
    public void sendConfigRequest() {
        Map<String, String> param = new HashMap<>();
        param.put("nextPage", "0");
        param.put("pageSize", "30");
        new OkHttpRequest.Builder()
                .params(param)
                .url("https://www.mall.example/news/Api/Urlsetting/findUrlSettingList")
                .postValiForm(new IResultCallback<XaResult<String>>(mActivity, ResultCallback.APIType.APP).setResultCallbackListener(6, this));
    }

    /**
     * 创建订单，并返回预订单快照信息
     */
    private void sendSubmitShopCartProductRequest(COrderPreParamVO cOrderPreParamVO) {
        // Unlike the other calls, this one passes the extra true flag and ErrorType.All. The
        // request is kept in the inherited mOkHttpRequest field, and a success (id 5) opens order
        // confirmation.
        Map<String, String> param = new HashMap<>();
        param.put("url", "Order/GetPreOrder");
        param.put("param", JsonUtils.toJson(cOrderPreParamVO));

        mOkHttpRequest = new OkHttpRequest.Builder()
                .params(param)
                .url("https://app.mall.example/mall/api/callApi/sendPostV3")
                .tag("https://app.mall.example/mall/api/callApi/sendPostV3")
                .postValiForm(new IResultCallback<XaResult<String>>(mActivity, true, ResultCallback.APIType.CENTER_BACKGROUND, ResultCallback.ErrorType.All).setResultCallbackListener(5, this));
    }

    /**
     * Fetches the point balance as id 7 and returns silently when checkObject flags the user info.
     */
    private void sendGetVipPointRequest() {
        UserInfoVO userInfoVO = SPManage.getInstance(mContext).getUserInfo();
        if (checkObject(userInfoVO)) {
            return;
        }
        Map<String, String> paramMap = new HashMap<>();
        Map<String, Object> params = new HashMap<>();
        params.put("TOKEN", userInfoVO.getToken());
        paramMap.put("url", "Member/GetIntergral");
        paramMap.put("param", JsonUtils.toJson(params));
        new OkHttpRequest.Builder()
                .params(paramMap)
                .url("https://app.mall.example/mall/api/callApi/sendPostV3")
                .postValiForm(new IResultCallback<XaResult<String>>(mActivity, ResultCallback.APIType.CENTER_BACKGROUND, ResultCallback.ErrorType.NONE).setResultCallbackListener(7, this));

    }

    @Override
    public void onResponse(int what, String response) {
        if (what == 1) {
            // The banner reflects topAd from the settings response that triggered this cart load;
            // an empty remark hides it.
            String remarkString = topAd != null ? topAd.getRemark() : null;
            if (TextUtils.isEmpty(remarkString)) {
                carTopShowView.setVisibility(View.GONE);
            } else {
                carTopShowView.setVisibility(View.VISIBLE);
                tv_content.setText(remarkString);
            }

            CShopCartTypeListVO cShopCartTypeListVO = JsonUtils.toObject(response, CShopCartTypeListVO.class);
            // Zeroed before parsing so an empty or unparsable cart shows a count of 0 in the
            // title.
            mTotalNumber = 0;
            if (checkObject(cShopCartTypeListVO)) {
                updateViewState(3);
                return;
            }
            List<CShopCartTypeVO> cShopCartTypeVOS = cShopCartTypeListVO.getCART_LIST();
            if (checkObject(cShopCartTypeVOS)) {
                updateViewState(3);
                return;
            }
            mTvShoppingCarPrice.setText(SpanUtils.formatPrice(0.0));
            mTvShoppingCartPay.setText(String.format(getResources().getString(R.string.shoppingCart_Pay), "0"));
            List<CShopCartTypeVO> oldData = mAdapter.getData();
            // For each group, a settings entry is attached by type: 1 takes id 18, 2 takes 19, 3
            // takes 20 and 4 takes 17, and other types get none. If several entries share an id,
            // the last one in the list wins.
            for (int i = 0; i < cShopCartTypeVOS.size(); i++) {
                CShopCartTypeVO cShopCartTypeVO = cShopCartTypeVOS.get(i);
                if (!checkObject(urlConfigurationVOs)) {
                    for (int j = 0; j < urlConfigurationVOs.size(); j++) {
                        switch (cShopCartTypeVO.getCART_TYPE()) {
                            case 1:
                                if (urlConfigurationVOs.get(j).getId() == 18) {
                                    cShopCartTypeVO.setUrlConfigurationVO(urlConfigurationVOs.get(j));
                                }
                                break;
                            case 2:
                                if (urlConfigurationVOs.get(j).getId() == 19) {
                                    cShopCartTypeVO.setUrlConfigurationVO(urlConfigurationVOs.get(j));
                                }
                                break;
                            case 3:
                                if (urlConfigurationVOs.get(j).getId() == 20) {
                                    cShopCartTypeVO.setUrlConfigurationVO(urlConfigurationVOs.get(j));
                                }
                                break;
                            case 4:
                                if (urlConfigurationVOs.get(j).getId() == 17) {
                                    cShopCartTypeVO.setUrlConfigurationVO(urlConfigurationVOs.get(j));
                                }
                                break;
                        }
                    }
                }
                List<CShopCartProductVO> cShopCartProductVOS = cShopCartTypeVO.getCART_GOODS();
                if (!checkObject(cShopCartProductVOS)) {
                    for (CShopCartProductVO item : cShopCartProductVOS) {
                        // Copies the group type onto each product; deleteAllForSelect and
                        // buildSubmitShopCartParam read the type from the product.
                        item.setCART_TYPE(cShopCartTypeVO.getCART_TYPE());
                    }
                }
                // Pairs this group with the group at the same index in the adapter's current data,
                // when there is one.
                if (oldData.size() > i) {
                    cShopCartTypeVO.setOLD_CART_GOODS(oldData.get(i).getCART_GOODS());
                }
                mTotalNumber += cShopCartTypeVO.getCART_GOODS_COUNT();
            }
            // addAll appends, which is why refreshShopCarts clears the adapter before requesting
            // again.
            mAdapter.addAll(cShopCartTypeVOS);
            mAdapter.notifyDataSetChanged();
            updateViewState(1);
        } else if (what == 2) {
            if (mOnUpdateDataResultListener != null) {
                mOnUpdateDataResultListener.onSuccess();
            }
        } else if (what == 3) {
            if (mOnUpdateDataResultListener != null) {
                mOnUpdateDataResultListener.onSuccess();
            }
            // The refresh event carries this activity's hashCode so its own onRefreshShopCart
            // ignores it while other subscribers reload.
            EventBus.getDefault().post(new ShopCartNumberEB(ShopCartNumberEB.requestCode1));
            EventBus.getDefault().post(new RefreshHomeShopCartEvent(hashCode()));
        } else if (what == 4) {
            mAdapter.clearAndNotifyDataSetChanged();
            updateViewState(3);
            EventBus.getDefault().post(new ShopCartNumberEB(ShopCartNumberEB.requestCode1));
        } else if (what == 5) {
            // 提交订单
            COrderConfirmVO cOrderConfirmVO = JsonUtils.toObject(response, COrderConfirmVO.class);
            // When the pre-order response does not parse, nothing happens and the user stays on
            // the cart.
            if (checkObject(cOrderConfirmVO)) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putParcelable(COrderConfirmVO.class.getSimpleName(), cOrderConfirmVO);
            openActivity(ConfirmOrderActivity.class, bundle);
        } else if (what == 6) {
            // The first entry with id 16 becomes topAd; without one, topAd is reset to null so an
            // old banner is not reused.
            urlConfigurationVOs = JsonUtils.toObject(response, new TypeToken<List<UrlConfigurationVO>>() {
            }.getType());
            boolean exist = false;
            for (UrlConfigurationVO vo : urlConfigurationVOs) {
                if (vo.getId() == 16) {
                    topAd = vo;
                    logD(vo.getRemark());
                    exist = true;
                    break;
                }
            }
            if (!exist) {
                topAd = null;
            }
            // The cart is requested only after the settings list is stored, which the
            // type-to-entry matching in the cart branch relies on.
            sendGetShoppingCartDataRequest();
        } else if (what == 7) {
            CVipPointVO cVipPointVO = JsonUtils.toObject(response, CVipPointVO.class);
            userIntegral = cVipPointVO.getIntergral();
        }
    }

    @Subscribe
    public void onRefreshShopCart(RefreshHomeShopCartEvent eb) {
        logD("RefreshHomeShopCartEvent: senderHashCode = [" + eb.senderHashCode + "], this.hashCode = [" + hashCode() + "]");
        if (eb.senderHashCode != hashCode()) {
            refreshShopCarts();
        }

    }

    private void refreshShopCarts(){
        // Clears the select-all mark and the list, then restarts the settings-then-cart chain, so
        // every pull-down refresh also reloads the banner settings.
        mTvShoppingCarAll.setSelected(false);
        mAdapter.clear();
        sendConfigRequest();
    }
    @Override
    public void onError(int what, XaResult<String> error, Request request, Exception e) {
        super.onError(what, error, request, e);
        if (what == 1) {
            if (checkObject(error)) {
                updateViewState(2);
            } else {
                updateViewState(3);
            }
        } else if (what == 2) {
            if (mOnUpdateDataResultListener != null) {
                mOnUpdateDataResultListener.onFailure();
            }
        } else if (what == 3) {
            if (mOnUpdateDataResultListener != null) {
                mOnUpdateDataResultListener.onFailure();
            }
        }
    }

    @Override
    public void onAfter(int what) {
        super.onAfter(what);
        if (what == 1) {
            mPtrRvShoppingCart.onPullUpRefreshComplete();
            mPtrRvShoppingCart.onPullDownRefreshComplete();
        }
    }

    @Override
    public void setTotalPriceView(Spannable totalPrice) {
        //记录商品所需总额
        goodsMoney = totalPrice.toString();
        mTvShoppingCarPrice.setText(totalPrice);
    }

    @Override
    public void setTitleTotalCountView(int titleTotalCount) {
        // The count is passed as a format argument to the title string resource.
        setTitleName(getResources().getString(R.string.shoppingCart_Title, object2Str(titleTotalCount)));
    }

    @Override
    public void setBottomTotalCountView(int bottomTotalCount) {
        // The pay label is written only in checkout mode because edit mode shows the delete label
        // instead. Counts above 99 are capped, so 120 shows "99+".
        if (mOperateType == 3) {
            if (bottomTotalCount > 99) {
                mTvShoppingCartPay.setText(String.format(getResources().getString(R.string.shoppingCart_Pay), "99+"));
            } else {
                mTvShoppingCartPay.setText(String.format(getResources().getString(R.string.shoppingCart_Pay), object2Str(bottomTotalCount)));
            }
        }
    }

    @Override
    public void setCheckAllView(boolean allCheckedStatus) {
        mTvShoppingCarAll.setSelected(allCheckedStatus);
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
    public void updateSmallTypeStatus() {
        mPresenter.updateSmallTypeStatus();
    }

    @Override
    public void updateLargeTypeStatusAfterDelete() {
        mPresenter.updateLargeTypeStatusAfterDelete();
    }

    @Override
    public void deleteSmallType(CShopCartProductVO cShopCartDeleteProductVO) {
        // Stored before the presenter call because the presenter fetches the product through
        // getDeleteProductData.
        mCShopCartDeleteProductVO = cShopCartDeleteProductVO;
        mPresenter.deleteSmallType();
    }

    @Override
    public void deleteAllForSelect() {
        for (int i = 0; i < mAdapter.getItemCount(); i++) {
            CShopCartTypeVO cShopCartTypeVO = mAdapter.get(i);
            //大类删除
            if (cShopCartTypeVO.isEditChecked()) {
                mAdapter.remove(i);
                deleteAllForSelect();
                updateLargeTypeStatusAfterDelete();
                break;
            } else {
                //小类删除
                for (CShopCartProductVO shopCartProductVO : cShopCartTypeVO.getCART_GOODS()) {
                    if (shopCartProductVO.isEditChecked() && cShopCartTypeVO.getCART_TYPE() == shopCartProductVO.getCART_TYPE()) {
                        cShopCartTypeVO.getCART_GOODS().remove(shopCartProductVO);
                        deleteAllForSelect();
                        updateSmallTypeStatus();
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void updateLocalStatus(int type, CShopCartProductVO cShopCartProductVO, ShoppingCartItemAdapter.OnUpdateDataResultListener onUpdateDataResultListener) {
        mOnUpdateDataResultListener = onUpdateDataResultListener;
        switch (type) {
            case 1:
                //更新购物车商品数据接口
                CShopCartProductParamVO cShopCartProductParamVO = new CShopCartProductParamVO().
                                setPKID(cShopCartProductVO.getPKID()).setBUY_NUM(cShopCartProductVO.getBUY_NUM());
                List<CShopCartProductParamVO> cShopCartProductParamVOS = new ArrayList<>();
                cShopCartProductParamVOS.add(cShopCartProductParamVO);
                sendUpdateShoppingCartDataRequest(cShopCartProductParamVOS);
                break;
            case 2:
                List<Long> deleteSingleData = new ArrayList<>();
                deleteSingleData.add(cShopCartProductVO.getPKID());
                sendDeleteShoppingCartDataRequest(deleteSingleData);
                break;
            case 3:
                if (mPresenter.isAllChecked()) {
                    sendClearShoppingCartDataRequest();
                } else {
                    sendDeleteShoppingCartDataRequest(mPresenter.calculateDeleteAllData());
                }
                break;
        }
    }


    @Override
    public COrderPreParamVO buildSubmitShopCartParam(List<CShopCartProductVO> cShopCartProductVOS) {
        int cart_type = 0;
        List<Long> pkIdList = new ArrayList<>();
        for (CShopCartProductVO item : cShopCartProductVOS) {
            cart_type = item.getCART_TYPE();
            pkIdList.add(item.getPKID());
        }
        COrderPreParamVO cOrderPreParamVO = new COrderPreParamVO().setCART_TYPE(cart_type).setPKID_LIST(pkIdList);
        UserInfoVO userInfoVO = getUserInfo();
        if (!checkObject(userInfoVO)) {
            cOrderPreParamVO.setTOKEN(userInfoVO.getToken());
        }
        return cOrderPreParamVO;
    }

    @Override
    public void notifyShopCartDataSetChanged() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setEmptyView() {
        updateViewState(3);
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
        // The select-all state is read from the selected flag of the select-all view rather than
        // from a separate field.
        return mTvShoppingCarAll.isSelected();
    }

    @Override
    public void onClickRightTitle() {
        if (mOperateType == 3) {
            setRightName("完成");
            mTvShoppingCartPay.setText("删除商品");
            mLlShoppingCarPrice.setVisibility(View.INVISIBLE);
            mOperateType = 2;
            mPresenter.changeOperateType();
        } else {
            setRightName("编辑");
            mLlShoppingCarPrice.setVisibility(View.VISIBLE);
            mOperateType = 3;
            mPresenter.changeOperateType();
        }
    }

    /**
     * Identity marker compared by reference in the scroll listener to recognise the observer's own
     * scrolls.
     */
    private final Object scrollByProgram = new Object();

    @OnClick({R.id.tv_shoppingCartAll, R.id.tv_shoppingCartPay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_shoppingCartAll:
                mPresenter.setAllCheckedView();
                break;
            case R.id.tv_shoppingCartPay:
                if (!checkUserLogin("", null)) {
                    return;
                }
                if (mOperateType == 3) {
                    //支付总数，适配购物车同类型支付
                    if (mPresenter.calculatePayCheckTotalCount() == 0) {
                        showToast("请先选择您要支付的商品");
                        break;
                    }
                    List<CShopCartProductVO> list = mPresenter.calculatePayProduct();
                    if (checkObject(list)) {
                        showToast("请选择同类型的商品进行支付");
                        break;
                    }
                    setZhuGePoint(2);
                    // A total containing 积分 is a points purchase, allowed for one product only and
                    // only within AVAILABLE_NUM. The shortfall is the parsed total minus the
                    // balance: "500积分" with 320 points gives 180, which opens the dialog, while a
                    // 600 balance gives -100 and submits.
                    if (goodsMoney.contains("积分")) {
                        if (list.size() > 1) {
                            showToast("积分商品每次只能兑换一件");
                            break;
                        }
                        //积分商品，先校验库存，再校验积分余额，不足时提示用户获取更多积分
                        CShopCartProductVO productVO = list.get(0);
                        if (productVO.getBUY_NUM() > productVO.getAVAILABLE_NUM()) {
                            showToast("商品加购件数已超过库存");
                            break;
                        }
                        long lackPoint = Long.parseLong(goodsMoney.replace("积分", "")) - userIntegral;
                        if (lackPoint > 0) {
                            integralLack(lackPoint);
                        } else {
                            sendSubmitShopCartProductRequest(buildSubmitShopCartParam(list));
                        }

                    } else {
                        sendSubmitShopCartProductRequest(buildSubmitShopCartParam(list));
                    }
                } else {
                    if (mOperateType == 2) {
                        if (mPresenter.calculateEditCheckTotalCount() == 0) {
                            showToast("请先选择您要删除的商品");
                            break;
                        }
                        // Position 1 is the confirm choice. Local rows are removed only after the
                        // server delete succeeds, and a failure leaves the list unchanged.
                        mAlertView = DialogUtils.showAlertDeleteDialog(mActivity, new OnItemClickListener() {
                            @Override
                            public void onItemClick(Object o, int position) {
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
        }
    }

    /**
     * Shows a dialog with the missing point count; its listener opens a fixed product detail route
     * and passes the same count along.
     */
    private void integralLack(long lackIntegral) {
        IntegralDialog integralDialog = new IntegralDialog();
        Bundle bd = new Bundle();
        bd.putLong(IntegralDialog.class.getSimpleName(), lackIntegral);
        integralDialog.setArguments(bd);
        integralDialog.setListener(() -> {
            Bundle bund = new Bundle();
            bund.putParcelable(ProductDetailRouteVO.class.getSimpleName(), new ProductDetailRouteVO().setCode("1000121").setChannelId("2"));
            bund.putLong(IntegralDialog.class.getSimpleName(), lackIntegral);
            openActivity(ProductsDetailActivity.class, bund);
        });
        integralDialog.show(getSupportFragmentManager(),null);
    }
    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        refreshShopCarts();
    }

    @Override
    public void onClickReloading() {
        super.onClickReloading();
        if (mLoadingFailureType == 2) {
            if (ViewClickUtils.isFastClick()) {
                onPullDownToRefresh(null);
            }
        } else if (mLoadingFailureType == 3) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("key_select_tab", 1);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void updateViewState(int loadingType) {
        mLoadingFailureType = loadingType;
        if (loadingType == 1) {
            setLoadingVisibility(View.GONE);
            updateBottomStatus(false);
            setTitleName(String.format(getResources().getString(R.string.shoppingCart_Title), object2Str(mTotalNumber)));
        } else if (loadingType == 2) {
            setLoadingVisibility(View.VISIBLE);
            setLoadingIconVisibility(View.VISIBLE);
            updateBottomStatus(true);
            mPresenter.setTotalCount();
            mAdapter.clearAndNotifyDataSetChanged();
        } else if (loadingType == 3) {
            setLoadingVisibility(View.VISIBLE);
            setLoadingIconVisibility(View.GONE);
            Drawable shopCartDrawable = ContextCompat.getDrawable(mContext, R.drawable.ic_shopcart);
            shopCartDrawable.setBounds(0, 0, shopCartDrawable.getMinimumWidth(), shopCartDrawable.getMinimumHeight());
            mTvLoadingTitle.setCompoundDrawables(shopCartDrawable, null, null, null);
            mTvLoadingTitle.setText(getResources().getString(R.string.shoppingCart_noData));
            mTvLoadingReloading.setText(getResources().getString(R.string.shoppingCart_buy));
            updateBottomStatus(true);
            setTitleName(String.format(getResources().getString(R.string.shoppingCart_Title), object2Str(mTotalNumber)));
            mPresenter.setTotalCount();
            mAdapter.clearAndNotifyDataSetChanged();
        }
    }

    private void updateBottomStatus(boolean goneStatus) {
        // With the bar hidden, the edit title action is blanked and disabled; when the bar is
        // shown again, the label matches the current mode.
        if (goneStatus) {
            setRightName("");
            setRightNameClickable(false);
            mFlShoppingCart.setVisibility(View.GONE);
            mPtrRvShoppingCart.setPullRefreshEnabled(false);
        } else {
            setRightName(mOperateType == 3 ? "编辑" : "完成");
            setRightNameClickable(true);
            mFlShoppingCart.setVisibility(View.VISIBLE);
            mPtrRvShoppingCart.setPullRefreshEnabled(true);
        }
    }

    @Override
    public void onScrolledLastItem(RecyclerView recyclerView, int arg1, int arg2) {

    }

    @Override
    public void setZhuGePoint(int type) {
        if (type == 1) {
            ZhugePointManage.getInstance(mContext).point_cart();
        } else if (type == 2) {
            ZhugePointManage.getInstance(mContext).point_cart_checkout();
        }
    }

    @Override
    public void onBackPressed() {
        if (mAlertView != null && mAlertView.isShowing()) {
            mAlertView.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateData(ProductBuyEB eb) {
        if (eb.getStatus() == ProductBuyEB.requestCode1) {
            onPullDownToRefresh(null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateData(ShopCartStatusEB eb) {
        if (eb.getStatus() == ShopCartStatusEB.requestCode1) {
            onPullDownToRefresh(null);
            initData();
        }
    }

    @Override
    protected void onDestroy() {
        ViewClickUtils.resetClickTime();
        super.onDestroy();
        keyboardHeightProvider.close();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_shoppingcart;
    }
}
