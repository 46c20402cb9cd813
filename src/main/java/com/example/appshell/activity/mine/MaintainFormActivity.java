/*
 * Lists the member's maintenance reservations. sendRequest posts the user id as JSON to the
 * website API. onResponse either fills the adapter or clears it, and every outcome is reported
 * through updateViewState. onClickReloading repeats the same request. MaintainFormAdapter renders
 * one row per reservation and shows either the shipping address or the arrival date depending on
 * ReserveType.
 */
package com.example.appshell.activity.mine;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.example.appshell.R;
import com.example.appshell.base.activity.BaseTbRvActivity;
import com.example.appshell.base.adapter.BaseRvAdapter;
import com.example.appshell.base.adapter.BaseRvViewHolder;
import com.example.appshell.entity.UserInfoVO;
import com.example.appshell.entity.request.WebSiteParamVO;
import com.example.appshell.net.callback.IResultCallback;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.entity.XaResult;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.utils.gson.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

/**
 * 维修预约单：当前会员提交过的维修预约
 */
public class MaintainFormActivity extends BaseTbRvActivity<MaintainFormActivity.MaintainFormVO> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleName("维修预约单");
    }

    @Override
    protected RequestType getRequestType() {
        return RequestType.RECYCLERVIEW;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected BaseRvAdapter<MaintainFormVO> getAdapter() {
        return new MaintainFormAdapter(this);
    }

    @Override
    protected void sendRequest() {
        UserInfoVO userInfoVO = getUserInfo();
        if (checkObject(userInfoVO)) return;
        HashMap<String, Object> data = new HashMap<>();
        data.put("UserId", userInfoVO.getUserId());
        // SystemParametersVO is an inner class, so a throwaway WebSiteParamVO serves as its
        // enclosing instance. The api code names the operation, and data carries the user id.
        WebSiteParamVO params = new WebSiteParamVO(new WebSiteParamVO().new SystemParametersVO().setApiCode("GetMaintainReserveList"), data);
        new OkHttpRequest.Builder()
                .object(params)
                .url("https://www.shop.example/erp/appapi/request/GetMaintainReserveList")
                .postJson(new IResultCallback<String>(mActivity, ResultCallback.APIType.WEBSITE, ResultCallback.ErrorType.NONE)
                        .setResultCallbackListener(1, this));
    }

    @Override
    public void onResponse(int requestCode, String response) {
        // The anonymous TypeToken subclass keeps the element type, so Gson builds MaintainFormVO
        // items instead of untyped maps.
        List<MaintainFormVO> list = JsonUtils.toObject(response, new TypeToken<List<MaintainFormVO>>() {
        }.getType());
        // A list flagged by checkObject empties the adapter and reports state 3. A usable list
        // replaces the rows and reports state 1.
        if (checkObject(list)) {
            mAdapter.clearAndNotifyDataSetChanged();
            updateViewState(3);
            return;
        }
        updateRefreshAndData(list);
        updateViewState(1);
    }

    @Override
    public void onError(int requestCode, XaResult<String> result, Request request, Exception e) {
        super.onError(requestCode, result, request, e);
        // An error without a result reports state 2. An error that has a result shares state 3
        // with the empty-list case.
        updateViewState(checkObject(result) ? 2 : 3);
    }

    @Override
    public void onClickReloading() {
        // Retry repeats sendRequest, including its early return when there is no user info.
        super.onClickReloading();
        sendRequest();
    }

    /**
     * The fields carry no annotations, so their names must match the response keys for Gson to
     * fill them; a missing key leaves its field null.
     */
    public static class MaintainFormVO {
        String ReserveCode;
        String WatchBrand;
        String FaultType;
        String ReserveType;
        String ArrivalDate;
        String ExpressAddress;
        String ReserveStatus;
    }

    static class MaintainFormAdapter extends BaseRvAdapter<MaintainFormVO> {
        MaintainFormAdapter(Activity activity) {
            super(activity);
        }

        @Override
        protected int getLayoutResourceId() {
            return R.layout.item_maintain_form;
        }

        @Override
        public void onBindViewHolder(BaseRvViewHolder holder, int position, MaintainFormVO data) {
            // "express".equals also copes with a null ReserveType, which falls to the arrival-date
            // branch. For example, "express" shows the shipping address, while any other value or
            // null shows the date.
            holder.setText(R.id.tv_maintainCode, "预约单号：" + checkStr(data.ReserveCode))
                    .setText(R.id.tv_maintainStatus, checkStr(data.ReserveStatus))
                    .setText(R.id.tv_maintainBrand, checkStr(data.WatchBrand) + " " + checkStr(data.FaultType))
                    .setText(R.id.tv_maintainDate, "express".equals(data.ReserveType) ? "发货信息：" + checkStr(data.ExpressAddress) : "到店日期：" + checkStr(data.ArrivalDate));
        }
    }
}
