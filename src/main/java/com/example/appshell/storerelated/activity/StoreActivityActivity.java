/*
 * Paged list of all events of one store. The store arrives as a parcelable extra. A
 * DataListDelegateExt owns the list, the refresh view and paging. It calls onLoadData for each
 * page and receives either the parsed page or the error from the gateway callback. Tapping a row
 * opens that event's detail page for this store.
 */
package com.example.appshell.storerelated.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.example.appshell.R;
import com.example.appshell.entity.ButlerStoreActivityVo;
import com.example.appshell.entity.WRetailStoreVO;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.entity.XaResult;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.storerelated.data.StoreActivityListVo;
import com.example.appshell.storerelated.interfaces.onLoadDataListener;
import com.example.appshell.storerelated.viewbinder.StoreActivityViewBinder;
import com.example.appshell.topics.base.ToolbarActivity;
import com.example.appshell.topics.delegate.DataListDelegateExt;
import com.example.appshell.utils.gson.JsonUtils;

import java.util.HashMap;

import okhttp3.Request;

/**
 * 门店的全部活动
 */
public class StoreActivityActivity extends ToolbarActivity implements onLoadDataListener {
    /**
     * The store must be present: start always puts it, and both loading and row clicks read its
     * code.
     */
    private static final String KEY_STORE = "key_store";
    private DataListDelegateExt delegate;
    private WRetailStoreVO store;

    public static void start(Activity activity, WRetailStoreVO store) {
        activity.startActivity(new Intent(activity, StoreActivityActivity.class).putExtra(KEY_STORE, store));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbar_list);
        setLightModeEnable(true);
        setTitle("门店活动");
        store = getIntent().getParcelableExtra(KEY_STORE);
        RecyclerView rvActivities = findViewById(R.id.rv_topics);
        rvActivities.setLayoutManager(new LinearLayoutManager(this));
        // This activity is handed over as the load listener, so the delegate asks it for each
        // page.
        delegate = new DataListDelegateExt(rvActivities, findViewById(R.id.refresh_topics), this) {
            @Override
            protected void register(MultiTypeAdapter adapter) {
                // Rows are StoreActivityListVo items. The click gives a position that is looked up
                // in the delegate's items.
                adapter.register(StoreActivityListVo.class, new StoreActivityViewBinder((view, position) -> {
                    StoreActivityListVo vo = (StoreActivityListVo) items.get(position);
                    // Opens the details page with the event id, the fixed value 1 and this store's
                    // code.
                    StoreActivityDetailsActivity.start(StoreActivityActivity.this, vo.getPKID(), 1, store.getStoreCode());
                }));
            }
        };
        delegate.attach(this);
    }

    @Override
    public void onLoadData(int page, int pageSize) {
        // Page number and size are sent as strings, while DATETYPE 1 goes as a number. The map is
        // serialized to JSON and wrapped with the operation name under "url" and "param".
        HashMap<String, Object> body = new HashMap<>();
        body.put("STORE_CODE", store.getStoreCode());
        body.put("PAGE_INDEX", String.valueOf(page));
        body.put("PAGE_SIZE", String.valueOf(pageSize));
        body.put("DATETYPE", 1);
        HashMap<String, String> map = new HashMap<>();
        map.put("url", "Store/GetStoreActivityList");
        map.put("param", JsonUtils.toJson(body));
        new OkHttpRequest.Builder().params(map)
                .url("https://app.shop.example/api/callApi/sendPostV3")
                .postValiForm(new ResultCallback<ButlerStoreActivityVo>(this, ResultCallback.APIType.APP) {
                    @Override
                    public void onResponse(ButlerStoreActivityVo vo) {
                        // A missing body or a missing RESULT is passed on as null instead of a
                        // list.
                        delegate.dataLoaded(vo == null || vo.getRESULT() == null ? null : vo.getRESULT().getSTORE_ACTIVITY_LIST());
                    }

                    @Override
                    public void onError(XaResult<ButlerStoreActivityVo> result, Request request, Exception e) {
                        // Any failure goes to the delegate with its exception.
                        delegate.dataError(e);
                    }
                });
    }
}
