/*
 * Generic reply pair of a ResponseMessage verdict and a RESULT of type T, both only read here.
 */
package com.example.appshell.topics.data;

/**
 * What a TopicApi call returns once RedirectResponseInterceptor has taken off the envelope.
 */
public class ResponseData<T> {

    private ResponseMessage MESSAGE;
    private T RESULT;

    public ResponseMessage getMESSAGE() {
        return MESSAGE;
    }

    public T getRESULT() {
        return RESULT;
    }
}
