/*
 * OkHttp interceptor that routes requests through the sendPostV3 proxy. A POST already aimed at
 * that path has its form body rebuilt: a timestamp is added to the param JSON, each value is
 * encoded with Aes256Utils, and serverType is recomputed from the url field. Otherwise, when the
 * Retrofit call has exactly one RequestParam argument and a @POST annotation, a new POST to the
 * proxy replaces it. Its form holds serverType, the encoded path and the encoded, timestamped
 * business parameters. Requests matching neither case go on unchanged.
 */
package com.example.appshell.net;

import android.util.Log;

import androidx.annotation.NonNull;

import com.example.appshell.net.request.CountingRequestBody;
import com.example.appshell.topics.data.param.RequestParam;
import com.example.appshell.utils.Aes256Utils;
import com.example.appshell.utils.LogUtils;
import com.example.appshell.utils.ObjectUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.Date;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Invocation;
import retrofit2.http.POST;

public class ServerTypeInterceptor implements Interceptor {
    private static final String TAG = "ServerInterceptor";

    private final Gson mGson;

    /**
     * When no Gson is given a default one is built, so mGson is never null.
     */
    public ServerTypeInterceptor() {
        this(null);
    }

    public ServerTypeInterceptor(Gson gson) {
        if (gson == null) {
            mGson = new GsonBuilder().create();
        } else {
            mGson = gson;
        }
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request originRequest = chain.request();
        HttpUrl url = originRequest.url();
        if ("POST".equals(originRequest.method()) && ObjectUtil.optionString(url.encodedPath()).endsWith("watchshop/api/callApi/sendPostV3")) {
            RequestBody body = originRequest.body();
            if (body instanceof FormBody) {
                // The rebuilt request carries only the URL and the new POST body; headers and tags
                // are not copied, so the Invocation check below finds no tag on it.
                originRequest = new Request.Builder()
                        .url(url)
                        .post(handleFormBody((FormBody) body).build())
                        .build();
            } else if (body instanceof CountingRequestBody) {
                RequestBody delegate = ((CountingRequestBody) body).getDelegate();
                if (delegate instanceof FormBody) {
                    originRequest = new Request.Builder()
                            .url(url)
                            .post(handleFormBody((FormBody) delegate).build())
                            .build();
                } else {
                    Log.w(TAG, "Found Other Type Method Request " + url.toString() + body.toString() + body.contentType());
                }
            } else {
                Log.w(TAG, "Found Other Type Method Request " + url.toString() + body.toString() + body.contentType());
            }
        }

        Invocation tag = originRequest.tag(Invocation.class);
        // Only single-argument Retrofit calls whose argument is a RequestParam are rerouted.
        if (tag != null && tag.arguments().size() == 1) {
            Object obj = tag.arguments().get(0);
            if (obj instanceof RequestParam) {
                Object o = ((RequestParam) obj).getBUSINESS_PARAMETERS();
                try {
                    // The business parameters go through Gson and then into a JSONObject so that a
                    // millisecond timestamp can be added; on a JSONException the request is sent
                    // on unchanged.
                    JSONObject jsonObject = new JSONObject(mGson.toJson(o));
                    // 增加时间戳
                    jsonObject.put("timestamp",  new Date().getTime());
                    String json = jsonObject.toString();
                    POST post = tag.method().getAnnotation(POST.class);
                    // Without a @POST annotation the request goes on unchanged. Its value, the
                    // endpoint path, is sent encoded as url and also used to derive serverType.
                    if (post != null) {
                        String path = post.value();
                        FormBody build = new FormBody.Builder()
                                .add("serverType", ServerTypeInterceptorExt.INSTANCE.extractUrlServerType(path))
                                .add("url", Aes256Utils.encode(path))
                                .add("param", Aes256Utils.encode(json)).build();
                        // The new request keeps only the original method; its URL, headers and
                        // tags are not carried over.
                        return chain.proceed(new Request.Builder()
                                .url("https://app.watchshop.example/watchshop/api/callApi/sendPostV3")
                                .method(originRequest.method(), build)
                                .build());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return chain.proceed(originRequest);
    }

    /**
     * Walks the form once. serverType is dropped and appended again at the end, derived from the
     * raw url value taken before encoding. param gets a timestamp before it is encoded, and every
     * other value is encoded as is. A param that is not valid JSON is left out of the new form,
     * and with no url field extractUrlServerType receives null.
     */
    private FormBody.Builder handleFormBody(FormBody mFormBody) {
        FormBody.Builder mFormBuilder = new FormBody.Builder();
        String urlPath = null;
        for (int i = 0; i < mFormBody.size(); i++) {
            if ("serverType".equals(mFormBody.name(i))) {
                continue;
            }
            LogUtils.e("okhttp3：", "key:" + mFormBody.name(i) + "~~~value:" + mFormBody.value(i));
            if ("param".equals(mFormBody.name(i))) {
                try {
                    String value = mFormBody.value(i);
                    JSONObject jsonObject = new JSONObject(value);
                    // 增加时间戳
                    jsonObject.put("timestamp",  new Date().getTime());
                    String params = jsonObject.toString();
                    mFormBuilder.add(mFormBody.name(i), Aes256Utils.encode(params));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                mFormBuilder.add(mFormBody.name(i), Aes256Utils.encode(mFormBody.value(i)));
            }

            if ("url".equals(mFormBody.name(i))) {
                urlPath = mFormBody.value(i);
            }
        }
        mFormBuilder.add("serverType", ServerTypeInterceptorExt.INSTANCE.extractUrlServerType(urlPath));
        return mFormBuilder;
    }
}
