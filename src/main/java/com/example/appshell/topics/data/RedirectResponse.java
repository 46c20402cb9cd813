/*
 * Top-level reply body read straight from the gateway: an int code, a message string and an
 * untyped payload; nothing in this class interprets them.
 */
package com.example.appshell.topics.data;

/**
 * The topic gateway's reply: code 1 when the call was carried out, and object, which holds
 * {MESSAGE, RESULT}.
 */
public class RedirectResponse {

    private int code;
    private String message;
    private Object object;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Object getObject() {
        return object;
    }
}
