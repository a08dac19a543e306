/*
 * Receives CustomWebViewClient's redirect callback and finishes the hosting web page activity.
 * Nothing about the redirect target is passed in.
 */
package com.unicom.xiaozhi.controller.activity;

import com.unicom.xiaozhi.util.CustomWebViewClient;

/**
 * 网页跳转到登录页或应用首页时关闭网页界面
 */

class WebViewCloseListener implements CustomWebViewClient.UrlCallback {
    final WebViewActivity activity;

    WebViewCloseListener(WebViewActivity webViewActivity) {
        activity = webViewActivity;
    }

    @Override
    public void onRedirect() {
        activity.finish();
    }
}
