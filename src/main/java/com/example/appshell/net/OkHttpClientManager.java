/*
 * Creates the shared client lazily, under the class lock, so concurrent first calls cannot build
 * two. It wires three application interceptors, which OkHttp runs in the order they are added.
 */
package com.example.appshell.net;

import com.example.appshell.utils.LogUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Holds the one OkHttpClient that every OkHttpRequest goes through.
 */
public class OkHttpClientManager {

    /**
     * Logs each call with its reply status. ServiceLocator's client adds it as well.
     */
    public static final Interceptor INTERCEPTOR = chain -> {
        Request request = chain.request();
        // The line is logged only once a reply arrives. If proceed throws, nothing is logged and
        // the exception reaches the caller.
        Response response = chain.proceed(request);
        LogUtils.d("OkHttp", request.method() + " " + request.url() + " -> " + response.code());
        return response;
    };

    /**
     * Null until the first getClient call, and only read or written inside the synchronized
     * method.
     */
    private static OkHttpClient client;

    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            // Connect, read and write each allow 20 seconds. ServerTypeInterceptor runs first and
            // ServerRedirect last, so the logged URL is the one before redirection.
            client = new OkHttpClient.Builder()
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .addInterceptor(new ServerTypeInterceptor())
                    .addInterceptor(INTERCEPTOR)
                    .addInterceptor(new ServerRedirect())
                    .build();
        }
        return client;
    }
}
