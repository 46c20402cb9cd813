/*
 * Wraps two shared Gson instances that turn objects into JSON text and back, and reads JSON text
 * from raw resources. All parsing goes through toObject(String, Type), so every reader returns
 * null for null input or unparseable text instead of throwing.
 */
package com.example.appshell.utils.gson;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

public class JsonUtils {

    private static final Gson GSON = new Gson();
    private static final Gson GSON_NO_HTML = new GsonBuilder().disableHtmlEscaping().create();

    public static Gson getGson() {
        return GSON;
    }

    /**
     * A String is taken to be JSON already and is returned as it is.
     */
    public static String toJson(Object object) {
        // E.g. the String abc comes back as abc, not as the quoted JSON string "abc".
        return object instanceof String ? (String) object : GSON.toJson(object);
    }

    /**
     * Null when the text is null or does not parse.
     */
    public static <T> T toObject(String json, Class<T> clazz) {
        return toObject(json, (Type) clazz);
    }

    public static <T> T toObject(String json, Type type) {
        if (json == null) return null;
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /**
     * Like toJson, but writes characters such as < > = & as they are, not escaped.
     */
    public static String toJsonDisableHtml(Object object) {
        return object instanceof String ? (String) object : GSON_NO_HTML.toJson(object);
    }

    public static <T> List<T> toList(String json, Class<T> clazz) {
        // Builds the full List<clazz> type so the elements are clazz instances; a raw List type
        // would give Gson's generic maps instead.
        return toObject(json, TypeToken.getParameterized(List.class, clazz).getType());
    }

    public static <K, V> Map<K, V> toMap(String json, Type type) {
        // type must describe the whole Map, key and value types included.
        return toObject(json, type);
    }

    /**
     * The text of the raw resource with this name (res/raw/NAME.json); null when there is none.
     */
    public static String readLocalJson(Context context, String name) {
        // getIdentifier returns 0 when no raw resource has this name.
        int id = context.getResources().getIdentifier(name, "raw", context.getPackageName());
        if (id == 0) return null;
        try (InputStream in = context.getResources().openRawResource(id)) {
            byte[] buf = new byte[8192];
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Reads 8 KB at a time until the stream ends, and decodes UTF-8 only after all bytes
            // are in, so no character is split across chunks.
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toString(StandardCharsets.UTF_8.name());
        } catch (IOException e) {
            return null;
        }
    }
}
