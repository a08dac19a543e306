/*
 * Static wrapper around one shared AsyncHttpClient, plus a blocking URL reader. get, getSimple and
 * post all go through the same client, which is set up once with 20-second connect and response
 * timeouts. Each of them stores its RequestHandle in lastRequestHandle, so cancelRequests can
 * reach only the most recent request. readTextFromUrl works separately: it opens a plain
 * URLConnection on the calling thread and returns the whole body as one string.
 */
package com.unicom.xiaozhi.util;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

public class AsyncHttpUtils {

    private static AsyncHttpClient client = new AsyncHttpClient();

    /**
     * Overwritten by every get, getSimple and post, so earlier handles are lost and only the
     * newest request can be cancelled.
     */
    static RequestHandle lastRequestHandle;

    static {
        client.setConnectTimeout(20 * 1000); // 20秒
        client.setResponseTimeout(20 * 1000); // 20秒
    }

    public static void get(String relativeUrl, RequestParams params,
                           ResponseHandlerInterface responseHandler) {
        lastRequestHandle = client.get(relativeUrl, params,
                responseHandler);
    }

    public static void getSimple(String relativeUrl, ResponseHandlerInterface responseHandler) {
        lastRequestHandle = client.get(relativeUrl, responseHandler);
    }

    public static void post(String relativeUrl, RequestParams params,
                            ResponseHandlerInterface responseHandler) {
        lastRequestHandle = client
                .post(relativeUrl, params, responseHandler);
    }

    /**
     * 取消最近一次发起的请求
     */
    public static void cancelRequests(Context context,
                                      boolean mayInterruptIfRunning) {
        // Does nothing if no request has been sent yet, and ignores context.
        if (lastRequestHandle != null) {
            lastRequestHandle.cancel(mayInterruptIfRunning);
        }
    }

    /**
     * 获得URL的数据输出字符串
     */
    public static String readTextFromUrl(String url) {
        // Starts empty, so a failure returns "" or whatever lines were read before the exception.
        String result = "";
        BufferedReader in = null;
        try {
            URL realUrl = new URL(url);
            // 打开和URL之间的连接
            URLConnection connection = realUrl.openConnection();
            // 设置通用的请求属性
            connection.setRequestProperty("accept", "*/*");
            connection.setRequestProperty("connection", "Keep-Alive");
            connection.setRequestProperty("user-agent",
                    "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1; SV1)");
            // 建立实际的连接
            connection.connect();

            in = new BufferedReader(new InputStreamReader(
                    connection.getInputStream()));
            String line;
            while ((line = in.readLine()) != null) {
                // Lines are appended with no separator, so a body of "a\nb" comes back as "ab".
                result += line;
            }
            // InputStreamReader decodes with the platform default charset, so under UTF-8 a
            // leading byte order mark arrives as the single char U+FEFF and is dropped here.
            if (result.startsWith("\uFEFF")) {
                // 去除UTF-8的BOM标记
                result = result.substring(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        return result;
    }

}
