/*
 * Posts a JSON query for products matching a list of codes and publishes the parsed
 * CacheProductDetailListVO through a LiveData that observers read. Every call starts a new
 * request, and each non-null response replaces the previous value. Only onResponse touches the
 * LiveData, so a null response or a failure leaves observers with the last value they had.
 */
package com.example.appshell.storerelated.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.example.appshell.BaseApplication;
import com.example.appshell.entity.CacheProductDetailListVO;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.request.OkHttpRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 活动推荐腕表：按商品编号查询商品详情
 */
public class AddImgTextViewModel extends ViewModel {
    private final MutableLiveData<CacheProductDetailListVO> mDetailListVO = new MutableLiveData<>();

    public LiveData<CacheProductDetailListVO> getMDetailListVO() {
        return mDetailListVO;
    }

    public void getListByProductCode(List<String> codes, String channelId, String isShowOffSale, String pageIndex, String pageSize) {
        Map<String, Object> params = new HashMap<>();
        params.put("channel_id", channelId);
        // The codes list goes into the parameter map as a list under code, while the paging values
        // are sent as the strings the caller passed in.
        params.put("code", codes);
        params.put("is_show_off_sale", isShowOffSale);
        params.put("page_index", pageIndex);
        params.put("page_size", pageSize);
        new OkHttpRequest.Builder().params2(params)
                .url("https://www.shop.example/api/product/getListByProductCode")
                .postJson(new ResultCallback<CacheProductDetailListVO>(BaseApplication.getInstance(), ResultCallback.APIType.CACHE, ResultCallback.ErrorType.NONE) {
                    @Override
                    public void onResponse(CacheProductDetailListVO response) {
                        if (response != null) mDetailListVO.setValue(response);
                    }
                });
    }
}
