/*
 * Small stand-in for the okhttputils library (com.zhy.http.okhttp, 2.5-style API), written for
 * this project because that library is served by no registry. It holds only what the app calls,
 * and hands every request on to okhttp3.
 */
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Entry point: one shared OkHttpClient, asynchronous requests, callbacks on the main thread.
 */
public class OkHttpUtils {

    private static volatile OkHttpUtils instance;

    private final OkHttpClient client;
    private final Handler mainHandler;
    /** Calls from enqueue until their last callback ran, with the tag they were built with. */
    private final Map<Call, Object> inFlight = new LinkedHashMap<>();

    private OkHttpUtils() {
        client = new OkHttpClient();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static OkHttpUtils getInstance() {
        if (instance == null) {
            synchronized (OkHttpUtils.class) {
                if (instance == null) {
                    instance = new OkHttpUtils();
                }
            }
        }
        return instance;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public static PostStringBuilder postString() {
        return new PostStringBuilder();
    }

    /**
     * Cancels every queued or running call built with this tag (equals; a null tag matches the
     * calls built without one). A cancelled call reports onError with an IOException, then
     * onAfter, and never onResponse.
     */
    public void cancelTag(Object tag) {
        List<Call> toCancel = new ArrayList<>();
        synchronized (inFlight) {
            for (Map.Entry<Call, Object> e : inFlight.entrySet()) {
                Object t = e.getValue();
                if (tag == null ? t == null : tag.equals(t)) {
                    toCancel.add(e.getKey());
                }
            }
        }
        for (Call call : toCancel) {
            call.cancel();
        }
    }

    // ---- engine, used by RequestCall ----

    <T> void execute(final Request request, Exception buildError, Object tag,
                     final Callback<T> callback) {
        final Callback<T> cb = callback != null ? callback : new NoOpCallback<T>();
        if (request == null) {
            final Exception e = buildError != null ? buildError
                    : new IllegalArgumentException("no request");
            onMain(new Runnable() {
                @Override
                public void run() {
                    try {
                        cb.onError(null, e);
                    } finally {
                        cb.onAfter();
                    }
                }
            });
            return;
        }
        onMain(new Runnable() {
            @Override
            public void run() {
                cb.onBefore(request);
            }
        });
        final Call call = client.newCall(request);
        synchronized (inFlight) {
            inFlight.put(call, tag);
        }
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliverError(call, e, cb);
            }

            @Override
            public void onResponse(Call c, Response response) {
                try {
                    if (call.isCanceled()) {
                        deliverError(call, new IOException("Canceled"), cb);
                        return;
                    }
                    if (!response.isSuccessful()) {
                        deliverError(call, new IOException("HTTP " + response.code()
                                + " " + response.message() + " for " + request.url()), cb);
                        return;
                    }
                    T result;
                    try {
                        result = cb.parseNetworkResponse(response);
                    } catch (Exception e) {
                        deliverError(call, e, cb);
                        return;
                    }
                    deliverResult(call, result, cb);
                } finally {
                    if (response.body() != null) {
                        response.body().close();
                    }
                }
            }
        });
    }

    private <T> void deliverError(final Call call, final Exception e, final Callback<T> cb) {
        onMain(new Runnable() {
            @Override
            public void run() {
                try {
                    cb.onError(call, e);
                } finally {
                    finish(call, cb);
                }
            }
        });
    }

    private <T> void deliverResult(final Call call, final T result, final Callback<T> cb) {
        onMain(new Runnable() {
            @Override
            public void run() {
                try {
                    if (call.isCanceled()) {
                        cb.onError(call, new IOException("Canceled"));
                    } else {
                        cb.onResponse(result);
                    }
                } finally {
                    finish(call, cb);
                }
            }
        });
    }

    private void finish(Call call, Callback<?> cb) {
        synchronized (inFlight) {
            inFlight.remove(call);
        }
        cb.onAfter();
    }

    /** Runs r now when already on the main thread, else posts it to the main looper. */
    private void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            mainHandler.post(r);
        }
    }

    private static final class NoOpCallback<T> extends Callback<T> {
        @Override
        public T parseNetworkResponse(Response response) {
            return null;
        }

        @Override
        public void onError(Call call, Exception e) {
        }

        @Override
        public void onResponse(T response) {
        }
    }
}
