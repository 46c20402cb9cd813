/*
 * Lists the stores related to the store described by RelationStoreInformation. The information
 * comes from the intent extra that newIntent sets. sendRequest posts it, with the user's location
 * if there is one, to Store/GetRelationStoreList through the gateway form. The response comes back
 * through onResponse with request code 1. The list then goes to the base class's adapter, or the
 * base class gets an empty state. The reload button and a tap on a row are also routed through the
 * base class's callbacks.
 */
package com.example.appshell.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.example.appshell.activity.repair.StoreDetailActivity;
import com.example.appshell.adapter.home.RetailStoreAdapter;
import com.example.appshell.base.activity.BaseTbRvActivity;
import com.example.appshell.base.adapter.BaseRvAdapter;
import com.example.appshell.base.adapter.BaseRvViewHolder;
import com.example.appshell.entity.WRetailStoreListVO;
import com.example.appshell.entity.WRetailStoreVO;
import com.example.appshell.net.callback.IResultCallback;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.entity.XaResult;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.utils.gson.JsonUtils;

import java.util.HashMap;

import okhttp3.Request;

/**
 * 关联门店：与当前门店同址的另一类门店（零售门店/售后维修服务站）
 */
public class RelationStoreActivity extends BaseTbRvActivity<WRetailStoreVO> {
    public static final Companion Companion = new Companion();
    private RelationStoreInformation mInformation;

    public static final class Companion {
        private Companion() {
        }

        public Intent newIntent(Context context, RelationStoreInformation information) {
            // The extra key is the class's simple name, and onCreate reads it back with the same
            // key.
            return new Intent(context, RelationStoreActivity.class).putExtra(RelationStoreInformation.class.getSimpleName(), information);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so the field is already set for any call the base class
        // makes during its onCreate.
        mInformation = getIntent().getParcelableExtra(RelationStoreInformation.class.getSimpleName());
        super.onCreate(savedInstanceState);
        // The title is "售后维修服务站" only when the store type is 1. Any other type, or missing
        // information, gives "零售门店".
        setTitleName(mInformation != null && mInformation.getStoreType() == 1 ? "售后维修服务站" : "零售门店");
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
    protected BaseRvAdapter<WRetailStoreVO> getAdapter() {
        return new RetailStoreAdapter(this);
    }

    @Override
    protected void sendRequest() {
        // Without information there is nothing to query, and no request is sent.
        if (mInformation == null) return;
        HashMap<String, Object> param = new HashMap<>();
        param.put("STORE_CODE", mInformation.getStoreCode());
        param.put("STORE_TYPE", mInformation.getStoreType());
        // The coordinates are sent only when the longitude is present. The latitude is then sent
        // as it is, even if it is null.
        if (mInformation.getLongitude() != null) {
            param.put("LocalX", mInformation.getLongitude());
            param.put("LocalY", mInformation.getLatitude());
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("url", "Store/GetRelationStoreList");
        params.put("param", JsonUtils.toJson(param));
        // Request code 1 and this activity as listener route the result into onResponse or onError
        // below.
        mOkHttpRequest = new OkHttpRequest.Builder().params(params)
                .url("https://api.shop.example/api/callApi/sendPostV3")
                .postValiForm(new IResultCallback<String>(mActivity, ResultCallback.APIType.CENTER_BACKGROUND, ResultCallback.ErrorType.NONE)
                        .setResultCallbackListener(1, this));
    }

    @Override
    public void onResponse(int requestCode, String response) {
        WRetailStoreListVO vo = JsonUtils.toObject(response, WRetailStoreListVO.class);
        // A response that fails to parse or has no store list clears any rows already shown and
        // sets view state 3.
        if (checkObject(vo) || checkObject(vo.getSTORE_LIST())) {
            mAdapter.clearAndNotifyDataSetChanged();
            updateViewState(3);
            return;
        }
        updateRefreshAndData(vo.getSTORE_LIST());
        updateViewState(1);
    }

    @Override
    public void onError(int requestCode, XaResult<String> result, Request request, Exception e) {
        super.onError(requestCode, result, request, e);
        // State 2 is chosen when checkObject flags the result. Otherwise state 3 is used, the same
        // state as an empty response.
        updateViewState(checkObject(result) ? 2 : 3);
    }

    @Override
    public void onClickReloading() {
        super.onClickReloading();
        // The base class's reloading step runs first, then the same request is sent again.
        sendRequest();
    }

    @Override
    public void onItemCLick(BaseRvViewHolder holder, int position, WRetailStoreVO data) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(WRetailStoreVO.class.getSimpleName(), data);
        // The store goes to StoreDetailActivity as a parcelable, keyed by its class's simple name.
        openActivity(StoreDetailActivity.class, bundle);
    }
}
