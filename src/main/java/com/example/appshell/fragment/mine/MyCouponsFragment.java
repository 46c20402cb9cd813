/*
 * Shows the user's coupons for one status in a pull-to-refresh list, with the status read in
 * initData. sendRequest posts the token, paging values and status to the coupon endpoint under
 * listener id 1. onSuccess records the server time from the reply envelope, and onResponse stamps
 * it on each coupon before appending and picks the total count that matches the status. An
 * event-bus message resets to page 1 and reloads, while errors and empty replies hand off to base
 * view states.
 */
package com.example.appshell.fragment.mine;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.example.appshell.R;
import com.example.appshell.adapter.mine.MyCouponsAdapter;
import com.example.appshell.base.adapter.BaseRvAdapter;
import com.example.appshell.base.fragment.BaseLazyNestedSvFragment;
import com.example.appshell.base.fragment.BaseLazyNestedSvRefreshFragment;
import com.example.appshell.entity.CMyCouponsListVO;
import com.example.appshell.entity.CMyCouponsVO;
import com.example.appshell.entity.UserInfoVO;
import com.example.appshell.entity.request.CMyCouponsParamVO;
import com.example.appshell.eventbusentity.CouponsDataEB;
import com.example.appshell.net.callback.IResultCallback;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.entity.XaResult;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.utils.DateUtils;
import com.example.appshell.utils.DensityUtils;
import com.example.appshell.utils.gson.JsonUtils;

import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的优惠券
 */
public class MyCouponsFragment extends BaseLazyNestedSvRefreshFragment<CMyCouponsVO> {
    private int mCouponsStatus;//1优惠券2已使用3已过期
    /**
     * Holds the time from the latest successful reply; before any success it is 0.
     */
    private long mServerTime;//服务器时间

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Event bus setup runs here, ahead of the view lifecycle; updateCouponsInfo is the
        // subscriber.
        initEventBus();
    }

    @Override
    public void initView() {
        mRecyclerView.setBackgroundResource(R.color.c_FAFAFA);
        // 8 dp of top padding, converted to pixels for this device.
        mRecyclerView.setPadding(0, DensityUtils.dp2px(mContext, 8), 0, 0);
    }

    @Override
    public void initData() {
        // The status from getInt() feeds both the request's STATUS field and the choice of total
        // count in onResponse.
        mCouponsStatus = getInt();
    }

    @Override
    protected BaseRvAdapter getAdapter() {
        return new MyCouponsAdapter(mFragment);
    }

    @Override
    protected BaseLazyNestedSvFragment.RequestType getRequestType() {
        return BaseLazyNestedSvFragment.RequestType.PULLTOREFRESH_SCROLLVIEW;
    }

    @Override
    protected void sendRequest() {
        UserInfoVO userInfoVO = getUserInfo();
        // Without user info no request is sent and the list keeps its current state.
        if (checkObject(userInfoVO)) {
            return;
        }
        CMyCouponsParamVO myCouponsParamVO = new CMyCouponsParamVO()
                .setTOKEN(userInfoVO.getToken())
                .setPAGE_INDEX(pageIndex)
                .setPAGE_SIZE(pageSize)
                .setSTATUS(mCouponsStatus);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("url", "Coupon/GetCustomerCoupons");
        hashMap.put("param", JsonUtils.toJson(myCouponsParamVO));
        // The request is kept in mOkHttpRequest and tagged with the proxy URL itself.
        mOkHttpRequest = new OkHttpRequest.Builder()
                .params(hashMap)
                .url("https://api.appshell.example/api/callApi/sendPostV3")
                .tag("https://api.appshell.example/api/callApi/sendPostV3")
                .postValiForm(new IResultCallback<String>(mActivity, false, ResultCallback.APIType.CENTER_BACKGROUND, ResultCallback.ErrorType.All).setResultCallbackListener(1, this));
    }

    @Override
    public void onResponse(int resultCode, String data) {
        // Unlike the point-detail lists, base response handling runs before the parsing here.
        super.onResponse(resultCode, data);
        if (resultCode == 1) {
            CMyCouponsListVO cMyCouponsListVO = JsonUtils.toObject(data, CMyCouponsListVO.class);
            if (checkObject(cMyCouponsListVO)) {
                updateViewState(3);
                return;
            }
            // Picks the count for the current status; a status outside 1 to 3 leaves mTotal as it
            // was.
            if (mCouponsStatus == 1) {
                mTotal = cMyCouponsListVO.getNOT_USE_COUNT();
            } else if (mCouponsStatus == 2) {
                mTotal = cMyCouponsListVO.getUSED_COUNT();
            } else if (mCouponsStatus == 3) {
                mTotal = cMyCouponsListVO.getINVALID_COUNT();
            }
            List<CMyCouponsVO> cMyCouponsVOList = cMyCouponsListVO.getCUSTOMER_COUPONS();
            if (checkObject(cMyCouponsVOList)) {
                updateViewState(3);
                return;
            }
            if (pageIndex == 1) {
                mAdapter.clear();
            }
            // Each coupon gets the server time held when this runs, which is 0 if no onSuccess has
            // set it yet.
            for (CMyCouponsVO cMyCouponsVO : cMyCouponsVOList) {
                cMyCouponsVO.setServerTime(mServerTime);
            }
            mAdapter.addAll(cMyCouponsVOList);
            // The start is counted back from the new size: 25 rows after adding 5 gives start 20,
            // count 5.
            mAdapter.notifyItemRangeChanged(mAdapter.getItemCount() - cMyCouponsVOList.size(), cMyCouponsVOList.size());
            updateViewState(1);
        }
    }

    @Override
    public void onSuccess(int resultCode, String data, XaResult<String> result) {
        super.onSuccess(resultCode, data, result);
        if (resultCode == 1) {
            // This is the only place mServerTime changes, parsed from the reply envelope's server
            // time.
            mServerTime = DateUtils.convert2long(result.getServerTime(), null);
        }
    }

    @Override
    public void onError(int resultCode, XaResult<String> result, Request request, Exception e) {
        super.onError(resultCode, result, request, e);
        if (resultCode == 1) {
            // Request failures use state 2, while empty or unparsed replies use state 3.
            updateViewState(2);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateCouponsInfo(CouponsDataEB eb) {
        // Other statuses are ignored; requestCode1 forces page 1 so the next reply clears and
        // refills the list.
        if (eb.getStatus() == CouponsDataEB.requestCode1) {
            pageIndex = 1;
            sendRequest();
        }
    }

    @Override
    protected void updateViewState(int type) {
        super.updateViewState(type);
        // Only state 3 on the first page swaps in the no-coupons text and the failure image.
        if (type == 3) {
            if (pageIndex == 1) {
                mTvLoadingTitle.setText(getResources().getString(R.string.myCoupons_noData));
                mIvLoading.setImageResource(R.drawable.ic_loading_failure);
            }
        }
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }
}
