// Part of the stand-in for the app's backend (see BackendServer).
package com.example.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/** Everything the server knows: the seed data (changed by writes) plus tokens and SMS codes. */
final class State {
    final JsonObject db;
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String> sms = new HashMap<>();
    /** Caller address to the last valid token it sent (see Req.member). */
    final Map<String, String> sessions = new HashMap<>();
    final Random random = new Random();
    /** Uploaded files by path (see BackendServer.uploaded). */
    final Map<String, byte[]> files = new HashMap<>();
    static final String UPLOADS = "/uploads/";
    /** Where the seed's pictures are served (see BackendServer.picture). */
    static final String PICTURES = "/pictures/";

    State(JsonObject db) {
        this.db = db;
    }

    static State load() {
        try (Reader r = new InputStreamReader(State.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
            return new State(JsonParser.parseReader(r).getAsJsonObject());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    JsonArray list(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    JsonObject find(String list, String key, String value) {
        for (JsonElement e : list(list)) {
            if (value.equals(str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        }
        return null;
    }

    /** One more than the largest numeric key in the list. */
    int nextId(String list, String key) {
        int max = 0;
        for (JsonElement e : list(list)) {
            try {
                max = Math.max(max, (int) Double.parseDouble(str(e.getAsJsonObject(), key)));
            } catch (NumberFormatException ignored) {
            }
        }
        return max + 1;
    }

    /** The next number of a named sequence (numbers for new addresses, orders, ... start above 100). */
    int seq(String name) {
        if (!db.has("seq")) db.add("seq", new JsonObject());
        JsonObject seq = db.getAsJsonObject("seq");
        int n = Math.max(100, seq.has(name) ? seq.get(name).getAsInt() : 0) + 1;
        seq.addProperty(name, n);
        return n;
    }

    JsonObject memberByToken(String token) {
        String id = tokens.get(token);
        return id == null ? null : find("members", "UserId", id);
    }

    String newToken(JsonObject member) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, str(member, "UserId"));
        return token;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
