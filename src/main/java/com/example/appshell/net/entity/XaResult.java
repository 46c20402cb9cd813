/*
 * A Gson model of the reply envelope; data is generic, so one envelope type carries any payload.
 */
package com.example.appshell.net.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The reply envelope of every OkHttpRequest call: {code, message, serverTime, object}. code "1"
 * means success; serverTime is "yyyy-MM-dd HH:mm:ss". Setters chain.
 */
public class XaResult<T> {

    /**
     * Kept as a String, so success is tested by comparing it with "1".
     */
    private String code;
    private String message;
    private String serverTime;
    /**
     * The JSON key "object" fills this field.
     */
    @SerializedName("object")
    private T data;

    public String getCode() {
        return code;
    }

    /**
     * Each setter returns this, so new XaResult<String>().setCode("1").setData(json) builds a
     * whole envelope in one expression.
     */
    public XaResult<T> setCode(String code) {
        this.code = code;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public XaResult<T> setMessage(String message) {
        this.message = message;
        return this;
    }

    public String getServerTime() {
        return serverTime;
    }

    public XaResult<T> setServerTime(String serverTime) {
        this.serverTime = serverTime;
        return this;
    }

    public T getData() {
        return data;
    }

    public XaResult<T> setData(T data) {
        this.data = data;
        return this;
    }
}
