/*
 * Small stand-in for the okhttputils library (com.zhy.http.okhttp, 2.5-style API), written for
 * this project because that library is served by no registry.
 */
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.RequestCall;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * A POST whose body is one string with the given media type (text/plain; charset=utf-8 when
 * none is set).
 */
public class PostStringBuilder extends RequestBuilderBase {
    private MediaType mediaType;
    private String content;

    public PostStringBuilder url(String url) {
        this.url = url;
        return this;
    }

    public PostStringBuilder tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public PostStringBuilder addHeader(String name, String value) {
        putHeader(name, value);
        return this;
    }

    public PostStringBuilder mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    public PostStringBuilder content(String content) {
        this.content = content;
        return this;
    }

    public RequestCall build() {
        return buildCall();
    }

    @Override
    RequestBody body() {
        MediaType type = mediaType != null ? mediaType
                : MediaType.parse("text/plain; charset=utf-8");
        return RequestBody.create(type, content == null ? "" : content);
    }
}
