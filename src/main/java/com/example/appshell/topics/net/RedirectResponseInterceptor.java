/*
 * Unwraps relay responses. For requests to the relay endpoint it reads the body, parses it as a
 * RedirectResponse envelope and forwards only the envelope's object, serialized back to JSON with
 * the original content type. Other requests pass through unchanged.
 */
package com.example.appshell.topics.net;

import com.example.appshell.topics.data.RedirectResponse;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class RedirectResponseInterceptor implements Interceptor {

  private final Gson gson;

  public RedirectResponseInterceptor(Gson gson) {
    this.gson = gson;
  }

  @Override
  public Response intercept(Chain chain) throws IOException {
    Request request = chain.request();

    if ("https://app.shop.example/shop/api/callApi/sendPostV3".equals(request.url().toString())) {
      Response response = chain.proceed(request);
      if (response.body() != null) {
        String raw = response.body().string();
        RedirectResponse redirectResponse;
        try {
          redirectResponse = gson.fromJson(raw, RedirectResponse.class);
        } catch (JsonParseException e) {
          redirectResponse = null;
        }
        // A body that is not valid JSON, or that Gson parses to null such as an empty body, is
        // handed on as the raw text.
        if (redirectResponse == null) {
          return response.newBuilder()
              .body(ResponseBody.create(response.body().contentType(), raw))
              .build();
        }
        // A null object becomes the body text null.
        Object entity = redirectResponse.getObject();

        // Rebuilt because reading the body string consumed the original body.
        ResponseBody body = ResponseBody.create(response.body().contentType(), gson.toJson(entity));

        return response.newBuilder()
            .body(body)
            .build();
      }
    }

    return chain.proceed(request);
  }
}
