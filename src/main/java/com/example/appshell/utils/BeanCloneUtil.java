/*
 * Copies objects by writing them to JSON and parsing the result into the target class.
 */
package com.example.appshell.utils;

import com.example.appshell.utils.gson.JsonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 通过 JSON 深拷贝对象
 */
public class BeanCloneUtil {

    public static <T> T cloneTo(Object src, Class<T> cls) {
        if (null == src)
            return null;
        return JsonUtils.toObject(JsonUtils.toJson(src), cls);
    }

    /**
     * Takes a JSON string as is and serializes any other object first; null input or a null parsed
     * array gives an empty, modifiable list.
     */
    public static <T> List<T> stringToArray(Object src, Class<T[]> cls) {
        List<T> list = new ArrayList<>();
        if (null != src) {
            T[] array = JsonUtils.toObject(src instanceof String ? (String) src : JsonUtils.toJson(src), cls);
            if (null != array)
                list.addAll(Arrays.asList(array));
        }
        return list;
    }
}
