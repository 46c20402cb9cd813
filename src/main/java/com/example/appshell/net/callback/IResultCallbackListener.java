/*
 * A callback contract in which every hook carries the requestType it was registered with, so one
 * listener can tell several requests apart. On success a hook gets both the raw JSON and the
 * parsed XaResult<String>; on error it gets the request and the exception.
 */
package com.example.appshell.net.callback;

import com.example.appshell.net.entity.XaResult;

import okhttp3.Request;

/**
 * Receives the hooks of an IResultCallback, tagged with the request type given to
 * setResultCallbackListener. The reply data arrives as JSON.
 */
public interface IResultCallbackListener {

    void onBefore(int requestType, Request request);

    void onAfter(int requestType);

    void onUpDataTime(int requestType, long time);

    void inProgress(int requestType, float progress);

    void onResponse(int requestType, String response);

    void onSuccess(int requestType, String response, XaResult<String> result);

    void onError(int requestType, XaResult<String> result, Request request, Exception e);
}
