/*
 * Lists a store's existing features and starts the flow to add another. initData fetches the store
 * detail for the code in the Intent. onResponse shows the detail's feature list and records each
 * feature's PKID in mFeatureIds. The right title button passes the store code and those ids to
 * FeaturesTagActivity. When that screen returns under REQUEST_ADD, the detail is fetched again so
 * the new feature appears.
 */
package com.example.appshell.activity.point;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;
import com.example.appshell.R;
import com.example.appshell.base.activity.BaseTbActivity;
import com.example.appshell.entity.StoreFeatureVo;
import com.example.appshell.entity.WRetailStoreDetailVO;
import com.example.appshell.net.callback.IResultCallback;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.utils.gson.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 门店特色(管家后台)：列出门店已有特色，新增走选择标签、上传图片
 */
public class FeaturesShowActivity extends BaseTbActivity {
    private static final int REQUEST_ADD = 1;
    private final MultiTypeAdapter mAdapter = new MultiTypeAdapter();
    /**
     * PKIDs of the features already on the store, sent to the tag screen as the list extra and
     * rebuilt on every response.
     */
    private final ArrayList<Integer> mFeatureIds = new ArrayList<>();

    /**
     * The store code travels as the CODE extra, which initData and the add flow both read.
     */
    public static void start(Activity activity, String storeCode) {
        activity.startActivity(new Intent(activity, FeaturesShowActivity.class).putExtra("CODE", storeCode));
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.common_rv;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleName("门店特色");
        setRightName("新增");
        RecyclerView recyclerView = findViewById(R.id.rv_common);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter.register(StoreFeatureVo.class, new FeatureViewBinder());
        recyclerView.setAdapter(mAdapter);
        initData();
    }

    @Override
    public void initData() {
        HashMap<String, Object> condition = new HashMap<>();
        condition.put("StoreCode", getIntent().getStringExtra("CODE"));
        condition.put("StoreType", 1);
        HashMap<String, String> params = new HashMap<>();
        params.put("url", "Common/GetStoreDetail");
        params.put("param", JsonUtils.toJson(condition));
        showProgressDialog(null);
        mOkHttpRequest = new OkHttpRequest.Builder()
                .params(params)
                .url("https://api.shop.example/api/callApi/sendPostV3")
                .postValiForm(new IResultCallback<>(mActivity, ResultCallback.APIType.CENTER_BACKGROUND).setResultCallbackListener(1, this));
    }

    @Override
    public void onResponse(int id, String response) {
        WRetailStoreDetailVO detail = JsonUtils.toObject(response, WRetailStoreDetailVO.class);
        // Cleared before the checks, so a response without features also leaves no ids to pass on.
        mFeatureIds.clear();
        // A missing detail, a missing STORE_INFO or a feature list that fails checkObject each
        // selects state 3 and stops here.
        if (detail == null || detail.getSTORE_INFO() == null || checkObject(detail.getSTORE_INFO().getSTOREFEATURELIST())) {
            updateViewState(3);
            return;
        }
        updateViewState(1);
        for (StoreFeatureVo feature : detail.getSTORE_INFO().getSTOREFEATURELIST())
            mFeatureIds.add(feature.getPKID());
        // The adapter is given the response's own list, and mFeatureIds follows the same order.
        mAdapter.setItems(detail.getSTORE_INFO().getSTOREFEATURELIST());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAfter(int id) {
        dismissProgressDialog();
    }

    @Override
    public void onClickRightTitle() {
        Intent intent = new Intent(this, FeaturesTagActivity.class).putExtra("CODE", getIntent().getStringExtra("CODE"))
                .putIntegerArrayListExtra("list", mFeatureIds);
        startActivityForResult(intent, REQUEST_ADD);
    }

    @Override
    public void onActivityResult(int requestCode, Intent data) {
        // Reloads whenever the add flow returns, whatever its result code, so a cancelled add also
        // costs one request.
        if (requestCode == REQUEST_ADD)
            initData();
    }

    /**
     * Static, so it keeps no reference to the activity. Each row is a bare padded TextView showing
     * the feature's option name.
     */
    private static class FeatureViewBinder extends ItemViewBinder<StoreFeatureVo, RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            TextView text = new TextView(parent.getContext());
            // The padding values are raw pixels, not dp, so rows look tighter on denser screens.
            text.setPadding(32, 24, 32, 24);
            return new RecyclerView.ViewHolder(text) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, StoreFeatureVo item) {
            ((TextView) holder.itemView).setText(item.getOPTION_NAME());
        }
    }
}
