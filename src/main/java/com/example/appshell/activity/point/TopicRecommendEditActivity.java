/*
 * Shows every topic written by the staff of one store in a vertical list. requestData reads the
 * store code from the CODE extra, posts it to Topic/GetStoreallstaffTopics, and on a usable
 * response flattens each staff member's topics into one list that backs a TopicRecommendAdapter.
 */
package com.example.appshell.activity.point;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.appshell.R;
import com.example.appshell.adapter.point.TopicRecommendAdapter;
import com.example.appshell.base.activity.BaseTbActivity;
import com.example.appshell.entity.GrassREditVo;
import com.example.appshell.entity.GrassWatchListItemVo;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.utils.gson.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TopicRecommendEditActivity extends BaseTbActivity {
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    List<GrassWatchListItemVo> entityList;
    TopicRecommendAdapter mAdapter;
    String storeCode;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_simple_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleName("门店管家种草笔记");
        requestData();
        // RESULT_OK is set right after the request starts, not after it answers, so the caller
        // gets OK even if loading fails.
        setResult(RESULT_OK);
    }


    private void requestData() {
        storeCode = getIntent().getStringExtra("CODE");
        Map<String, String> param = new HashMap<>();
        Map<String, Object> storeCodeMap = new HashMap<>();
        storeCodeMap.put("STORE_CODE", storeCode);
        param.put("url", "Topic/GetStoreallstaffTopics");
        param.put("param", JsonUtils.toJson(storeCodeMap));
        OkHttpRequest.Builder builder = new OkHttpRequest.Builder().params(param).url("https://app.mall.example/shop/api/callApi/sendPostV3").tag("https://app.mall.example/shop/api/callApi/sendPostV3");
        builder.postValiForm(new ResultCallback<GrassREditVo>(mContext, ResultCallback.APIType.APP) {
            @Override
            public void onResponse(GrassREditVo grassREditVo) {
                // Proceeds only when checkObject returns false for both the response and its
                // RESULT; there is no onError override here.
                if (!checkObject(grassREditVo) && !checkObject(grassREditVo.getRESULT())) {
                    // The list and adapter are built only while entityList is null, so a later
                    // response would change nothing once the first one has filled it.
                    if (entityList == null) {
                        entityList = new ArrayList<>();

                        // Topics are appended staff by staff in response order, e.g. staff with 2
                        // and 3 topics give 5 entries, the first staff's two first.
                        for (GrassREditVo.RESULTBean.STAFFSBean staffsBean : grassREditVo.getRESULT().getSTAFFS()) {
                            for (GrassWatchListItemVo topicsBean : staffsBean.getTOPICS()) {
                                entityList.add(topicsBean);
                            }
                        }
                        mAdapter = new TopicRecommendAdapter(mActivity, entityList, storeCode);
                        rvData.setLayoutManager(new LinearLayoutManager(mActivity));
                        rvData.setAdapter(mAdapter);

                    }
                }
            }
        });
    }

}
