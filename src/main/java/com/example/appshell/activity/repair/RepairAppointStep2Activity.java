/*
 * Lists repair centres page by page. When one is picked, it is turned into a WRepairStoreVO and
 * passed to step 3 along with the repair mode. BaseTbRvActivity drives paging: sendRequest builds
 * each request from pageIndex and pageSize. Responses come back through onResponse and onError
 * with id 1 and feed updateRefreshAndData and the view state.
 */
package com.example.appshell.activity.repair;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.example.appshell.adapter.home.RetailStoreAdapter;
import com.example.appshell.base.activity.BaseTbRvActivity;
import com.example.appshell.base.adapter.BaseRvAdapter;
import com.example.appshell.base.adapter.BaseRvViewHolder;
import com.example.appshell.entity.WRepairStoreVO;
import com.example.appshell.entity.WRetailStoreListVO;
import com.example.appshell.entity.WRetailStoreVO;
import com.example.appshell.net.callback.IResultCallback;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.entity.XaResult;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.utils.gson.JsonUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Request;

/**
 * 预约维修 步骤2 选择维修中心(StoreType 2)。维修方式(1/2)由步骤1经openActivity(cls, int)放在flags里
 */
public class RepairAppointStep2Activity extends BaseTbRvActivity<WRetailStoreVO> {
    private int mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // An extra keyed by the class name takes priority and is read with getInt. Otherwise the
        // mode is the low two bits of the intent flags, so flags ending in binary 10 give 2. The
        // result is always in 0 to 3 in that case.
        mType = getIntent().hasExtra(getClassName()) ? getInt() : getIntent().getFlags() & 0x3;
        super.onCreate(savedInstanceState);
        setTitleName("选择维修中心");
    }

    @Override
    protected RequestType getRequestType() {
        return RequestType.PULLTOREFRESH_RECYCLERVIEW;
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
        HashMap<String, Object> map = new HashMap<>();
        // Store type 2 limits the list to repair centres, sent through the generic endpoint with
        // paging fields.
        map.put("StoreType", 2);
        map.put("PAGE_INDEX", pageIndex);
        map.put("PAGE_SIZE", pageSize);
        HashMap<String, String> params = new HashMap<>();
        params.put("url", "Common/GetStoreList");
        params.put("param", JsonUtils.toJson(map));
        mOkHttpRequest = new OkHttpRequest.Builder()
                .params(params)
                .url("https://app.watchshop.example/shop/api/callApi/sendPostV3")
                .postValiForm(new IResultCallback<>(mActivity, ResultCallback.APIType.CENTER_BACKGROUND, ResultCallback.ErrorType.NONE).setResultCallbackListener(1, this));
    }

    @Override
    public void onResponse(int id, String response) {
        WRetailStoreListVO listVO = JsonUtils.toObject(response, WRetailStoreListVO.class);
        // When checkObject flags the wrapper or its list, an empty list is passed so that refresh
        // and loading still finish. The short-circuit means getSTORE_LIST is never called on a
        // flagged wrapper.
        updateRefreshAndData(checkObject(listVO) || checkObject(listVO.getSTORE_LIST()) ? new ArrayList<>() : listVO.getSTORE_LIST());
        // The adapter count covers all loaded pages, so state 3 appears only when nothing has
        // loaded at all; otherwise the state is 1.
        updateViewState(mAdapter.getItemCount() == 0 ? 3 : 1);
    }

    @Override
    public void onError(int id, XaResult<String> result, Request request, Exception e) {
        super.onError(id, result, request, e);
        // Only a first-page failure changes the view state: 2 when checkObject flags the result, 3
        // otherwise. Failures on later pages keep the rows already loaded.
        if (pageIndex == 1)
            updateViewState(checkObject(result) ? 2 : 3);
    }

    @Override
    public void onAfter(int id) {
        super.onAfter(id);
        dismissProgressDialog();
    }

    @Override
    public void onClickReloading() {
        super.onClickReloading();
        // After the base reload handling, the list is requested again.
        sendRequestData();
    }

    @Override
    public void onItemCLick(BaseRvViewHolder holder, int position, WRetailStoreVO store) {
        // The retail store is reshaped into the JSON fields WRepairStoreVO expects and parsed with
        // Gson. The id becomes a string, and a null image list becomes an empty array.
        JsonObject json = new JsonObject();
        json.addProperty("Id", String.valueOf(store.getStoreId()));
        json.addProperty("Name", store.getStoreName());
        json.addProperty("Address", store.getAddress());
        json.addProperty("Phone", store.getPhone());
        JsonArray images = new JsonArray();
        if (store.getImage() != null) {
            for (String image : store.getImage())
                images.add(image);
        }
        json.add("Image", images);
        Bundle bundle = new Bundle();
        bundle.putParcelable(WRepairStoreVO.class.getSimpleName(), JsonUtils.getGson().fromJson(json, WRepairStoreVO.class));
        // The repair mode goes to step 3 under the key "type".
        bundle.putInt("type", mType);
        openActivity(RepairAppointStep3Activity.class, bundle);
    }
}
