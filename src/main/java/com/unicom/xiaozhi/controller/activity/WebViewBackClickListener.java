/*
 * Closes the web page activity when its back button is clicked, by finishing the activity rather
 * than stepping back through the WebView's history.
 */
package com.unicom.xiaozhi.controller.activity;

import android.view.View;

/**
 * 网页界面返回按钮的点击事件
 */

class WebViewBackClickListener implements View.OnClickListener {
    final WebViewActivity activity;

    WebViewBackClickListener(WebViewActivity webViewActivity) {
        activity = webViewActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
