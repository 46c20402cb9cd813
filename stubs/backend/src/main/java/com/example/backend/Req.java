// Part of the stand-in for the app's backend (see BackendServer).
package com.example.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/** The decoded request parameters of one call, with the state they run against. */
final class Req {
    final State state;
    final JsonObject p;
    /** The request's Host header (host:port), for addresses that point back at this server. */
    String host = "127.0.0.1";
    /** The caller's address: the last valid TOKEN it sent names the member of calls that carry none (the topic calls). */
    String client = "";
    /** MESSAGE_TEXT (and the envelope message) of a successful gateway reply. */
    String text = "";

    Req(State state, JsonObject p) {
        this.state = state;
        this.p = p;
    }

    /** The first of the keys present, as text ("" when none is). */
    String str(String... keys) {
        for (String k : keys) {
            JsonElement e = p.get(k);
            if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
        }
        return "";
    }

    int num(String key, int def) {
        try {
            return (int) Double.parseDouble(str(key));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The first of the keys that holds a number, else def. */
    int num(int def, String... keys) {
        for (String k : keys) {
            int n = num(k, Integer.MIN_VALUE);
            if (n != Integer.MIN_VALUE) return n;
        }
        return def;
    }

    /** An array parameter (a JSON-encoded string counts too); empty when missing. */
    JsonArray arr(String key) {
        JsonElement e = p.get(key);
        if (e != null && e.isJsonPrimitive()) {
            try {
                e = com.google.gson.JsonParser.parseString(e.getAsString());
            } catch (RuntimeException ignored) {
                e = null;
            }
        }
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    JsonObject obj(String key) {
        JsonElement e = p.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** The member the TOKEN names; an unknown or logged-out token is the "100001" refusal. */
    JsonObject member() throws Refusal {
        String token = str("TOKEN", "Token", "token");
        if (token.isEmpty()) token = state.sessions.getOrDefault(client, "");
        JsonObject m = state.memberByToken(token);
        if (m == null) throw new Refusal(Refusal.TOKEN_INVALID, "登录已失效，请重新登录");
        state.sessions.put(client, token);
        return m;
    }

    /** The member when there is one (for calls that also serve guests), else null. */
    JsonObject memberOrNull() {
        try {
            return member();
        } catch (Refusal e) {
            return null;
        }
    }

    /** The 1-based page of list that PAGE_INDEX/PAGE_SIZE (or PageIndex, page_index...) ask for. */
    <T> List<T> page(List<T> list, int defSize) {
        int index = Math.max(1, num(1, "PAGE_INDEX", "PageIndex", "page_index", "page"));
        int size = Math.max(1, num(defSize, "PAGE_SIZE", "PageSize", "page_size", "num"));
        int from = Math.min(list.size(), (index - 1) * size);
        return list.subList(from, Math.min(list.size(), from + size));
    }

    static JsonObject pageInfo(int total) {
        return J.o("TOTAL_NUMBER", total);
    }
}
