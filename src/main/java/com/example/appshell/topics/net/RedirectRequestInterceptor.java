/*
 * Turns a Retrofit call whose only argument is a RequestParam into a POST to the relay endpoint.
 * The business parameters are serialized and stamped with the current time in milliseconds under
 * timestamp. They are sent AES-encoded together with the encoded @POST path and a serverType
 * derived from that path. Calls with other arguments, without @POST, or whose parameters do not
 * serialize to a JSON object proceed unchanged.
 */
package com.example.appshell.topics.net;

import com.example.appshell.net.ServerTypeInterceptorExt;
import com.example.appshell.topics.data.param.RequestParam;
import com.example.appshell.utils.Aes256Utils;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.Date;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Invocation;
import retrofit2.http.POST;

public class RedirectRequestInterceptor implements Interceptor {
  private final Gson gson;

  public RedirectRequestInterceptor(Gson gson) {
    this.gson = gson;
  }

  @Override
  public Response intercept(Chain chain) throws IOException {
    Request request = chain.request();

    Invocation tag = request.tag(Invocation.class);

    if (tag != null && tag.arguments().size() == 1) {
      Object data = tag.arguments().get(0);

      if (data instanceof RequestParam) {
        Object businessData = ((RequestParam) data).getBUSINESS_PARAMETERS();
        try {
          String businessParameters = gson.toJson(businessData);

          // For example, business data {"a":1} is sent as {"a":1,"timestamp":...}; an array or
          // null serializes to text that JSONObject rejects, so the original request is sent.
          JSONObject businessJson = new JSONObject(businessParameters);
          businessJson.put("timestamp", new Date().getTime());
          String requestDataStr = businessJson.toString();

          POST post = tag.method().getAnnotation(POST.class);

          if (post != null) {
            String url = post.value();

            String serverType = ServerTypeInterceptorExt.INSTANCE.extractUrlServerType(url);
            FormBody body = new FormBody.Builder()
                .add("serverType", serverType)
                .add("url", Aes256Utils.encode(url))
                .add("param", Aes256Utils.encode(requestDataStr))
                .build();
            // The new request carries only the relay URL, the original method and the form body.
            Request newRequest = new Request.Builder()
                .url("https://app.shop.example/shop/api/callApi/sendPostV3")
                .method(request.method(), body)
                .build();

            return chain.proceed(newRequest);
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }
    }

    return chain.proceed(request);
  }
}
