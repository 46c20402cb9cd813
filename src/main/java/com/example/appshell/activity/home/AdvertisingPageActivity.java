/*
 * Lists the ad images of one ad position, one per row, and each image opens its ad's route on tap.
 * onCreate reads the position from JSON in the intent, sets the title and adapter, then posts a
 * single request. onResponse fills the adapter or shows state 3, and onAfter hides the progress
 * dialog opened before the request. Missing position data ends in state 3 with no request at all.
 */
package com.example.appshell.activity.home;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;
import com.example.appshell.activity.home.viewbinder.AdvAppData;
import com.example.appshell.base.activity.BaseTbActivity;
import com.example.appshell.base.callback.ProductDataManage;
import com.example.appshell.common.GlideManage;
import com.example.appshell.entity.HAdvertisementVO;
import com.example.appshell.net.callback.IResultCallback;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.utils.gson.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

/**
 * 广告落地页：按app_data给出的广告位把广告图竖排展示，点击按广告跳转
 */
public class AdvertisingPageActivity extends BaseTbActivity {
    private final MultiTypeAdapter mAdapter = new MultiTypeAdapter();

    @Override
    protected int getLayoutResourceId() {
        return com.example.appshell.R.layout.common_rv;
    }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The JSON extra is keyed by AdvAppData's simple class name.
        AdvAppData data = JsonUtils.toObject(getIntent().getStringExtra(AdvAppData.class.getSimpleName()), AdvAppData.class);
        String title = getIntent().getStringExtra("title");
        // The intent's title wins; the ad data's title shows only when that title is empty and
        // data exists.
        setTitleName(checkObject(title) && data != null ? checkStr(data.getTitle()) : checkStr(title));
        RecyclerView recyclerView = findViewById(com.example.appshell.R.id.rv_common);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Registered before any items arrive, so setItems never meets an unregistered type.
        mAdapter.register(HAdvertisementVO.class, new AdImageViewBinder());
        recyclerView.setAdapter(mAdapter);
        if (data == null || checkObject(data.getPosition())) {
            updateViewState(3);
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        // There is no paging here: whatever this one call with pageSize 100 returns is all that
        // shows.
        params.put("nextPage", "0");
        params.put("pageSize", "100");
        params.put("theClient", "3");
        params.put("type", "");
        params.put("position", data.getPosition());
        showProgressDialog(null);
        // Callback id 1 routes the result to this activity's onResponse and onAfter.
        mOkHttpRequest = new OkHttpRequest.Builder()
                .params(params)
                .url("https://www.shop.example/news/Api/Advertisement/findAdvertisementList")
                .postValiForm(new IResultCallback<>(mActivity, ResultCallback.APIType.APP).setResultCallbackListener(1, this));
    }

    @Override
    public void onResponse(int id, String response) {
        List<HAdvertisementVO> ads = JsonUtils.toObject(response, new TypeToken<List<HAdvertisementVO>>() {
        }.getType());
        // A null or empty list shows state 3 and leaves the adapter as it was.
        if (checkObject(ads)) {
            updateViewState(3);
            return;
        }
        updateViewState(1);
        mAdapter.setItems(ads);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAfter(int id) {
        dismissProgressDialog();
    }

    /**
     * An inner class, so bindings can reach the activity's mContext and mActivity for image
     * loading and routing.
     */
    private class AdImageViewBinder extends ItemViewBinder<HAdvertisementVO, RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            ImageView image = new ImageView(parent.getContext());
            // Full width, wrap_content height and adjustViewBounds let each image's height follow
            // its aspect ratio. For example, a 750x300 picture on a 1080-pixel-wide list becomes
            // about 432 pixels tall.
            image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            image.setAdjustViewBounds(true);
            // An empty anonymous subclass, since RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(image) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, HAdvertisementVO item) {
            GlideManage.displayImage(mContext, item.getImgPath(), (ImageView) holder.itemView);
            // The listener is reset on each bind, so a recycled row routes to the ad it currently
            // shows.
            holder.itemView.setOnClickListener(v -> ProductDataManage.handlerAdvertisementRoute(mActivity, item));
        }
    }
}
