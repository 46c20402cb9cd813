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

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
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
import javax.imageio.ImageIO;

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
        ProductOps.register(this);
        OrderOps.register(this);
        StoreOps.register(this);
        ActivityOps.register(this);
        TopicOps.register(this);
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

    /** Pays an unpaid order as a payment channel's notice would (what a test does for an online payment); false if it is not payable. */
    public boolean markPaid(String orderCode) {
        synchronized (state) {
            JsonObject o = state.find("orders", "CODE", orderCode);
            if (o == null) return false;
            OrderOps.expire(state, o);
            if (J.i(o, "WEB_STATUS") != 1) return false;
            OrderOps.paid(state, o, "在线支付");
            return true;
        }
    }

    /** Lets an unpaid order's 30 minutes to pay run out, as they would on the backend's own clock. */
    public void timeOut(String orderCode) {
        synchronized (state) {
            state.find("orders", "CODE", orderCode).addProperty("PAYMENT_LIMIT_TIME", "2000-01-01 00:00:00");
        }
    }

    /** Sets the notice maintainMsg/findMaintainMsg answers; status 1 is maintenance (the app's start stops at it). */
    public void maintenance(int status, String title, String content) {
        synchronized (state) {
            JsonObject m = new JsonObject();
            m.addProperty("status", status);
            m.addProperty("title", title);
            m.addProperty("content", content);
            state.db.add("maintenance", m);
        }
    }

    /** Publishes new terms (a new policy VERSION): members who have not agreed to them are asked again (IsNeedReAuth). */
    public void updateTerms() {
        synchronized (state) {
            JsonObject policy = state.db.getAsJsonObject("policy");
            policy.addProperty("VERSION", J.i(policy, "VERSION") + 1);
        }
    }

    /** Adds a JSON object to one state list, as the shop's back office would (more goods or activities than the seed has). */
    public void add(String name, String json) {
        synchronized (state) {
            state.list(name).add(JsonParser.parseString(json));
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
        String host = String.valueOf(ex.getRequestHeaders().getFirst("Host"));
        String client = ex.getRemoteAddress().getAddress().getHostAddress();
        byte[] raw = ex.getRequestBody().readAllBytes();
        String body = new String(raw, StandardCharsets.UTF_8);
        int status = 200;
        JsonObject reply;
        if (path.contains(State.PICTURES)) {
            picture(ex, path.substring(path.indexOf(State.PICTURES)));
            return;
        }
        synchronized (state) {
            if (path.contains(State.UPLOADS)) {
                uploaded(ex, path.substring(path.indexOf(State.UPLOADS)), raw);
                return;
            }
            try {
                if (path.contains("/callApi/sendPostV3")) {
                    reply = callGateway(form(body), host, client);
                } else {
                    Op op = direct.get(opName(path).toLowerCase(Locale.ROOT));
                    if (op == null) {
                        status = 404;
                        reply = envelope("0", "no such path: " + path, null);
                    } else {
                        JsonObject p = type.contains("multipart/") ? multipart(raw, ex.getRequestHeaders().getFirst("Content-Type"))
                                : type.contains("json") && !body.isBlank() ? JsonParser.parseString(body).getAsJsonObject() : strings(form(body));
                        strings(form(ex.getRequestURI().getRawQuery())).entrySet().forEach(e -> p.add(e.getKey(), e.getValue()));
                        reply = callDirect(op, p, host, client);
                    }
                }
            } catch (JsonParseException | IllegalStateException | IllegalArgumentException e) {
                reply = envelope("0", "bad request: " + e.getMessage(), null);
            } catch (RuntimeException e) {
                status = 500;
                reply = envelope("0", e.toString(), null);
            }
        }
        // The seed's pictures point at this server (the host the request came to), as uploads do; its videos keep their host.
        String json = GSON.toJson(reply).replaceAll("https://img\\.shop\\.example/([^\"\\\\]*\\.(jpg|png))", "http://" + host + State.PICTURES + "$1");
        send(ex, status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    /** A seed picture: a solid PNG whose colour comes from its path. */
    private static void picture(HttpExchange ex, String path) throws IOException {
        BufferedImage image = new BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(path.hashCode() & 0xFFFFFF));
        g.fillRect(0, 0, 400, 400);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        send(ex, 200, "image/png", png.toByteArray());
    }

    /** PUT stores a file under /uploads/ (what an upload address points at); GET returns it. */
    private void uploaded(HttpExchange ex, String path, byte[] raw) throws IOException {
        if ("PUT".equals(ex.getRequestMethod()) || "POST".equals(ex.getRequestMethod())) {
            state.files.put(path, raw);
            send(ex, 200, "text/plain", new byte[0]);
        } else {
            byte[] file = state.files.get(path);
            send(ex, file == null ? 404 : 200, "application/octet-stream", file == null ? new byte[0] : file);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** Text parts become fields; each file part is stored as an upload and its field holds the path. */
    private JsonObject multipart(byte[] raw, String type) {
        String boundary = "--" + type.replaceFirst(".*boundary=\"?([^\";]+).*", "$1");
        String all = new String(raw, StandardCharsets.ISO_8859_1);
        JsonObject p = new JsonObject();
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String content = part.substring(split + 4).replaceFirst("\r\n$", "");
            String name = head.replaceFirst("(?s).*;\\s*name=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=")) {
                String file = head.replaceFirst("(?s).*filename=\"([^\"]*)\".*", "$1");
                String stored = State.UPLOADS + state.files.size() + "-" + file.replaceAll("[^\\w.-]", "_");
                state.files.put(stored, content.getBytes(StandardCharsets.ISO_8859_1));
                p.addProperty(name, stored);
            } else {
                p.addProperty(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return p;
    }

    /**
     * Gateway form: url=Ctrl/Action, param=JSON; both AES-encoded when serverType is present.
     * object is always {MESSAGE, RESULT}; code is 0 when the call could not be routed.
     */
    private JsonObject callGateway(Map<String, String> form, String host, String client) {
        String url = form.getOrDefault("url", "");
        String param = form.getOrDefault("param", "");
        String code = "1";
        Refusal refusal = null;
        JsonElement result = JsonNull.INSTANCE;
        String text = "";
        try {
            if (form.containsKey("serverType")) {
                url = aes(url);
                param = aes(param);
            }
            url = url.trim().replaceFirst("^/+", "");
            Op op = gateway.get(url.toLowerCase(Locale.ROOT));
            if (op == null) throw new IllegalStateException("no such operation: " + url);
            JsonObject p = param.isBlank() ? new JsonObject() : JsonParser.parseString(param).getAsJsonObject();
            Req r = new Req(state, p);
            r.host = host;
            r.client = client;
            result = op.run(r);
            text = r.text;
        } catch (Refusal r) {
            refusal = r;
        } catch (JsonParseException | IllegalStateException e) {
            code = "0";
            refusal = new Refusal(e.getMessage());
        }
        JsonObject message = new JsonObject();
        message.addProperty("MESSAGE_CODE", refusal == null ? "1" : refusal.code);
        message.addProperty("MESSAGE_TEXT", refusal == null ? text : refusal.getMessage());
        JsonObject object = new JsonObject();
        object.add("MESSAGE", message);
        object.add("RESULT", result);
        return envelope(code, code.equals("1") ? text : refusal.getMessage(), object);
    }

    private JsonObject callDirect(Op op, JsonObject p, String host, String client) {
        try {
            Req r = new Req(state, p);
            r.host = host;
            r.client = client;
            return envelope("1", "", op.run(r));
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
