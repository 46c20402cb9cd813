/*
 * Shows one order's detail screen. It posts the order code to a generic API gateway, then fills in
 * the address or store-pickup block, invoice, prices, the status-dependent action buttons and the
 * product list. The user can cancel, delete, confirm receipt, pay again, rate, claim a reward or
 * call. All four requests share one callback set keyed by request code: 1 is the detail, 2 cancel,
 * 3 delete and 4 sign. Each action that succeeds either reloads the detail or closes the screen.
 * The order record from the launching bundle supplies the code for every request, while the
 * fetched detail drives the views and the click handler. A payment countdown and a five-second
 * points-status poll start from the detail and are stopped in onDestroy.
 */
package com.example.appshell.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.drakeet.multitype.MultiTypeAdapter;
import com.example.appshell.R;
import com.example.appshell.activity.product.ProductsDetailActivity;
import com.example.appshell.activity.ratev2.OrderRateLauncher;
import com.example.appshell.activity.ratev2.RateResultRewardLauncher;
import com.example.appshell.adapter.mine.MyOrderProductAdapter;
import com.example.appshell.adapter.mine.OrderRightsViewBinder;
import com.example.appshell.base.adapter.BaseRvAdapter;
import com.example.appshell.base.adapter.BaseRvViewHolder;
import com.example.appshell.common.GlideManage;
import com.example.appshell.databinding.ActivityOrderdetailBinding;
import com.example.appshell.entity.CMyCouponsVO;
import com.example.appshell.entity.CMyOrderProductVO;
import com.example.appshell.entity.CMyOrderVO;
import com.example.appshell.entity.COrderDetailAddressVO;
import com.example.appshell.entity.COrderDetailAppointVO;
import com.example.appshell.entity.COrderDetailEnefitrVo;
import com.example.appshell.entity.COrderDetailInvoiceVO;
import com.example.appshell.entity.COrderDetailObjVO;
import com.example.appshell.entity.COrderDetailVO;
import com.example.appshell.entity.ProductDetailRouteVO;
import com.example.appshell.entity.UserInfoVO;
import com.example.appshell.eventbusentity.CouponsDataEB;
import com.example.appshell.eventbusentity.OrderCountEB;
import com.example.appshell.net.callback.IResultCallback;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.entity.XaResult;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.storerelated.widget.EvaluationUtils;
import com.example.appshell.ttpapi.analysis.ZhugePointManage;
import com.example.appshell.ttpapi.share.WeChatManage;
import com.example.appshell.utils.DateUtils;
import com.example.appshell.utils.IntentUtils;
import com.example.appshell.utils.LogUtils;
import com.example.appshell.utils.SpanUtils;
import com.example.appshell.utils.TimeTool;
import com.example.appshell.utils.dialog.DialogUtils;
import com.example.appshell.utils.gson.JsonUtils;
import com.example.appshell.viewmodel.IntegralAccountViewModel;
import com.example.appshell.widget.recyclerview.layoutmanager.NoLinearLayoutManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

/**
 * Title: 订单详情
 */
@dagger.hilt.android.AndroidEntryPoint(com.example.appshell.base.activity.BaseTbActivity.class)
public class OrderDetailActivity extends Hilt_OrderDetailActivity implements BaseRvAdapter.onItemClickListener<CMyOrderProductVO> {
    /**
     * View binding over the already inflated root view, used for the rights list, the logistics
     * row and the points panel. The other views come from the ButterKnife fields below.
     */
    private ActivityOrderdetailBinding binding;
    @BindView(R.id.common_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_orderDetailAddressName)
    TextView mTvOrderDetailAddressName;
    @BindView(R.id.tv_orderDetailAddressPhone)
    TextView mTvOrderDetailAddressPhone;
    @BindView(R.id.tv_orderDetailAddressValue)
    TextView mTvOrderDetailAddressValue;
    @BindView(R.id.tv_orderDetailInvoice)
    TextView mTvOrderDetailInvoice;
    @BindView(R.id.tv_orderDetailRemark)
    TextView mTvOrderDetailRemark;
    @BindView(R.id.ll_odDeliveryTypeStore)
    LinearLayout mLlOdDeliveryTypeStore;
    @BindView(R.id.ll_odDeliveryTypeAddress)
    LinearLayout mLlOdDeliveryTypeAddress;
    @BindView(R.id.iv_odStoreImg)
    ImageView mIvOdStoreImg;
    @BindView(R.id.tv_odStoreName)
    TextView mTvOdStoreName;
    @BindView(R.id.tv_odStoreAddress)
    TextView mTvOdStoreAddress;
    @BindView(R.id.tv_odStoreUserName)
    TextView mTvOdStoreUserName;
    @BindView(R.id.tv_odStoreUserMobile)
    TextView mTvOdStoreUserMobile;
    @BindView(R.id.ll_odStoreEmployeeMobile)
    LinearLayout mLlOdStoreEmployeeMobile;
    @BindView(R.id.tv_odStoreEmployeeMobile)
    TextView mTvOdStoreEmployeeMobile;
    @BindView(R.id.tv_call_phone)
    TextView mTvCallPhone;
    @BindView(R.id.tv_orderDetailTotalPrice)
    TextView mTvOrderDetailTotalPrice;
    @BindView(R.id.rl_orderDetailPay)
    RelativeLayout mRlOrderDetailPay;
    @BindView(R.id.tv_orderDetailPayTime)
    TextView mTvOrderDetailPayTime;
    @BindView(R.id.tv_orderDetailPayPrice)
    TextView mTvOrderDetailPayPrice;
    @BindView(R.id.rl_orderDetailFeePrice)
    RelativeLayout mRlOrderDetailFeePrice;
    @BindView(R.id.tv_orderDetailFeePrice)
    TextView mTvOrderDetailFeePrice;
    @BindView(R.id.iv_orderDetailCouponsPrice)
    ImageView mIvOrderDetailCouponsPrice;
    @BindView(R.id.tv_orderDetailCouponsPrice)
    TextView mTvOrderDetailCouponsPrice;
    @BindView(R.id.tv_orderDetailCouponsPriceTitle)
    TextView mTvOrderDetailCouponsPriceTitle;
    @BindView(R.id.tv_orderDetailCouponsPriceSymbol)
    TextView mTvOrderDetailCouponsPriceSymbol;
    @BindView(R.id.tv_orderDetailOrderNumber)
    TextView mTvOrderDetailOrderNumber;
    @BindView(R.id.tv_orderDetailOrderTime)
    TextView mTvOrderDetailOrderTime;
    @BindView(R.id.tv_orderOperate1)
    TextView mTvOrderOperate1;
    @BindView(R.id.tv_orderOperate2)
    TextView mTvOrderOperate2;
    @BindView(R.id.ll_store_star) //店铺评分背景
    LinearLayout mLlStore_star;
    @BindView(R.id.rb_comment_star) //店铺评分
    RatingBar mRbCommentStar;
    @BindView(R.id.tv_store_score)
    TextView mTvStoreScore;
    @BindView(R.id.tv_detail_name)
    TextView mTvDetailName;
    @BindView(R.id.tv_yun_seneschal_phone)
    TextView mTvSeneschalPhone;
    @BindView(R.id.ll_detail_yun)
    LinearLayout mLldetailsYun;
    /**
     * Product list adapter created in initView. Each detail response clears and refills it, and
     * its row clicks come back to onItemCLick.
     */
    private MyOrderProductAdapter mAdapter = null;
    /**
     * Order record read from the launching bundle. Every request takes its code from here, and
     * onViewClicked does nothing while it is null.
     */
    private CMyOrderVO mCMyOrderVO = null;//来自我的订单需要的数据
    /**
     * Latest order detail from request 1, replaced on each refresh. The button handlers read the
     * status, reward flag and phone numbers from it at click time, not from the views.
     */
    private COrderDetailVO mCOrderDetailVO = null;//包括请求具体订单中的网络数据
    /**
     * Stored only by onSuccess for request 1. startTime() falls back to the device clock while it
     * is unset.
     */
    private String mServerTime;//记录最近一次的网络服务器时间
    private AlertView mAlertView = null;
    /**
     * Payment countdown, created only when the detail's status is 1 and cancelled in onDestroy.
     */
    private CountDownTimer mCountDownTimer = null;
    private String callPhone;
    /**
     * Holds the subscription of the points-status poll. Disposing it stops the polling, which
     * happens when points arrive, on status 3 and in onDestroy.
     */
    private CompositeDisposable mCDisposable = new CompositeDisposable();
    /**
     * Quantity of the first product line, set only for orders that show the points panel. The
     * panel text shows it times 200, so a quantity of 2 reads as 400 points.
     */
    private int integralNumber = 0;//积分数量
    /**
     * Set by a successful rating so that the next detail response opens the reward screen. That
     * response clears it, so later refreshes don't reopen the screen.
     */
    private boolean mLaunchRewardAfterRefresh = false;

    /**
     * Layout the base activity inflates; rootView, bound below, is this layout.
     */
    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_orderdetail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOrderdetailBinding.bind(rootView);
        // Defaults to cancelled. Only a successful rating or reward flow replaces this with
        // RESULT_OK and the order code, so the caller can tell whether the order changed.
        setResult(Activity.RESULT_CANCELED);
        // Reward screen launcher. On a true result it hands this order's code back to the caller
        // and reloads the detail. It reads the code from mCMyOrderVO, so it relies on the
        // launching bundle having supplied the order.
        orderRateResultRewardLauncher = registerForActivityResult(RateResultRewardLauncher.INSTANCE, result -> {
            if (result) {
                Bundle bundle = new Bundle();
                bundle.putString("code", mCMyOrderVO.getCODE()); //code
                Intent intent = new Intent();
                intent.putExtras(bundle);
                setResult(Activity.RESULT_OK, intent);
                sendGetOrderDetailRequest();
            }
        });
        // After a rating succeeds the reward screen is opened with the order code and evaluate id
        // once the refreshed detail arrives.
        orderRateLauncher = registerForActivityResult(OrderRateLauncher.INSTANCE, result -> {
            // The first value of the pair tells whether the rating was saved; the second is the
            // order code returned by the rating screen, which is passed on in the result.
            if (result.getFirst()) {
                Bundle bundle = new Bundle();
                bundle.putString("code", result.getSecond()); //code
                Intent intent = new Intent();
                intent.putExtras(bundle);
                setResult(Activity.RESULT_OK, intent);
                sendGetOrderDetailRequest();

                // The evaluate id is read from the refreshed detail in onResponse.
                mLaunchRewardAfterRefresh = true;
            }
        });

        setTitleName("订单详情");
        setLeftIcon(R.drawable.ic_arrow_back_black_24dp);
        setDividerVisibility(View.VISIBLE);
        // Must run before any response arrives, because setOrderDetailInfoData fills mAdapter and
        // the RecyclerView needs its layout manager.
        initView();
        // Runs before the first request, since every request reads the order code from
        // mCMyOrderVO.
        initData();
        // The progress dialog is shown only for this first load; reloads after actions go out
        // without it.
        showProgressDialog(null);
        sendGetOrderDetailRequest();
    }

    @Override //初始化控件
    public void initView() {
        mAdapter = new MyOrderProductAdapter(mActivity);
        mRecyclerView.setLayoutManager(new NoLinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        // The activity itself takes the row clicks through its onItemCLick implementation.
        mAdapter.setOnItemClickListener(this);
    }

    @Override //初始化数据
    public void initData() {
        Bundle bundle = getBundle();
        // With no bundle, mCMyOrderVO stays null. Requests then go out without a CODE, and
        // onViewClicked returns early.
        if (checkObject(bundle)) {
            return;
        }
        //来自路由界面的数据(我的订单)
        mCMyOrderVO = bundle.getParcelable(CMyOrderVO.class.getSimpleName());
    }

    /**
     * 请求：获取订单详情
     */
    private void sendGetOrderDetailRequest() {
        // Sends nothing without user info. Otherwise the gateway form carries the backend path
        // under "url" and the JSON of token and code under "param". The reply arrives as request
        // code 1, whose callback is built with false and ErrorType.All, while the three action
        // requests pass true and ErrorType.NONE.
        UserInfoVO userInfoVO = getUserInfo();
        if (checkObject(userInfoVO)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        Map<String, String> param = new HashMap<>();
        String url;
        param.put("TOKEN", userInfoVO.getToken());
        if (!checkObject(mCMyOrderVO)) {
            param.put("CODE", mCMyOrderVO.getCODE());
        }
        url = "Order/GetDetailByCode";
        params.put("url", url);
        params.put("param", JsonUtils.toJson(param));
        // Each request overwrites the shared mOkHttpRequest. The tag is the gateway URL itself,
        // the same for all four requests.
        mOkHttpRequest = new OkHttpRequest.Builder()
                .params(params)
                .url("https://api.shop.example/shop/api/callApi/sendPostV3")
                .tag("https://api.shop.example/shop/api/callApi/sendPostV3")
                .postValiForm(new IResultCallback<>(mActivity, false, ResultCallback.APIType.CENTER_BACKGROUND, ResultCallback.ErrorType.All).setResultCallbackListener(
                        1, this)
                );
    }

    /**
     * 请求：取消订单
     */
    public void sendCancelOrderRequest() {
        // Closes the order under request code 2. An order of type 3 goes to the O2O close path and
        // any other type to Order/Close.
        UserInfoVO userInfoVO = getUserInfo();
        if (checkObject(userInfoVO)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        Map<String, String> param = new HashMap<>();
        String url;
        param.put("TOKEN", userInfoVO.getToken());
        if (!checkObject(mCMyOrderVO)) {
            param.put("CODE", mCMyOrderVO.getCODE());
            url = mCMyOrderVO.getORDER_TYPE() == 3 ? "O2OOrder/Close" : "Order/Close";
            // The backend path is put into params only inside this branch, so without an order
            // record the form carries no "url" entry at all.
            params.put("url", url);
        }
        params.put("param", JsonUtils.toJson(param));
        mOkHttpRequest = new OkHttpRequest.Builder()
                .params(params)
                .url("https://api.shop.example/shop/api/callApi/sendPostV3")
                .tag("https://api.shop.example/shop/api/callApi/sendPostV3")
                .postValiForm(new IResultCallback<>(mActivity, true, ResultCallback.APIType.CENTER_BACKGROUND, ResultCallback.ErrorType.NONE).setResultCallbackListener(
                        2, this)
                );
    }

    /**
     * 请求：删除订单
     */
    private void sendDeleteOrderRequest() {
        // Hides the order from the member's list under request code 3. The code goes out as a
        // one-element CODE_LIST, so param is typed Object to hold the list; a code "A1" is sent as
        // "CODE_LIST":["A1"] beside the token.
        UserInfoVO userInfoVO = getUserInfo();
        if (checkObject(userInfoVO)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        Map<String, Object> param = new HashMap<>();
        String url;
        param.put("TOKEN", userInfoVO.getToken());
        if (!checkObject(mCMyOrderVO)) {
            List<String> codes = new ArrayList<>();
            codes.add(mCMyOrderVO.getCODE());
            param.put("CODE_LIST", codes);
        }

        url = "Order/MemberHide";
        params.put("url", url);
        params.put("param", JsonUtils.toJson(param));
        mOkHttpRequest = new OkHttpRequest.Builder()
                .params(params)
                .url("https://api.shop.example/shop/api/callApi/sendPostV3")
                .tag("https://api.shop.example/shop/api/callApi/sendPostV3")
                .postValiForm(new IResultCallback<>(mActivity, true, ResultCallback.APIType.CENTER_BACKGROUND, ResultCallback.ErrorType.NONE).setResultCallbackListener(
                        3, this)
                );
    }

    /**
     * 请求：确定收货
     */
    public void sendSignOrderRequest() {
        // Confirms receipt through Order/SignForExpress under request code 4. Success reloads the
        // detail so the buttons move on to the next status.
        UserInfoVO userInfoVO = getUserInfo();
        if (checkObject(userInfoVO)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        Map<String, String> param = new HashMap<>();
        String url;
        param.put("TOKEN", userInfoVO.getToken());
        if (!checkObject(mCMyOrderVO)) {
            param.put("CODE", mCMyOrderVO.getCODE());
        }
        url = "Order/SignForExpress";
        params.put("url", url);
        params.put("param", JsonUtils.toJson(param));
        mOkHttpRequest = new OkHttpRequest.Builder()
                .params(params)
                .url("https://api.shop.example/shop/api/callApi/sendPostV3")
                .tag("https://api.shop.example/shop/api/callApi/sendPostV3")
                .postValiForm(new IResultCallback<>(mActivity, true, ResultCallback.APIType.CENTER_BACKGROUND, ResultCallback.ErrorType.NONE).setResultCallbackListener(
                        4, this)
                );
    }

    /**
     * Dispatches on the request code given when each request was built. Error cases for the same
     * codes are handled in onError.
     */
    @Override
    public void onResponse(int requestCode, String response) {
        super.onResponse(requestCode, response);
        if (requestCode == 1) {
            // A reply that parses to null leaves the screen unchanged, and the reward flag stays
            // set for the next reply.
            COrderDetailObjVO mCMyOrderObjVO1 = JsonUtils.toObject(response, COrderDetailObjVO.class);
            if (checkObject(mCMyOrderObjVO1)) {
                return;
            }
            // The detail is stored before the three fill steps because each of them reads
            // mCOrderDetailVO rather than taking it as an argument.
            mCOrderDetailVO = mCMyOrderObjVO1.getORDER_DETAIL();
            setOrderDetailInfoData();
            setOrderDetailCouponsInfoData(mCMyOrderObjVO1.getCUSTOMER_COUPON_DETAIL());
            showRights();
            // The reward screen is opened only after the refreshed detail has arrived, so the
            // evaluate id comes from the new rating. The flag is cleared before launching, so a
            // later reload does not open it again.
            if (mLaunchRewardAfterRefresh && !checkObject(mCOrderDetailVO)) {
                mLaunchRewardAfterRefresh = false;
                orderRateResultRewardLauncher.launch(new Pair<>(mCOrderDetailVO.getCODE(), Integer.valueOf(mCOrderDetailVO.getORDER_EVALUATE_ID())));
            }

        } else if (requestCode == 2) {
            // A successful cancel stays on the screen and reloads it. It also posts two
            // order-count events and a coupon event so the lists elsewhere refresh.
            sendGetOrderDetailRequest();
            //更新我的界面订单状态
            EventBus.getDefault().post(new OrderCountEB(OrderCountEB.requestCode1));
            EventBus.getDefault().post(new OrderCountEB(OrderCountEB.requestCode2));
            //通知优惠券界面
            EventBus.getDefault().post(new CouponsDataEB(CouponsDataEB.requestCode1));

        } else if (requestCode == 3) {
            //订单删除
            showToast(getResources().getString(R.string.OrderDetail_deleteSuccess));
            //订单中心更新数据
            EventBus.getDefault().post(new OrderCountEB(OrderCountEB.requestCode1));
            // After a delete there is nothing left to show, so the events are posted and the
            // screen closes.
            EventBus.getDefault().post(new OrderCountEB(OrderCountEB.requestCode3));
            //成功后回到上层
            finish();

        } else if (requestCode == 4) {
            showToast(getResources().getString(R.string.OrderDetail_SignSuccess));
            //更新订单详情
            sendGetOrderDetailRequest();
            //更新我的界面订单状态
            EventBus.getDefault().post(new OrderCountEB(OrderCountEB.requestCode1));
            // Sign success reloads the detail and posts the count events with requestCode4.
            EventBus.getDefault().post(new OrderCountEB(OrderCountEB.requestCode4));
        }
    }

    /**
     * Takes the order code and evaluate id as a pair and returns a boolean that says whether a
     * reward was claimed.
     */
    private ActivityResultLauncher<Pair<? extends String, ? extends Integer>> orderRateResultRewardLauncher;

    /**
     * Takes the order record and returns a pair of success flag and order code.
     */
    private ActivityResultLauncher<CMyOrderVO> orderRateLauncher;

    /**
     * Shows the rights panel only when the detail and its benefit list are both present, and hides
     * it otherwise. A new layout manager and adapter are set on every refresh. A row click reads
     * the list from mCOrderDetailVO by position at click time. It opens that row's mini-program
     * page with the row's own original id, or with a built-in id when the row has none.
     */
    private void showRights() {
        if (!checkObject(mCOrderDetailVO) && !checkObject(mCOrderDetailVO.getORDER_BENEFITR_LIST())) {
            binding.llOrderRights.setVisibility(View.VISIBLE);
            binding.rvOrderRights.setLayoutManager(new LinearLayoutManager(this));
            MultiTypeAdapter adapter = new MultiTypeAdapter();
            binding.rvOrderRights.setAdapter(adapter);
            adapter.register(COrderDetailEnefitrVo.class, new OrderRightsViewBinder((view, position) -> {
                COrderDetailEnefitrVo data = mCOrderDetailVO.getORDER_BENEFITR_LIST().get(position);
                if (!checkObject(data.getWECHAT_ORIGINALID())) {
                    WeChatManage.getInstance(this).app2MiniProgram(this, data.getPAGEPATH(), data.getWECHAT_ORIGINALID());
                } else {
                    WeChatManage.getInstance(this).app2MiniProgram(this, data.getPAGEPATH(), "YOUR_MINI_PROGRAM_ORIGINAL_ID");
                }
            }));
            adapter.setItems(mCOrderDetailVO.getORDER_BENEFITR_LIST());
            adapter.notifyDataSetChanged();
        } else {
            binding.llOrderRights.setVisibility(View.GONE);
        }
    }

    /**
     * Only the detail request records the server time. That value anchors the payment countdown in
     * startTime().
     */
    @Override
    public void onSuccess(int requestCode, String response, XaResult<String> entity) {
        super.onSuccess(requestCode, response, entity);
        if (requestCode == 1 && !checkObject(entity)) {
            mServerTime = entity.getServerTime();
        }
    }

    /**
     * A failed detail load (code 1) gets nothing beyond the base class handling. The three actions
     * each show a toast.
     */
    @Override
    public void onError(int requestCode, XaResult<String> entity, Request request, Exception e) {
        super.onError(requestCode, entity, request, e);
        if (requestCode == 1) {

        } else if (requestCode == 2) {
            // The cancel error falls back to a stock message when there is no entity or the
            // server sends none.
            showToast(checkObject(entity) || checkObject(entity.getMessage()) ? getResources().getString(R.string.OrderDetail_cancelFailure) : entity.getMessage());
        } else if (requestCode == 3) {
            // Delete and sign failures always show a stock message, unlike cancel, which prefers
            // the server's message.
            showToast(getResources().getString(R.string.OrderDetail_deleteFailure));
        } else if (requestCode == 4) {
            showToast(getResources().getString(R.string.OrderDetail_SignFailure));
        }
    }

    /**
     * 设置订单基础数据
     */
    private void setOrderDetailInfoData() {
        // Applies mCOrderDetailVO to every block of the screen. Most blocks are shown or hidden
        // explicitly so that a refresh after a status change redraws them correctly. A null detail
        // leaves everything as it was.
        if (checkObject(mCOrderDetailVO)) {
            return;
        }
        if (mCOrderDetailVO.getWEB_STATUS() == 1) {
            //判断订单状态 如果是 待付款状态  就显示倒计时
            mRlOrderDetailPay.setVisibility(View.VISIBLE);
            // The limit time is turned into epoch millis. The label is filled once at once, then
            // the timer below keeps it updated, and both measure from startTime().
            long mDetailEndTime = DateUtils.convert2long(mCOrderDetailVO.getPAYMENT_LIMIT_TIME(), null);
            updateCountDownTimerViewState(mDetailEndTime);
            showCountDownTimer(mDetailEndTime);

        } else {
            mRlOrderDetailPay.setVisibility(View.GONE);
        }
        //配送方式：0：快递配送，1：到店取货
        if (mCOrderDetailVO.getDELIVERY_WAY() == 0) {
            mLlOdDeliveryTypeAddress.setVisibility(View.VISIBLE);
            mLlOdDeliveryTypeStore.setVisibility(View.GONE);
            COrderDetailAddressVO mCOrderDetailAddressVO = mCOrderDetailVO.getSHIPPING_ADDRESS();
            if (!checkObject(mCOrderDetailAddressVO)) {
                //配送地址
                //联系姓名
                mTvOrderDetailAddressName.setText(checkStr(mCOrderDetailAddressVO.getCONTACT()));
                //联系电话
                mTvOrderDetailAddressPhone.setText(checkStr(mCOrderDetailAddressVO.getPHONE()));
                //联系地址
                mTvOrderDetailAddressValue.setText(checkStr(mCOrderDetailAddressVO.getPROVINCE()) + checkStr(mCOrderDetailAddressVO.getCITY())
                        + checkStr(mCOrderDetailAddressVO.getDISTRICT()) + checkStr(mCOrderDetailAddressVO.getADDRESS()));
            }
        } else if (mCOrderDetailVO.getDELIVERY_WAY() == 1) {
            mLlOdDeliveryTypeAddress.setVisibility(View.GONE);
            mLlOdDeliveryTypeStore.setVisibility(View.VISIBLE);
            //门店自提
            //门店信息
            COrderDetailAppointVO mCOrderDetailAppointVO = mCOrderDetailVO.getAPPOINTMENT_INFO();
            if (!checkObject(mCOrderDetailAppointVO)) {

                // Only the first store image is used. An empty string is passed when there are
                // none, so the view still gets a load call.
                List<String> images = mCOrderDetailAppointVO.getIMAGES();
                //判断是否有图片数据
                if (!checkObject(images)) {
                    //图片Logo
                    GlideManage.displayStoreImage(mActivity, images.get(0), mIvOdStoreImg);
                } else {
                    GlideManage.displayStoreImage(mActivity, "", mIvOdStoreImg);
                }
                //店铺名称
                mTvOdStoreName.setText(checkStr(mCOrderDetailAppointVO.getSTORE_NAME()));
                //店铺地址
                mTvOdStoreAddress.setText(checkStr(mCOrderDetailAppointVO.getADDRESS()));
                //店员电话
                if (mCOrderDetailVO.getORDER_TYPE() == 1 || mCOrderDetailVO.getORDER_TYPE() == 2) {
                    mLlOdStoreEmployeeMobile.setVisibility(View.GONE);
                } else if (checkObject(mCOrderDetailAppointVO.getEWMPHONE())) {
                    mLlOdStoreEmployeeMobile.setVisibility(View.GONE);
                } else {
                    mTvOdStoreEmployeeMobile.setText(checkStr(mCOrderDetailAppointVO.getEWMPHONE()));
                    mLlOdStoreEmployeeMobile.setVisibility(View.VISIBLE);
                }
                // The call button follows EWMPHONE regardless of order type. Its click dials
                // whatever text the employee phone view holds and skips an empty one.
                if (checkObject(mCOrderDetailAppointVO.getEWMPHONE())) {
                    mTvCallPhone.setVisibility(View.GONE);
                } else {
                    mTvCallPhone.setVisibility(View.VISIBLE);
                }

                // The rating bar gets the number EvaluationUtils derives from the score string,
                // while the label shows the raw string.
                if (!checkObject(mCOrderDetailAppointVO.getSCORE())) {
                    mLlStore_star.setVisibility(View.VISIBLE);
                    float number = EvaluationUtils.evaluationNumber(mCOrderDetailAppointVO.getSCORE());
                    mRbCommentStar.setRating(number);
                    mTvStoreScore.setText(mCOrderDetailAppointVO.getSCORE());
                } else {
                    mLlStore_star.setVisibility(View.GONE);
                }


            }
        }

        //发票抬头
        COrderDetailInvoiceVO mCOrderDetailInvoiceVO = mCOrderDetailVO.getINVOICE_INFO();
        // With an invoice needed, types 0, 2 and 3 each choose one stock string. Any other type,
        // or a missing invoice block, leaves the previous text in place.
        if (!checkObject(mCOrderDetailInvoiceVO)) {
            //为0代表不需要发票，为1代表需要发票
            if (mCOrderDetailInvoiceVO.getIS_NEED_INVOICE() == 0) {
                mTvOrderDetailInvoice.setText(getResources().getString(R.string.ConfirmOrder_noInvoice));
            } else if (mCOrderDetailInvoiceVO.getIS_NEED_INVOICE() == 1) {
                if (mCOrderDetailInvoiceVO.getINVOICE_TYPE() == 0) {
                    mTvOrderDetailInvoice.setText(getResources().getString(R.string.ConfirmOrder_personalOriginal));
                } else if (mCOrderDetailInvoiceVO.getINVOICE_TYPE() == 2) {
                    mTvOrderDetailInvoice.setText(getResources().getString(R.string.ConfirmOrder_companyOriginal));
                } else if (mCOrderDetailInvoiceVO.getINVOICE_TYPE() == 3) {
                    mTvOrderDetailInvoice.setText(getResources().getString(R.string.ConfirmOrder_companySpecial));
                }
            }
        }
        //订单备注
        mTvOrderDetailRemark.setText(checkStr(mCOrderDetailVO.getCUSTOMER_MESSAGE()));
        //金额详情
        mTvOrderDetailTotalPrice.setText(checkStr(mCOrderDetailVO.getSHOW_GOODS_TOTAL()));
        //实付
        mTvOrderDetailPayPrice.setText(checkStr(mCOrderDetailVO.getSHOW_TOTAL()));
        //运费
        mRlOrderDetailFeePrice.setVisibility(View.VISIBLE);
        mTvOrderDetailFeePrice.setText(SpanUtils.formatPrice(mCOrderDetailVO.getDELIVERY_COST()));
        //订单编号
        mTvOrderDetailOrderNumber.setText(checkStr(mCOrderDetailVO.getCODE()));
        //下单时间
        mTvOrderDetailOrderTime.setText(checkStr(mCOrderDetailVO.getORDER_TIME()));

        // Hidden first, then shown only for status 3 or 6 with the express button flag, so a
        // refresh clears a stale row. Its click passes the launch order record to the logistics
        // screen.
        binding.routerInformation.setVisibility(View.GONE);
        if ((mCOrderDetailVO.getWEB_STATUS() == 3 || mCOrderDetailVO.getWEB_STATUS() == 6) && mCOrderDetailVO.isIS_EXPRESS_BUTTON()) {
            binding.routerInformation.setVisibility(View.VISIBLE);
            binding.routerInformation.setOnClickListener(view -> {
                Bundle bundle = new Bundle();
                //来自我的订单需要的数据
                bundle.putParcelable(CMyOrderVO.class.getSimpleName(), mCMyOrderVO);
                openActivity(OrderLogisticsActivity.class, bundle);
            });
        }

        // Sets the two action buttons by status; the same status values must be handled in
        // onViewClicked. Status 1 shows both. Status 2 shows each button by its own flag. Statuses
        // 3 and 6 style button 2 and choose it by ISREWARD: 1 shows it, 3 relabels it, and 2 or
        // any other value hides it. Status 4 keeps only button 2. Other statuses leave the buttons
        // untouched.
        switch (mCOrderDetailVO.getWEB_STATUS()) {
            case 1: {//等待付款
                mTvOrderOperate1.setVisibility(View.VISIBLE);
                mTvOrderOperate1.setText(getResources().getString(R.string.myOrder_operate6));
                mTvOrderOperate2.setText(getResources().getString(R.string.myOrder_operate1));
                break;
            }
            case 2: {
                mTvOrderOperate1.setText(getResources().getString(R.string.myOrder_operate3));
                mTvOrderOperate2.setText(getResources().getString(R.string.myOrder_operate2));

                if (mCOrderDetailVO.isIS_EXPRESS_BUTTON()) {
                    mTvOrderOperate1.setVisibility(View.VISIBLE);
                } else {
                    mTvOrderOperate1.setVisibility(View.GONE);
                }
                if (mCOrderDetailVO.isIS_SIGNFOREXPRESS_BUTTON()) {
                    mTvOrderOperate2.setVisibility(View.VISIBLE);
                } else {
                    mTvOrderOperate2.setVisibility(View.GONE);
                }
                break;
            }
            case 3:
            case 6:
                mTvOrderOperate1.setVisibility(View.VISIBLE);
                mTvOrderOperate1.setText(getResources().getString(R.string.myOrder_operate4));
                mTvOrderOperate2.setText(getResources().getString(R.string.myOrder_operate5));
                mTvOrderOperate2.setBackgroundResource(R.mipmap.bg_order_rate_button);
                mTvOrderOperate2.setTextColor(Color.WHITE);

                if (mCOrderDetailVO.getISREWARD() == 2) {
                    mTvOrderOperate2.setVisibility(View.GONE);
                } else if (mCOrderDetailVO.getISREWARD() == 3) {
                    mTvOrderOperate2.setText("奖励待领取");
                } else if (mCOrderDetailVO.getISREWARD() == 1) {
                    mTvOrderOperate2.setVisibility(View.VISIBLE);
                } else {
                    mTvOrderOperate2.setVisibility(View.GONE);
                }

                break;
            case 4: {
                mTvOrderOperate1.setVisibility(View.GONE);
                mTvOrderOperate2.setText(getResources().getString(R.string.myOrder_operate4));
                break;
            }
            default:
                break;
        }
        //加载订单商品信息
        List<CMyOrderProductVO> mCMyOrderProductVOList = mCOrderDetailVO.getORDER_ITEMS();
        if (!checkObject(mCMyOrderProductVOList)) {
            mAdapter.setOrderType(mCOrderDetailVO.getORDER_TYPE());
            mAdapter.clear();
            for (CMyOrderProductVO bean : mCMyOrderProductVOList) {
                bean.setSUPPLIERSYS(mCOrderDetailVO.getSUPPLIERSYS());
                bean.setWEB_STATUS(mCOrderDetailVO.getWEB_STATUS());
            }
            mAdapter.addAll(mCMyOrderProductVOList);
            mAdapter.notifyDataSetChanged();
        }
        //配送地址
        COrderDetailAddressVO mCOrderDetailAddressVO = mCOrderDetailVO.getSHIPPING_ADDRESS();
        //如果没有配送地址或者配送地址内容为空，那么将配送地址隐藏
        if (checkObject(mCOrderDetailAddressVO)
                || (
                checkObject(mCOrderDetailAddressVO.getADDRESS())
                        && checkObject(mCOrderDetailAddressVO.getPROVINCE())
                        && checkObject(mCOrderDetailAddressVO.getCITY())
                        && checkObject(mCOrderDetailAddressVO.getDISTRICT())
                        && checkObject(mCOrderDetailAddressVO.getCONTACT())
        )

        ) {
            mLlOdDeliveryTypeAddress.setVisibility(View.GONE);
        }

        // The category is compared as text, so "2" and "2.0" show the block while, for example,
        // "2.00" or "3" hide it.
        String orderCategory = mCOrderDetailVO.getORDER_CATEGORY();
        // 后台未返回此字段时隐藏云店管家控件
        if (TextUtils.isEmpty(orderCategory)) {
            mLldetailsYun.setVisibility(View.GONE);
        } else {
            //等于2或者2.0 都取相同的字段。公用一套逻辑
            if (orderCategory.equals("2") || orderCategory.equals("2.0")) {
                mLldetailsYun.setVisibility(View.VISIBLE);
                //云店管家名称
                mTvDetailName.setText(mCOrderDetailVO.getEWMSTORENAME());
                //云店管家电话
                mTvSeneschalPhone.setText(mCOrderDetailVO.getEWMNAMEPHONE());
            } else { //非云店管家订单也隐藏
                mLldetailsYun.setVisibility(View.GONE);
            }
        }

        // ViewModelProvider returns the same view model for this activity on every refresh, so
        // each refresh shares one LiveData.
        IntegralAccountViewModel viewModel = new ViewModelProvider(this).get(IntegralAccountViewModel.class);


        // The points panel appears only for status 3 with supplier system 2. It fetches once now,
        // then polls every 5 seconds; ticks are produced on the io scheduler and handled on the
        // main thread.
        if (mCOrderDetailVO.getWEB_STATUS() == 3 && mCOrderDetailVO.getSUPPLIERSYS() == 2) {
            // The quantity is taken from the first product line only; a quantity of 3 is later
            // shown as 600 points.
            if (mCMyOrderProductVOList.size() > 0) {
                integralNumber = mCMyOrderProductVOList.get(0).getQUANTITY();
            }
            binding.clOrderIntegral.getRoot().setVisibility(View.VISIBLE);
            binding.ivColorLine.setVisibility(View.GONE);
            viewModel.getIntegralAccount(mCOrderDetailVO.getCODE());
            // 每5秒轮询一次积分状态
            Observer<Long> observer = new Observer<Long>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // Added to the composite so that disposing mCDisposable also ends this
                    // interval.
                    mCDisposable.add(d);
                }

                @Override
                public void onNext(Long aLong) {
                    // The code is read from mCOrderDetailVO on each tick, so the poll follows the
                    // latest detail.
                    viewModel.getIntegralAccount(mCOrderDetailVO.getCODE());
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onComplete() {
                }
            };
            Observable.interval(5L, 5L, TimeUnit.SECONDS, Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);

        } else {
            binding.clOrderIntegral.getRoot().setVisibility(View.GONE);
        }



        // Each result first paints the first two steps and their lines as done. Status 2 then
        // marks step three done, shows the credited total and stops polling. Any other status
        // shows step three as pending; status 3 also stops polling, so the pending view stays.
        viewModel.getMIntegralAccountVo().observe(this, integralVo -> {
            if (checkObject(integralVo)) {
                return;
            }
            // 2添加成功，3处理失败
            int result = integralVo.getPOINT_STATUS();
            //支付成功状态
            binding.clOrderIntegral.ivPayResult1.setBackgroundResource(R.drawable.ic_pay_result1_gold);
            binding.clOrderIntegral.ivPayResult2.setBackgroundResource(R.drawable.ic_pay_result2_gold);
            binding.clOrderIntegral.tvPayName1.setTextColor(getResources().getColor(R.color.c_050505));
            binding.clOrderIntegral.tvPayName2.setTextColor(getResources().getColor(R.color.c_050505));
            binding.clOrderIntegral.viewLineNot1.setBackgroundResource(R.drawable.bg_pay_dotted_line_good);
            binding.clOrderIntegral.viewRoundNot.setVisibility(View.GONE);
            binding.clOrderIntegral.viewLineNot2.setBackgroundResource(R.drawable.bg_pay_dotted_line_good);
            binding.clOrderIntegral.viewLine1.setBackgroundResource(R.drawable.bg_pay_dotted_line_good);

            if (result == 2) { //添加成功
                binding.clOrderIntegral.ivPayResult3.setBackgroundResource(R.drawable.ic_pay_result3_gold);
                binding.clOrderIntegral.tvPayName3.setTextColor(getResources().getColor(R.color.c_050505));
                binding.clOrderIntegral.viewRound.setVisibility(View.GONE);
                binding.clOrderIntegral.viewLine2.setBackgroundResource(R.drawable.bg_pay_dotted_line_good);
                binding.clOrderIntegral.tvTitle.setText("积分已到账");
                //积分 = 首件商品数量 * 200
                binding.clOrderIntegral.tvContext.setText(String.format("您的%d积分已到账，可至购物车兑换心仪商品。", integralNumber * 200));
                if (mCDisposable != null) {
                    mCDisposable.dispose();
                }
            } else {
                binding.clOrderIntegral.ivPayResult3.setBackgroundResource(R.drawable.ic_pay_result3_gray);
                binding.clOrderIntegral.tvPayName3.setTextColor(getResources().getColor(R.color.c_80858585));
                binding.clOrderIntegral.viewRound.setVisibility(View.VISIBLE);
                binding.clOrderIntegral.viewLine2.setBackgroundResource(R.drawable.bg_pay_dotted_line_gray);
                binding.clOrderIntegral.tvTitle.setText("等待系统处理");
                binding.clOrderIntegral.tvContext.setText(String.format("您的%d积分正在处理中，到账后将有短信提醒", integralNumber * 200));
                if (result == 3) { //处理失败
                    if (mCDisposable != null) {
                        mCDisposable.dispose();
                    }
                }
            }
        });
    }

    /**
     * 设置订单优惠详情
     */
    private void setOrderDetailCouponsInfoData(CMyCouponsVO mCMyCouponsVO) {
        // Always shows the deduction label and currency symbol. The amount comes from ACTIVITY_PAY
        // of the order record passed in at launch, formatted by SpanUtils.
        mIvOrderDetailCouponsPrice.setVisibility(View.VISIBLE);
        mIvOrderDetailCouponsPrice.setImageResource(R.drawable.ic_coupons_deduction_label);
        mTvOrderDetailCouponsPriceSymbol.setVisibility(View.VISIBLE);
        mTvOrderDetailCouponsPrice.setText(SpanUtils.formatPrice(mCMyOrderVO.getACTIVITY_PAY()));
    }


    /**
     * 更新倒计时和倒计时的Time string
     */
    private void updateCountDownTimerViewState(long endTime) {
        // TimeTool yields hours, minutes and seconds between startTime() and the end time, and
        // each part is padded to two digits. With at least one hour the label gets hours and
        // minutes, otherwise minutes and seconds. For example, 90000 ms left gives 0 h 1 m 30 s,
        // so "01" and "30" are shown.
        LogUtils.e(endTime + "");
        long startTime = startTime();
        int[] time = TimeTool.getDifferenceHourAndMinute(startTime, endTime);
        int hour = time[0];
        int minute = time[1];
        int second = time[2];
        String hourStr = hour < 10 ? "0" + hour : object2Str(hour);
        String minuteStr = minute < 10 ? "0" + minute : object2Str(minute);
        String secondStr = second < 10 ? "0" + second : object2Str(second);
        if (hour > 0) {
            mTvOrderDetailPayTime.setText(String.format(getResources().getString(R.string.OrderDetail_payTimeValue), hourStr, minuteStr));
        } else {
            mTvOrderDetailPayTime.setText(String.format(getResources().getString(R.string.OrderDetail_payTimeValue2), minuteStr, secondStr));
        }
    }

    /**
     * 服务器时间，未知时取本机时间
     */
    private long startTime() {
        // The server time stays the value from the last detail reply, so it does not advance
        // between ticks; the elapsed time comes from the timer's remaining millis instead.
        return checkObject(mServerTime) ? System.currentTimeMillis() : DateUtils.convert2long(mServerTime, null);
    }

    /**
     * 显示定时器
     */
    private void showCountDownTimer(long endTime) {
        long startTime = startTime();
        // The duration is the limit minus the start time with one tick per second. A limit already
        // past gives a non-positive duration, for which CountDownTimer finishes at once and the
        // delayed reload follows.
        mCountDownTimer = new CountDownTimer(endTime - startTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick is posted to the handler as what=3 with the end time less the time gone,
                // which updateCountDownTimerViewState measures from the server time; handleMessage
                // casts obj back to long, so the payload must stay a Long.
                Message message = mHandler.obtainMessage(3, startTime + millisUntilFinished);
                message.sendToTarget();
            }

            @Override
            public void onFinish() {
                //2秒后再执行通知
                mHandler.sendEmptyMessageDelayed(4, 2000);
            }
        };
        mCountDownTimer.start();
    }

    /**
     * 提示框、确认是否要取消订单
     */
    private void showCancelOrderDialog() {
        // Position 1 of the dialog is the confirm choice. The view is kept in mAlertView so that
        // the back key can dismiss it first.
        mAlertView = DialogUtils.showAlertCancelDialog(mActivity, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 1) {
                    //点击确定取消订单
                    sendCancelOrderRequest();
                }
            }
        });
    }

    /**
     * 提示框、确认是否要删除订单
     */
    private void showDeleteOrderDialog() {
        // Same pattern as the cancel dialog: position 1 confirms and sends the delete request.
        mAlertView = DialogUtils.showAlertDeleteDialog(mActivity, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 1) {
                    //点击确定删除订单
                    sendDeleteOrderRequest();
                }
            }
        });
    }

    @Override
    public boolean handleMessage(Message msg) {
        super.handleMessage(msg);
        // Message 3 is a countdown tick carrying a Long end time. Message 4 marks the end of the
        // countdown: it shows a toast, reloads the detail and posts the count events.
        if (msg.what == 3) {
            //支付倒计时
            updateCountDownTimerViewState((long) msg.obj);
        } else if (msg.what == 4) {
            //倒计时结束
            showToast(mContext.getResources().getString(R.string.OrderDetail_countDownTimer));
            //重新请求：获取订单详情
            sendGetOrderDetailRequest();
            //更新我的界面订单状态
            EventBus.getDefault().post(new OrderCountEB(OrderCountEB.requestCode1));
            EventBus.getDefault().post(new OrderCountEB(OrderCountEB.requestCode2));
        }
        return false;
    }

    @OnClick({R.id.tv_orderOperate1, R.id.tv_orderOperate2, R.id.tv_yun_seneschal_phone, R.id.tv_call_phone})
    public void onViewClicked(View v) {
        // Both the launch record and a loaded detail are needed, so every button is inert until
        // the first detail response.
        if (checkObject(mCOrderDetailVO) || checkObject(mCMyOrderVO)) {
            return;
        }
        Bundle bundle = new Bundle();
        // The launch order record rides along for the logistics and payment screens opened below.
        bundle.putParcelable(CMyOrderVO.class.getSimpleName(), mCMyOrderVO);//来自我的订单需要的数据
        switch (v.getId()) {
            // Click actions follow status 1 to 4, with status 6 handled like status 3.
            case R.id.tv_orderOperate1:
                switch (mCOrderDetailVO.getWEB_STATUS()) {
                    case 1:
                        //取消订单
                        showCancelOrderDialog();
                        break;
                    case 2:
                        //查看物流
                        openActivity(OrderLogisticsActivity.class, bundle);
                        break;
                    case 3:
                    case 6:
                        //删除订单
                        showDeleteOrderDialog();
                        break;
                    default:
                        break;
                }
                break;
            case R.id.tv_orderOperate2:
                switch (mCOrderDetailVO.getWEB_STATUS()) {
                    case 1:
                        //继续支付
                        bundle.putInt(PayTypeChooseActivity.class.getSimpleName(), 2);
                        openActivity(PayTypeChooseActivity.class, bundle);
                        break;
                    case 2:
                        //确认收货
                        sendSignOrderRequest();
                        break;
                    case 3:
                    case 6:
                        //评价 / 领取奖励
                        if (mCOrderDetailVO.getISREWARD() == 1) {
                            orderRateLauncher.launch(mCMyOrderVO);
                        } else if (mCOrderDetailVO.getISREWARD() == 2) {

                        } else if (mCOrderDetailVO.getISREWARD() == 3) {
                            mTvOrderOperate2.setText("奖励待领取");
                            HashMap<String, Object> trackMap = new HashMap<>();
                            trackMap.put("订单编号", mCOrderDetailVO.getCODE());
                            ZhugePointManage.getInstance(this).commonTrack(this, "我的订单_奖励待领取", trackMap);
                            orderRateResultRewardLauncher.launch(new Pair<>(mCOrderDetailVO.getCODE(), Integer.valueOf(mCOrderDetailVO.getORDER_EVALUATE_ID())));
                        }
                        break;
                    case 4:
                        //删除订单
                        showDeleteOrderDialog();
                        break;
                    default:
                        break;
                }
                break;
            case R.id.tv_call_phone:
                //打电话
                if (!checkObject(mTvOdStoreEmployeeMobile.getText().toString())) {
                    //拨打电话
                    IntentUtils.callPhoneDial(this, mTvOdStoreEmployeeMobile.getText().toString());
                }
                break;

            case R.id.tv_yun_seneschal_phone:
                //云店管家拨打电话
                if (!checkObject(mCOrderDetailVO.getEWMNAMEPHONE())) {
                    //拨打电话
                    IntentUtils.callPhoneDial(this, mCOrderDetailVO.getEWMNAMEPHONE());
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onItemCLick(BaseRvViewHolder viewHolder, int position, CMyOrderProductVO businessEntity) {
        // The route carries the SKU code and the channel id as text. Channels 1 and 2 both open
        // the product screen, and any other channel ignores the click.
        Bundle bundle = new Bundle();
        bundle.putParcelable(ProductDetailRouteVO.class.getSimpleName(),
                new ProductDetailRouteVO().setCode(checkStr(businessEntity.getSKU_CODE()))
                        .setChannelId(object2Str(businessEntity.getCHANNEL_ID())));
        if (businessEntity.getCHANNEL_ID() == 1) {
            openActivity(ProductsDetailActivity.class, bundle);
        } else if (businessEntity.getCHANNEL_ID() == 2) {
            openActivity(ProductsDetailActivity.class, bundle);
        }
    }

    @Override
    public void onBackPressed() {
        // The back key closes an open confirm dialog first and leaves the screen only when none is
        // showing.
        if (mAlertView != null && mAlertView.isShowing()) {
            mAlertView.dismiss();
        } else super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The countdown is cancelled before the base teardown so that no more tick messages are
        // posted. The points poll is disposed afterwards.
        if (mCountDownTimer != null)
            mCountDownTimer.cancel();
        super.onDestroy();
        if (mCDisposable != null) {
            mCDisposable.dispose();
        }
    }
}
