/*
 * Shows a paginated list of customer comments for one store, driven by the inherited refresh list
 * activity, which calls sendRequest for each page. The request posts a JSON body naming the store
 * and page to a fixed gateway URL; onResponse parses the reply, replaces or appends adapter rows
 * and reports a view state back to the base class. Failures go through onError, which sets a
 * different state for the same request code.
 */
package com.example.appshell.activity.repair;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.appshell.adapter.repair.StoreCommentAdapter;
import com.example.appshell.base.activity.BaseTbNestSvActivity;
import com.example.appshell.base.activity.BaseTbRvRefreshActivity;
import com.example.appshell.base.adapter.BaseRvAdapter;
import com.example.appshell.entity.WRetailStoreVO;
import com.example.appshell.net.callback.IResultCallback;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.entity.XaResult;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.storerelated.data.CustomerTopic;
import com.example.appshell.storerelated.data.StoreCommentVo;
import com.example.appshell.utils.gson.JsonUtils;

import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

/**
 * 店铺评价
 */

public class StoreCommentActivity extends BaseTbRvRefreshActivity<CustomerTopic> {

    /**
     * Holds only the rows of the last page parsed; it is replaced on each response, not
     * accumulated.
     */
    private List<CustomerTopic> mStoreEvaluateList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleName("店铺评价");
        setDividerVisibility(View.VISIBLE);
    }

    @Override
    protected void sendRequest() {
        // headParams is what the gateway receives: the endpoint name under url plus the whole body
        // serialized to one JSON string under param.
        HashMap<String, String> headParams = new HashMap<>();
        HashMap<String, Object> bodyParams = new HashMap<>();

        Bundle mBundle = getBundle();
        // TYPE 1 and STORE_CODE are added only when checkObject(mBundle) is false; otherwise the
        // request carries the paging fields alone. The store is read under WRetailStoreVO's simple
        // class name, so the caller must put it in the bundle under that key.
        if (!checkObject(mBundle)) {
            WRetailStoreVO mWRetailStore = mBundle.getParcelable(WRetailStoreVO.class.getSimpleName());
            bodyParams.put("TYPE", 1);
            bodyParams.put("STORE_CODE", mWRetailStore.getStoreCode());
        }
        // pageIndex and pageSize are inherited, so each call sends whatever page the base class
        // has set.
        bodyParams.put("PAGE_INDEX", pageIndex);
        bodyParams.put("PAGE_SIZE", pageSize);

        headParams.put("url", "Store/GetStoreEvaluateList");//接口名（固定）
        headParams.put("param", JsonUtils.toJson(bodyParams));

        // Request code 1 tags this call, and both onResponse and onError switch on it, so the code
        // must stay the same in all three places.
        new OkHttpRequest.Builder()
                .params(headParams)
                .url("https://app.appshell.example/api/callApi/sendPostV3")
                .postValiForm(new IResultCallback<String>(mActivity, ResultCallback.APIType.CENTER_BACKGROUND, ResultCallback.ErrorType.NONE)
                        .setResultCallbackListener(1, this));
    }

    @Override
    public void onResponse(int requestCode, String resultData) {
        switch (requestCode) {
            case 1:
                StoreCommentVo mStoreCommentVo = JsonUtils.toObject(resultData, StoreCommentVo.class);
                if (checkObject(mStoreCommentVo)) {
                    // A reply that fails the check shows state 3 and leaves the rows already shown
                    // untouched.
                    updateViewState(3);
                    return;
                }

                mStoreEvaluateList = mStoreCommentVo.getSTOREEVALUATELIST();
                // mTotal is set before the list is checked, so it updates even when this page
                // turns out empty.
                mTotal = mStoreCommentVo.getPAGE().getTOTAL_NUMBER();

                if (checkObject(mStoreEvaluateList)) {
                    updateViewState(3);
                    return;
                }

                // Page 1 replaces the rows and later pages append: with pageIndex 2 and ten rows
                // shown, ten more rows make twenty.
                if (pageIndex == 1)
                    mAdapter.clear();

                mAdapter.addAll(mStoreEvaluateList);
                mAdapter.notifyDataSetChanged();

                updateViewState(1);

                break;
        }
    }

    @Override
    public void onError(int requestCode, XaResult<String> resultData, Request request, Exception e) {
        // The base handler runs first, then request 1 switches the screen to state 2.
        super.onError(requestCode, resultData, request, e);
        switch (requestCode) {
            case 1:
                updateViewState(2);
                break;
        }
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected BaseRvAdapter<CustomerTopic> getAdapter() {
        return new StoreCommentAdapter(mActivity);
    }

    @Override
    protected BaseTbNestSvActivity.RequestType getRequestType() {
        return BaseTbNestSvActivity.RequestType.PULLTOREFRESH_SCROLLVIEW;
    }
}
