/*
 * Lets the user pay for one order and then shows how the payment ended. initData reads the order
 * from the bundle and fills the price. It also builds the pay and result-query request bodies and
 * picks the first layout state. The channel-list response reorders and filters the payment rows,
 * then selects the first visible one. Submitting either sends a points-only payment or a pay
 * request, whose data goes to the matching pay manager. Server-side result queries run through the
 * shared handler, and virtual (points top-up) orders poll the points account until it reports
 * arrival. The shared fields mPayResult, mType and mOrderType drive the title, the back handling
 * and which screens are closed on exit.
 */
package com.example.appshell.activity.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.appshell.R;
import com.example.appshell.activity.MainActivity;
import com.example.appshell.activity.product.ShoppingCartActivity;
import com.example.appshell.base.activity.BaseTbActivity;
import com.example.appshell.base.callback.ProductDataManage;
import com.example.appshell.common.GlideManage;
import com.example.appshell.common.SPManage;
import com.example.appshell.entity.AvailablePayTypeVo;
import com.example.appshell.entity.CMyOrderVO;
import com.example.appshell.entity.COrderCreateVO;
import com.example.appshell.entity.COrderPayResultVO;
import com.example.appshell.entity.COrderPayVO;
import com.example.appshell.entity.HAdvertisementVO;
import com.example.appshell.entity.UserInfoVO;
import com.example.appshell.entity.request.COrderPayParamVO;
import com.example.appshell.entity.request.COrderPayResultParamVO;
import com.example.appshell.eventbusentity.OrderCountEB;
import com.example.appshell.eventbusentity.UserVipPointInfoEB;
import com.example.appshell.net.callback.IResultCallback;
import com.example.appshell.net.callback.IResultCallbackListenerIml;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.entity.XaResult;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.ttpapi.pay.alipay.AlipayManage;
import com.example.appshell.ttpapi.pay.cmblife.CmbLifeManage;
import com.example.appshell.ttpapi.pay.pingpp.PingPpManage;
import com.example.appshell.utils.LogUtils;
import com.example.appshell.utils.NetUtils;
import com.example.appshell.utils.SpanUtils;
import com.example.appshell.utils.gson.JsonUtils;
import com.example.appshell.viewmodel.IntegralAccountViewModel;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding.view.RxView;
import com.kaopiz.kprogresshud.KProgressHUD;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

/**
 * 功能描述：支付类型选择
 */
public class PayTypeChooseActivity extends BaseTbActivity {

    @BindView(R.id.tv_payTitle)
    TextView mTvPayTitle;
    @BindView(R.id.tv_payTotalPrice)
    TextView mTvPayTotalPrice;
    @BindView(R.id.ll_payType)
    LinearLayout mLlPayType;

    @BindView(R.id.rl_payAliPay)
    RelativeLayout mRlPayAliPay;          //支付宝
    @BindView(R.id.rl_payWeChat)
    RelativeLayout mRlPayWeChat;          //微信
    @BindView(R.id.rl_payUnionPay)
    RelativeLayout mRlPayUnionPay;        //银联支付
    @BindView(R.id.rl_payCmbLifePay)
    RelativeLayout mRlPayCmbLifePay;      //招行钱包

    @BindView(R.id.iv_payAliPay)
    ImageView mIvPayAliPay;               //支付宝
    @BindView(R.id.iv_payWeChat)
    ImageView mIvPayWeChat;               //微信
    @BindView(R.id.iv_payUnionPay)
    ImageView mIvPayUnionPay;             //银联支付
    @BindView(R.id.iv_payCmbLifePay)
    ImageView mIvPayCmbLifePay;           //招行钱包
    @BindView(R.id.iv_payDelivery)
    ImageView mIvPayDelivery;             //货到付款

    /**
     * Holds the four payment rows. sortPayType rewrites the order of its children, and the default
     * selection walks those children in display order.
     */
    @BindView(R.id.ll_pay_type_container)
    LinearLayout ll_pay_type_container;


    @BindView(R.id.ll_payTypeChoose)
    RelativeLayout mLlPayTypeChoose;
    //支付成功
    @BindView(R.id.ll_paySuccess)
    LinearLayout mLlPaySuccess;
    @BindView(R.id.tv_paySuccessTitle)
    TextView mTvPaySuccessTitle;

    //支付失败
    @BindView(R.id.ll_payFailure)
    LinearLayout mLlPayFailure;
    @BindView(R.id.tv_payFailureTitle)
    TextView mTvPayFailureTitle;
    @BindView(R.id.tv_payFailureOrderNum)
    TextView mTvPayFailureOrderNum;
    @BindView(R.id.tv_payFailureErrorCode)
    TextView mTvPayFailureErrorCode;

    //提交按钮
    @BindView(R.id.tv_payTypeSubmit)
    TextView mTvPayTypeSubmit;


    /**
     * Read from the bundle under getClassName(). The value 0, 1, 2 or any other selects which
     * earlier screens openMyOrderActivity, openShopChartActivity and goBack close.
     */
    private int mType;
    private int mOrderType;               //订单类型   1为普通订单，2为积分订单，3为抽奖订单;
    private int mPayType = -1;            //支付类型  1:支付宝 2：微信 3：银联 4：招行钱包 5 货到付款
    private int mPayResult = 1;           //支付结果   1:点击付款 2：支付成功 3：支付失败

    /**
     * Body of the pay request, serialized whole, so the channel must be set before sending. Its
     * order number is also used by the points payment and the points-account polling.
     */
    private COrderPayParamVO mCOrderPayParamVO = null;
    /**
     * Body of the payment-result query: TOKEN from the stored user and CODE from the order.
     */
    private COrderPayResultParamVO mCOrderPayResultParamVO = null;
    private int mPayResultTimes = 0;                                             //查询支付结果次数初始为0
    private static final int CMBLIFEPAY_LIMIT_PRICE = 2000;                      //招行钱包限制金额

    /**
     * First advertisement from the latest request-code-6 response. onClickAd only routes when this
     * has been set.
     */
    private HAdvertisementVO ad;
    @BindView(R.id.iv_ad)
    ImageView ivAd;
    @BindView(R.id.iv_integral_ad)
    ImageView ivIntegralAd;
    //虚拟商品（积分充值）支付结果
    @BindView(R.id.cl_pay_integral)
    ConstraintLayout mClPayIntegral;
    @BindView(R.id.iv_integral_center)
    ImageView ivIntegralCenter;
    @BindView(R.id.tv_integral_center_text)
    TextView tvIntegralCenterText;
    @BindView(R.id.tv_integral_exchange)
    TextView tvIntegralExchange;
    @BindView(R.id.tv_integral_remark)
    TextView tvIntegralRemark;
    /**
     * True for virtual orders. On success it shows the points top-up panel and its polling instead
     * of the plain success panel, and puts the ad into ivIntegralAd.
     */
    private boolean isPayVirtual = false;

    @Override
    public void initView() {

    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_paytype_choose;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("支付", "", "全部订单", 0, 0);
        // Requests the channel list before wiring the submit button. Its response (request code 4)
        // reorders the rows, runs initData again and picks the default channel.
        sendAvailablePayType();
        // Subscribes to submit taps; this relies on the submit view being bound by the time
        // super.onCreate returns.
        handlerClick();
    }

    @Override
    public void initData() {
        // Each call starts from fresh request objects, so a channel set on an earlier object is
        // dropped until the next submit sets it again.
        mCOrderPayParamVO = new COrderPayParamVO();
        mCOrderPayResultParamVO = new COrderPayResultParamVO();
        Bundle bundle = getBundle();
        // When checkObject flags the bundle, the method stops here: mOrderType stays 0, no price
        // is shown and no layout state is applied.
        if (checkObject(bundle)) {
            return;
        }
        COrderCreateVO mCOrderCreateVO = bundle.getParcelable(COrderCreateVO.class.getSimpleName());           //提交订单返回数据

        CMyOrderVO mCMyOrderVO = bundle.getParcelable(CMyOrderVO.class.getSimpleName());                       //订单列表进入

        mType = bundle.getInt(getClassName());        //0为提交订单进入  2为订单详情进入

        // Only the client IP and success value are set here; the order number and channel are
        // filled in later.
        mCOrderPayParamVO.setClientIp(NetUtils.getIPAddress(true)).setSuccessUrl("success");
        UserInfoVO userInfoVO = getUserInfo();
        // TOKEN for the result query is set only when a stored user exists, otherwise the query is
        // sent without it.
        if (!checkObject(userInfoVO)) {
            mCOrderPayResultParamVO.setTOKEN(userInfoVO.getToken());
        }
        // Stays 0 for points orders, so the limit check below only ever sees the price of a type-1
        // order.
        double payPrice = 0;
        if (!checkObject(mCOrderCreateVO)) {
            mOrderType = mCOrderCreateVO.getORDER_TYPE();
            // Example: PAY_PRICE 0 gives mPointType 2 (points only), while PAY_PRICE 12.5 gives 1
            // (cash payment needed).
            mPointType = mCOrderCreateVO.getPAY_PRICE() != 0 ? 1 : 2;
            mCOrderPayParamVO.setOrderNo(mCOrderCreateVO.getCODE());
            mCOrderPayResultParamVO.setCODE(mCOrderCreateVO.getCODE());
            isPayVirtual = mCOrderCreateVO.isVirtual();

            if (mOrderType == 1 || mOrderType == 3) {        //普通订单和抽奖订单
                mTvPayTotalPrice.setText(SpanUtils.formatPrice(mCOrderCreateVO.getPAY_PRICE()));
                payPrice = mCOrderCreateVO.getPAY_PRICE();
            } else if (mOrderType == 2) {      //积分订单

                // A points order with a cash part shows the price; one with no cash part shows its
                // points via formatPointColor.
                if (mCOrderCreateVO.getPAY_PRICE() != 0) {
                    mTvPayTotalPrice.setText(SpanUtils.formatPrice(mCOrderCreateVO.getPAY_PRICE()));
                } else {
                    mTvPayTotalPrice.setText(SpanUtils.formatPointColor(mContext, mCOrderCreateVO.getPAY_BONUS()));
                }

            }
            mTvPayFailureOrderNum.setText(mCOrderCreateVO.getCODE());
        }

        // Processed after the submit-order data, so if both objects are present the order-list
        // values overwrite the order type, codes and flags.
        if (!checkObject(mCMyOrderVO)) {
            mOrderType = mCMyOrderVO.getORDER_TYPE();
            mPointType = mCMyOrderVO.getPAY_PRICE() != 0 ? 1 : 2;
            // Here an order counts as virtual when SUPPLIERSYS equals 2.
            isPayVirtual = mCMyOrderVO.getSUPPLIERSYS() == 2;
            mCOrderPayParamVO.setOrderNo(mCMyOrderVO.getCODE());
            mCOrderPayResultParamVO.setCODE(mCMyOrderVO.getCODE());

            if (mOrderType == 1 || mOrderType == 3) {        //普通订单和抽奖订单
                mTvPayTotalPrice.setText(SpanUtils.formatPrice(mCMyOrderVO.getPAY_PRICE()));
                payPrice = mCMyOrderVO.getPAY_PRICE();
            } else if (mOrderType == 2) {      //积分订单

                if (mCMyOrderVO.getPAY_PRICE() != 0) {
                    mTvPayTotalPrice.setText(SpanUtils.formatPrice(mCMyOrderVO.getPAY_PRICE()));
                } else {
                    mTvPayTotalPrice.setText(SpanUtils.formatPointColor(mContext, mCMyOrderVO.getBONUS_PAY()));
                }

            }
            mTvPayFailureOrderNum.setText(mCMyOrderVO.getCODE());
        }

        // Example: a type-1 order at 2500 applies LayoutState1, then LayoutState5 makes the row
        // for pay type 4 visible; at 1999 only LayoutState1 runs. Points orders get either the
        // cash desk or the points layout.
        if (mOrderType == 1 || mOrderType == 3) {
            //普通支付类型
            updatePayViewState(LayoutState1);
            if (mOrderType == 1) {
                if (payPrice >= CMBLIFEPAY_LIMIT_PRICE) {
                    updatePayViewState(LayoutState5);
                }
            }
        } else if (mOrderType == 2) {
            if (mPointType == 1) {
                updatePayViewState(LayoutState1);
            } else if (mPointType == 2) {
                updatePayViewState(LayoutState4);
            }
        }
    }

    /**
     * Maps each channel code to its valid flag. Insertion order follows the sorted channel list,
     * and sortPayType relies on that order.
     */
    private LinkedHashMap<Object, Object> availablePayTypeMap;
    private AvailablePayTypeVo availablePayTypeVo;


    /**
     * 获取可用的支付方式
     */
    private void sendAvailablePayType() {
        // Without a stored user no channel list is requested, so the rows keep their layout order
        // and no default channel is selected.
        UserInfoVO userInfoVO = SPManage.getInstance(mContext).getUserInfo();
        if (checkObject(userInfoVO)) {
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("url", "Payment/GetAvailablePaymentChannel");
        // The inner API takes an empty JSON object as its parameter.
        params.put("param", JsonUtils.toJson(new Object()));
        // Request code 4 routes the reply to the channel-list branch of onResponse.
        mOkHttpRequest = new OkHttpRequest.Builder().params(params).url("https://app.appshell.example/api/callApi/sendPostV3").tag("https://app.appshell.example/api/callApi/sendPostV3").postValiForm(
                new IResultCallback<String>(mActivity, true, ResultCallback.APIType.CENTER_BACKGROUND, ResultCallback.ErrorType.All)
                        .setResultCallbackListener(4, this));
    }

    /**
     * 发送支付请求
     */
    private void sendPayRequest() {
        UserInfoVO userInfoVO = SPManage.getInstance(mContext).getUserInfo();
        if (checkObject(userInfoVO)) {
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("url", "Payment/Pay");
        // Serialized at send time, so the channel chosen in handlerClick and the order number from
        // initData travel together.
        params.put("param", JsonUtils.toJson(mCOrderPayParamVO));
        mOkHttpRequest = new OkHttpRequest.Builder().params(params).url("https://app.appshell.example/api/callApi/sendPostV3").tag("https://app.appshell.example/api/callApi/sendPostV3").postValiForm(
                new IResultCallback<String>(mActivity, true, ResultCallback.APIType.CENTER_BACKGROUND, ResultCallback.ErrorType.All)
                        .setResultCallbackListener(1, this));

    }

    /**
     * 发送支付结果查询
     */
    private void sendCheckPayResultRequest() {
        Map<String, String> params = new HashMap<>();
        params.put("url", "Order/GetOrderPaymentInfoByCode");
        // No user check here; the body carries whatever TOKEN initData stored.
        params.put("param", JsonUtils.toJson(mCOrderPayResultParamVO));
        mOkHttpRequest = new OkHttpRequest.Builder().params(params).url("https://app.appshell.example/api/callApi/sendPostV3").tag("https://app.appshell.example/api/callApi/sendPostV3").postValiForm(
                new IResultCallback<String>(mActivity, false, ResultCallback.APIType.CENTER_BACKGROUND, ResultCallback.ErrorType.All)
                        .setResultCallbackListener(2, this));

    }

    /**
     * 积分支付
     */
    private void sendPointPayRequest() {
        UserInfoVO userInfoVO = SPManage.getInstance(mContext).getUserInfo();
        if (checkObject(userInfoVO)) {
            return;
        }

        Map<String, String> params = new HashMap<>();
        // Points payment sends its own map of the user token and the order number from the pay
        // request body.
        Map<String, String> map = new HashMap<>();
        map.put("TOKEN", userInfoVO.getToken());
        map.put("OrderNo", mCOrderPayParamVO.getOrderNo());
        params.put("url", "Order/BonsPay");
        params.put("param", JsonUtils.toJson(map));
        mOkHttpRequest = new OkHttpRequest.Builder().params(params).url("https://app.appshell.example/api/callApi/sendPostV3").tag("https://app.appshell.example/api/callApi/sendPostV3").postValiForm(
                new IResultCallback<String>(mActivity, true, ResultCallback.APIType.CENTER_BACKGROUND, ResultCallback.ErrorType.All)
                        .setResultCallbackListener(3, this));

    }

    @Override
    public void onResponse(int requestCode, String resultStr) {
        // Every request in this class registers this activity as listener, and the request code
        // picks the branch: 1 pay, 2 result query, 3 points pay, 4 channel list, 6 advertisement.
        if (requestCode == 1) {
            //支付
            COrderPayVO responseData = JsonUtils.toObject(resultStr, COrderPayVO.class);
            if (checkObject(responseData)) {
                return;
            }
            handlerPay(responseData);
        } else if (requestCode == 2) {
            //检查订单状态
            COrderPayResultVO responseData = JsonUtils.toObject(resultStr, COrderPayResultVO.class);
            if (checkObject(responseData)) {
                // A reply that cannot be parsed counts as one more unpaid attempt; the failure
                // panel appears only once checkPayTimes reports the limit.
                if (checkPayTimes()) {
                    updatePayViewState(LayoutState3);
                }
                return;
            }
            // isPay -1 means the order was cancelled and 1 means it is paid; any other value keeps
            // polling through checkPayTimes.
            if (responseData.getIsPay() == -1) {
                //订单取消
                mTvPayFailureErrorCode.setText("");
                updatePayViewState(LayoutState3);
                showToast(getResources().getString(R.string.payType_orderCancel),Toast.LENGTH_LONG);
                EventBus.getDefault().post(new OrderCountEB(OrderCountEB.requestCode1));
                if (mOrderType == 2) {
                    EventBus.getDefault().post(new UserVipPointInfoEB(UserVipPointInfoEB.requestCode1));
                }
            } else if (responseData.getIsPay() == 1) {
                //订单支付成功
                updatePayViewState(LayoutState2);
                EventBus.getDefault().post(new OrderCountEB(OrderCountEB.requestCode1));
                if (mOrderType == 2) {
                    EventBus.getDefault().post(new UserVipPointInfoEB(UserVipPointInfoEB.requestCode1));
                }
            } else {
                if (checkPayTimes()) {
                    updatePayViewState(LayoutState3);
                }
            }
        } else if (requestCode == 3) {
            //积分支付回调
            updatePayViewState(LayoutState2);
            EventBus.getDefault().post(new OrderCountEB(OrderCountEB.requestCode1));
            EventBus.getDefault().post(new UserVipPointInfoEB(UserVipPointInfoEB.requestCode1));
        } else if (requestCode == 4) {

            availablePayTypeVo = JsonUtils.toObject(resultStr, AvailablePayTypeVo.class);
            if (checkObject(availablePayTypeVo)) return;
            if (checkObject(availablePayTypeVo.getNetPayList())) {
                return;
            }
            // Sorts the channel list by its elements' natural order, which becomes the on-screen
            // order of the rows.
            Collections.sort(availablePayTypeVo.getNetPayList());

            // For a duplicate channel code the map keeps the first position but takes the last
            // valid flag.
            availablePayTypeMap = new LinkedHashMap<>();
            for (int i = 0; i < availablePayTypeVo.getNetPayList().size(); i++) {
                availablePayTypeMap.put(availablePayTypeVo.getNetPayList().get(i).getNetpaycode(), availablePayTypeVo.getNetPayList().get(i).getValid());
            }
            // Reordering must come first, so that the posted default selection sees the final
            // child order.
            sortPayType();
            initAvailAblePayTypeView();
            LogUtils.e("res" + resultStr);
        } else if (requestCode == 6) {
            // Only the first advertisement of the list is used.
            List<HAdvertisementVO> list = JsonUtils.toObject(resultStr, new TypeToken<List<HAdvertisementVO>>() {
            }.getType());
            if (list == null || list.isEmpty()) return;
            showAd(ad = list.get(0));
        }
    }

    /**
     * Asks for a single advertisement (page 0, size 1) at the given position; request code 6
     * brings the reply back to onResponse.
     */
    private void loadAd(int position) {
        Map<String, String> params = new HashMap<>();
        params.put("nextPage", "0");
        params.put("pageSize", "1");
        params.put("theClient", "3");
        params.put("type", "1");
        params.put("position", String.valueOf(position));
        new OkHttpRequest.Builder().params(params)
                .url("https://www.appshell.example/news/Api/Advertisement/findAdvertisementList").postValiForm(
                        new IResultCallback<String>(mActivity, ResultCallback.APIType.APP, ResultCallback.ErrorType.EXCEPTION)
                                .setResultCallbackListener(6, this));
    }

    private void showAd(HAdvertisementVO ad) {
        // Virtual orders show their ad inside the points panel, others in the plain success panel.
        if (isPayVirtual) {
            GlideManage.load(ad.getImgPath(), ivIntegralAd);
        } else {
            GlideManage.load(ad.getImgPath(), ivAd);
        }
    }

    @OnClick({R.id.iv_ad, R.id.iv_integral_ad})
    public void onClickAd() {
        if (ad != null)
            ProductDataManage.handlerAdvertisementRoute(this, ad);
    }

    /**
     * 动态排序支付方式
     */
    private void sortPayType() {
        //先全部移除 再按顺序加载
        ll_pay_type_container.removeView(mRlPayAliPay);
        ll_pay_type_container.removeView(mRlPayWeChat);
        ll_pay_type_container.removeView(mRlPayUnionPay);
        ll_pay_type_container.removeView(mRlPayCmbLifePay);
        // Rows are re-added in map order. Keys other than the four handled ones are skipped, and a
        // row whose key is missing stays detached from the container. Example: keys upacp then wx
        // put the row for pay type 3 first and pay type 2 second, leaving the other two rows out.
        for (Object obKey : availablePayTypeMap.keySet()) {
            String key = (String) obKey;
            switch (key) {
                case "wx":
                    ll_pay_type_container.addView(mRlPayWeChat);
                    break;
                case "cmblife_app":
                    ll_pay_type_container.addView(mRlPayCmbLifePay);
                    break;
                case "alipay_app":
                    ll_pay_type_container.addView(mRlPayAliPay);
                    break;
                case "upacp":
                    ll_pay_type_container.addView(mRlPayUnionPay);
                    break;
            }
        }
    }

    private void initAvailAblePayTypeView() {
        // initView is empty here. initData re-reads the bundle, rebuilds both request bodies and
        // reapplies the layout state, including LayoutState5, before the checks below, so the
        // channel list has the last word on visibility.
        initView();
        initData();
        // A channel whose flag is missing or "F" is hidden. The pay type 4 row is only ever hidden
        // here; its shown state comes from the layout or LayoutState5.
        if (checkObject(availablePayTypeMap.get("cmblife_app")) || availablePayTypeMap.get("cmblife_app").equals("F")) {
            mRlPayCmbLifePay.setVisibility(View.GONE);
        }
        if (checkObject(availablePayTypeMap.get("wx")) || availablePayTypeMap.get("wx").equals("F")) {
            mRlPayWeChat.setVisibility(View.GONE);
        } else {
            mRlPayWeChat.setVisibility(View.VISIBLE);
        }
        if (checkObject(availablePayTypeMap.get("upacp")) || availablePayTypeMap.get("upacp").equals("F")) {
            mRlPayUnionPay.setVisibility(View.GONE);
        } else {
            mRlPayUnionPay.setVisibility(View.VISIBLE);
        }
        if (checkObject(availablePayTypeMap.get("alipay_app")) || availablePayTypeMap.get("alipay_app").equals("F")) {
            mRlPayAliPay.setVisibility(View.GONE);
        } else {
            mRlPayAliPay.setVisibility(View.VISIBLE);
        }

        //默认选中第一个可见的支付方式
        mRlPayAliPay.post(new Runnable() {
            @Override
            public void run() {
                // Runs after pending layout work and takes the first visible child in display
                // order. The loop stops at that child even when its id matches none of the four
                // cases, and mPayType stays -1 if no child is visible.
                for (int i = 0; i < ll_pay_type_container.getChildCount(); i++) {
                    View childAt = ll_pay_type_container.getChildAt(i);
                    if (childAt.getVisibility() == View.VISIBLE) {
                        switch (childAt.getId()) {
                            case R.id.rl_payWeChat:
                                updatePayTypeViewState(2);
                                break;
                            case R.id.rl_payAliPay:
                                updatePayTypeViewState(1);
                                break;
                            case R.id.rl_payUnionPay:
                                updatePayTypeViewState(3);
                                break;
                            case R.id.rl_payCmbLifePay:
                                updatePayTypeViewState(4);
                                break;
                        }
                        break;
                    }
                }
            }
        });

    }

    @Override
    public void onError(int requestCode, XaResult<String> errorResult, Request request, Exception e) {
        super.onError(requestCode, errorResult, request, e);
        // A failed pay request only writes the error code onto the failure panel; the screen stays
        // on the cash desk.
        if (requestCode == 1) {
            if (!checkObject(errorResult)) {
                mTvPayFailureErrorCode.setText(checkStr(errorResult.getCode()));
            }
        } else if (requestCode == 2) {
            // With no error result, polling stops without ever showing the failure panel.
            if (checkObject(errorResult)) {
                return;
            }
            if (checkPayTimes()) {
                mTvPayFailureErrorCode.setText(checkStr(errorResult.getCode()));
                updatePayViewState(LayoutState3);
            }
        }
    }


    @Override
    public void onClickRightTitle() {
        openMyOrderActivity();
    }

    private void handlerClick() {
        // throttleFirst drops taps that come within 800 ms after an accepted one, so one burst of
        // taps sends at most one request.
        RxView.clicks(mTvPayTypeSubmit).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Maps the selected pay type to the channel code sent to the server: 1→3, 2→9,
                // 3→4, 4→13. Pay type 5 or -1 leaves the channel as it was.
                if (mOrderType == 1 || mOrderType == 3) {
                    if (mPayType == 1) {
                        mCOrderPayParamVO.setChannel(3);
                    } else if (mPayType == 2) {
                        mCOrderPayParamVO.setChannel(9);
                    } else if (mPayType == 3) {
                        mCOrderPayParamVO.setChannel(4);
                    } else if (mPayType == 4) {
                        mCOrderPayParamVO.setChannel(13);
                    }

                    sendPayRequest();
                } else if (mOrderType == 2) {
                    if (mPointType == 1) {
                        if (mPayType == 1) {
                            mCOrderPayParamVO.setChannel(3);
                        } else if (mPayType == 2) {
                            mCOrderPayParamVO.setChannel(9);
                        } else if (mPayType == 3) {
                            mCOrderPayParamVO.setChannel(4);
                        } else if (mPayType == 4) {
                            mCOrderPayParamVO.setChannel(13);
                        }
                        sendPayRequest();
                    } else if (mPointType == 2) {
                        // Points-only orders skip channel selection and pay with points directly.
                        sendPointPayRequest();
                    }
                }
            }
        });
    }

    /**
     * 处理支付方式
     *
     * @param responseData 数据
     */
    private void handlerPay(COrderPayVO responseData) {
        // Resets the attempt counter so the result-query cycle for this payment starts from its
        // first, immediate query.
        mPayResultTimes = 0;
        if (mPayType == 1) {
            // The server's RESULT_DATA is passed to the matching manager. Success goes through
            // handlerPaySuccess, while failure shows the failure panel straight away without a
            // server query.
            AlipayManage.getInstance(mContext).pay(mActivity, responseData.getRESULT_DATA(), new AlipayManage.AlipayResultListener() {
                @Override
                public void onSuccess() {
                    handlerPaySuccess();
                }

                @Override
                public void onFailure(String fail) {
                    updatePayViewState(LayoutState3);
                }
            });
        } else if (mPayType == 2) {
            // Pay types 2 and 3 both go through PingPpManage with the same handling; they differ
            // only in the channel code sent in the pay request.
            PingPpManage.getInstance().pay(mActivity, responseData.getRESULT_DATA(), new PingPpManage.PingPpResultListener() {
                @Override
                public void onSuccess() {
                    handlerPaySuccess();
                }

                @Override
                public void onFailure() {
                    updatePayViewState(LayoutState3);
                }
            });
        } else if (mPayType == 3) {
            PingPpManage.getInstance().pay(mActivity, responseData.getRESULT_DATA(), new PingPpManage.PingPpResultListener() {
                @Override
                public void onSuccess() {
                    handlerPaySuccess();
                }

                @Override
                public void onFailure() {
                    updatePayViewState(LayoutState3);
                }
            });
        } else if (mPayType == 4) {
            // This manager also gets this activity's class; its result arrives through
            // onNewIntent, where the intent is passed to the same manager.
            CmbLifeManage.getInstance(mContext).pay(mContext, responseData.getRESULT_DATA(), getClass(), new CmbLifeManage.CmbLifePayResultListener() {
                @Override
                public void onSuccess() {
                    handlerPaySuccess();
                }

                @Override
                public void onFailure() {
                    updatePayViewState(LayoutState3);
                }
            });
        }
    }

    private void handlerPaySuccess() {
        // Mirrors the paid branch of the result query: shows success and posts the order-count
        // event, plus the points event for points orders.
        updatePayViewState(LayoutState2);
        EventBus.getDefault().post(new OrderCountEB(OrderCountEB.requestCode1));
        if (mOrderType == 2) {
            EventBus.getDefault().post(new UserVipPointInfoEB(UserVipPointInfoEB.requestCode1));
        }
    }

    @OnClick({R.id.rl_payAliPay, R.id.rl_payWeChat, R.id.rl_payUnionPay, R.id.rl_payCmbLifePay, R.id.rl_payDelivery,
            R.id.tv_paySuccessOperate2, R.id.tv_paySuccessOperate1, R.id.tv_payFailureOperate1, R.id.tv_integral_exchange})
    public void onViewClicked(View view) {
        // Row clicks only change the selection, and the payment itself starts from the submit
        // button. Pay type 5 can be selected here, but handlerClick maps no channel for it.
        switch (view.getId()) {
            case R.id.rl_payAliPay:
                updatePayTypeViewState(1);
                break;
            case R.id.rl_payWeChat:
                updatePayTypeViewState(2);
                break;
            case R.id.rl_payUnionPay:
                updatePayTypeViewState(3);
                break;
            case R.id.rl_payCmbLifePay:
                updatePayTypeViewState(4);
                break;
            case R.id.rl_payDelivery:
                updatePayTypeViewState(5);
                break;
            case R.id.tv_paySuccessOperate2:
                openMainActivity();
                break;
            case R.id.tv_paySuccessOperate1:
            case R.id.tv_payFailureOperate1:
                openMyOrderActivity();
                break;
            case R.id.tv_integral_exchange:
                openShopChartActivity();
                break;
        }
    }


    @Override
    public boolean handleMessage(Message msg) {
        // Message 3 is the scheduled payment-result query from checkPayTimes; every message is
        // still passed on to the base handler.
        if (msg.what == 3) {
            sendCheckPayResultRequest();
        }
        return super.handleMessage(msg);
    }

    /**
     * 检查支付结果次数
     *
     * @return true 超过五次
     */
    private boolean checkPayTimes() {
        // Trace: with counter 0 the call queries at once and moves to 1. Calls with counter 1 to 5
        // queue a query 3 s later and move to 2 to 6. With counter 6 the call returns true without
        // queuing, so there are at most six queries before failure is reported.
        if (mPayResultTimes == 5 + 1) {
            return true;
        }

        if (mPayResultTimes == 0) {
            showProgressDialog(null, KProgressHUD.Style.SPIN_INDETERMINATE);
            // The first attempt shows the spinner and sends the query with no delay.
            mHandler.sendEmptyMessage(3);
            mPayResultTimes++;
            return false;
        }

        mHandler.sendEmptyMessageDelayed(3, 3000);
        mPayResultTimes++;
        return false;
    }

    /**
     * Layout states passed to updatePayViewState. States 1 to 3 swap whole panels, while 4 and 5
     * only adjust the cash desk.
     */
    private final static int LayoutState1 = 1;            //LayoutState 收银台
    private final static int LayoutState2 = 2;            //LayoutState 支付成功
    private final static int LayoutState3 = 3;            //LayoutState 支付失败
    private final static int LayoutState4 = 4;            //LayoutState 支付积分
    private final static int LayoutState5 = 5;            //LayoutState 招行钱包
    /**
     * Set in initData from the cash part of the price; it is only consulted for order type 2.
     */
    private int mPointType;                               //积分类型 1需付款 2 纯积分
    private CountDownTimer countDownTimer;
    /**
     * Length in seconds of the countdown shown while a points top-up is pending.
     */
    private int integralCountdown = 30;

    /**
     * 更新视图State Layout切换
     *
     * @param LayoutState 1 收银台 2支付成功 3 支付失败 4积分 5招行钱包
     */
    private void updatePayViewState(int LayoutState) {
        switch (LayoutState) {
            case LayoutState1:
                setTitle("支付", "", "全部订单", 0, 0);

                // Only the cash desk keeps the toolbar's right-hand order-list action enabled;
                // states 2 and 3 disable it.
                mToolTvRight.setClickable(true);
                mToolTvRight.setEnabled(true);

                mLlPayTypeChoose.setVisibility(View.VISIBLE);
                mLlPayType.setVisibility(View.VISIBLE);

                mLlPaySuccess.setVisibility(View.GONE);
                mLlPayFailure.setVisibility(View.GONE);

                // mPayResult drives back handling: 1 asks before leaving, while 2 and 3 close the
                // screens that led here.
                mPayResult = 1;

                break;

            case LayoutState2:
                setRightName("");
                if (mOrderType == 1 || mOrderType == 3) {
                    setTitleName(getResources().getString(R.string.payType_successTitle));
                    mTvPaySuccessTitle.setText(getResources().getString(R.string.payType_successTitle));
                } else if (mOrderType == 2) {
                    if (mPointType == 1) {
                        setTitleName(getResources().getString(R.string.payType_successTitle));
                        mTvPaySuccessTitle.setText(getResources().getString(R.string.payType_successTitle));
                    } else if (mPointType == 2) {
                        setTitleName(getResources().getString(R.string.payTypePoint_successTitle));
                        mTvPaySuccessTitle.setText(getResources().getString(R.string.payTypePoint_successTitle));
                    }
                    // Points orders always load the success ad at this position; virtual orders
                    // load it again below.
                    loadAd(131);
                }

                mToolTvRight.setClickable(false);
                mToolTvRight.setEnabled(false);

                // Virtual orders swap to the points panel and start the countdown and account
                // polling instead of showing the plain success panel.
                if (isPayVirtual) {
                    mLlPayTypeChoose.setVisibility(View.GONE);
                    mLlPaySuccess.setVisibility(View.GONE);
                    mLlPayFailure.setVisibility(View.GONE);
                    mClPayIntegral.setVisibility(View.VISIBLE);
                    loadAd(131);
                    getIntegralState();
                } else {
                    mLlPayTypeChoose.setVisibility(View.GONE);
                    mLlPayFailure.setVisibility(View.GONE);
                    mClPayIntegral.setVisibility(View.GONE);
                    mLlPaySuccess.setVisibility(View.VISIBLE);
                }
                mPayResult = 2;
                // Posts message 1 to the shared handler; handleMessage here only acts on 3 and
                // leaves other messages to the base class.
                mHandler.sendEmptyMessage(1);

                break;

            case LayoutState3:
                setRightName("");
                if (mOrderType == 1 || mOrderType == 3) {
                    setTitleName(getResources().getString(R.string.payType_failureTitle));
                    mTvPayFailureTitle.setText(getResources().getString(R.string.payType_failureTitle));
                } else if (mOrderType == 2) {
                    if (mPointType == 1) {
                        setTitleName(getResources().getString(R.string.payType_failureTitle));
                        mTvPayFailureTitle.setText(getResources().getString(R.string.payType_failureTitle));
                    } else if (mPointType == 2) {
                        setTitleName(getResources().getString(R.string.payTypePoint_failureTitle));
                        mTvPayFailureTitle.setText(getResources().getString(R.string.payTypePoint_failureTitle));
                    }
                }

                mToolTvRight.setClickable(false);
                mToolTvRight.setEnabled(false);

                mLlPayTypeChoose.setVisibility(View.GONE);

                mLlPaySuccess.setVisibility(View.GONE);
                mLlPayFailure.setVisibility(View.VISIBLE);

                mPayResult = 3;
                mHandler.sendEmptyMessage(1);
                break;

            case LayoutState4:
                // Relabels the title and submit button for a points payment and hides the payment
                // rows, while keeping the cash-desk panel.
                mTvPayTitle.setText(getResources().getString(R.string.payTypePoint_title));
                mTvPayTypeSubmit.setText(getResources().getString(R.string.payTypePoint_submit));

                mLlPayType.setVisibility(View.GONE);
                break;
            case LayoutState5:
                // Only shows the row for pay type 4; the channel-list check can hide it again
                // afterwards.
                mRlPayCmbLifePay.setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }
    }

    private void getBanner() {
        IResultCallbackListenerIml iResultCallbackListenerIml = new IResultCallbackListenerIml() {
            @Override
            public void onResponse(int requestCode, String resultStr) {

            }

            @Override
            public void onError(int requestCode, XaResult<String> errorResult, Request request, Exception e) {

            }
        };
        Map<String, String> params = new HashMap<>();
        params.put("nextPage", "0");
        params.put("pageSize", "20");
        params.put("theClient", "3");
        params.put("type", "1");
        params.put("tag_k", "posi");
        params.put("tag_v", String.valueOf(125));
        new OkHttpRequest.Builder().params(params)
                .url("https://www.appshell.example/news/Api/Advertisement/newFindAdvertisementList").postValiForm(
                        new IResultCallback<String>(mActivity, ResultCallback.APIType.APP, ResultCallback.ErrorType.NONE)
                                .setResultCallbackListener(7, this));
    }

    private CompositeDisposable mCDisposable = new CompositeDisposable();

    /**
     * 轮询积分到账状态
     */
    private void getIntegralState() {
        // Starts in the pending state: top-up under way, remark visible and exchange button
        // hidden.
        ivIntegralCenter.setImageResource(R.drawable.ic_pay_integral_center1);
        tvIntegralCenterText.setText("支付成功，正在发起充值30s");
        tvIntegralRemark.setText("积分到账后可前往兑换");
        tvIntegralRemark.setVisibility(View.VISIBLE);
        tvIntegralExchange.setVisibility(View.GONE);
        startCountDown(integralCountdown);
        // The ViewModel is scoped to this activity, and the first account query is sent at once.
        IntegralAccountViewModel viewModel = new ViewModelProvider(this).get(IntegralAccountViewModel.class);
        viewModel.getIntegralAccount(mCOrderPayParamVO.getOrderNo());

        Observer<Long> observer = new Observer<Long>() {

            @Override
            public void onSubscribe(Disposable d) {
                mCDisposable.add(d);
            }

            @Override
            public void onNext(Long aLong) {
                viewModel.getIntegralAccount(mCOrderPayParamVO.getOrderNo());
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };
        // Re-queries after 5 s and then every 5 s on the io scheduler, delivering to the main
        // thread. The subscription joins mCDisposable so it can be stopped on arrival or on
        // destroy.
        Observable.interval(5, 5, TimeUnit.SECONDS, io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        // The observer is tied to this activity's lifecycle. POINT_STATUS 2 means the points
        // arrived; other statuses leave the pending or countdown view as it is.
        viewModel.getMIntegralAccountVo().observe(this, integralAccountVo -> {
            if (checkObject(integralAccountVo)) {
                return;
            }
            if (integralAccountVo.getPOINT_STATUS() == 2) {
                if (countDownTimer != null)
                    countDownTimer.cancel();
                // Disposing the composite stops every poll; per RxJava, anything added to it
                // afterwards is disposed at once.
                if (mCDisposable != null)
                    mCDisposable.dispose();
                ivIntegralCenter.setImageResource(R.drawable.ic_pay_integral_center3);
                tvIntegralCenterText.setText("积分到账");
                tvIntegralRemark.setVisibility(View.GONE);
                tvIntegralExchange.setVisibility(View.VISIBLE);
                tvIntegralExchange.setBackgroundResource(R.drawable.rectangle_gold_corner_line);
                tvIntegralExchange.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimaryGold));
                tvIntegralExchange.setClickable(true);
            }
        });
    }

    private void startCountDown(long count) {
        // Counts down count seconds with a tick each second, e.g. 30 gives 30000 ms.
        countDownTimer = new CountDownTimer(count * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division of the remaining time, e.g. 12400 ms left shows 12s.
                tvIntegralCenterText.setText(String.format("支付成功，正在发起充值%ds", millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // When the countdown ends without arrival, the button shows as disabled. Polling
                // keeps running, so a later POINT_STATUS 2 can still switch to the arrived state.
                ivIntegralCenter.setImageResource(R.drawable.ic_pay_integral_center2);
                tvIntegralCenterText.setText("充值已发起，预计0~5分钟内完成");
                tvIntegralRemark.setText("积分尚未到账，请勿重复购买");
                tvIntegralRemark.setVisibility(View.VISIBLE);
                tvIntegralExchange.setVisibility(View.VISIBLE);
                tvIntegralExchange.setBackgroundResource(R.drawable.bg_pay_virtual_button);
                tvIntegralExchange.setTextColor(ContextCompat.getColor(mContext, R.color.c_C2C2C2));
                tvIntegralExchange.setClickable(false);
            }
        }.start();
    }

    /**
     * 更新支付方式
     *
     * @param payType 支付方式
     */
    private void updatePayTypeViewState(int payType) {
        // Exactly one icon is selected at a time, and mPayType records the choice that
        // handlerClick and handlerPay read. Other values change nothing.
        switch (payType) {
            case 1:
                mIvPayAliPay.setSelected(true);
                mIvPayWeChat.setSelected(false);
                mIvPayUnionPay.setSelected(false);
                mIvPayCmbLifePay.setSelected(false);
                mIvPayDelivery.setSelected(false);
                mPayType = 1;
                break;
            case 2:
                mIvPayAliPay.setSelected(false);
                mIvPayWeChat.setSelected(true);
                mIvPayUnionPay.setSelected(false);
                mIvPayCmbLifePay.setSelected(false);
                mIvPayDelivery.setSelected(false);
                mPayType = 2;
                break;
            case 3:
                mIvPayAliPay.setSelected(false);
                mIvPayWeChat.setSelected(false);
                mIvPayUnionPay.setSelected(true);
                mIvPayCmbLifePay.setSelected(false);
                mIvPayDelivery.setSelected(false);
                mPayType = 3;
                break;
            case 4:
                mIvPayAliPay.setSelected(false);
                mIvPayWeChat.setSelected(false);
                mIvPayUnionPay.setSelected(false);
                mIvPayCmbLifePay.setSelected(true);
                mIvPayDelivery.setSelected(false);
                mPayType = 4;
                break;
            case 5:
                mIvPayAliPay.setSelected(false);
                mIvPayWeChat.setSelected(false);
                mIvPayUnionPay.setSelected(false);
                mIvPayCmbLifePay.setSelected(false);
                mIvPayDelivery.setSelected(true);
                mPayType = 5;
                break;
            default:
                break;
        }
    }

    @Override
    public void onClickLeftImg() {
        // While still on the cash desk, leaving asks for confirmation first.
        if (mPayResult == 1) {
            showPayCancelDialog();
        } else {
            super.onClickLeftImg();
        }
    }

    @Override
    public void onBackPressed() {
        // After success or failure, back closes this screen together with those that led here,
        // chosen by mType.
        if (mPayResult == 1) {
            showPayCancelDialog();
        } else if (mPayResult == 2 || mPayResult == 3) {
            goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 取消支付提示对话框
     */
    private void showPayCancelDialog() {
        // "继续支付" just dismisses the dialog; "确认离开" leaves through openMyOrderActivity.
        AlertDialog dilog = new AlertDialog.Builder(this).setTitle("确认暂不支付？").setMessage("您的订单在1小时内如未支付会自动取消，请尽快完成支付。")
                .setNegativeButton("继续支付", null).setPositiveButton("确认离开", (dialog, witch) -> openMyOrderActivity()).create();

        dilog.setOnShowListener(dialog -> {
            Button negativeButton = dilog.getButton(DialogInterface.BUTTON_NEGATIVE);
            negativeButton.setTextColor(ContextCompat.getColor(PayTypeChooseActivity.this, android.R.color.secondary_text_light));

            Button positiveButton = dilog.getButton(DialogInterface.BUTTON_POSITIVE);
            positiveButton.setTextColor(0xffe92d41);
        });

        dilog.show();
    }

    /**
     * 打开我订单页面
     */
    private void openMyOrderActivity() {
        // Opened after submitting an order (mType 0): closes the confirm screen and opens the
        // order list.
        if (mType == 0) {
            //提交订单进入
            activityManager.finishActivity(ConfirmOrderActivity.class);
            openActivity(MyOrderActivity.class);
            finish();
        } else if (mType == 1) {
            // Opened from the order list (mType 1): the list is only replaced when a result is
            // shown, otherwise this screen just closes back to it.
            if (mPayResult == 2 || mPayResult == 3) {
                activityManager.finishActivity(MyOrderActivity.class);
                openActivity(MyOrderActivity.class);
            }
            finish();
        } else if (mType == 2) {
            // Opened from order detail (mType 2): closes both detail and list before opening a
            // fresh list.
            activityManager.finishActivity(OrderDetailActivity.class, MyOrderActivity.class);
            openActivity(MyOrderActivity.class);
            finish();
        } else {
            openActivity(MyOrderActivity.class);
            finish();
        }
    }


    /**
     * 打开购物车页面
     */
    private void openShopChartActivity() {
        // Same screen-closing rules as openMyOrderActivity, but it ends on the shopping cart.
        if (mType == 0) {
            //提交订单进入
            activityManager.finishActivity(ConfirmOrderActivity.class);
            openActivity(ShoppingCartActivity.class);
            finish();
        } else if (mType == 1) {
            if (mPayResult == 2 || mPayResult == 3) {
                activityManager.finishActivity(MyOrderActivity.class);
                openActivity(ShoppingCartActivity.class);
            }
            finish();
        } else if (mType == 2) {
            activityManager.finishActivity(OrderDetailActivity.class, MyOrderActivity.class);
            openActivity(ShoppingCartActivity.class);
            finish();
        } else {
            openActivity(ShoppingCartActivity.class);
            finish();
        }
    }


    /**
     * 返回
     */
    private void goBack() {
        // Closes the screens that led here, as in openMyOrderActivity, without opening anything
        // new.
        if (mType == 0) {
            activityManager.finishActivity(ConfirmOrderActivity.class);
            finish();
        } else if (mType == 1) {
            activityManager.finishActivity(MyOrderActivity.class);
            finish();
        } else if (mType == 2) {
            activityManager.finishActivity(OrderDetailActivity.class, MyOrderActivity.class);
            finish();
        } else {
            finish();
        }
    }

    /**
     * 打开首页
     */
    private void openMainActivity() {
        // Returns to the main screen through activityManager.finishToActivity, with no mType
        // check.
        activityManager.finishToActivity(MainActivity.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results to PingPpManage, whose listener was given in handlerPay for pay
        // types 2 and 3.
        PingPpManage.getInstance().onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Each new intent delivered to this instance is passed on to CmbLifeManage.handleCallBack.
        super.onNewIntent(intent);
        //招行钱包
        CmbLifeManage.getInstance(mContext).handleCallBack(intent);
    }

    @Override
    protected void onDestroy() {
        // The countdown is cancelled before super.onDestroy and the polls are disposed after it,
        // so neither updates views once the screen is gone.
        if (countDownTimer != null)
            countDownTimer.cancel();
        super.onDestroy();
        if (mCDisposable != null)
            mCDisposable.dispose();
    }
}
