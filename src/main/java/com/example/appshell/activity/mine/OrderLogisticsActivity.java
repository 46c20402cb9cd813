/*
 * Shows the courier, waybill number and tracking trace for the order passed in the Intent.
 * onCreate wires the list, shows a progress dialog and calls sendRequest, which posts
 * Order/GetExpressInfo with the user token and the order code. onResponse fills the header labels
 * and replaces the adapter contents. onError and onClickReloading route failures and retries back
 * through the same request. updateViewState gets 1 after a response with traces, and 3 when the
 * input, the response or the traces are missing.
 */
package com.example.appshell.activity.mine;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.appshell.R;
import com.example.appshell.base.activity.BaseTbActivity;
import com.example.appshell.base.adapter.BaseRvAdapter;
import com.example.appshell.base.adapter.BaseRvViewHolder;
import com.example.appshell.entity.CMyOrderVO;
import com.example.appshell.entity.UserInfoVO;
import com.example.appshell.net.callback.IResultCallback;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.entity.XaResult;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.utils.gson.JsonUtils;

import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

/**
 * 查看物流：快递公司、运单号与物流轨迹（最新在前）
 */
public class OrderLogisticsActivity extends BaseTbActivity {
    @BindView(R.id.tv_logisticsCompany)
    TextView mTvCompany;
    @BindView(R.id.tv_logisticsNumber)
    TextView mTvNumber;
    @BindView(R.id.rv_logistics)
    RecyclerView mRecyclerView;

    private TraceAdapter mAdapter;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_order_logistics;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleName("物流信息");
        mAdapter = new TraceAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        showProgressDialog(null);
        sendRequest();
    }

    private void sendRequest() {
        UserInfoVO userInfoVO = getUserInfo();
        // Read under the simple class name, the same key OrderDetailLauncher uses when it puts an
        // order into its Intent.
        CMyOrderVO order = getIntent().getParcelableExtra(CMyOrderVO.class.getSimpleName());
        // Without a user or an order there is nothing to ask for, so the page goes straight to
        // state 3 and no request is sent.
        if (checkObject(userInfoVO) || checkObject(order)) {
            updateViewState(3);
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        HashMap<String, Object> param = new HashMap<>();
        param.put("TOKEN", userInfoVO.getToken());
        param.put("CODE", order.getCODE());
        params.put("url", "Order/GetExpressInfo");
        params.put("param", JsonUtils.toJson(param));
        mOkHttpRequest = new OkHttpRequest.Builder().params(params)
                .url("https://api.shop.example/shop/api/callApi/sendPostV3")
                .postValiForm(new IResultCallback<String>(mActivity, ResultCallback.APIType.CENTER_BACKGROUND, ResultCallback.ErrorType.NONE)
                        .setResultCallbackListener(1, this));
    }

    @Override
    public void onResponse(int requestCode, String response) {
        ExpressVO vo = JsonUtils.toObject(response, ExpressVO.class);
        if (checkObject(vo)) {
            updateViewState(3);
            return;
        }
        mTvCompany.setText(checkStr(vo.EXPRESS_COMPANY));
        mTvNumber.setText(checkStr(vo.EXPRESS_NO));
        // Clearing first means a reload replaces the trace rather than appending a second copy.
        mAdapter.clear();
        if (!checkObject(vo.TRACES))
            mAdapter.addAll(vo.TRACES);
        mAdapter.notifyDataSetChanged();
        updateViewState(checkObject(vo.TRACES) ? 3 : 1);
    }

    @Override
    public void onError(int requestCode, XaResult<String> result, Request request, Exception e) {
        super.onError(requestCode, result, request, e);
        // A missing result object selects state 2. Otherwise state 3 is used and the server's
        // message becomes the loading title.
        updateViewState(checkObject(result) ? 2 : 3);
        if (!checkObject(result)) setLoadingTitle(checkStr(result.getMessage()));
    }

    @Override
    public void onClickReloading() {
        super.onClickReloading();
        // Retries with the same Intent extras, so a reload repeats the exact query.
        sendRequest();
    }

    /**
     * Filled from the response JSON by JsonUtils.toObject, so the field names mirror the response
     * keys and are kept as they are.
     */
    static class ExpressVO {
        String EXPRESS_COMPANY;
        String EXPRESS_NO;
        List<TraceVO> TRACES;
    }

    static class TraceVO {
        String TIME;
        String CONTEXT;
    }

    static class TraceAdapter extends BaseRvAdapter<TraceVO> {
        TraceAdapter(Activity activity) {
            super(activity);
        }

        @Override
        protected int getLayoutResourceId() {
            return R.layout.item_order_logistics;
        }

        @Override
        public void onBindViewHolder(BaseRvViewHolder holder, int position, TraceVO data) {
            holder.setText(R.id.tv_logisticsContext, checkStr(data.CONTEXT))
                    .setText(R.id.tv_logisticsTime, checkStr(data.TIME));
            // The trace arrives newest first, so only position 0 is drawn selected.
            holder.getView(R.id.tv_logisticsContext).setSelected(position == 0);
            // The connector line is hidden under the last entry. With 3 traces, positions 0 and 1
            // show it and position 2 does not.
            holder.setVisibity(R.id.view_logisticsLine, position == getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);
        }
    }
}
