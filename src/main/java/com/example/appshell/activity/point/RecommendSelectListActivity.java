/*
 * Searches products by the keyword in the Intent and lets the user tick any number of them,
 * returning their codes. onCreate binds the adapter to mProducts and posts a single 100-item
 * query, and onResponse refills that same list. Ticks are tracked in mSelected by product code.
 * The confirm button returns them with RESULT_OK as the LIST string array extra.
 */
package com.example.appshell.activity.point;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;
import com.example.appshell.R;
import com.example.appshell.base.activity.BaseTbActivity;
import com.example.appshell.entity.CacheProductListVO;
import com.example.appshell.entity.CacheProductVO;
import com.example.appshell.net.callback.IResultCallback;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.utils.gson.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 推荐商品搜索结果：按关键词列出商品，勾选后把SKU列表("LIST")返回
 */
public class RecommendSelectListActivity extends BaseTbActivity {
    private final MultiTypeAdapter mAdapter = new MultiTypeAdapter();
    /**
     * The adapter holds this list itself, so onResponse clears and refills it in place and then
     * notifies.
     */
    private final List<CacheProductVO> mProducts = new ArrayList<>();
    /**
     * Product codes in tick order. This list is the source of truth for checkbox state, so ticks
     * survive view recycling.
     */
    private final ArrayList<String> mSelected = new ArrayList<>();

    @Override
    protected int getLayoutResourceId() {
        return R.layout.common_rv;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String keyword = getIntent().getStringExtra("keyword");
        setTitleName(checkStr(keyword));
        setRightName("确定");
        RecyclerView recyclerView = findViewById(R.id.rv_common);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter.register(CacheProductVO.class, new SelectViewBinder());
        mAdapter.setItems(mProducts);
        recyclerView.setAdapter(mAdapter);
        Map<String, Object> params = new HashMap<>();
        params.put("keyword", checkStr(keyword));
        // Only page 1, with at most 100 products, is fetched. There is no paging, so matches
        // beyond the first 100 are never shown.
        params.put("channel_id", "1");
        params.put("page_index", 1);
        params.put("page_size", 100);
        showProgressDialog(null);
        mOkHttpRequest = new OkHttpRequest.Builder()
                .params2(params)
                .url("https://www.shop.example/api/product/getListByMutiCondition")
                .postJson(new IResultCallback<>(mActivity, ResultCallback.APIType.CACHE).setResultCallbackListener(1, this));
    }

    @Override
    public void onResponse(int id, String response) {
        CacheProductListVO listVO = JsonUtils.toObject(response, CacheProductListVO.class);
        mProducts.clear();
        // Any missing level of the response leaves the list empty, which selects state 3.
        if (listVO != null && listVO.getProduct_list() != null && listVO.getProduct_list().getList() != null)
            mProducts.addAll(listVO.getProduct_list().getList());
        mAdapter.notifyDataSetChanged();
        updateViewState(mProducts.isEmpty() ? 3 : 1);
    }

    @Override
    public void onAfter(int id) {
        dismissProgressDialog();
    }

    @Override
    public void onClickRightTitle() {
        // Confirming with nothing ticked shows a toast and keeps the screen open.
        if (mSelected.isEmpty()) {
            showToast("请选择商品");
            return;
        }
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("LIST", mSelected));
        finish();
    }

    /**
     * An inner class rather than a static one, so bindings can read and change mSelected.
     */
    private class SelectViewBinder extends ItemViewBinder<CacheProductVO, RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            CheckBox checkBox = new CheckBox(parent.getContext());
            checkBox.setPadding(24, 24, 24, 24);
            return new RecyclerView.ViewHolder(checkBox) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, CacheProductVO item) {
            CheckBox checkBox = (CheckBox) holder.itemView;
            // A recycled CheckBox still carries the previous row's listener. Removing it before
            // setChecked stops that listener from adding or removing the old item's code.
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setText(String.format("%s\n%s", checkStr(item.getName()), checkStr(item.getCode())));
            checkBox.setChecked(mSelected.contains(item.getCode()));
            checkBox.setOnCheckedChangeListener((v, checked) -> {
                if (checked) {
                    // The contains check keeps each code stored once, even when two rows carry the
                    // same product code and so share one tick state.
                    if (!mSelected.contains(item.getCode()))
                        mSelected.add(item.getCode());
                } else {
                    mSelected.remove(item.getCode());
                }
            });
        }
    }
}
