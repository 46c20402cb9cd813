/*
 * Generic wrapper that puts any parameter object under the single field BUSINESS_PARAMETERS.
 */
package com.example.appshell.topics.data.param;

/**
 * The single argument of a TopicApi or BackendService call. The interceptors send its
 * BUSINESS_PARAMETERS as the gateway's param when the call goes out; build keeps the object
 * itself, so changes made to it before then are sent too.
 */
public class RequestParam<T> {

    private final T BUSINESS_PARAMETERS;

    /**
     * Private, so build is the only way to create one; the final field means the wrapped reference
     * is never replaced.
     */
    private RequestParam(T businessParameters) {
        BUSINESS_PARAMETERS = businessParameters;
    }

    public static <T> RequestParam<T> build(T businessParameters) {
        return new RequestParam<>(businessParameters);
    }

    public T getBUSINESS_PARAMETERS() {
        return BUSINESS_PARAMETERS;
    }
}
