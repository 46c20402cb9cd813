// Part of the stand-in for the app's backend (see BackendServer).
package com.example.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** The decoded request parameters of one call, with the state they run against. */
final class Req {
    final State state;
    final JsonObject p;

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

    /** The member the TOKEN names; an unknown or logged-out token is the "100001" refusal. */
    JsonObject member() throws Refusal {
        JsonObject m = state.memberByToken(str("TOKEN", "Token", "token"));
        if (m == null) throw new Refusal(Refusal.TOKEN_INVALID, "登录已失效，请重新登录");
        return m;
    }
}
