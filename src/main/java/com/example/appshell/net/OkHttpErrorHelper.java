/*
 * Turns a failed network call into a user-facing message and, on the way, posts a report to a
 * remote error-logging endpoint. getMessage first collects the request's form fields into a map,
 * unwrapping a CountingRequestBody. For POSTs to the sendPostV3 proxy path, each field except
 * serverType is decoded with Aes256Utils. Any other request is recorded as its URL plus its raw
 * form fields as JSON. An errormsg chosen from connectivity and the throwable type is then added,
 * and the map is posted. A second, parallel chain picks the returned string.
 */
package com.example.appshell.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.example.appshell.BaseApplication;
import com.example.appshell.R;
import com.example.appshell.net.callback.IResultCallback;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.entity.XaResult;
import com.example.appshell.net.request.CountingRequestBody;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.utils.Aes256Utils;
import com.example.appshell.utils.LogUtils;
import com.example.appshell.utils.ObjectUtil;
import com.example.appshell.utils.QMUtil;
import com.example.appshell.utils.gson.JsonUtils;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

public class OkHttpErrorHelper {

    /**
     * body is read only when throwable is an OkHttpException. A null request skips field
     * collection, so the map then holds at most errormsg.
     */
    public static <T> String getMessage(XaResult<T> body, Request request, Object throwable, Context mContext) {
        Map<String, String> map = new HashMap<String, String>();
        if (request != null) {
            RequestBody mReqbody = request.body();
            FormBody mFormBody = null;
            if (mReqbody instanceof FormBody) {
                mFormBody = (FormBody) mReqbody;
            } else if (mReqbody instanceof CountingRequestBody) {
                RequestBody delegate = ((CountingRequestBody) mReqbody).getDelegate();
                if (delegate instanceof FormBody) {
                    mFormBody = (FormBody) delegate;
                } else {
                    LogUtils.w("OkHttpErrorHelper", "Found Other Type Method Request " + mReqbody.toString() + mReqbody.contentType());
                }
            } else {
                // requests without a body (e.g. GET) end up here
                LogUtils.w("OkHttpErrorHelper", "Found Other Type Method Request " + mReqbody + (mReqbody != null ? mReqbody.contentType() : null));
            }
            HttpUrl httpUrl = request.url();
            // Uses the same proxy-path test as ServerTypeInterceptor. Those fields arrive encoded,
            // so each value except serverType is decoded here, and an empty value becomes an empty
            // string.
            if ("POST".equals(request.method()) && ObjectUtil.optionString(httpUrl.encodedPath()).endsWith("watchshop/api/callApi/sendPostV3")) {
                if (mFormBody != null) {
                    for (int i = 0; i < mFormBody.size(); i++) {
                        if ("serverType".equals(mFormBody.name(i))) {
                            map.put(mFormBody.name(i), mFormBody.value(i));
                            continue;
                        }
                        map.put(mFormBody.name(i), QMUtil.isNotEmpty(mFormBody.value(i)) ? Aes256Utils.decode(mFormBody.value(i)) : "");
                    }
                }
            } else {
                // For any other request the map records the full URL, the form fields as JSON, and
                // a default errormsg that the checks below may overwrite.
                map.put("url", httpUrl.toString());
                HashMap<String, String> hashMap = new HashMap<>();
                if (mFormBody != null) {
                    for (int i = 0; i < mFormBody.size(); i++) {
                        hashMap.put(mFormBody.name(i), mFormBody.value(i));
                    }
                }
                map.put("param", JsonUtils.toJson(hashMap));
                map.put("errormsg", "其他");
            }
        }
        // The first matching check sets errormsg, and no connection takes precedence over any
        // throwable type. ConnectException and SocketTimeoutException are tested before the
        // general IOException they extend. A cancellation is recognised only by the exact toString
        // text.
        if (!isNetworkConnected(mContext)) {
            map.put("errormsg", mContext.getResources().getString(R.string.no_internet));
        } else if (throwable instanceof OkHttpException) {
            if (body == null) {
                map.put("errormsg", mContext.getResources().getString(R.string.generic_server_down));
            } else {
                map.put("errormsg", body.getMessage());
            }
        } else if (throwable instanceof ConnectException) {
            map.put("errormsg", mContext.getResources().getString(R.string.generic_server_down));
        } else if (throwable instanceof SocketTimeoutException) {
            map.put("errormsg", mContext.getResources().getString(R.string.connect_time_out));
        } else if (throwable instanceof JsonParseException) {
            map.put("errormsg", mContext.getResources().getString(R.string.json_paser_error));
        } else if ("java.net.SocketException: Socket closed".equals(throwable.toString()) || "java.io.IOException: Canceled".equals(throwable.toString())) {
            map.put("errormsg", mContext.getResources().getString(R.string.user_cancel));
        } else if (throwable instanceof IOException) {
            map.put("errormsg", "IO异常");
        }
        // The report is posted whenever the map is non-empty, so even with a null request it goes
        // out once an errormsg was set.
        if (QMUtil.isNotEmpty(map)) {
            Log.e("tag", "异常捕获参数：" + map);
            new OkHttpRequest.Builder().params(map).url("https://app.watchshop.example/watchshop/api/callApi/ErrorLogger").postValiForm(new IResultCallback<String>(BaseApplication.getInstance().getApplicationContext(),
                    ResultCallback.APIType.APP, ResultCallback.ErrorType.NONE).setResultCallbackListener(map.hashCode(), null));
        }
        // Mirrors the errormsg chain above, except that parse, cancel and plain IO cases return an
        // empty string, and a throwable matching no case gets the generic error message.
        if (!isNetworkConnected(mContext)) {
            return mContext.getResources().getString(R.string.no_internet);
        } else if (throwable instanceof OkHttpException) {
            if (body == null) {
                return mContext.getResources().getString(R.string.generic_server_down);
            }
            return body.getMessage();
        } else if (throwable instanceof ConnectException) {
            return mContext.getResources().getString(R.string.generic_server_down);
        } else if (throwable instanceof SocketTimeoutException) {
            return mContext.getResources().getString(R.string.connect_time_out);
        } else if (throwable instanceof JsonParseException) {
            LogUtils.e("OkHttpErrorHelper" + "--->" + mContext.getResources().getString(R.string.json_paser_error));
            return "";
        } else if ("java.net.SocketException: Socket closed".equals(throwable.toString()) || "java.io.IOException: Canceled".equals(throwable.toString())) {
            LogUtils.e("OkHttpErrorHelper" + "--->" + mContext.getResources().getString(R.string.user_cancel));
            return "";
        } else if (throwable instanceof IOException) {
            return "";
        }
        return mContext.getResources().getString(R.string.generic_error);
    }

    /**
     * Uses the same exact-text test as getMessage, so only those two messages count as a cancel.
     */
    public static boolean isCancelRequest(Object throwable) {
        return "java.net.SocketException: Socket closed".equals(throwable.toString()) || "java.io.IOException: Canceled".equals(throwable.toString());
    }

    /**
     * 判断当前网络是否处于连接状态
     */
    private static boolean isNetworkConnected(Context context) {
        // A null active network, or one that is neither connected nor connecting, counts as
        // offline.
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return (activeNetwork != null && activeNetwork
                .isConnectedOrConnecting());
    }

}
