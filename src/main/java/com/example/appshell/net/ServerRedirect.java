/*
 * Reads the system property on every request, so setting or clearing it takes effect on the next
 * call without rebuilding any client.
 */
package com.example.appshell.net;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends every request to the server named by the system property appshell.server (for example
 * http://127.0.0.1:8080), keeping its path and query. Without the property nothing changes. It
 * goes last in each client, after the interceptors that match the original URLs.
 */
public class ServerRedirect implements Interceptor {

    public static final String PROPERTY = "appshell.server";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // An absent property becomes the empty string, which HttpUrl.parse rejects with null. So
        // does any value that is not an http or https URL, and such requests go out unchanged.
        HttpUrl server = HttpUrl.parse(System.getProperty(PROPERTY, ""));
        if (server == null) {
            return chain.proceed(request);
        }
        HttpUrl url = request.url().newBuilder()
                .scheme(server.scheme())
                .host(server.host())
                .port(server.port())
                .build();
        return chain.proceed(request.newBuilder().url(url).build());
    }
}
