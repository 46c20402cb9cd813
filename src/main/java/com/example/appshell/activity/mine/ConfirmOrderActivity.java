/*
 * Drives the checkout screen: it shows the cart items passed in, collects the delivery mode, the
 * store or address, the invoice and the coupon, then submits the order. onCreate fills the view
 * from the parcelled COrderConfirmVO and, depending on the cart type, loads the default address
 * and the count of usable coupons. Pressing submit chains two server calls through onResponse: a
 * stock check by SKU, then local input validation and order creation. Picker screens send their
 * choices back through onActivityResult, and an EventBus subscriber keeps the chosen address in
 * step with edits made elsewhere. Every network call goes through one endpoint, tagged with
 * request codes 1 to 4.
 */
package com.example.appshell.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.appshell.R;
import com.example.appshell.activity.home.UrlConfigurationActivity;
import com.example.appshell.adapter.mine.ConfirmOrderProductAdapter;
import com.example.appshell.base.activity.BaseTbActivity;
import com.example.appshell.common.GlideManage;
import com.example.appshell.common.SPManage;
import com.example.appshell.databinding.ActivityConfirmorderBinding;
import com.example.appshell.entity.CMyCouponsVO;
import com.example.appshell.entity.COrderConfirmProductVO;
import com.example.appshell.entity.COrderConfirmVO;
import com.example.appshell.entity.COrderCouponsListVO;
import com.example.appshell.entity.COrderCreateVO;
import com.example.appshell.entity.COrderProductParamsVO;
import com.example.appshell.entity.COrderProductStockListVO;
import com.example.appshell.entity.COrderProductStockVO;
import com.example.appshell.entity.UserInfoVO;
import com.example.appshell.entity.WAddressManageListVO;
import com.example.appshell.entity.WAddressManageVO;
import com.example.appshell.entity.WRetailStoreVO;
import com.example.appshell.entity.request.COrderCouponsParamVO;
import com.example.appshell.entity.request.COrderCouponsProductParamVO;
import com.example.appshell.entity.request.COrderParamsVO;
import com.example.appshell.entity.request.COrderProductStockListParamVO;
import com.example.appshell.entity.request.COrderProductStockParamVO;
import com.example.appshell.eventbusentity.AddressManageEB;
import com.example.appshell.eventbusentity.CouponsDataEB;
import com.example.appshell.eventbusentity.OrderCountEB;
import com.example.appshell.eventbusentity.ShopCartNumberEB;
import com.example.appshell.eventbusentity.ShopCartStatusEB;
import com.example.appshell.module.searchstore.SelectStoreActivity;
import com.example.appshell.net.callback.IResultCallback;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.entity.XaResult;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.ttpapi.analysis.ZhugePointManage;
import com.example.appshell.utils.SpanUtils;
import com.example.appshell.utils.dialog.DialogFragmentUtils;
import com.example.appshell.utils.form.FormUtils;
import com.example.appshell.utils.gson.JsonUtils;
import com.example.appshell.widget.recyclerview.layoutmanager.NoLinearLayoutManager;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 * Holds all selection state in fields and routes every network reply by request code: 1 is the
 * stock check, 2 is order creation, 3 is the address list and 4 is the coupon list. Picker results
 * use codes 1 to 4 as well: store, address, invoice and coupon.
 */
public class ConfirmOrderActivity extends BaseTbActivity {

    /**
     * Bound view references. updateViewState switches them between their empty and filled states,
     * and the set* methods write the chosen store, address, invoice, coupon and price text into
     * them.
     */
    @BindView(R.id.ll_odDeliveryInfo)
    LinearLayout mLlOdDeliveryInfo;
    @BindView(R.id.tv_odDeliveryTypeStore)
    TextView mTvOdDeliveryTypeStore;
    @BindView(R.id.tv_odDeliveryTypeCourier)
    TextView mTvOdDeliveryTypeCourier;
    @BindView(R.id.ll_odDeliveryTypeStore)
    LinearLayout mLlOdDeliveryTypeStore;
    @BindView(R.id.rl_odDeliveryType)
    RelativeLayout mRlOdDeliveryType;
    @BindView(R.id.fl_odDeliveryTypeCourier)
    FrameLayout mFlOdDeliveryTypeCourier;
    @BindView(R.id.ll_odDeliveryInfoEmpty)
    RelativeLayout mRlOdDeliveryInfoEmpty;
    @BindView(R.id.common_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_orderDetailOrderInvoice)
    TextView mTvOrderDetailOrderInvoice;
    @BindView(R.id.rl_OrderInvoice)
    RelativeLayout mRlOrderDetailInvoice;
    @BindView(R.id.tv_orderDetailFeePrice)
    TextView mTvOrderDetailFeePrice;
    @BindView(R.id.rl_orderDetailFeePrice)
    RelativeLayout mRlOrderDetailFeePrice;
    @BindView(R.id.tv_orderDetailOrderCoupons)
    TextView mTvOrderDetailOrderCoupons;
    @BindView(R.id.tv_orderDetailOrderCouponsSymbol)
    TextView mTvorderDetailOrderCouponsSymbol;
    @BindView(R.id.tv_orderDetailDiscountPriceSymbol)
    TextView mTvOrderDetailDiscountPriceSymbol;
    @BindView(R.id.tv_orderDetailTotalPrice)
    TextView mTvOrderDetailTotalPrice;
    @BindView(R.id.tv_orderDetailDiscountPrice)
    TextView mTvOrderDetailDiscountPrice;
    @BindView(R.id.tv_orderConfirmTotalPrice)
    TextView mTvOrderConfirmTotalPrice;
    @BindView(R.id.tv_orderConfirmSubmit)
    TextView mTvOrderConfirmSubmit;
    @BindView(R.id.iv_orderDetailCouponsPriceTitle)
    ImageView mIvOrderDetailCouponsPriceTitle;
    @BindView(R.id.tv_orderDetailDiscountPriceTitle)
    TextView mTvOrderDetailDiscountPriceTitle;
    @BindView(R.id.tv_odStoreName)
    TextView mTvOdStoreName;
    @BindView(R.id.tv_odStoreAddress)
    TextView mTvOdStoreAddress;
    @BindView(R.id.iv_odStoreImg)
    ImageView mIvOdStoreImg;
    @BindView(R.id.ll_odStoreInfo)
    LinearLayout mLlOdStoreInfo;
    @BindView(R.id.rl_odStoreInfoEmpty)
    RelativeLayout mRlOdStoreInfoEmpty;
    @BindView(R.id.ll_odStoreEmployeeMobile)
    LinearLayout mLlOdStoreEmployeeMobile;
    @BindView(R.id.et_odStoreEmployeeMobile)
    EditText mEtOdStoreEmployeeMobile;
    @BindView(R.id.et_odStoreUserName)
    EditText mEtOdStoreUserName;
    @BindView(R.id.et_odStoreUserMobile)
    EditText mEtOdStoreUserMobile;
    @BindView(R.id.tv_orderDetailAddressName)
    TextView mTvOrderDetailAddressName;
    @BindView(R.id.tv_orderDetailAddressPhone)
    TextView mTvOrderDetailAddressPhone;
    @BindView(R.id.tv_orderDetailAddressValue)
    TextView mTvOrderDetailAddressValue;
    @BindView(R.id.tv_orderDetailOrderRemark)
    EditText mEtOrderDetailOrderRemark;

    /**
     * Created in initView. It must exist before initData runs, because setOrderProductData adds
     * the cart items to it.
     */
    private ConfirmOrderProductAdapter mOrderProductAdapter = null;

    /**
     * Store chosen in the store picker (result code 1). It stays null until one is picked, and
     * checkInput blocks a store order while it is null.
     */
    private WRetailStoreVO mWRetailStoreVO = null;
    /**
     * Delivery address, either the server's default address or one picked with result code 2. It
     * is cleared when the AddressManageEB event reports that this address was removed.
     */
    private WAddressManageVO mWAddressManageVO = null;
    /**
     * Invoice choice returned by InvoiceChooseActivity. When it is null, the order request carries
     * no invoice fields.
     */
    private COrderParamsVO mInvoiceParamsVO = null;
    /**
     * Coupon chosen in OrderCouponsActivity. A null result resets the coupon row and the payable
     * total.
     */
    private CMyCouponsVO mCMyCouponsVO = null;
    /**
     * Starts as DELIVERY. initData switches it to STORE for cart type 3, and the two delivery-type
     * tabs change it afterwards.
     */
    private ConfirmOrderActivity.DeliveryType mDeliveryType = ConfirmOrderActivity.DeliveryType.DELIVERY;
    /**
     * Order summary passed in the start bundle. Prices, cart items and mCartType all come from it.
     */
    private COrderConfirmVO mCOrderConfirmVO = null;
    /**
     * Cart type read from the summary. Types 1 and 4 share every branch, type 2 uses the
     * point-price formatting and type 3 uses store delivery with no invoice or fee rows.
     */
    private int mCartType;
    /**
     * SKU list for the stock check, built by setOrderProductData. It stays null when the cart list
     * is absent, and then the submit button does nothing.
     */
    private COrderProductStockListParamVO mCOrderProductStockListParamVO = null;
    /**
     * Per-item channel, code and quantity list sent with the coupon query. It is built from the
     * cart list before sendRequest reads it.
     */
    private List<COrderCouponsProductParamVO> mCOrderCouponsProductParamVOS = null;
    /**
     * Coupon list from the server (request code 4). It is handed unchanged to OrderCouponsActivity
     * when the discount row is tapped.
     */
    private COrderCouponsListVO mCOrderCouponsListVO = null;
    public ActivityConfirmorderBinding binding = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The third argument is the right-hand title text, and onClickRightTitle handles taps on
        // it.
        this.setTitle("确认订单", "", "购物须知", 0, 0);
        this.setDividerVisibility(View.VISIBLE);
        // Registers this activity for EventBus so that updateAddressInfo receives address edits
        // and deletions.
        initEventBus();
        // Must come before initData, since setOrderProductData fills the adapter created here.
        initView();
        // Binds the view-binding object to the root view. ConfirmOrderExt receives this activity
        // right after the binding is set.
        binding = ActivityConfirmorderBinding.bind(this.findViewById(R.id.root));
        ConfirmOrderExt.INSTANCE.initBottomExtraDescription(this);
        // Must run before sendRequest, because the coupon query needs mCartType and the product
        // list that initData builds.
        initData();
        sendRequest();
        handlerClick();
        // throttleFirst drops further taps within 2000 ms of the first one. A quick double tap
        // therefore starts only one stock check and one order.
        RxView.clicks(mTvOrderConfirmSubmit).throttleFirst(2000, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                sendCheckStockRequest();
            }
        });
    }


    @Override
    public void initView() {
        setEmojiInputFilter(mEtOdStoreUserName);
        setEmojiInputFilter(mEtOrderDetailOrderRemark);
        mOrderProductAdapter = new ConfirmOrderProductAdapter(mActivity);
        mRecyclerView.setLayoutManager(new NoLinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mOrderProductAdapter);
    }

    @Override
    public void initData() {
        // With no start bundle, mCOrderConfirmVO stays null and mCartType stays 0. No cart-type
        // branch below then matches, so only the delivery tabs are refreshed.
        Bundle bundle = getBundle();
        if (!checkObject(bundle)) {
            mCOrderConfirmVO = bundle.getParcelable(COrderConfirmVO.class.getSimpleName());
            mCartType = mCOrderConfirmVO.getCART_TYPE();
        }
        setOrderProductData();
        // Types 1 and 4 show the invoice and fee rows, and type 2 shows only the fee row. Both use
        // address delivery and fetch the default address. Type 3 hides all three rows and starts
        // in store mode without loading any address.
        if (mCartType == 1 || mCartType == 4) {
            updateViewState(1);
            mDeliveryType = ConfirmOrderActivity.DeliveryType.DELIVERY;
            mHandler.sendEmptyMessage(2);
            sendGetAddressListRequest();
        } else if (mCartType == 2) {
            updateViewState(2);
            mDeliveryType = ConfirmOrderActivity.DeliveryType.DELIVERY;
            mHandler.sendEmptyMessage(2);
            sendGetAddressListRequest();
        } else if (mCartType == 3) {
            updateViewState(3);
            mDeliveryType = ConfirmOrderActivity.DeliveryType.STORE;
        }
        // Syncs the tabs and panels with the mode chosen above and with whatever store or address
        // is already held.
        updateDeliveryTypeViewState();
    }

    private void sendRequest() {
        mHandler.sendEmptyMessage(2);
        sendGetOrderCouponsNumberRequest();
    }

    /**
     * First step of submission. It queries the stock for every SKU in the cart, and onResponse
     * code 1 continues with validation and order creation. It returns silently when there is no
     * logged-in user or no SKU list.
     */
    private void sendCheckStockRequest() {
        UserInfoVO userInfoVO = SPManage.getInstance(mContext).getUserInfo();
        if (checkObject(userInfoVO)) {
            return;
        }
        if (checkObject(mCOrderProductStockListParamVO)) {
            return;
        }
        // The endpoint takes the API path in "url" and a JSON payload in "param". The other three
        // requests follow the same scheme.
        HashMap<String, String> params = new HashMap<>();
        params.put("url", "Inventory/GetStockBySkus");
        params.put("param", JsonUtils.toJson(mCOrderProductStockListParamVO));

        // mOkHttpRequest always holds the most recently started request. Listener code 1 sends the
        // reply to the stock branch of onResponse.
        mOkHttpRequest = new OkHttpRequest.Builder()
                .params(params)
                .url("https://api.shop.example/mall/api/callApi/sendPostV3")
                .tag("https://api.shop.example/mall/api/callApi/sendPostV3")
                .postValiForm(new IResultCallback(mActivity, true, ResultCallback.APIType.CENTER_BACKGROUND, ResultCallback.ErrorType.All)
                        .setResultCallbackListener(1, this));
    }

    @Override
    public void setZhuGePoint(int requestCode) {
        // Only code 1 records an analytics point. sendOrderCreateRequest calls it just before
        // posting the order.
        if (requestCode == 1) {
            ZhugePointManage.getInstance(mContext).point_onepage_placeorder();
        }
    }


    /**
     * Second step of submission, reached only after the stock check and checkInput have passed.
     * Its reply comes back as code 2.
     */
    private void sendOrderCreateRequest(COrderParamsVO cOrderParamsVO) {
        UserInfoVO userInfoVO = SPManage.getInstance(mContext).getUserInfo();
        if (checkObject(userInfoVO)) {
            return;
        }
        setZhuGePoint(1);
        HashMap<String, String> params = new HashMap<>();
        params.put("url", "Order/CreateV2");
        // Uses the HTML-escaping-disabled JSON form, so characters such as < or & in the remark or
        // invoice text are sent as they are.
        params.put("param", JsonUtils.toJsonDisableHtml(cOrderParamsVO));
        mOkHttpRequest = new OkHttpRequest.Builder()
                .params(params)
                .url("https://api.shop.example/mall/api/callApi/sendPostV3")
                .tag("https://api.shop.example/mall/api/callApi/sendPostV3")
                .postValiForm(new IResultCallback(mActivity, true, ResultCallback.APIType.CENTER_BACKGROUND, ResultCallback.ErrorType.All)
                        .setResultCallbackListener(2, this));
    }

    /**
     * Loads the user's saved delivery addresses with the stored token. Code 3 in onResponse
     * selects the default one. ErrorType.NONE is passed here, unlike the stock and order calls.
     */
    private void sendGetAddressListRequest() {

        UserInfoVO mUserInfoVO = SPManage.getInstance(mContext).getUserInfo();
        if (checkObject(mUserInfoVO)) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        HashMap<String, String> map = new HashMap<>();
        map.put("Token", mUserInfoVO.getToken());
        params.put("url", "Member/GetDeliveryAddress");
        params.put("param", JsonUtils.toJson(map));
        mOkHttpRequest = new OkHttpRequest.Builder()
                .params(params)
                .url("https://api.shop.example/mall/api/callApi/sendPostV3")
                .postValiForm(new IResultCallback(mActivity, ResultCallback.APIType.CENTER_BACKGROUND, ResultCallback.ErrorType.NONE)
                        .setResultCallbackListener(3, this));
    }

    /**
     * Asks which coupons fit this cart and sends the product list built by setOrderProductData. A
     * failure of this call is handled by onError, which shows the no-coupon text.
     */
    private void sendGetOrderCouponsNumberRequest() {

        UserInfoVO userInfoVO = getUserInfo();
        if (checkObject(userInfoVO)) {
            return;
        }
        COrderCouponsParamVO cOrderCouponsParamVO = new COrderCouponsParamVO()
                .setTOKEN(userInfoVO.getToken())
                .setAPP_SOURCE(1)
                .setCART_TYPE(mCartType)
                .setPRODUCTS(mCOrderCouponsProductParamVOS);
        HashMap<String, String> params = new HashMap<>();
        params.put("url", "Coupon/GetCustomerCouponForOrder");
        params.put("param", JsonUtils.toJson(cOrderCouponsParamVO));

        mOkHttpRequest = new OkHttpRequest.Builder()
                .params(params)
                .url("https://api.shop.example/mall/api/callApi/sendPostV3")
                .tag("https://api.shop.example/mall/api/callApi/sendPostV3")
                .postValiForm(new IResultCallback(mActivity, false, ResultCallback.APIType.CENTER_BACKGROUND, ResultCallback.ErrorType.NONE)
                        .setResultCallbackListener(4, this));
    }

    @Override
    public void onResponse(int requestCode, String response) {
        if (requestCode == 1) {
            // Order of checks: a missing reply, then a stock shortage, then invalid input. Any of
            // them stops the order from being created, and the earlier checks show their own
            // toasts.
            COrderProductStockListVO orderProductStockListVO = JsonUtils.toObject(response, COrderProductStockListVO.class);
            if (checkObject(orderProductStockListVO)) {
                return;
            }
            if (checkProductStockData(orderProductStockListVO.getINVENTORYS())) {
                return;
            }
            if (checkInput()) {
                return;
            }
            COrderParamsVO cOrderParamsVO = buildCreateOrderParams();
            sendOrderCreateRequest(cOrderParamsVO);
        } else if (requestCode == 2) {
            // On success, four events are posted so that other screens can refresh the cart
            // status, the cart badge, the order counts and the coupons. The created order is then
            // passed to PayTypeChooseActivity.
            COrderCreateVO orderCreateVO = JsonUtils.toObject(response, COrderCreateVO.class);
            if (checkObject(orderCreateVO)) {
                return;
            }
            EventBus.getDefault().post(new ShopCartStatusEB(ShopCartStatusEB.requestCode1));
            EventBus.getDefault().post(new ShopCartNumberEB(ShopCartNumberEB.requestCode1));
            EventBus.getDefault().post(new OrderCountEB(OrderCountEB.requestCode1));
            EventBus.getDefault().post(new CouponsDataEB(CouponsDataEB.requestCode1));
            Bundle bundle = new Bundle();
            bundle.putParcelable(COrderCreateVO.class.getSimpleName(), orderCreateVO);
            openActivity(PayTypeChooseActivity.class, bundle);
        } else if (requestCode == 3) {
            WAddressManageListVO waddressmanagelistvo = JsonUtils.toObject(response, WAddressManageListVO.class);
            if (checkObject(waddressmanagelistvo)) {
                return;
            }
            // A missing or empty list leaves the address panel in its empty state.
            List<WAddressManageVO> list = waddressmanagelistvo.getAddress();
            if (checkObject(list)) {
                return;
            }
            // default address first
            Collections.sort(list, new Comparator<WAddressManageVO>() {
                public int compare(WAddressManageVO arg0, WAddressManageVO arg1) {
                    // Sorts by the default flag in descending order, so flags [0, 1, 0] become [1,
                    // 0, 0]. The first element is then taken only if its flag is 1. Without a
                    // default address, nothing is preselected.
                    return arg1.getIs_Default_Address() - arg0.getIs_Default_Address();
                }
            });
            if (list.get(0).getIs_Default_Address() == 1) {
                mWAddressManageVO = list.get(0);
                updateViewState(7);
                setAddressInfoData();
            }
        } else if (requestCode == 4) {
            // The parsed value may be null. setCouponsInitializeInfoData then shows the no-coupon
            // text.
            mCOrderCouponsListVO = JsonUtils.toObject(response, COrderCouponsListVO.class);
            setCouponsInitializeInfoData();
        }
    }

    @Override
    public void onError(int requestCode, XaResult<String> e, Request request, Exception exception) {
        super.onError(requestCode, e, request, exception);
        // Only a failed coupon query changes this screen: the coupon row falls back to the
        // no-coupon text. Other failures are left to the base class.
        if (requestCode == 4) {
            updateViewState(9);
        }
    }

    @Override
    public void onClickRightTitle() {
        // Opens the shopping notes page, selected by the value 7 passed to
        // UrlConfigurationActivity.
        openActivity(UrlConfigurationActivity.class, 7);
    }

    /**
     * Writes the price rows for the cart type and fills the product list. It also derives the two
     * request lists used later by the stock check and the coupon query. Type 3 sets no fee text,
     * because its fee row is hidden.
     */
    private void setOrderProductData() {
        if (checkObject(mCOrderConfirmVO)) {
            return;
        }
        if (mCartType == 1 || mCartType == 4) {
            mTvOrderDetailTotalPrice.setText(SpanUtils.formatPrice(mCOrderConfirmVO.getGOODS_PRICE()));
            mTvOrderDetailFeePrice.setText(SpanUtils.formatPrice(mCOrderConfirmVO.getDELIVERY_COST()));
            mTvOrderConfirmTotalPrice.setText(SpanUtils.formatPrice(mCOrderConfirmVO.getPAY_PRICE()));
        } else if (mCartType == 2) {
            // Type 2 shows points and cash together, for example BONUS_ALLOWED and GOODS_PRICE for
            // the goods row.
            mTvOrderDetailTotalPrice.setText(SpanUtils.formatPointPriceColor(mContext, mCOrderConfirmVO.getBONUS_ALLOWED(), mCOrderConfirmVO.getGOODS_PRICE()));
            mTvOrderConfirmTotalPrice.setText(SpanUtils.formatPointPriceColor(mContext, mCOrderConfirmVO.getBONUS_PAY(), mCOrderConfirmVO.getPAY_PRICE()));
            mTvOrderDetailFeePrice.setText(SpanUtils.formatPrice(mCOrderConfirmVO.getDELIVERY_COST()));
        } else if (mCartType == 3) {
            mTvOrderDetailTotalPrice.setText(SpanUtils.formatPrice(mCOrderConfirmVO.getGOODS_PRICE()));
            mTvOrderConfirmTotalPrice.setText(SpanUtils.formatPrice(mCOrderConfirmVO.getPAY_PRICE()));
        }
        // The discount starts at 0.00 until a coupon is chosen.
        mTvOrderDetailDiscountPrice.setText(SpanUtils.formatPrice(0.00));
        List<COrderConfirmProductVO> list = mCOrderConfirmVO.getCART_LIST();
        if (!checkObject(list)) {
            mOrderProductAdapter.addAll(list);
            mOrderProductAdapter.notifyDataSetChanged();
            mCOrderProductStockListParamVO = new COrderProductStockListParamVO();
            mCOrderCouponsProductParamVOS = new ArrayList<>();
            List<COrderProductStockParamVO> orderProductStockParamVOS = new ArrayList<>();
            // One pass builds both request lists from the same cart items. The stock list has
            // channel and SKU only, and the coupon list also carries the quantity.
            for (COrderConfirmProductVO orderConfirmProductVO : list) {
                orderProductStockParamVOS.add(new COrderProductStockParamVO()
                        .setCHANNEL_ID(orderConfirmProductVO.getCHANNEL_ID())
                        .setSKU_CODE(orderConfirmProductVO.getCODE()));
                mCOrderCouponsProductParamVOS.add(new COrderCouponsProductParamVO()
                        .setCHANNEL_ID(orderConfirmProductVO.getCHANNEL_ID())
                        .setPRODUCT_CODE(orderConfirmProductVO.getCODE())
                        .setCOUNT(orderConfirmProductVO.getQUANTITY()));
            }
            mCOrderProductStockListParamVO.setSKU_LIST(orderProductStockParamVOS);
        }
    }

    /**
     * Shows the first store image, or passes an empty path when the store has none. Name and
     * address go through checkStr before display.
     */
    private void setStoreInfoData() {
        if (mWRetailStoreVO != null) {
            List<String> imgs = mWRetailStoreVO.getImage();
            if (!checkObject(imgs)) {
                GlideManage.displayStoreImage(mActivity, imgs.get(0), mIvOdStoreImg);
            } else {
                GlideManage.displayStoreImage(mActivity, "", mIvOdStoreImg);
            }
            mTvOdStoreName.setText(checkStr(mWRetailStoreVO.getStoreName()));
            mTvOdStoreAddress.setText(checkStr(mWRetailStoreVO.getAddress()));
        }
    }

    private void setAddressInfoData() {
        if (mWAddressManageVO != null) {
            mTvOrderDetailAddressName.setText(checkStr(mWAddressManageVO.getName()));
            mTvOrderDetailAddressPhone.setText(checkStr(mWAddressManageVO.getTelephone()));
            // The address line is built from the addressmanage_address format with region, city,
            // district and street in that order.
            mTvOrderDetailAddressValue.setText(String.format(mContext.getResources().getString(R.string.addressmanage_address),
                    checkStr(mWAddressManageVO.getRegion()),
                    checkStr(mWAddressManageVO.getCity()),
                    checkStr(mWAddressManageVO.getDistrict()),
                    checkStr(mWAddressManageVO.getStreet()))
            );
        }
    }

    /**
     * Invoice type 0 maps to the personal label, 2 to the company label and 3 to the company
     * special label. Other types, with IS_NEED_INVOICE set to 1, leave the text unchanged.
     */
    private void setInvoiceInfoData() {
        if (mInvoiceParamsVO != null) {
            if (mInvoiceParamsVO.getIS_NEED_INVOICE() == 0) {
                mTvOrderDetailOrderInvoice.setText(getResources().getString(R.string.ConfirmOrder_noInvoice));
            } else if (mInvoiceParamsVO.getIS_NEED_INVOICE() == 1) {
                if (mInvoiceParamsVO.getINVOICE_TYPE() == 0) {
                    mTvOrderDetailOrderInvoice.setText(getResources().getString(R.string.ConfirmOrder_personalOriginal));
                } else if (mInvoiceParamsVO.getINVOICE_TYPE() == 2) {
                    mTvOrderDetailOrderInvoice.setText(getResources().getString(R.string.ConfirmOrder_companyOriginal));
                } else if (mInvoiceParamsVO.getINVOICE_TYPE() == 3) {
                    mTvOrderDetailOrderInvoice.setText(getResources().getString(R.string.ConfirmOrder_companySpecial));
                }
            }
        }
    }

    /**
     * Resets the coupon row to its not-yet-chosen look. If coupons exist it shows "N available" in
     * the selected style, otherwise the no-coupon text. The discount block goes back to its plain
     * title and 0.00.
     */
    private void setCouponsInitializeInfoData() {
        if (checkObject(mCOrderCouponsListVO)) {
            updateViewState(9);
            return;
        }
        if (mCOrderCouponsListVO.getTOTAL_COUNT() == 0) {
            updateViewState(9);
        } else {
            mTvOrderDetailOrderCoupons.setText(String.format(getResources().getString(R.string.ConfirmOrder_availableCoupons), mCOrderCouponsListVO.getTOTAL_COUNT()));
            updateViewState(16);
        }
        mTvorderDetailOrderCouponsSymbol.setVisibility(View.GONE);
        mIvOrderDetailCouponsPriceTitle.setVisibility(View.GONE);
        mTvOrderDetailDiscountPriceTitle.setText(getResources().getString(R.string.OrderDetail_discount));
        mTvOrderDetailDiscountPrice.setText(SpanUtils.formatPrice(0.00));
    }

    /**
     * Recomputes the payable total after a coupon. For example, PAY_PRICE 199.00 minus a 20.00
     * coupon shows 179.00. The result is not clamped, so a coupon larger than the price shows a
     * negative total.
     */
    private void setCouponsTotalPayPriceData(double couponPrice) {
        if (mCartType == 1 || mCartType == 4) {
            mTvOrderConfirmTotalPrice.setText(SpanUtils.formatPrice(mCOrderConfirmVO.getPAY_PRICE() - couponPrice));
        } else if (mCartType == 2) {
            // When the cash part is 0, the coupon is not subtracted, and the total shows the
            // points with a cash part of 0.
            if (mCOrderConfirmVO.getPAY_PRICE() != 0) {
                mTvOrderConfirmTotalPrice.setText(SpanUtils.formatPointPriceColor(mContext, mCOrderConfirmVO.getBONUS_PAY(), mCOrderConfirmVO.getPAY_PRICE() - couponPrice));
            } else {
                mTvOrderConfirmTotalPrice.setText(SpanUtils.formatPointPriceColor(mContext, mCOrderConfirmVO.getBONUS_PAY(), mCOrderConfirmVO.getPAY_PRICE()));
            }
        } else if (mCartType == 3) {
            mTvOrderConfirmTotalPrice.setText(SpanUtils.formatPrice(mCOrderConfirmVO.getPAY_PRICE() - couponPrice));
        }
    }

    /**
     * A null coupon means the user cleared the choice, so the row and the total are reset. Coupon
     * type 2 shows its name as the discount and leaves the price unchanged. Any other type is
     * treated as a deduction of ORDER_DISCOUNT.
     */
    private void setCouponsInfoData() {
        if (checkObject(mCMyCouponsVO)) {
            setCouponsInitializeInfoData();
            setCouponsTotalPayPriceData(0.00);
        } else {
            if (mCMyCouponsVO.getTYPE() == 2) {
                mTvorderDetailOrderCouponsSymbol.setVisibility(View.GONE);
                mTvOrderDetailOrderCoupons.setText(mCMyCouponsVO.getNAME());
                mTvOrderDetailOrderCoupons.setSelected(false);
                mTvOrderDetailOrderCoupons.setActivated(true);
                mTvOrderDetailDiscountPrice.setText(mCMyCouponsVO.getNAME());
                mIvOrderDetailCouponsPriceTitle.setVisibility(View.VISIBLE);
                mIvOrderDetailCouponsPriceTitle.setImageResource(R.drawable.ic_coupons_exchange_label);
                mTvOrderDetailDiscountPriceTitle.setText(mCMyCouponsVO.getTYPE_NAME());
                mTvOrderDetailDiscountPriceSymbol.setVisibility(View.GONE);
                setCouponsTotalPayPriceData(0.00);
            } else {
                mTvOrderDetailOrderCoupons.setText(mCMyCouponsVO.getNAME());
                mTvOrderDetailOrderCoupons.setSelected(false);
                mTvOrderDetailOrderCoupons.setActivated(true);
                mTvOrderDetailDiscountPrice.setText(SpanUtils.formatPrice(mCMyCouponsVO.getORDER_DISCOUNT()));
                mIvOrderDetailCouponsPriceTitle.setVisibility(View.VISIBLE);
                mIvOrderDetailCouponsPriceTitle.setImageResource(R.drawable.ic_coupons_deduction_label);
                mTvOrderDetailDiscountPriceTitle.setText(mCMyCouponsVO.getTYPE_NAME());
                mTvOrderDetailDiscountPriceSymbol.setVisibility(View.VISIBLE);
                setCouponsTotalPayPriceData(mCMyCouponsVO.getORDER_DISCOUNT());
            }
        }
    }


    /**
     * Returns true to block the order. That happens when the stock list is missing or when any
     * cart item's code matches a SKU whose available count is 0 or below its quantity. For
     * example, quantity 3 against 2 available shows the unavailable toast. Cart types 1, 2 and 4
     * compare against AVAILABLE_NUM, and type 3 against APPOINTMENT_AVAILABLE_NUM.
     */
    private boolean checkProductStockData(List<COrderProductStockVO> stockVOS) {
        boolean stockUnEnough = false;
        if (checkObject(stockVOS)) {
            return true;
        }
        List<COrderConfirmProductVO> orderConfirmProductVOS = mCOrderConfirmVO.getCART_LIST();
        if (!checkObject(orderConfirmProductVOS)) {
            for (COrderConfirmProductVO orderConfirmProductVO : orderConfirmProductVOS) {
                for (COrderProductStockVO stockVO : stockVOS) {
                    if (orderConfirmProductVO.getCODE().equals(stockVO.getSKU_CODE())) {
                        if ((orderConfirmProductVO.getCART_TYPE() == 1) || (orderConfirmProductVO.getCART_TYPE() == 2) || (orderConfirmProductVO.getCART_TYPE() == 4)) {
                            if (stockVO.getAVAILABLE_NUM() == 0) {
                                showToast(String.format(getResources().getString(R.string.ConfirmOrder_stockEmpty), checkStr(orderConfirmProductVO.getNAME())));
                                stockUnEnough = true;
                                // This break leaves only the inner loop over stock entries. The
                                // outer loop goes on with the next cart item, so several toasts
                                // can appear in a row.
                                break;
                            } else {
                                if (orderConfirmProductVO.getQUANTITY() > stockVO.getAVAILABLE_NUM()) {
                                    showToast(String.format(getResources().getString(R.string.ConfirmOrder_stockUnAvailable), checkStr(orderConfirmProductVO.getNAME())));
                                    stockUnEnough = true;
                                    break;
                                }
                            }
                        } else if (orderConfirmProductVO.getCART_TYPE() == 3) {
                            // This branch has no break, so any later stock entry with the same SKU
                            // is also compared.
                            if (stockVO.getAPPOINTMENT_AVAILABLE_NUM() == 0) {
                                showToast(String.format(getResources().getString(R.string.ConfirmOrder_stockEmpty), checkStr(orderConfirmProductVO.getNAME())));
                                stockUnEnough = true;
                            } else {
                                if (orderConfirmProductVO.getQUANTITY() > stockVO.getAPPOINTMENT_AVAILABLE_NUM()) {
                                    showToast(String.format(getResources().getString(R.string.ConfirmOrder_stockUnAvailable), checkStr(orderConfirmProductVO.getNAME())));
                                    stockUnEnough = true;
                                }
                            }
                        }
                    }
                }
            }
        }
        return stockUnEnough;
    }


    /**
     * 输入信息校验
     */
    private boolean checkInput() {
        // Store orders need a store, a name, a mobile number and a valid number format. Address
        // orders need only a chosen address. A true result means invalid input, and the matching
        // toast has already been shown.
        if (mDeliveryType == ConfirmOrderActivity.DeliveryType.STORE) {
            if (checkObject(mWRetailStoreVO)) {
                showToast("请选择门店");
                return true;
            }
            if (checkObject(mEtOdStoreUserName.getText().toString().trim())) {
                showToast("请输入用户姓名");
                return true;
            }
            if (checkObject(mEtOdStoreUserMobile.getText().toString().trim())) {
                showToast("请输入用户手机号");
                return true;
            }
            // The pattern allows an optional "+digits" prefix, then 1, a digit from 1 to 9 and
            // nine more digits at the end, so "13812345678" passes. A true result from
            // FormUtils.validate stops the submission.
            if (FormUtils.validate(mContext, new String[]{"(\\+\\d+)?1[123456789]\\d{9}$"}, new String[]{"用户手机号"}, mEtOdStoreUserMobile)) {
                return true;
            }
        } else if (mDeliveryType == ConfirmOrderActivity.DeliveryType.DELIVERY) {
            if (checkObject(mWAddressManageVO)) {
                showToast("请选择送货地址");
                return true;
            }
        }
        return false;
    }

    /**
     * Assembles the order request from the current selections. It relies on checkInput having run
     * first: in store mode mWRetailStoreVO must be set, and in delivery mode mWAddressManageVO
     * must be set, or the dereferences below fail.
     */
    private COrderParamsVO buildCreateOrderParams() {
        COrderParamsVO cOrderParamsVO = new COrderParamsVO();
        UserInfoVO mUserInfoVO = getUserInfo();
        if (!checkObject(mUserInfoVO)) {
            cOrderParamsVO.setTOKEN(mUserInfoVO.getToken());
        }
        cOrderParamsVO.setCART_TYPE(mCartType)
                .setSOURCE(1)
                .setPAYMENT_TYPE("6");
        if (mDeliveryType == ConfirmOrderActivity.DeliveryType.STORE) {
            // DELIVERY_WAY 1 sends the store code and the three typed fields. The employee mobile
            // field is optional and may be an empty string.
            cOrderParamsVO.setDELIVERY_WAY(1)
                    .setSTORE_CODE(mWRetailStoreVO.getStoreCode())
                    .setEMPLOYEE_MOBILE(mEtOdStoreEmployeeMobile.getText().toString().trim())
                    .setAPPOINTMENT_CUSTOMER_NAME(mEtOdStoreUserName.getText().toString().trim())
                    .setAPPOINTMENT_CUSTOMER_MOBILE(mEtOdStoreUserMobile.getText().toString().trim());
        } else if (mDeliveryType == ConfirmOrderActivity.DeliveryType.DELIVERY) {
            // DELIVERY_WAY 0 sends only the id of the chosen address.
            cOrderParamsVO.setDELIVERY_WAY(0)
                    .setCUSTOMER_ADDRESS_PKID(mWAddressManageVO.getAddressId());
        }
        if (mInvoiceParamsVO != null) {
            cOrderParamsVO.setIS_NEED_INVOICE(mInvoiceParamsVO.getIS_NEED_INVOICE())
                    .setINVOICE_TYPE(mInvoiceParamsVO.getINVOICE_TYPE());
            // The personal type 0 uses a fixed resource title. Type 2 adds the title and tax
            // number, and type 3 also adds the address, phone, bank and account.
            if (mInvoiceParamsVO.getIS_NEED_INVOICE() == 1) {
                if (mInvoiceParamsVO.getINVOICE_TYPE() == 0) {
                    cOrderParamsVO.setINVOICE_TITLE(getResources().getString(R.string.ConfirmOrder_personal));
                } else if (mInvoiceParamsVO.getINVOICE_TYPE() == 2) {
                    cOrderParamsVO.setINVOICE_TITLE(mInvoiceParamsVO.getINVOICE_TITLE())
                            .setINVOICE_IDENTIFY_NO(mInvoiceParamsVO.getINVOICE_IDENTIFY_NO());
                } else if (mInvoiceParamsVO.getINVOICE_TYPE() == 3) {
                    cOrderParamsVO.setINVOICE_TITLE(mInvoiceParamsVO.getINVOICE_TITLE())
                            .setINVOICE_IDENTIFY_NO(mInvoiceParamsVO.getINVOICE_IDENTIFY_NO())
                            .setINVOICE_ADDRESS(mInvoiceParamsVO.getINVOICE_ADDRESS())
                            .setINVOICE_MOBILE(mInvoiceParamsVO.getINVOICE_MOBILE())
                            .setINVOICE_BANK(mInvoiceParamsVO.getINVOICE_BANK())
                            .setINVOICE_ACCOUNT_NO(mInvoiceParamsVO.getINVOICE_ACCOUNT_NO());
                }
            }
        }
        if (!checkObject(mCOrderConfirmVO)) {
            List<COrderProductParamsVO> productParamsVOS = new ArrayList<>();
            for (COrderConfirmProductVO orderConfirmProductVO : mCOrderConfirmVO.getCART_LIST()) {
                COrderProductParamsVO orderProductParamsVO = new COrderProductParamsVO()
                        .setCARD_ITEM_PKID(orderConfirmProductVO.getPKID())
                        .setQUANTITY(orderConfirmProductVO.getQUANTITY())
                        .setCHANNEL_ID(orderConfirmProductVO.getCHANNEL_ID())
                        .setLIST_IMG_SRC(orderConfirmProductVO.getPRODUCT_IMG());
                // The price sent per item follows the cart type. Types 1 and 4 send SALE_PRICE,
                // and type 2 sends BONUS_ALLOWED plus BONUS_SALES_PRICE only when that is
                // non-zero. Type 3 sends DEPOSIT_PRICE.
                if (mCartType == 1 || mCartType == 4) {
                    orderProductParamsVO.setSALE_PRICE(orderConfirmProductVO.getSALE_PRICE());
                } else if (mCartType == 2) {
                    orderProductParamsVO.setBONUS_ALLOWED(orderConfirmProductVO.getBONUS_ALLOWED());
                    if (orderConfirmProductVO.getBONUS_SALES_PRICE() != 0) {
                        orderProductParamsVO.setSALE_PRICE(orderConfirmProductVO.getBONUS_SALES_PRICE());
                    }
                } else if (mCartType == 3) {
                    orderProductParamsVO.setDEPOSIT_PRICE(orderConfirmProductVO.getDEPOSIT_PRICE());
                }
                productParamsVOS.add(orderProductParamsVO);
            }
            cOrderParamsVO.setORDER_ITEMS(productParamsVOS);
            // The delivery cost is included for every cart type except 3, matching the fee row
            // that only type 3 hides.
            if (mCartType == 1 || mCartType == 4 || mCartType == 2) {
                cOrderParamsVO.setDELIVERY_COST(mCOrderConfirmVO.getDELIVERY_COST());
            }
        }
        // A blank remark is left out of the request, not sent as an empty message.
        if (!checkObject(mEtOrderDetailOrderRemark.getText().toString().trim())) {
            cOrderParamsVO.setCUSTOMER_MESSAGE(mEtOrderDetailOrderRemark.getText().toString().trim());
        }
        if (!checkObject(mCMyCouponsVO)) {
            cOrderParamsVO.setCOUPON_NUMBER(mCMyCouponsVO.getCOUPON_NUMBER());
        }
        return cOrderParamsVO;
    }

    /**
     * The delivery tabs switch modes in place. The other rows open pickers whose choice comes back
     * through onActivityResult with code 2 for the address, 1 for the store, 3 for the invoice and
     * 4 for the coupon.
     */
    @OnClick({R.id.fl_odDeliveryTypeCourier, R.id.tv_odDeliveryTypeStore, R.id.tv_odDeliveryTypeCourier, R.id.fl_odStoreInfo, R.id.rl_OrderInvoice, R.id.ll_OrderDiscount})
    public void onViewClicked(View view) {
        Bundle bundle = null;
        switch (view.getId()) {
            case R.id.tv_odDeliveryTypeStore:
                mDeliveryType = ConfirmOrderActivity.DeliveryType.STORE;
                updateDeliveryTypeViewState();
                break;
            case R.id.tv_odDeliveryTypeCourier:
                mDeliveryType = ConfirmOrderActivity.DeliveryType.DELIVERY;
                updateDeliveryTypeViewState();
                break;
            case R.id.fl_odDeliveryTypeCourier:
                bundle = new Bundle();
                // type 1 is passed to AddressManageActivity together with request code 2.
                bundle.putInt("type", 1);
                openActivity(AddressManageActivity.class, bundle, 2);
                break;
            case R.id.fl_odStoreInfo:
                SelectStoreActivity.startFromOrder(this, 1);
                break;
            case R.id.rl_OrderInvoice:
                bundle = new Bundle();
                // The current invoice choice, possibly null, is passed in so the picker can start
                // from it.
                bundle.putParcelable(COrderParamsVO.class.getSimpleName(), mInvoiceParamsVO);
                openActivity(InvoiceChooseActivity.class, bundle, 3);
                break;
            case R.id.ll_OrderDiscount:
                bundle = new Bundle();
                bundle.putParcelable(COrderCouponsListVO.class.getSimpleName(), mCOrderCouponsListVO);
                openActivity(OrderCouponsActivity.class, bundle, 4);
                break;
            default:
                break;
        }
    }

    /**
     * Picks the panel state from the mode and from whether a choice is held. Store mode uses 4 for
     * empty and 5 for filled, and delivery mode uses 6 for empty and 7 for filled.
     */
    private void updateDeliveryTypeViewState() {
        if (mDeliveryType == ConfirmOrderActivity.DeliveryType.STORE) {
            if (checkObject(mWRetailStoreVO)) {
                updateViewState(4);
            } else {
                updateViewState(5);
            }
            // For cart types 1 and 4, the employee mobile row is hidden whenever store mode is
            // shown.
            if (mCartType == 1 || mCartType == 4) {
                mLlOdStoreEmployeeMobile.setVisibility(View.GONE);
            }
        } else if (mDeliveryType == ConfirmOrderActivity.DeliveryType.DELIVERY) {
            if (checkObject(mWAddressManageVO)) {
                updateViewState(6);
            } else {
                updateViewState(7);
            }
        }
    }

    /**
     * Codes 1 to 3 pick which rows are shown for each cart type. Codes 4 to 7 toggle the delivery
     * tabs and the filled or empty panels. Code 8 blanks the address text, 9 shows the no-coupon
     * text, and 16 marks the coupon row as selectable.
     */
    @Override
    protected void updateViewState(int status) {
        switch (status) {
            case 1:
                mRlOdDeliveryType.setVisibility(View.GONE);
                mRlOrderDetailInvoice.setVisibility(View.VISIBLE);
                mRlOrderDetailFeePrice.setVisibility(View.VISIBLE);
                break;
            case 2:
                mRlOdDeliveryType.setVisibility(View.GONE);
                mRlOrderDetailInvoice.setVisibility(View.GONE);
                mRlOrderDetailFeePrice.setVisibility(View.VISIBLE);
                break;
            case 3:
                mRlOdDeliveryType.setVisibility(View.GONE);
                mRlOrderDetailInvoice.setVisibility(View.GONE);
                mRlOrderDetailFeePrice.setVisibility(View.GONE);
                break;
            case 4:
                mTvOdDeliveryTypeStore.setSelected(true);
                mTvOdDeliveryTypeCourier.setSelected(false);
                mLlOdDeliveryTypeStore.setVisibility(View.VISIBLE);
                mFlOdDeliveryTypeCourier.setVisibility(View.GONE);
                mLlOdStoreInfo.setVisibility(View.GONE);
                mRlOdStoreInfoEmpty.setVisibility(View.VISIBLE);
                break;
            case 5:
                mTvOdDeliveryTypeStore.setSelected(true);
                mTvOdDeliveryTypeCourier.setSelected(false);
                mLlOdDeliveryTypeStore.setVisibility(View.VISIBLE);
                mFlOdDeliveryTypeCourier.setVisibility(View.GONE);
                mLlOdStoreInfo.setVisibility(View.VISIBLE);
                mRlOdStoreInfoEmpty.setVisibility(View.GONE);
                break;
            case 6:
                mTvOdDeliveryTypeStore.setSelected(false);
                mTvOdDeliveryTypeCourier.setSelected(true);
                mLlOdDeliveryTypeStore.setVisibility(View.GONE);
                mFlOdDeliveryTypeCourier.setVisibility(View.VISIBLE);
                mLlOdDeliveryInfo.setVisibility(View.GONE);
                mRlOdDeliveryInfoEmpty.setVisibility(View.VISIBLE);
                break;
            case 7:
                mTvOdDeliveryTypeStore.setSelected(false);
                mTvOdDeliveryTypeCourier.setSelected(true);
                mLlOdDeliveryTypeStore.setVisibility(View.GONE);
                mFlOdDeliveryTypeCourier.setVisibility(View.VISIBLE);
                mLlOdDeliveryInfo.setVisibility(View.VISIBLE);
                mRlOdDeliveryInfoEmpty.setVisibility(View.GONE);
                break;
            case 8:
                // Clears the stale text as well as hiding the panel, so the removed address cannot
                // reappear under a later state 7.
                mTvOrderDetailAddressName.setText("");
                mTvOrderDetailAddressPhone.setText("");
                mTvOrderDetailAddressValue.setText("");
                mLlOdDeliveryInfo.setVisibility(View.GONE);
                mRlOdDeliveryInfoEmpty.setVisibility(View.VISIBLE);
                break;
            case 9:
                mTvOrderDetailOrderCoupons.setText(getResources().getString(R.string.ConfirmOrder_unusedCoupons));
                mTvOrderDetailOrderCoupons.setSelected(false);
                mTvOrderDetailOrderCoupons.setActivated(false);
                break;
            case 16:
                mTvOrderDetailOrderCoupons.setActivated(false);
                mTvOrderDetailOrderCoupons.setSelected(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, Intent data) {
        super.onActivityResult(requestCode, data);
        // A cancelled picker returns no data and leaves the current selections untouched.
        if (data == null) {
            return;
        }
        if (requestCode == 1) {
            mWRetailStoreVO = data.getParcelableExtra(WRetailStoreVO.class.getSimpleName());
            updateViewState(5);
            setStoreInfoData();
        } else if (requestCode == 2) {
            mWAddressManageVO = data.getParcelableExtra(WAddressManageVO.class.getSimpleName());
            updateViewState(7);
            setAddressInfoData();
        } else if (requestCode == 3) {
            mInvoiceParamsVO = data.getParcelableExtra(COrderParamsVO.class.getSimpleName());
            setInvoiceInfoData();
        } else if (requestCode == 4) {
            // The extra may be absent when the user leaves the coupon picker without a coupon.
            // setCouponsInfoData then resets the coupon state.
            mCMyCouponsVO = data.getParcelableExtra(CMyCouponsVO.class.getSimpleName());
            setCouponsInfoData();
        }
    }

    /**
     * 取消订单对话框
     */
    private void showOrderCancelDialog() {
        // The activity finishes only when the dialog's confirm listener fires. Otherwise the user
        // stays on the checkout screen.
        DialogFragmentUtils.showOrderCancelDialog(mActivity, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The base back handling is not called, so back always goes through the cancel dialog
        // first.
        showOrderCancelDialog();
    }

    @Override
    public void onClickLeftImg() {
        showOrderCancelDialog();
    }

    /**
     * Runs on the main thread because it touches views. Events only change this screen when their
     * address id equals the one currently selected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateAddressInfo(AddressManageEB addressManageEB) {
        if (addressManageEB.getStatus() == AddressManageEB.requestCode1) {
            WAddressManageVO vo = addressManageEB.getWAddressManageVO();
            if (!checkObject(mWAddressManageVO) && !checkObject(vo)) {
                // requestCode1 for the selected address clears it, so the order can no longer be
                // submitted to it until another is picked.
                if (mWAddressManageVO.getAddressId() == vo.getAddressId()) {
                    mWAddressManageVO = null;
                    updateViewState(8);
                }
            }
        } else if (addressManageEB.getStatus() == AddressManageEB.requestCode2) {
            WAddressManageVO vo = addressManageEB.getWAddressManageVO();
            if (!checkObject(mWAddressManageVO) && !checkObject(vo)) {
                // requestCode2 replaces the held address with the edited copy and redraws the
                // panel.
                if (mWAddressManageVO.getAddressId() == vo.getAddressId()) {
                    mWAddressManageVO = vo;
                    updateViewState(7);
                    setAddressInfoData();
                }
            }
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_confirmorder;
    }

    private void handlerClick() {

    }

    /**
     * The delivery mode chosen on this screen. STORE sends DELIVERY_WAY 1 with store fields, and
     * DELIVERY sends DELIVERY_WAY 0 with an address id.
     */
    enum DeliveryType {
        STORE, DELIVERY
    }
}
