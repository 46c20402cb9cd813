// Stands in for the app's own backend (the sendPostV3 gateway, the topic gateway, the CMS and
// product-cache hosts), which can't be had here. Any host and path prefix is accepted.
package com.example.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class BackendServer {
    /** The literal the app's Aes256Utils passes to its no-key encode/decode overloads. */
    static final String AES_KEY = "YOUR_32_BYTE_AES_SECRET_KEY_HERE";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    private final HttpServer server;
    private final State state;
    private final Map<String, Op> gateway = new HashMap<>();
    private final Map<String, Op> direct = new HashMap<>();

    private BackendServer(int port, State state) throws IOException {
        this.state = state;
        MemberOps.register(this);
        CommonOps.register(this);
        CmsOps.register(this);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts on 127.0.0.1; port 0 picks a free one. */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port, State.load());
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The value for the app's {@code appshell.server} property. */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
    }

    /** The last SMS code issued to a mobile and not yet used, or null. */
    public String smsCode(String mobile) {
        synchronized (state) {
            return state.sms.get(mobile);
        }
    }

    /** A JSON copy of one state list (members, errorLogs, exceptions, ...). */
    public String list(String name) {
        synchronized (state) {
            return GSON.toJson(state.list(name));
        }
    }

    public static void main(String[] args) throws IOException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("appshell.server=" + s.url());
    }

    void gateway(String op, Op handler) {
        gateway.put(op.toLowerCase(Locale.ROOT), handler);
    }

    void direct(String op, Op handler) {
        direct.put(op.toLowerCase(Locale.ROOT), handler);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase(Locale.ROOT);
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        int status = 200;
        JsonObject reply;
        synchronized (state) {
            try {
                if (path.contains("/callApi/sendPostV3")) {
                    reply = callGateway(form(body));
                } else {
                    Op op = direct.get(opName(path).toLowerCase(Locale.ROOT));
                    if (op == null) {
                        status = 404;
                        reply = envelope("0", "no such path: " + path, null);
                    } else {
                        JsonObject p = type.contains("json") && !body.isBlank()
                                ? JsonParser.parseString(body).getAsJsonObject() : strings(form(body));
                        strings(form(ex.getRequestURI().getRawQuery())).entrySet().forEach(e -> p.add(e.getKey(), e.getValue()));
                        reply = callDirect(op, p);
                    }
                }
            } catch (JsonParseException | IllegalStateException e) {
                reply = envelope("0", "bad request: " + e.getMessage(), null);
            } catch (RuntimeException e) {
                status = 500;
                reply = envelope("0", e.toString(), null);
            }
        }
        byte[] out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /**
     * Gateway form: url=Ctrl/Action, param=JSON; both AES-encoded when serverType is present.
     * object is always {MESSAGE, RESULT}; code is 0 when the call could not be routed.
     */
    private JsonObject callGateway(Map<String, String> form) {
        String url = form.getOrDefault("url", "");
        String param = form.getOrDefault("param", "");
        String code = "1";
        Refusal refusal = null;
        JsonElement result = JsonNull.INSTANCE;
        try {
            if (form.containsKey("serverType")) {
                url = aes(url);
                param = aes(param);
            }
            url = url.trim().replaceFirst("^/+", "");
            Op op = gateway.get(url.toLowerCase(Locale.ROOT));
            if (op == null) throw new IllegalStateException("no such operation: " + url);
            JsonObject p = param.isBlank() ? new JsonObject() : JsonParser.parseString(param).getAsJsonObject();
            result = op.run(new Req(state, p));
        } catch (Refusal r) {
            refusal = r;
        } catch (JsonParseException | IllegalStateException e) {
            code = "0";
            refusal = new Refusal(e.getMessage());
        }
        JsonObject message = new JsonObject();
        message.addProperty("MESSAGE_CODE", refusal == null ? "1" : refusal.code);
        message.addProperty("MESSAGE_TEXT", refusal == null ? "" : refusal.getMessage());
        JsonObject object = new JsonObject();
        object.add("MESSAGE", message);
        object.add("RESULT", result);
        return envelope(code, code.equals("1") ? "" : refusal.getMessage(), object);
    }

    private JsonObject callDirect(Op op, JsonObject p) {
        try {
            return envelope("1", "", op.run(new Req(state, p)));
        } catch (Refusal r) {
            return envelope(r.code, r.getMessage(), null);
        }
    }

    /** Every reply: {code, message, serverTime, object}. */
    static JsonObject envelope(String code, String message, JsonElement object) {
        JsonObject o = new JsonObject();
        o.add("code", code.matches("-?\\d{1,9}") ? new JsonPrimitive(Integer.parseInt(code)) : new JsonPrimitive(code));
        o.addProperty("message", message);
        o.addProperty("serverTime", now());
        o.add("object", object == null ? JsonNull.INSTANCE : object);
        return o;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    /** The path after the last "/api/" (or "/appapi/"): news/Api/Advertisement/x gives Advertisement/x. */
    static String opName(String path) {
        String lower = path.toLowerCase(Locale.ROOT);
        int i = lower.lastIndexOf("/api/");
        if (i >= 0) return path.substring(i + 5);
        i = lower.lastIndexOf("/appapi/");
        return i >= 0 ? path.substring(i + 8) : path.replaceFirst("^/+", "");
    }

    static Map<String, String> form(String body) {
        Map<String, String> map = new LinkedHashMap<>();
        if (body == null || body.isEmpty()) return map;
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static JsonObject strings(Map<String, String> map) {
        JsonObject o = new JsonObject();
        map.forEach(o::addProperty);
        return o;
    }

    /** Base64 (line breaks ignored), then AES/ECB/PKCS5 with the app's key. */
    static String aes(String base64) {
        if (base64.isEmpty()) return "";
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AES_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException("cannot decode field: " + e);
        }
    }
}
