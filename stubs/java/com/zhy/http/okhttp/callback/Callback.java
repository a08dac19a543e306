/*
 * Small stand-in for the okhttputils library (com.zhy.http.okhttp, 2.5-style API), written for
 * this project because that library is served by no registry.
 */
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Result handler of one request. parseNetworkResponse runs on okhttp's background thread for a
 * 2xx response; everything else runs on the Android main thread: onBefore, inProgress (file
 * downloads), then onResponse with the parsed value or onError (IOException, non-2xx status,
 * an exception from parseNetworkResponse, or a cancelled call), then onAfter.
 */
public abstract class Callback<T> {

    public void onBefore(Request request) {
    }

    public void onAfter() {
    }

    /** progress is the fraction done (0..1), total the body length in bytes (-1 if unknown). */
    public void inProgress(float progress, long total) {
    }

    public abstract T parseNetworkResponse(Response response) throws Exception;

    public abstract void onError(Call call, Exception e);

    public abstract void onResponse(T response);
}
