/*
 * Small stand-in for the okhttputils library (com.zhy.http.okhttp, 2.5-style API), written for
 * this project because that library is served by no registry.
 */
package com.zhy.http.okhttp;

import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Request;

/**
 * What a builder's build() returns: one ready request, sent by execute(Callback).
 */
public class RequestCall {
    private final Request request;
    private final Exception buildError;
    private final Object tag;

    /**
     * Used by the builders. When the request could not be built, request is null and buildError
     * says why; execute then reports that error to the callback's onError.
     */
    public RequestCall(Request request, Exception buildError, Object tag) {
        this.request = request;
        this.buildError = buildError;
        this.tag = tag;
    }

    /**
     * Sends the request asynchronously. On the main thread the callback gets onBefore, then
     * inProgress (downloads), then onResponse or onError, then onAfter.
     */
    public <T> void execute(Callback<T> callback) {
        OkHttpUtils.getInstance().execute(request, buildError, tag, callback);
    }
}
