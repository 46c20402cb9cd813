/*
 * Watches calls to the relay endpoint and reports failures to an error logging endpoint. For each
 * such request it first copies the submitted form fields into a map, decrypting all but
 * serverType, then proceeds. It checks the reply at three levels: the HTTP status, the envelope's
 * code, and the MESSAGE_CODE inside the envelope's object. A failure adds an errormsg entry and
 * posts the map through sendErrorException. The response is then passed on, re-serialized from the
 * parsed envelope when parsing worked. Requests to other URLs go through untouched.
 */
package com.example.appshell.topics.net;

import com.example.appshell.BaseApplication;
import com.example.appshell.net.callback.IResultCallback;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.request.CountingRequestBody;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.topics.data.RedirectResponse;
import com.example.appshell.utils.Aes256Utils;
import com.example.appshell.utils.LogUtils;
import com.example.appshell.utils.ObjectUtil;
import com.example.appshell.utils.QMUtil;
import com.example.appshell.utils.gson.JsonUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ErrorResponseInterceptor implements Interceptor {
    private Gson mGson;
    public ErrorResponseInterceptor() {
        this(null);
    }

    /**
     * A null Gson is replaced by a default one, which the no-argument constructor relies on.
     */
    public ErrorResponseInterceptor(Gson gson) {
        if (gson == null) {
            mGson = new GsonBuilder().create();
        } else {
            mGson = gson;
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();

        if ("https://app.shop.example/shop/api/callApi/sendPostV3".equals(request.url().toString())) {

            // 要提交的参数，需要拦截参数来获取
            HashMap<String, String> map = new HashMap<>();

            RequestBody requestBody = request.body();
            FormBody bodyToSign = null;
            // Fields come either from a FormBody directly or from the FormBody wrapped by a
            // CountingRequestBody; any other body leaves bodyToSign null and the map without form
            // fields.
            if (requestBody instanceof FormBody) {
                bodyToSign = (FormBody) requestBody;
            } else if (requestBody instanceof CountingRequestBody) {
                CountingRequestBody countingRequestBody = (CountingRequestBody) requestBody;
                RequestBody delegate = countingRequestBody.getDelegate();
                if (delegate instanceof FormBody) {
                    bodyToSign = (FormBody) delegate;
                }
            }

            HttpUrl url = request.url();
            // Relay posts carry AES-encoded values, so each field except serverType is decoded for
            // logging, and an empty value is stored as an empty string without decoding.
            if ("POST".equals(request.method()) && ObjectUtil.optionString(url.encodedPath()).endsWith("shop/api/callApi/sendPostV3")) {
                if (bodyToSign != null) {
                    for (int i = 0; i < bodyToSign.size(); i++) {
                        if ("serverType".equals(bodyToSign.name(i))) {
                            map.put(bodyToSign.name(i), bodyToSign.value(i));
                        } else {
                            map.put(bodyToSign.name(i),
                                    QMUtil.isNotEmpty(bodyToSign.value(i)) ? Aes256Utils.decode(bodyToSign.value(i)) : "");
                        }
                    }
                }
            } else {
                // A relay request that is not a POST is described by its full URL plus its raw
                // form fields serialized as a JSON param.
                map.put("url", url.toString());
                HashMap<String, Object> paramMap = new HashMap<String, Object>();
                if (bodyToSign != null) {
                    for (int i = 0; i < bodyToSign.size(); i++) {
                        paramMap.put(bodyToSign.name(i), bodyToSign.value(i));
                    }
                }
                map.put("param", JsonUtils.toJson(paramMap));
            }

            // 真实的请求
            Response response = chain.proceed(request);

            // 获取到响应裤需要解析
            if (!response.isSuccessful() || response.code() != 200) {
                // A failed status, or any status other than 200, is reported with the numeric code
                // as errormsg, and the response is returned without reading its body.
                map.put("errormsg", String.valueOf(response.code()));
                sendErrorException(map);
                return response;
            }
            if (response.body() != null) {
                String raw = response.body().string();
                try {
                    RedirectResponse redirectResponse = mGson.fromJson(raw, RedirectResponse.class);

                    // An envelope code other than 1 is reported with the envelope's message.
                    // Otherwise the object is serialized back to JSON and its MESSAGE field,
                    // itself a JSON string, is parsed for MESSAGE_CODE; any value but "1" is
                    // reported with MESSAGE_TEXT.
                    if (redirectResponse.getCode() != 1) {
                        map.put("errormsg", redirectResponse.getMessage());
                        LogUtils.e("tag", "异常捕获参数1：" + map);
                        sendErrorException(map);
                    }else {
                        try {
                            String jsonObjStr = mGson.toJson(redirectResponse.getObject());
                            JSONObject jsonObject = new JSONObject(jsonObjStr);
                            JSONObject Message = new JSONObject(jsonObject.optString("MESSAGE"));
                            String RESULT_CODE = Message.optString("MESSAGE_CODE");
                            String RESULT_MESSAGE = Message.optString("MESSAGE_TEXT");
                            if (!"1".equals(RESULT_CODE)) {
                                map.put("errormsg", RESULT_MESSAGE);
                                LogUtils.e("tag", "异常捕获参数2：" + map);
                                sendErrorException(map);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            map.put("errormsg", e.getMessage());
                            sendErrorException(map);
                        }
                    }
                    // The returned response gets a body written from the parsed envelope, so later
                    // interceptors read Gson's serialization rather than the server's bytes.
                    ResponseBody body = ResponseBody.create(response.body().contentType(), mGson.toJson(redirectResponse));

                    Response newResponse = response.newBuilder()
                            .body(body)
                            .build();
                    return newResponse;
                } catch (Exception e) {
                    e.printStackTrace();
                    map.put("errormsg", e.getMessage());
                    sendErrorException(map);
                    // The body was read above, so it is handed on rebuilt from the same text.
                    return response.newBuilder()
                            .body(ResponseBody.create(response.body().contentType(), raw))
                            .build();
                }
            }

        }
        return chain.proceed(chain.request());
    }

    /**
     * Posts the map as form fields to the error logger with no listener, using the map's hashCode
     * as the request code.
     */
    private void sendErrorException(HashMap<String ,String> map){

        new OkHttpRequest.Builder()
                .params(map)
                .url("https://app.shop.example/shop/api/callApi/ErrorLogger")
                .post(new IResultCallback<String>(BaseApplication.getInstance().getApplicationContext(), ResultCallback.APIType.APP, ResultCallback.ErrorType.NONE).setResultCallbackListener(map.hashCode(),null));
    }
}
