/*
 * Every hook has an empty body, so a subclass overrides only the hooks it needs and the others are
 * ignored.
 */
package com.example.appshell.net.callback;

import com.example.appshell.net.entity.XaResult;

import okhttp3.Request;

/**
 * An IResultCallbackListener that does nothing, for callers that override only the hooks they
 * need.
 */
public class IResultCallbackListenerIml implements IResultCallbackListener {

    @Override
    public void onBefore(int requestType, Request request) {
    }

    @Override
    public void onAfter(int requestType) {
    }

    @Override
    public void onUpDataTime(int requestType, long time) {
    }

    @Override
    public void inProgress(int requestType, float progress) {
    }

    @Override
    public void onResponse(int requestType, String response) {
    }

    /**
     * By default both the raw text and the parsed result are ignored.
     */
    @Override
    public void onSuccess(int requestType, String response, XaResult<String> result) {
    }

    /**
     * Errors go nowhere unless a subclass overrides this, so a caller that must react to failure
     * has to override onError.
     */
    @Override
    public void onError(int requestType, XaResult<String> result, Request request, Exception e) {
    }
}
