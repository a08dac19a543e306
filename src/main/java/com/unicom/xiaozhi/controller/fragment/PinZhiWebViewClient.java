/*
 * Drives the PinZhiFragmentV2 web view. Every link or redirect is loaded in the same view. The
 * fragment's loading dialog is shown when a page starts and dismissed when it finishes. The error
 * callbacks keep the default WebViewClient handling.
 */
package com.unicom.xiaozhi.controller.fragment;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 品质Fragment中WebView的客户端
 */
class PinZhiWebViewClient extends WebViewClient {
    final PinZhiFragmentV2 pinZhiFragment;

    PinZhiWebViewClient(PinZhiFragmentV2 fragment) {
        super();
        this.pinZhiFragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);//当加载的网页需要重定向的时候就会回调这个函数告知我们应用程序是否需要接管控制网页加载，如果返回false，表示系统接管，返回true表示应用程序接管
        // Returning true after loadUrl keeps the WebView from loading the same URL a second time
        // on its own.
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Each page start shows the dialog again, and onPageFinished is the only place here that
        // dismisses it.
        pinZhiFragment.showLoadingDialog();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        pinZhiFragment.dismissLoadingDialog();
    }


    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // The default WebViewClient implementation cancels the load when an SSL error occurs.
        super.onReceivedSslError(view, handler, error);
    }
}
