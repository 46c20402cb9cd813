/*
 * Fetches the point-posting status of one order and publishes it through LiveData.
 * getIntegralAccount wraps the order code in a JSON param. It sends that, together with the
 * backend method path, as form fields to a shared relay endpoint, and the reply object lands in
 * mIntegralAccountVo.
 */
package com.example.appshell.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.utils.gson.JsonUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 订单积分入账状态：POINT_STATUS 2 已入账，3 处理失败
 */
public class IntegralAccountViewModel extends AndroidViewModel {

    public static class IntegralAccountVo {
        private int POINT_STATUS;

        public int getPOINT_STATUS() {
            return POINT_STATUS;
        }
    }

    private final MutableLiveData<IntegralAccountVo> mIntegralAccountVo = new MutableLiveData<>();

    public IntegralAccountViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<IntegralAccountVo> getMIntegralAccountVo() {
        return mIntegralAccountVo;
    }

    public void getIntegralAccount(String orderCode) {
        Map<String, Object> param = new HashMap<>();
        param.put("ORDER_CODE", orderCode);
        HashMap<String, String> params = new HashMap<>();
        params.put("url", "Order/GetIntegralAccount");
        // The JSON text travels as one form field, e.g. param = {"ORDER_CODE":"A1"}, next to url
        // naming the backend method.
        params.put("param", JsonUtils.toJson(param));
        new OkHttpRequest.Builder().params(params)
                .url("https://app.shop.example/shop/api/callApi/sendPostV3")
                .postValiForm(new ResultCallback<IntegralAccountVo>(getApplication(), ResultCallback.APIType.CENTER_BACKGROUND, ResultCallback.ErrorType.NONE) {
                    @Override
                    public void onResponse(IntegralAccountVo response) {
                        // Only a successful reply writes the LiveData; a failure leaves the last
                        // value in place.
                        mIntegralAccountVo.setValue(response);
                    }
                });
    }
}
