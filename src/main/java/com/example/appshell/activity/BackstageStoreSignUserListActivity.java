/*
 * Shows the appointment list for one store, loaded page by page into mUsers and drawn by
 * UserAdapter. The store code arrives as an Intent extra, set either by newIntent or by
 * parseJsonString from routing data. loadPage records the requested page and posts one request.
 * onResponse replaces or extends the list and decides whether more pages remain, and onError rolls
 * the page counter back. The screen reuses the event registration layout with its own title and
 * with the export button hidden.
 */
package com.example.appshell.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.appshell.base.activity.BaseActivity;
import com.example.appshell.databinding.ActivityEventRegistrationBinding;
import com.example.appshell.databinding.ItemBackstageSignUserBinding;
import com.example.appshell.entity.UserInfoVO;
import com.example.appshell.net.callback.IResultCallback;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.entity.XaResult;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.utils.gson.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

/**
 * 管家后台：预约到店的顾客名单（顾客信息与预约的商品）
 */
public class BackstageStoreSignUserListActivity extends BaseActivity {
    public static final Companion Companion = new Companion();
    /**
     * Extra key shared by newIntent, parseJsonString and loadPage. All three must use it for the
     * code to reach the request.
     */
    private static final String KEY_STORE_CODE = "store_code";
    private static final int PAGE_SIZE = 20;
    private ActivityEventRegistrationBinding binding;
    private final List<SignUserVO> mUsers = new ArrayList<>();
    private int mPageIndex = 1;

    public static final class Companion {
        private Companion() {
        }

        public Intent newIntent(Context context, String storeCode) {
            return new Intent(context, BackstageStoreSignUserListActivity.class).putExtra(KEY_STORE_CODE, storeCode);
        }

        /** 路由数据 {"STORE_CODE":..} 中取出门店编码放入 bundle，没有门店编码时返回 false */
        public boolean parseJsonString(String data, Bundle bundle) {
            Map<String, Object> map = JsonUtils.toObject(data, new com.google.gson.reflect.TypeToken<Map<String, Object>>() {
            }.getType());
            // Data that parses to no map is treated the same as a missing store code.
            Object storeCode = map == null ? null : map.get("STORE_CODE");
            // An empty value is rejected like a missing key, and the bundle is left untouched when
            // false is returned.
            if (storeCode == null || storeCode.toString().isEmpty()) return false;
            bundle.putString(KEY_STORE_CODE, storeCode.toString());
            return true;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEventRegistrationBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        setStatusBar();
        binding.btnBack.setOnClickListener(v -> finish());
        binding.tvTitle.setText("预约到店名单");
        binding.btnExport.setVisibility(View.GONE);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(new UserAdapter());
        binding.smartRefresh.setOnRefreshListener(layout -> loadPage(1));
        binding.smartRefresh.setOnLoadMoreListener(layout -> loadPage(mPageIndex + 1));
        loadPage(1);
    }

    private void loadPage(int pageIndex) {
        mPageIndex = pageIndex;
        UserInfoVO userInfoVO = getUserInfo();
        HashMap<String, Object> param = new HashMap<>();
        // The code is read from the Intent on every page, so every page asks for the same store.
        param.put("STORE_CODE", getIntent().getStringExtra(KEY_STORE_CODE));
        param.put("PAGE_INDEX", pageIndex);
        param.put("PAGE_SIZE", PAGE_SIZE);
        // Without usable user info the request still goes out, just without TOKEN.
        if (!checkObject(userInfoVO)) param.put("TOKEN", userInfoVO.getToken());
        HashMap<String, String> params = new HashMap<>();
        params.put("url", "Store/GetStoreSignUserList");
        params.put("param", JsonUtils.toJson(param));
        new OkHttpRequest.Builder().params(params)
                .url("https://app.retail.example/retail/api/callApi/sendPostV3")
                .postValiForm(new IResultCallback<String>(mActivity, ResultCallback.APIType.CENTER_BACKGROUND, ResultCallback.ErrorType.NONE)
                        .setResultCallbackListener(1, this));
    }

    @Override
    public void onResponse(int requestCode, String response) {
        // requestCode is not checked because this screen only sends code 1.
        SignUserListVO vo = JsonUtils.toObject(response, SignUserListVO.class);
        // A reply for page 1 replaces the list, and replies for later pages append.
        if (mPageIndex == 1) mUsers.clear();
        if (!checkObject(vo) && !checkObject(vo.LIST)) mUsers.addAll(vo.LIST);
        binding.recyclerView.getAdapter().notifyDataSetChanged();
        binding.smartRefresh.finishRefresh();
        // Load-more closes when there is no reply body or when the loaded count reaches COUNT.
        // With COUNT 30, page 1 gives 20 rows and page 2 reaches 30.
        if (checkObject(vo) || mUsers.size() >= vo.COUNT) binding.smartRefresh.finishLoadMoreWithNoMoreData();
        else binding.smartRefresh.finishLoadMore();
    }

    @Override
    public void onError(int requestCode, XaResult<String> result, Request request, Exception e) {
        super.onError(requestCode, result, request, e);
        // Any failure steps the page back, so the next load-more asks for the failed page again. A
        // failed refresh stays at page 1.
        if (mPageIndex > 1) mPageIndex--;
        // Both indicators stop because either gesture may have started the request.
        binding.smartRefresh.finishRefresh();
        binding.smartRefresh.finishLoadMore();
        // Only failures that carry a result show a message.
        if (result != null) showToast(checkStr(result.getMessage()));
    }

    static class SignUserListVO {
        List<SignUserVO> LIST;
        /**
         * Total number of matching users, compared against the loaded count.
         */
        int COUNT;
    }

    static class SignUserVO {
        String HEADER_PHOTO;
        String NAME;
        String MOBILE;
        String CREATE_TIME;
        String TITLE;
        String SKU_IMG;
        String SKU_NAME;
        String SKU_PRICE;
    }

    class UserAdapter extends RecyclerView.Adapter<UserAdapter.Holder> {
        class Holder extends RecyclerView.ViewHolder {
            final ItemBackstageSignUserBinding item;

            Holder(ItemBackstageSignUserBinding item) {
                super(item.getRoot());
                this.item = item;
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ItemBackstageSignUserBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            SignUserVO vo = mUsers.get(position);
            displayAvaterWithRound(vo.HEADER_PHOTO, holder.item.avatar);
            holder.item.name.setText(checkStr(vo.NAME));
            holder.item.phone.setText(checkStr(vo.MOBILE));
            holder.item.datetime.setText(checkStr(vo.CREATE_TIME));
            holder.item.title.setText(checkStr(vo.TITLE));
            // The image, name and price are bound even while the product block is hidden, so each
            // row overwrites whatever a recycled view showed before.
            holder.item.productContainer.setVisibility(checkObject(vo.SKU_NAME) ? View.GONE : View.VISIBLE);
            displayImage(vo.SKU_IMG, holder.item.skuImage);
            holder.item.skuDescription.setText(checkStr(vo.SKU_NAME));
            holder.item.skuPrice.setText(checkStr(vo.SKU_PRICE));
        }

        @Override
        public int getItemCount() {
            return mUsers.size();
        }
    }
}
