/*
 * Small stand-in for the okhttputils library (com.zhy.http.okhttp, 2.5-style API), written for
 * this project because that library is served by no registry.
 */
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.RequestCall;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * A POST form: url-encoded (FormBody) when no file was added, else multipart/form-data with the
 * parameters first and then the files.
 */
public class PostFormBuilder extends RequestBuilderBase {
    private final List<Object[]> files = new ArrayList<>();

    public PostFormBuilder url(String url) {
        this.url = url;
        return this;
    }

    public PostFormBuilder tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public PostFormBuilder addHeader(String name, String value) {
        putHeader(name, value);
        return this;
    }

    /** Replaces all headers set so far (addHeader ones included) with these. */
    public PostFormBuilder headers(Map<String, String> headers) {
        replaceHeaders(headers);
        return this;
    }

    public PostFormBuilder addParams(String name, String value) {
        putParam(name, value);
        return this;
    }

    /** Adds a file part: form field name, the file name sent, and the file to read. */
    public PostFormBuilder addFile(String name, String filename, File file) {
        files.add(new Object[]{name, filename, file});
        return this;
    }

    public RequestCall build() {
        return buildCall();
    }

    @Override
    RequestBody body() {
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (String[] p : params) {
                form.add(p[0], p[1] == null ? "" : p[1]);
            }
            return form.build();
        }
        MultipartBody.Builder multi = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (String[] p : params) {
            multi.addFormDataPart(p[0], p[1] == null ? "" : p[1]);
        }
        for (Object[] f : files) {
            String name = (String) f[0];
            String filename = (String) f[1];
            File file = (File) f[2];
            multi.addFormDataPart(name, filename,
                    RequestBody.create(guessMediaType(filename != null ? filename
                            : file.getName()), file));
        }
        return multi.build();
    }

    private static MediaType guessMediaType(String name) {
        String n = name == null ? "" : name.toLowerCase(Locale.ROOT);
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) {
            return MediaType.parse("image/jpeg");
        }
        if (n.endsWith(".png")) {
            return MediaType.parse("image/png");
        }
        return MediaType.parse("application/octet-stream");
    }
}
