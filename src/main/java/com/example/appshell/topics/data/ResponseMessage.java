/*
 * Plain pair of a code string and a text string.
 */
package com.example.appshell.topics.data;

/**
 * The gateway's verdict on a call: MESSAGE_CODE "1" means done, "100001" an expired token.
 */
public class ResponseMessage {

    private String MESSAGE_CODE;
    private String MESSAGE_TEXT;

    /**
     * Lets the mappers build a code "0" failure locally when the gateway sent no message or no
     * RESULT.
     */
    public ResponseMessage(String code, String text) {
        MESSAGE_CODE = code;
        MESSAGE_TEXT = text;
    }

    public String getMESSAGE_CODE() {
        return MESSAGE_CODE;
    }

    public String getMESSAGE_TEXT() {
        return MESSAGE_TEXT;
    }
}
