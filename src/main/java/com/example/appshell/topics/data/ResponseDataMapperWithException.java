/*
 * Stricter RxJava map step built on ResponseDataMapper.
 */
package com.example.appshell.topics.data;

import com.example.appshell.topics.net.ApiException;

/**
 * Like ResponseDataMapper, and also refuses a success that carries no RESULT, so the stream fails
 * with an ApiException instead of a null.
 */
public class ResponseDataMapperWithException<T> extends ResponseDataMapper<T> {

    @Override
    public T apply(ResponseData<T> data) throws Exception {
        // The parent check runs first, so a bad code fails with the gateway's own message before
        // the null check here applies.
        T result = super.apply(data);
        if (result == null) {
            throw new ApiException(new ResponseMessage("0", "返回数据为空"));
        }
        return result;
    }
}
