package com.example.appshell.utils.gson;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class JsonUtils {

    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }

    /**
     * A String is taken to be JSON already and is returned as it is.
     */
    public static String toJson(Object object) {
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
}
