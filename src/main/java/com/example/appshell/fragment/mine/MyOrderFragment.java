/*
 * Shows the signed-in user's orders as a paged list and runs cancel, delete and confirm-receipt
 * actions on single orders. The list is filtered by a status number read in initData and by an
 * order type that arrives over EventBus. Every request posts a form to one gateway address, with
 * the backend path under "url" and a JSON body under "param". Each request tags its callback with
 * a number (1 list, 2 cancel, 3 delete, 4 sign) that onResponse and onError switch on. A
 * successful action refreshes this list and posts OrderCountEB events, which every registered
 * instance of this fragment, including the sender, checks against its own status. Results from the
 * detail and rating screens also reload the list, and a successful rating opens a reward screen.
 */
package com.example.appshell.fragment.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.RecyclerView;

import com.example.appshell.R;
import com.example.appshell.activity.mine.OrderDetailLauncher;
import com.example.appshell.activity.ratev2.OrderRateLauncher;
import com.example.appshell.activity.ratev2.RateResultRewardLauncher;
import com.example.appshell.adapter.mine.MyOrderAdapter;
import com.example.appshell.base.adapter.BaseRvAdapter;
import com.example.appshell.base.adapter.BaseRvViewHolder;
import com.example.appshell.base.fragment.BaseLazyNestedSvRefreshFragment;
import com.example.appshell.entity.CMyOrderListVO;
import com.example.appshell.entity.CMyOrderVO;
import com.example.appshell.entity.PageInfoVO;
import com.example.appshell.entity.UserInfoVO;
import com.example.appshell.entity.request.CMyOrderParamVO;
import com.example.appshell.eventbusentity.CouponsDataEB;
import com.example.appshell.eventbusentity.OrderCountEB;
import com.example.appshell.eventbusentity.OrderTypeEB;
import com.example.appshell.net.callback.IResultCallback;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.entity.XaResult;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.utils.gson.JsonUtils;
import com.example.appshell.widget.recyclerview.layoutmanager.NoLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyOrderFragment extends BaseLazyNestedSvRefreshFragment<CMyOrderVO> {

    /**
     * Set only by an OrderTypeEB with requestCode1 and sent as ORDER_TYPE; it is null until such
     * an event arrives.
     */
    private String mOrderType;

    /**
     * Read in initData. 0 leaves WEB_STATUS out of the list request, and the value also decides
     * which OrderCountEB codes make this instance reload.
     */
    private int mOrderStatus;

    /**
     * Opens the reward screen with a message and a point count. On success it publishes a
     * "rate_reward" result with result=true on the activity's fragment manager, so a listener
     * registered there can react; a false result does nothing.
     */
    private ActivityResultLauncher<Pair<? extends String, ? extends Integer>> orderRateResultRewardLauncher = registerForActivityResult(RateResultRewardLauncher.INSTANCE, isSuccess -> {
        if (isSuccess) {
            Bundle result = new Bundle();
            result.putBoolean("result", true);
            requireActivity().getSupportFragmentManager().setFragmentResult("rate_reward", result);
        }
    });

    /**
     * Handed to the adapter so rows can start rating. The result is a triple: first is the success
     * flag, second the message and third the points, which are passed on to the reward screen
     * after the list reload starts.
     */
    private ActivityResultLauncher<CMyOrderVO> orderRateLauncher = registerForActivityResult(OrderRateLauncher.INSTANCE, result -> {
        if (result.getFirst()) {
            clearDataAndSendRequest();
            showOrderRateResultReward(result.getSecond(), result.getThird());
        }
    });

    /**
     * Opened from onItemCLick; the list reloads only when the detail screen reports a change in
     * the result's first value.
     */
    private ActivityResultLauncher<CMyOrderVO> orderDetailLauncher = registerForActivityResult(OrderDetailLauncher.INSTANCE, result -> {
        if (result.getFirst()) {
            clearDataAndSendRequest();
        }
    });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // EventBus registration follows the base setup so the two updateOrderInfo subscribers
        // receive events.
        super.onCreateView(inflater, container, savedInstanceState);
        initEventBus();
        return mView;
    }

    @Override
    public void initView() {
        // The adapter gets the rating launcher and a Kotlin callback for rows that open the reward
        // screen directly; the callback must return Unit.INSTANCE to satisfy the Kotlin function
        // type.
        mAdapter = new MyOrderAdapter(mFragment, getChildFragmentManager(), orderRateLauncher, (rewardName, rewardValue) -> {
            showOrderRateResultReward(rewardName, rewardValue);
            return Unit.INSTANCE;
        });
        // The layout manager is set here, while getLayoutManager returns null.
        mRecyclerView.setLayoutManager(new NoLinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);

        ((MyOrderAdapter) mAdapter).setOnItemClickListener(this);

    }

    @Override
    public void initData() {
        // Fixes this instance's status filter before any request is sent.
        mOrderStatus = getInt();
    }

    @Override
    protected BaseRvAdapter getAdapter() {
        return new MyOrderAdapter(mFragment, getChildFragmentManager(), orderRateLauncher, (rewardName, rewardValue) -> {
            showOrderRateResultReward(rewardName, rewardValue);
            return Unit.INSTANCE;
        });
    }

    @Override
    protected RequestType getRequestType() {
        // Pull-to-refresh runs on the nested scroll view, which is the
        // mPullToRefreshNestedScrollView that every reload below drives.
        return RequestType.PULLTOREFRESH_SCROLLVIEW;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    /**
     * Does nothing when no user is stored. Otherwise it asks for page pageIndex of size pageSize,
     * and the reply comes back with what == 1.
     */
    @Override
    protected void sendRequest() {
        UserInfoVO userInfoVO = getUserInfo();
        if (checkObject(userInfoVO)) {
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        // WEB_STATUS is sent only for a non-zero status: for example, status 3 sends "3", while
        // status 0 sends null so no status filter applies.
        CMyOrderParamVO myOrderParamVO = new CMyOrderParamVO()
                .setTOKEN(userInfoVO.getToken())
                .setPAGE_INDEX(pageIndex)
                .setPAGE_SIZE(pageSize)
                .setORDER_TYPE(mOrderType)
                .setWEB_STATUS(mOrderStatus != 0 ? object2Str(mOrderStatus) : null);
        params.put("url", "Order/GetOrderByCond");
        params.put("param", JsonUtils.toJson(myOrderParamVO));
        // The request is kept in mOkHttpRequest and tagged with the gateway address; each later
        // request overwrites this field.
        mOkHttpRequest = new OkHttpRequest.Builder()
                .params(params)
                .url("https://app.shop.example/api/callApi/sendPostV3")
                .tag("https://app.shop.example/api/callApi/sendPostV3")
                .postValiForm(new IResultCallback<String>(mActivity, false, ResultCallback.APIType.CENTER_BACKGROUND, ResultCallback.ErrorType.All)
                        .setResultCallbackListener(1, this));
    }

    //取消订单
    public void sendCancelOrderRequest(CMyOrderVO myOrderVO) {
        // Cancels one order, and the reply comes back with what == 2.
        UserInfoVO userInfoVO = getUserInfo();
        if (checkObject(userInfoVO)) {
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("TOKEN", userInfoVO.getToken());
        // CODE is added only for a non-null order.
        if (!checkObject(myOrderVO)) {
            paramsMap.put("CODE", myOrderVO.getCODE());
        }
        // Orders of type 3 close through the O2O path, and all other types close through
        // Order/Close.
        params.put("url", myOrderVO.getORDER_TYPE() == 3 ? "O2OOrder/Close" : "Order/Close");
        params.put("param", JsonUtils.toJson(paramsMap));
        mOkHttpRequest = new OkHttpRequest.Builder()
                .params(params)
                .url("https://app.shop.example/api/callApi/sendPostV3")
                .tag("https://app.shop.example/api/callApi/sendPostV3")
                .postValiForm(new IResultCallback<String>(mActivity, true, ResultCallback.APIType.CENTER_BACKGROUND, ResultCallback.ErrorType.NONE).setResultCallbackListener(2, this));
    }

    //删除订单
    public void sendDeleteOrderRequest(CMyOrderVO myOrderVO) {
        // Hides one order from the member's list, and the reply comes back with what == 3.
        UserInfoVO userInfoVO = getUserInfo();
        if (checkObject(userInfoVO)) {
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("TOKEN", userInfoVO.getToken());
        if (!checkObject(myOrderVO)) {
            // The endpoint takes a list of codes, so the single code is wrapped in a one-element
            // CODE_LIST.
            List<String> codeList = new ArrayList<>();
            codeList.add(myOrderVO.getCODE());
            paramsMap.put("CODE_LIST", codeList);
        }
        params.put("url", "Order/MemberHide");
        params.put("param", JsonUtils.toJson(paramsMap));
        mOkHttpRequest = new OkHttpRequest.Builder()
                .params(params)
                .url("https://app.shop.example/api/callApi/sendPostV3")
                .tag("https://app.shop.example/api/callApi/sendPostV3")
                .postValiForm(new IResultCallback<String>(mActivity, true, ResultCallback.APIType.CENTER_BACKGROUND, ResultCallback.ErrorType.NONE).setResultCallbackListener(3, this));
    }

    //确认收货
    public void sendSignOrderRequest(CMyOrderVO myOrderVO) {
        // Confirms receipt of one order, and the reply comes back with what == 4.
        UserInfoVO userInfoVO = getUserInfo();
        if (checkObject(userInfoVO)) {
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("TOKEN", userInfoVO.getToken());
        paramsMap.put("CODE", myOrderVO.getCODE());
        params.put("url", "Order/SignForExpress");
        params.put("param", JsonUtils.toJson(paramsMap));
        mOkHttpRequest = new OkHttpRequest.Builder()
                .params(params)
                .url("https://app.shop.example/api/callApi/sendPostV3")
                .tag("https://app.shop.example/api/callApi/sendPostV3")
                .postValiForm(new IResultCallback<String>(mActivity, true, ResultCallback.APIType.CENTER_BACKGROUND, ResultCallback.ErrorType.NONE).setResultCallbackListener(4, this));
    }

    @Override
    public void onResponse(int what, String json) {
        // The base class handles the reply first; the branches below then act on the callback
        // number.
        super.onResponse(what, json);
        if (what == 1) {
            // A body that cannot be parsed shows the empty state, the same as an empty list.
            CMyOrderListVO orderListVO = JsonUtils.toObject(json, CMyOrderListVO.class);
            if (checkObject(orderListVO)) {
                updateViewState(3);
                return;
            }

            List<CMyOrderVO> list = orderListVO.getORDER_LIST();

            PageInfoVO pageVO = orderListVO.getPAGE();
            if (!checkObject(pageVO)) {
                // mTotal keeps its previous value when the reply has no PAGE block.
                mTotal = pageVO.getTOTAL_NUMBER();
            }

            // Page 1 replaces the list while later pages append to it, so a pull-to-refresh never
            // leaves stale rows from an earlier query above the new ones, even when it comes back empty.
            if (pageIndex == 1) {
                mAdapter.clearAndNotifyDataSetChanged();
            }
            if (checkObject(list)) {
                updateViewState(3);
                return;
            }
            mAdapter.addAll(list);
            // Only the appended range is notified as inserted; a page-1 reload was notified by its clear.
            mAdapter.notifyItemRangeInserted(mAdapter.getItemCount() - list.size(), list.size());
            updateViewState(1);
        } else if (what == 2) {
            // A cancel posts order-count codes 1 and 2 and a coupon refresh, then reloads this
            // list. Code 2 makes every instance with status 0, 1 or 4 reload.
            EventBus.getDefault().post(new OrderCountEB(OrderCountEB.requestCode1));
            EventBus.getDefault().post(new OrderCountEB(OrderCountEB.requestCode2));
            EventBus.getDefault().post(new CouponsDataEB(CouponsDataEB.requestCode1));
            mPullToRefreshNestedScrollView.doPullRefreshing(true, 0);
        } else if (what == 3) {
            showToast(getResources().getString(R.string.OrderDetail_deleteSuccess));
            // After a delete, code 3 makes instances with status 0, 3, 4 or 6 reload.
            mPullToRefreshNestedScrollView.doPullRefreshing(true, 0);
            EventBus.getDefault().post(new OrderCountEB(OrderCountEB.requestCode1));
            EventBus.getDefault().post(new OrderCountEB(OrderCountEB.requestCode3));
        } else if (what == 4) {
            showToast(getResources().getString(R.string.OrderDetail_SignSuccess));
            // After a confirm-receipt, code 4 makes instances with status 0, 2, 3 or 6 reload.
            mPullToRefreshNestedScrollView.doPullRefreshing(true, 0);
            EventBus.getDefault().post(new OrderCountEB(OrderCountEB.requestCode1));
            EventBus.getDefault().post(new OrderCountEB(OrderCountEB.requestCode4));
        }
    }

    @Override
    public void onError(int what, XaResult<String> result, Request request, Exception e) {
        // A list failure switches to the failure state, and each action failure shows its own
        // toast.
        super.onError(what, result, request, e);
        if (what == 1) {
            updateViewState(2);
        } else if (what == 2) {
            // The server's message is shown when one exists; otherwise the generic cancel-failure
            // text is used.
            showToast(checkObject(result) || checkObject(result.getMessage()) ? getResources().getString(R.string.OrderDetail_cancelFailure) : result.getMessage());
        } else if (what == 3) {
            showToast(getResources().getString(R.string.OrderDetail_deleteFailure));
        } else if (what == 4) {
            showToast(getResources().getString(R.string.OrderDetail_SignFailure));
        }
    }

    @Override
    public void onItemCLick(BaseRvViewHolder holder, int position, CMyOrderVO obj) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(CMyOrderVO.class.getSimpleName(), obj);
        // The detail screen receives the tapped order, and its result is handled by
        // orderDetailLauncher.
        orderDetailLauncher.launch(obj);
    }

    @Override
    protected void updateViewState(int viewState) {
        // On an empty first page, the base empty box gets the no-orders text and image. Empty
        // later pages keep the base behavior.
        super.updateViewState(viewState);
        if (viewState == 3 && pageIndex == 1) {
            mTvLoadingTitle.setText(getResources().getString(R.string.myOrder_noData));
            mIvLoading.setImageResource(R.drawable.ic_loading_failure);
        }
    }

    public void clearDataAndSendRequest() {
        // Reloads only while the fragment has a view, because events and activity results can
        // arrive when the scroll view is not attached.
        if (getView() != null) {
            mPullToRefreshNestedScrollView.doPullRefreshing(true, 0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateOrderInfo(OrderTypeEB eb) {
        // Only requestCode1 changes the order type, and it restarts the list from a pull refresh.
        if (eb.getStatus() == OrderTypeEB.requestCode1) {
            mOrderType = eb.getOrderType();
            clearDataAndSendRequest();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateOrderInfo(OrderCountEB eb) {
        // Each count code lists the statuses whose contents it can change. For example,
        // requestCode3 with mOrderStatus 5 causes no reload, while status 0 (all orders) reloads
        // for every code handled here.
        if (eb.getStatus() == OrderCountEB.requestCode2) {
            if (mOrderStatus == 0 || mOrderStatus == 1 || mOrderStatus == 4) {
                clearDataAndSendRequest();
            }
        } else if (eb.getStatus() == OrderCountEB.requestCode3) {
            if (mOrderStatus == 0 || mOrderStatus == 3 || mOrderStatus == 4 || mOrderStatus == 6) {
                clearDataAndSendRequest();
            }
        } else if (eb.getStatus() == OrderCountEB.requestCode4) {
            if (mOrderStatus == 0 || mOrderStatus == 2 || mOrderStatus == 3 || mOrderStatus == 6) {
                clearDataAndSendRequest();
            }
        }
    }

    private void showOrderRateResultReward(String resultMessage, Integer rewardPoints) {
        // The message and points are packed into a Kotlin Pair because that is the input type of
        // the reward launcher.
        orderRateResultRewardLauncher.launch(new Pair<>(resultMessage, rewardPoints));
    }

}
