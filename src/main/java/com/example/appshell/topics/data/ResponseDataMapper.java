/*
 * RxJava map step that unwraps a ResponseData into its RESULT or fails the stream.
 */
package com.example.appshell.topics.data;

import com.example.appshell.topics.net.ApiException;

import io.reactivex.functions.Function;

/**
 * Maps a reply to its RESULT; a MESSAGE_CODE other than "1" is thrown as an ApiException, which
 * ErrorConsumer turns into the token dialog or a toast.
 */
public class ResponseDataMapper<T> implements Function<ResponseData<T>, T> {

    @Override
    public T apply(ResponseData<T> data) throws Exception {
        ResponseMessage message = data.getMESSAGE();
        // A missing MESSAGE is a failure too; only a code equal to the string "1" lets RESULT
        // through, and RESULT may still be null.
        if (message == null || !"1".equals(message.getMESSAGE_CODE())) {
            throw new ApiException(message != null ? message : new ResponseMessage("0", "返回数据为空"));
        }
        return data.getRESULT();
    }
}
