/*
 * Small stand-in for the okhttputils library (com.zhy.http.okhttp, 2.5-style API), written for
 * this project because that library is served by no registry.
 */
package com.zhy.http.okhttp.callback;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Saves the response body to destFileDir/destFileName (creating the directory, replacing any
 * old file), reports inProgress on the main thread while writing, and hands the File to
 * onResponse. Typed Callback&lt;Object&gt; because the app's subclasses override
 * onResponse(Object) and cast the value to File.
 */
public abstract class FileCallBack extends Callback<Object> {
    private final String destFileDir;
    private final String destFileName;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public FileCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File parseNetworkResponse(Response response) throws Exception {
        ResponseBody body = response.body();
        if (body == null) {
            throw new IOException("empty body");
        }
        File dir = new File(destFileDir);
        if (!dir.isDirectory() && !dir.mkdirs() && !dir.isDirectory()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, destFileName);
        final long total = body.contentLength();
        long done = 0;
        int lastPercent = -1;
        boolean ok = false;
        InputStream in = body.byteStream();
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
                done += n;
                if (total > 0) {
                    int percent = (int) (done * 100 / total);
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        postProgress(done * 1f / total, total);
                    }
                }
            }
            out.flush();
            if (total <= 0) {
                postProgress(1f, total);
            }
            ok = true;
        } finally {
            try {
                out.close();
            } finally {
                in.close();
                if (!ok) {
                    file.delete();
                }
            }
        }
        return file;
    }

    private void postProgress(final float progress, final long total) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                inProgress(progress, total);
            }
        });
    }
}
