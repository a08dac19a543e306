/*
 * Small stand-in for the okhttputils library (com.zhy.http.okhttp, 2.5-style API), written for
 * this project because that library is served by no registry.
 */
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.RequestCall;

import okhttp3.HttpUrl;
import okhttp3.RequestBody;

/**
 * A GET request; addParams values go into the query string (encoded by okhttp).
 */
public class GetBuilder extends RequestBuilderBase {

    public GetBuilder url(String url) {
        this.url = url;
        return this;
    }

    public GetBuilder tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public GetBuilder addHeader(String name, String value) {
        putHeader(name, value);
        return this;
    }

    public GetBuilder addParams(String name, String value) {
        putParam(name, value);
        return this;
    }

    public RequestCall build() {
        return buildCall();
    }

    @Override
    String requestUrl() {
        if (params.isEmpty()) {
            return url;
        }
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) {
            throw new IllegalArgumentException("unexpected url: " + url);
        }
        HttpUrl.Builder b = parsed.newBuilder();
        for (String[] p : params) {
            b.addQueryParameter(p[0], p[1]);
        }
        return b.build().toString();
    }

    @Override
    RequestBody body() {
        return null;
    }
}
