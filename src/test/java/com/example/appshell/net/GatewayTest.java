/*
 * Drives the app's own request stack end to end against the test server. post puts an operation
 * name and its JSON-encoded parameters into the form the gateway endpoint expects, sends it
 * through OkHttpRequest with an IResultCallback, settles, and returns a Reply recording whichever
 * callback fired. The first test chains two calls by reading the token from the login reply and
 * passing it to the member lookup. The second checks that refusals arrive through onError with the
 * server's message or code and leave response null.
 */
package com.example.appshell.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.example.appshell.AppTestBase;
import com.example.appshell.net.callback.IResultCallback;
import com.example.appshell.net.callback.IResultCallbackListenerIml;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.entity.XaResult;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.utils.gson.JsonUtils;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.junit.Test;

/** Requests built by the app's own network classes reach stubs/backend through appshell.server. */
public class GatewayTest extends AppTestBase {

    /**
     * Records what the listener receives; response and error stay null unless their callback
     * fired, and after shows the request finished either way.
     */
    static class Reply extends IResultCallbackListenerIml {
        String response;
        XaResult<String> error;
        boolean after;

        @Override
        public void onResponse(int type, String r) {
            response = r;
        }

        @Override
        public void onError(int type, XaResult<String> x, Request q, Exception e) {
            error = x;
        }

        @Override
        public void onAfter(int type) {
            after = true;
        }
    }

    /**
     * The gateway path takes the operation in the url field and all parameters as one JSON string
     * in param, so the operation never appears in the request URL.
     */
    private Reply post(String url, String op, Map<String, Object> param) {
        HashMap<String, String> form = new HashMap<>();
        form.put("url", op);
        form.put("param", JsonUtils.toJson(param));
        Reply reply = new Reply();
        new OkHttpRequest.Builder().params(form).url(url).postValiForm(new IResultCallback<String>(app(),
                ResultCallback.APIType.CENTER_BACKGROUND, ResultCallback.ErrorType.NONE).setResultCallbackListener(1, reply));
        // The request completes off the calling step, so settle() must run before reply is read;
        // the onAfter check fails if the request had not finished by then.
        settle();
        assertTrue(reply.after);
        return reply;
    }

    /**
     * Builds a map from alternating keys and values, e.g. map("A", 1, "B", 2) gives {A=1, B=2};
     * keys must be Strings, an odd count throws on the last key, and a repeated key keeps the
     * later value.
     */
    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    @Test
    public void loginThenReadsTheMemberWithItsToken() {
        Reply login = post("https://app.shop.example/shop/api/callApi/sendPostV3", "Member/Login",
                map("CHANNEL", "14", "MOBILE", "13800000001", "PASSWORD", "abc12345"));
        // If login was refused, response is null and parsing fails here rather than at the member
        // lookup.
        String token = JsonUtils.getGson().fromJson(login.response, JsonObject.class).get("TOKEN").getAsString();
        // this host's path is AES-encoded by ServerTypeInterceptor; the backend decodes it with the app's key
        Reply info = post("https://app.watchshop.example/watchshop/api/callApi/sendPostV3", "Member/GetMebInfo", map("TOKEN", token));
        assertEquals("13800000001", JsonUtils.getGson().fromJson(info.response, JsonObject.class).get("Phone").getAsString());
    }

    @Test
    public void refusalsReachOnError() {
        Reply wrong = post("https://app.shop.example/shop/api/callApi/sendPostV3", "Member/Login",
                map("MOBILE", "13800000001", "PASSWORD", "wrong"));
        assertNull(wrong.response);
        assertEquals("密码错误", wrong.error.getMessage());
        Reply stale = post("https://app.mall.example/api/callApi/sendPostV3", "Member/GetMebInfo", map("TOKEN", "stale"));
        assertEquals("100001", stale.error.getCode());
    }
}
