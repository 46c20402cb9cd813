/*
 * Sends one POST through the shared OkHttp client and turns the reply into ResultCallback calls on
 * the main thread. Builder collects a url, a tag and one kind of body (form, JSON, or multipart
 * with progress), builds the Request and passes it to send. send enqueues the call and keeps it
 * for cancel and exitRunningCall. Replies go from onResponse into deliver, which checks the
 * envelope codes, unwraps the payload and converts it; every error path goes through fail. Each
 * finished call ends in onAfter, except a cancelled one, which gets no callback at all.
 */
package com.example.appshell.net.request;

import android.os.Handler;
import android.os.Looper;

import com.example.appshell.net.OkHttpClientManager;
import com.example.appshell.net.OkHttpException;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.entity.XaResult;
import com.example.appshell.utils.gson.JsonUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One call built by {@link Builder} and sent through OkHttpClientManager's client.
 * <p>
 * Every reply is {code, message, serverTime, object}; code "1" is success. The callback's APIType
 * decides how far object is unwrapped: APP gets it whole (a gateway reply then reads as
 * {MESSAGE, RESULT}); any other type gets RESULT when object is a gateway reply, and a
 * MESSAGE_CODE other than "1" becomes onError with that code and text. Callbacks run on the main
 * thread; a String (or unresolved) callback type receives the JSON text.
 */
public class OkHttpRequest {

    /**
     * Content types for the JSON body in postJson and for each file part in upload.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType FILE = MediaType.parse("application/octet-stream");

    private final Request request;
    /**
     * Set by send, so cancel does nothing and exitRunningCall is false on a request that was never
     * sent.
     */
    private Call call;
    /**
     * Written on OkHttp's callback thread and read by exitRunningCall on the caller's thread,
     * hence volatile; it is set before any callback is posted.
     */
    private volatile boolean finished;

    private OkHttpRequest(Request request) {
        this.request = request;
    }

    /**
     * A call cancelled before a response arrives ends in onFailure, which send swallows, so
     * neither onError nor onAfter follows.
     */
    public void cancel() {
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * True while the call is out and not yet answered, failed or cancelled.
     */
    public boolean exitRunningCall() {
        return call != null && !finished && !call.isCanceled();
    }

    /**
     * callback.onBefore runs on the calling thread before the call exists; everything after
     * enqueue is asynchronous.
     */
    private <T> OkHttpRequest send(final ResultCallback<T> callback) {
        callback.onBefore(request);
        call = OkHttpClientManager.getClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                finished = true;
                // A cancelled call was dropped on purpose, so nobody is told.
                if (!c.isCanceled()) {
                    fail(callback, null, e);
                }
            }

            @Override
            public void onResponse(Call c, Response response) {
                finished = true;
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        // A non-2xx status such as 404 becomes onError with the message "HTTP 404"
                        // and a null result.
                        fail(callback, null, new OkHttpException("HTTP " + response.code()));
                    } else {
                        deliver(callback, body.string());
                    }
                } catch (IOException | RuntimeException e) {
                    // Parse failures from deliver land here too: a reply that isn't a JSON object,
                    // a MESSAGE that isn't an object, or a code that isn't a primitive all throw
                    // and surface as onError with a null result.
                    fail(callback, null, e);
                }
            }
        });
        return this;
    }

    @SuppressWarnings("unchecked")
    private <T> void deliver(final ResultCallback<T> callback, String body) {
        JsonObject envelope = JsonParser.parseString(body).getAsJsonObject();
        final XaResult<T> result = new XaResult<T>().setCode(text(envelope.get("code")))
                .setMessage(text(envelope.get("message"))).setServerTime(text(envelope.get("serverTime")));
        // A missing code reads as null and also fails, with the reply's message as the error text.
        if (!"1".equals(result.getCode())) {
            fail(callback, result, new OkHttpException(result.getMessage()));
            return;
        }
        JsonElement data = envelope.get("object");
        // Trace for a CENTER_BACKGROUND callback: object {MESSAGE:{MESSAGE_CODE:"1"},
        // RESULT:[...]} leaves data as the RESULT array, while an APP callback keeps the whole
        // object.
        if (callback.getAPIType() != ResultCallback.APIType.APP && data != null && data.isJsonObject()
                && data.getAsJsonObject().has("MESSAGE")) {
            JsonObject message = data.getAsJsonObject().getAsJsonObject("MESSAGE");
            String code = text(message.get("MESSAGE_CODE"));
            if (!"1".equals(code)) {
                // The gateway's code and text overwrite the envelope's values in result, so
                // onError sees the failing code rather than the envelope's "1".
                result.setCode(code).setMessage(text(message.get("MESSAGE_TEXT")));
                fail(callback, result, new OkHttpException(result.getMessage()));
                return;
            }
            // A missing RESULT leaves data null, which is still delivered as a success with a null
            // value.
            data = data.getAsJsonObject().get("RESULT");
        }
        // A primitive uses its bare text, so RESULT "abc" gives abc without quotes; objects and
        // arrays keep their JSON text.
        final String json = data == null || data.isJsonNull() ? null
                : data.isJsonPrimitive() ? data.getAsString() : data.toString();
        Type type = callback.getType();
        // String and unresolved type-variable callbacks get that text through an unchecked cast.
        // Other types are parsed by Gson from the element itself, so a shape mismatch throws here
        // and becomes onError.
        final T value = json == null ? null : type == String.class || type instanceof TypeVariable
                ? (T) json : JsonUtils.getGson().<T>fromJson(data, type);
        result.setData(value);
        // The order on the main thread is fixed: onResponse with the value, then onSuccess with
        // the raw text and full result, then onAfter.
        onMain(() -> {
            callback.onResponse(value);
            callback.onSuccess(json, result);
            callback.onAfter();
        });
    }

    /**
     * result is null for transport, HTTP and parse failures, and is set only when the reply
     * carried a failing code.
     */
    private <T> void fail(final ResultCallback<T> callback, final XaResult<T> result, final Exception e) {
        onMain(() -> {
            callback.onError(result, request, e);
            callback.onAfter();
        });
    }

    private static String text(JsonElement e) {
        // getAsString on an object or array throws, and the catch in onResponse reports that as an
        // error.
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static void onMain(Runnable runnable) {
        // Posting, even from the main thread, runs the callback later rather than inline.
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static class Builder {
        private String url;
        private Object tag;
        /**
         * Serves as the form fields, as the first choice for postJson, and as the text parts in
         * upload.
         */
        private Map<String, String> params;
        private Map<String, Object> params2;
        private Object object;
        private Map<String, File> files;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder tag(Object tag) {
            this.tag = tag;
            return this;
        }

        public Builder params(Map<String, String> params) {
            this.params = params;
            return this;
        }

        /**
         * Parameters with non-text values, for postJson.
         */
        public Builder params2(Map<String, Object> params2) {
            this.params2 = params2;
            return this;
        }

        /**
         * An object sent as JSON by postJson.
         */
        public Builder object(Object object) {
            this.object = object;
            return this;
        }

        public Builder files(Map<String, File> files) {
            this.files = files;
            return this;
        }

        /**
         * Posts params as a form; entries with a null key or value are left out.
         */
        public <T> OkHttpRequest postValiForm(ResultCallback<T> callback) {
            FormBody.Builder form = new FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    if (entry.getKey() != null && entry.getValue() != null) {
                        form.add(entry.getKey(), entry.getValue());
                    }
                }
            }
            return send(form.build(), callback);
        }

        public <T> OkHttpRequest post(ResultCallback<T> callback) {
            return postValiForm(callback);
        }

        /**
         * Posts params, params2 or object (the first one set) as JSON.
         */
        public <T> OkHttpRequest postJson(ResultCallback<T> callback) {
            // params wins even when params2 or object is also set; with none of them set, the body
            // is the literal {}.
            Object body = params != null ? params : params2 != null ? params2 : object;
            return send(RequestBody.create(JSON, body == null ? "{}" : JsonUtils.toJson(body)), callback);
        }

        /**
         * Posts files (and params as text parts) as multipart, reporting progress to inProgress.
         */
        public <T> OkHttpRequest upload(final ResultCallback<T> callback) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    // Unlike the form, null values are not skipped here; String.valueOf sends the
                    // text "null".
                    multipart.addFormDataPart(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
            if (files != null) {
                for (Map.Entry<String, File> entry : files.entrySet()) {
                    // Each file part uses the map key as the field name and the file's own name as
                    // the filename.
                    multipart.addFormDataPart(entry.getKey(), entry.getValue().getName(),
                            RequestBody.create(FILE, entry.getValue()));
                }
            }
            // Progress is bytes written divided by length, posted to the main thread; for example
            // 512 of 2048 reports 0.25, and a length of 0 or less reports 0.
            RequestBody body = new CountingRequestBody(multipart.build(), (written, length) ->
                    onMain(() -> callback.inProgress(length > 0 ? written * 1f / length : 0f)));
            return send(body, callback);
        }

        private <T> OkHttpRequest send(RequestBody body, ResultCallback<T> callback) {
            // url must be set by now, because the Request cannot be built without one.
            Request.Builder request = new Request.Builder().url(url).post(body);
            if (tag != null) {
                request.tag(tag);
            }
            // The returned OkHttpRequest is the handle callers keep in order to cancel or poll the
            // call.
            return new OkHttpRequest(request.build()).send(callback);
        }
    }
}
