// Part of the stand-in for the app's backend (see BackendServer).
package com.example.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;

/** Short builders and readers for the JSON the operations answer with. */
final class J {
    private J() {
    }

    /** An object from key, value pairs. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], v(kv[i + 1]));
        return o;
    }

    static JsonElement v(Object x) {
        if (x == null) return JsonNull.INSTANCE;
        if (x instanceof JsonElement) return (JsonElement) x;
        if (x instanceof Number) return new JsonPrimitive((Number) x);
        if (x instanceof Boolean) return new JsonPrimitive((Boolean) x);
        if (x instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object e : (Collection<?>) x) a.add(v(e));
            return a;
        }
        return new JsonPrimitive(String.valueOf(x));
    }

    static JsonArray a(Object... xs) {
        return (JsonArray) v(List.of(xs));
    }

    /** The objects of an array (a null or missing array gives none). */
    static List<JsonObject> objs(JsonElement array) {
        List<JsonObject> out = new ArrayList<>();
        if (array != null && array.isJsonArray()) for (JsonElement e : array.getAsJsonArray()) if (e.isJsonObject()) out.add(e.getAsJsonObject());
        return out;
    }

    /** The values of an array as text. */
    static List<String> strs(JsonElement array) {
        List<String> out = new ArrayList<>();
        if (array != null && array.isJsonArray()) for (JsonElement e : array.getAsJsonArray()) out.add(e.isJsonPrimitive() ? e.getAsString() : e.toString());
        return out;
    }

    static <T> JsonArray map(Collection<T> list, Function<T, JsonElement> f) {
        JsonArray out = new JsonArray();
        for (T t : list) out.add(f.apply(t));
        return out;
    }

    static List<JsonObject> filter(JsonElement array, Predicate<JsonObject> p) {
        List<JsonObject> out = objs(array);
        out.removeIf(p.negate());
        return out;
    }

    static String s(JsonObject o, String key) {
        return o == null ? "" : State.str(o, key);
    }

    static double d(JsonObject o, String key) {
        try {
            return Double.parseDouble(s(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static int i(JsonObject o, String key) {
        return (int) d(o, key);
    }

    static JsonArray arr(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    static JsonObject obj(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonObject()) o.add(key, new JsonObject());
        return o.getAsJsonObject(key);
    }

    /** Adds b's entries to a; returns a. */
    static JsonObject merge(JsonObject a, JsonObject b) {
        b.entrySet().forEach(e -> a.add(e.getKey(), e.getValue()));
        return a;
    }

    /** A copy of o with only the keys named. */
    static JsonObject pick(JsonObject o, String... keys) {
        JsonObject out = new JsonObject();
        for (String k : keys) out.add(k, o.has(k) ? o.get(k).deepCopy() : JsonNull.INSTANCE);
        return out;
    }

    static boolean remove(JsonArray array, Predicate<JsonObject> p) {
        boolean any = false;
        for (int i = array.size() - 1; i >= 0; i--) {
            if (array.get(i).isJsonObject() && p.test(array.get(i).getAsJsonObject())) {
                array.remove(i);
                any = true;
            }
        }
        return any;
    }
}
