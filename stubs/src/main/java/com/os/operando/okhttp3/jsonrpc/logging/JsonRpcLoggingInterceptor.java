// Stand-in for operando okhttp3 JsonRpcLoggingInterceptor (not served by Maven Central): only the members this app calls.
package com.os.operando.okhttp3.jsonrpc.logging;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

/** Logs the request and/or response bodies, each passed through the formatter first. */
public class JsonRpcLoggingInterceptor implements Interceptor {
    public enum Level {NONE, BODY, REQUEST_BODY, RESPONSE_BODY}

    public interface Logger {
        void log(String message);
    }

    public interface JsonFormatter {
        String format(String json);
    }

    private final Logger logger;
    private final JsonFormatter formatter;
    private volatile Level level = Level.NONE;

    public JsonRpcLoggingInterceptor(Logger logger, JsonFormatter formatter) {
        this.logger = logger;
        this.formatter = formatter;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Level level = this.level;
        Request request = chain.request();
        if ((level == Level.BODY || level == Level.REQUEST_BODY) && request.body() != null) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            logger.log("--> " + request.method() + " " + request.url() + " " + formatter.format(buffer.readUtf8()));
        }
        Response response = chain.proceed(request);
        if ((level == Level.BODY || level == Level.RESPONSE_BODY) && response.body() != null) {
            logger.log("<-- " + response.code() + " " + request.url() + " " + formatter.format(response.peekBody(Long.MAX_VALUE).string()));
        }
        return response;
    }
}
