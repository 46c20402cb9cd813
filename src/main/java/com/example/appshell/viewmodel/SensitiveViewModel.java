/*
 * Sends a list of texts for a sensitive-word check and publishes the server's message text through
 * LiveData. The texts travel as a JSON array under TEXTS, e.g. {"TEXTS":["a","b"]}. That text is
 * sent with the backend method path as form fields to a shared relay endpoint.
 */
package com.example.appshell.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.entity.XaResult;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.utils.gson.JsonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

/**
 * 敏感词检查：服务端返回的 message 为"符合要求"时表示通过，否则为不通过的原因
 */
public class SensitiveViewModel extends AndroidViewModel {
    private final MutableLiveData<String> message = new MutableLiveData<>();

    public SensitiveViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<String> getMessage() {
        return message;
    }

    public void getSensitiveFilter(List<String> texts) {
        Map<String, Object> param = new HashMap<>();
        param.put("TEXTS", texts);
        HashMap<String, String> params = new HashMap<>();
        params.put("url", "Common/SensitiveFilter");
        params.put("param", JsonUtils.toJson(param));
        new OkHttpRequest.Builder().params(params)
                .url("https://app.shop.example/shop/api/callApi/sendPostV3")
                .postValiForm(new ResultCallback<String>(getApplication(), ResultCallback.APIType.CENTER_BACKGROUND, ResultCallback.ErrorType.NONE) {
                    // The reply body is not used; the verdict is read from the message in
                    // onSuccess instead.
                    @Override
                    public void onResponse(String response) {
                    }

                    @Override
                    public void onSuccess(String toJson, XaResult<String> result) {
                        // Pass and fail both arrive here, so observers have to compare the message
                        // text itself.
                        message.setValue(result.getMessage());
                    }

                    @Override
                    public void onError(XaResult<String> result, Request request, Exception e) {
                        // Observers get null when the failure carries no result, so null means no
                        // verdict came back.
                        message.setValue(null == result ? null : result.getMessage());
                    }
                });
    }
}
