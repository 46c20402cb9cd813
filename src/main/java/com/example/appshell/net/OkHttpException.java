/*
 * Carries only the message its creator builds, such as "HTTP " plus the status code.
 */
package com.example.appshell.net;

/**
 * A reply the server answered but refused (envelope code or MESSAGE_CODE other than "1", or an
 * HTTP error status). OkHttpErrorHelper shows the refusal's own message for it.
 */
public class OkHttpException extends Exception {

    public OkHttpException(String message) {
        super(message);
    }
}
