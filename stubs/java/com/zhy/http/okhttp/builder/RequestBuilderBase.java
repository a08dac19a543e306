/*
 * Small stand-in for the okhttputils library (com.zhy.http.okhttp, 2.5-style API), written for
 * this project because that library is served by no registry.
 */
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.RequestCall;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * State shared by the three builders: url, tag, headers and form/query parameters (kept in the
 * order added; a name added twice is sent twice).
 */
abstract class RequestBuilderBase {
    String url;
    Object tag;
    Map<String, String> headers = new LinkedHashMap<>();
    final List<String[]> params = new ArrayList<>();

    void putHeader(String name, String value) {
        headers.put(name, value);
    }

    void replaceHeaders(Map<String, String> newHeaders) {
        headers = new LinkedHashMap<>();
        if (newHeaders != null) {
            headers.putAll(newHeaders);
        }
    }

    void putParam(String name, String value) {
        params.add(new String[]{name, value});
    }

    /** The request's URL (GET adds the parameters to it). */
    String requestUrl() {
        return url;
    }

    /** The request body, or null for a GET. */
    abstract RequestBody body();

    /** Builds the okhttp request now; a bad URL or body ends up in the callback's onError. */
    RequestCall buildCall() {
        try {
            if (url == null) {
                throw new IllegalArgumentException("url == null");
            }
            Request.Builder rb = new Request.Builder().url(requestUrl()).tag(tag);
            for (Map.Entry<String, String> h : headers.entrySet()) {
                if (h.getKey() != null && h.getValue() != null) {
                    rb.header(h.getKey(), h.getValue());
                }
            }
            RequestBody body = body();
            if (body != null) {
                rb.post(body);
            }
            return new RequestCall(rb.build(), null, tag);
        } catch (RuntimeException e) {
            return new RequestCall(null, e, tag);
        }
    }
}
