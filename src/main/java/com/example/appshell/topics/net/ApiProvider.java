/*
 * Builds one Retrofit instance during class initialization and hands out a TopicApi created from
 * it. Its OkHttp client runs the interceptors in the order they are added. The request interceptor
 * rewrites Retrofit calls into an encrypted form post to the relay endpoint. On the way back, the
 * error interceptor sees the relay envelope before the response interceptor unwraps it.
 * loggingInterceptor is a separate helper that pretty-prints JSON into chunked debug logs.
 */
package com.example.appshell.topics.net;

import com.example.appshell.topics.net.api.TopicApi;
import com.example.appshell.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.os.operando.okhttp3.jsonrpc.logging.JsonRpcLoggingInterceptor;

import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiProvider {

  private static final String BASE_URL_RELEASE = "https://apitopic.shop.example/ShopApi/";
  private static final String BASE_URL_DEBUG = "https://topicapitest.shop.example/ShopApi/";
  private static final String BASE_URL = BASE_URL_RELEASE;
  private static final String TAG = "TopicApiProvider";

  private static TopicApi topicApi;
  private final Retrofit retrofit;
  private static final ApiProvider INSTANCE = new ApiProvider();

  private ApiProvider() {
    final Gson gson = new GsonBuilder().create();

    OkHttpClient.Builder builder = new OkHttpClient.Builder()
        .connectTimeout(60, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS);

    // The request Gson disables HTML escaping, so characters such as < and = stay literal in the
    // serialized parameters instead of becoming unicode escapes.
    builder.addInterceptor(new RedirectRequestInterceptor(new GsonBuilder().disableHtmlEscaping().create()))
        .addInterceptor(new RedirectResponseInterceptor(gson))
        .addInterceptor(new ErrorResponseInterceptor());
    builder.addInterceptor(new com.example.appshell.net.ServerRedirect());

    final OkHttpClient okHttpClient = builder.build();

    retrofit = new Retrofit.Builder()
        .baseUrl(BASE_URL)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(
            RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
        .build();
  }

  /**
   * Created on the first call and reused afterwards.
   */
  public static TopicApi getTopicApi() {
    if (topicApi == null) {
      topicApi = INSTANCE.retrofit.create(TopicApi.class);
    }
    return topicApi;
  }

  /**
   * Text over 2000 characters is logged 1000 at a time; for 2500 characters the first 1000 are
   * logged, then the remaining 1500, now under the limit, in one line.
   */
  private static void largeLog(String content) {
    if (content.length() > 2000) {
      LogUtils.d(TAG, content.substring(0, 1000));
      largeLog(content.substring(1000));
    } else {
      LogUtils.d(TAG, content);
    }
  }

  public static Interceptor loggingInterceptor(JsonRpcLoggingInterceptor.Level level) {
    JsonRpcLoggingInterceptor interceptor = new JsonRpcLoggingInterceptor(
        ApiProvider::largeLog,
        s -> {
          // Text starting with { or [ is re-indented by two spaces after a > line; text that fails
          // to parse is logged unchanged.
          if (s.startsWith("{")) {
            try {
              return ">\n" + new JSONObject(s).toString(2);
            } catch (JSONException ignored) {

            }
          } else if (s.startsWith("["))
            try {
              return ">\n" + new JSONArray(s).toString(2);
            } catch (JSONException ignored) {

            }
          return s;
        });

    interceptor.setLevel(level);
    return interceptor;
  }

}
