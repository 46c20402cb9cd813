/*
 * Unchecked exception whose message is the response's MESSAGE_TEXT; the whole ResponseMessage
 * stays available in a public final field.
 */
package com.example.appshell.topics.net;

import com.example.appshell.topics.data.ResponseMessage;

/**
 * A gateway refusal (MESSAGE_CODE other than "1"), carrying the MESSAGE it came with.
 */
public class ApiException extends RuntimeException {

    public final ResponseMessage responseMessage;

    public ApiException(ResponseMessage responseMessage) {
        super(responseMessage.getMESSAGE_TEXT());
        this.responseMessage = responseMessage;
    }
}
