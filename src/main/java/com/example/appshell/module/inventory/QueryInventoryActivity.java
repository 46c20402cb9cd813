package com.example.appshell.module.inventory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.example.appshell.R;
import com.example.appshell.adapter.home.RetailStoreAdapter;
import com.example.appshell.base.activity.BaseActivity;
import com.example.appshell.common.SPManage;
import com.example.appshell.entity.COrderProductStockListVO;
import com.example.appshell.entity.WRetailStoreListVO;
import com.example.appshell.entity.WRetailStoreVO;
import com.example.appshell.module.searchstore.item.City;
import com.example.appshell.net.callback.IResultCallback;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.entity.XaResult;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.utils.DateUtils;
import com.example.appshell.utils.gson.JsonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.Request;

/**
 * 某个商品的库存：本店可用库存，以及同城门店和其他门店；点门店看门店简介
 */
public class QueryInventoryActivity extends BaseActivity {
    private static final String KEY_SKU = "sku";

    TextView tvOurShopName, tvInventory, tvLocation, tvStoreCode, tvSkuCode, tvRefresh, tvTime, tvTimeConsuming;
    CardView cardView, cardSameAreaStores, cardOtherStores;
    RecyclerView rvSameAreaStores, rvOtherStores;
    NestedScrollView scrollView;
    View toolbarBackground;
    ConstraintLayout content, toolbarWhite;
    Group groupSelf;
    LinearLayout timeBar, empty, loading;
    Button btnEmptyReload, btnReload;
    ImageView ivLoading;

    private String sku;
    private long startTime;
    private int pending;
    private RetailStoreAdapter sameAreaAdapter, otherAdapter;
    private City city;

    public static void start(Context context, String sku) {
        context.startActivity(new Intent(context, QueryInventoryActivity.class).putExtra(KEY_SKU, sku));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_inventory);
        ButterKnife.bind(this);
        sku = getIntent().getStringExtra(KEY_SKU);
        tvSkuCode.setText(String.format("商品编码：%s", checkStr(sku)));
        sameAreaAdapter = initStores(rvSameAreaStores);
        otherAdapter = initStores(rvOtherStores);
        // The white toolbar fades in as the content scrolls under it.
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, x, y, oldX, oldY) ->
                toolbarBackground.setAlpha(Math.min(1f, y / 300f)));
        load();
    }

    private RetailStoreAdapter initStores(RecyclerView rv) {
        RetailStoreAdapter adapter = new RetailStoreAdapter(this);
        adapter.setOnItemClickListener((holder, position, store) ->
                StoreBottomSheet.newInstance(store.getStoreCode()).show(getSupportFragmentManager(), null));
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setNestedScrollingEnabled(false);
        rv.setAdapter(adapter);
        return adapter;
    }

    private void load() {
        startTime = SystemClock.elapsedRealtime();
        pending = 3;
        loading.setVisibility(View.VISIBLE);
        empty.setVisibility(View.GONE);
        content.setVisibility(View.GONE);
        String storeCode = SPManage.getInstance(this).getSelectStore();
        groupSelf.setVisibility(checkObject(storeCode) ? View.GONE : View.VISIBLE);
        tvOurShopName.setText("本店");
        tvStoreCode.setText(checkStr(storeCode));

        HashMap<String, Object> skuItem = new HashMap<>();
        skuItem.put("CHANNEL_ID", "1");
        skuItem.put("SKU_CODE", sku);
        HashMap<String, Object> stock = new HashMap<>();
        stock.put("SKU_LIST", Collections.singletonList(skuItem));
        post(1, "Inventory/GetStockBySkus", stock);

        city = SPManage.getInstance(this).getSelectedCity();
        tvLocation.setText(city == null ? "全国" : city.name);
        post(2, "Common/GetStoreList", storeQuery(city == null ? 0 : city.cityId));
        post(3, "Common/GetStoreList", storeQuery(0));
    }

    private HashMap<String, Object> storeQuery(int cityId) {
        HashMap<String, Object> query = new HashMap<>();
        query.put("StoreType", 1);
        query.put("SKU_CODE", sku);
        if (cityId > 0) query.put("CityID", cityId);
        query.put("PAGE_INDEX", 1);
        query.put("PAGE_SIZE", 20);
        return query;
    }

    private void post(int id, String url, HashMap<String, Object> param) {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", url);
        map.put("param", JsonUtils.toJson(param));
        new OkHttpRequest.Builder()
                .params(map)
                .url("https://app.store.example/api/callApi/sendPostV3")
                .postValiForm(new IResultCallback<String>(mActivity, ResultCallback.APIType.CENTER_BACKGROUND, ResultCallback.ErrorType.NONE)
                        .setResultCallbackListener(id, this));
    }

    @Override
    public void onResponse(int id, String response) {
        if (id == 1) {
            COrderProductStockListVO stock = JsonUtils.toObject(response, COrderProductStockListVO.class);
            int available = stock == null || checkObject(stock.getINVENTORYS()) ? 0 : stock.getINVENTORYS().get(0).getAVAILABLE_NUM();
            tvInventory.setText(String.format("可用库存：%d", available));
        } else {
            WRetailStoreListVO list = JsonUtils.toObject(response, WRetailStoreListVO.class);
            List<WRetailStoreVO> stores = list == null || list.getSTORE_LIST() == null ? new ArrayList<>() : list.getSTORE_LIST();
            // 其他门店：不在所选城市的门店(未选城市时同城即全国)
            if (id == 3) stores.removeIf(store -> city == null || store.getAreaCityId() == city.cityId);
            RetailStoreAdapter adapter = id == 2 ? sameAreaAdapter : otherAdapter;
            adapter.clear();
            adapter.addAll(stores);
            adapter.notifyDataSetChanged();
            (id == 2 ? cardSameAreaStores : cardOtherStores).setVisibility(stores.isEmpty() ? View.GONE : View.VISIBLE);
        }
        done(true);
    }

    @Override
    public void onError(int id, XaResult<String> result, Request request, Exception e) {
        done(false);
    }

    private void done(boolean ok) {
        if (--pending > 0) return;
        loading.setVisibility(View.GONE);
        content.setVisibility(View.VISIBLE);
        empty.setVisibility(sameAreaAdapter.getItemCount() + otherAdapter.getItemCount() == 0 && !ok ? View.VISIBLE : View.GONE);
        tvTime.setText(String.format("查询时间：%s", new SimpleDateFormat(DateUtils.FORMAT, Locale.CHINA).format(new Date())));
        tvTimeConsuming.setText(String.format("耗时%.1f秒", (SystemClock.elapsedRealtime() - startTime) / 1000f));
    }

    public void onBtnReloadClicked(View view) {
        load();
    }

    public void onBtnBackClicked() {
        finish();
    }

    public void onBtnBackWhiteClicked() {
        finish();
    }

    public void onBtnSameAreaStoresClicked() {
        rvSameAreaStores.setVisibility(rvSameAreaStores.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    public void onBtnOtherStoresClicked() {
        rvOtherStores.setVisibility(rvOtherStores.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
