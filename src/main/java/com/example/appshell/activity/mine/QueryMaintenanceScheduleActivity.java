/*
 * Looks up a repair order by the code the user types, and shows its brand, status and step
 * history. onClickQuery validates the field, hides the keyboard and posts GetMaintainSchedule as
 * JSON with this activity as the listener for request 1. onResponse either reveals the result
 * block and replaces the step list, or hides the block and shows a toast. onError hides the block
 * and toasts the server message or a fixed fallback. Each new query replaces the previous result
 * rather than adding to it.
 */
package com.example.appshell.activity.mine;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.appshell.R;
import com.example.appshell.base.activity.BaseTbActivity;
import com.example.appshell.base.adapter.BaseRvAdapter;
import com.example.appshell.base.adapter.BaseRvViewHolder;
import com.example.appshell.entity.UserInfoVO;
import com.example.appshell.entity.request.WebSiteParamVO;
import com.example.appshell.net.callback.IResultCallback;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.entity.XaResult;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.utils.KeyBoardUtils;
import com.example.appshell.utils.form.FormUtils;
import com.example.appshell.utils.gson.JsonUtils;

import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

/**
 * 维修进度查询：按维修单号查询维修进度
 */
public class QueryMaintenanceScheduleActivity extends BaseTbActivity {
    @BindView(R.id.et_repairCode)
    EditText mEtRepairCode;
    @BindView(R.id.ll_scheduleResult)
    LinearLayout mLlResult;
    @BindView(R.id.tv_scheduleBrand)
    TextView mTvBrand;
    @BindView(R.id.tv_scheduleStatus)
    TextView mTvStatus;
    @BindView(R.id.rv_schedule)
    RecyclerView mRecyclerView;

    private StepAdapter mAdapter;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_query_maintenance_schedule;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleName("维修进度查询");
        mAdapter = new StepAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    @OnClick(R.id.tv_query)
    public void onClickQuery() {
        // A true result from FormUtils.validate stops the query before the keyboard is closed or
        // any request is built.
        if (FormUtils.validate(mContext, new String[]{"维修单号"}, new EditText[]{mEtRepairCode})) return;
        KeyBoardUtils.closeSoftKeybord(this);
        UserInfoVO userInfoVO = getUserInfo();
        HashMap<String, Object> data = new HashMap<>();
        data.put("RepairCode", mEtRepairCode.getText().toString().trim());
        // Mobile is optional: a guest can still query by repair code alone, and a logged-in user's
        // phone is sent along with it.
        if (!checkObject(userInfoVO))
            data.put("Mobile", userInfoVO.getPhone());
        // SystemParametersVO is a non-static inner class, so a throwaway WebSiteParamVO instance
        // is needed to create it before the real wrapper is built around it and data.
        WebSiteParamVO params = new WebSiteParamVO(new WebSiteParamVO().new SystemParametersVO().setApiCode("GetMaintainSchedule"), data);
        new OkHttpRequest.Builder()
                .object(params)
                .url("https://www.shop.example/erp/appapi/request/GetMaintainSchedule")
                .postJson(new IResultCallback<String>(mActivity, true, ResultCallback.APIType.WEBSITE, ResultCallback.ErrorType.NONE)
                        .setResultCallbackListener(1, this));
    }

    @Override
    public void onResponse(int requestCode, String response) {
        ScheduleVO vo = JsonUtils.toObject(response, ScheduleVO.class);
        if (checkObject(vo)) {
            // Hiding the block keeps an earlier result from staying on screen under a failed
            // lookup.
            mLlResult.setVisibility(View.GONE);
            showToast("未查询到维修单");
            return;
        }
        mLlResult.setVisibility(View.VISIBLE);
        mTvBrand.setText(checkStr(vo.WatchBrand));
        mTvStatus.setText(checkStr(vo.Status));
        mAdapter.clear();
        if (!checkObject(vo.Steps)) mAdapter.addAll(vo.Steps);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(int requestCode, XaResult<String> result, Request request, Exception e) {
        super.onError(requestCode, result, request, e);
        mLlResult.setVisibility(View.GONE);
        // The short-circuit order matters: getMessage is reached only when result passes
        // checkObject, so a missing result falls back to the fixed text.
        showToast(checkObject(result) || checkObject(result.getMessage()) ? "查询失败，请重试" : result.getMessage());
    }

    /**
     * Filled by JsonUtils.toObject, so the field names mirror the response keys and are kept as
     * they are.
     */
    static class ScheduleVO {
        String WatchBrand;
        String Status;
        List<StepVO> Steps;
    }

    static class StepVO {
        String Time;
        String Content;
    }

    static class StepAdapter extends BaseRvAdapter<StepVO> {
        StepAdapter(Activity activity) {
            super(activity);
        }

        @Override
        protected int getLayoutResourceId() {
            // Reuses the logistics row layout and its view ids, so the steps look like a tracking
            // trace.
            return R.layout.item_order_logistics;
        }

        @Override
        public void onBindViewHolder(BaseRvViewHolder holder, int position, StepVO data) {
            holder.setText(R.id.tv_logisticsContext, checkStr(data.Content))
                    .setText(R.id.tv_logisticsTime, checkStr(data.Time));
            // Position 0 is highlighted and the last row hides its connector line. With 4 steps,
            // rows 0 to 2 show the line and row 3 does not.
            holder.getView(R.id.tv_logisticsContext).setSelected(position == 0);
            holder.setVisibity(R.id.view_logisticsLine, position == getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);
        }
    }
}
