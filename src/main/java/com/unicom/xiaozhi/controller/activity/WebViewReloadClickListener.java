/*
 * Click handler for the load-failure view. It calls reload on the activity's WebView to retry the
 * current page, and does not hide the failure view itself.
 */
package com.unicom.xiaozhi.controller.activity;

import android.view.View;

/**
 * 网页加载失败界面的点击事件：重新加载
 */

class WebViewReloadClickListener implements View.OnClickListener {
    final WebViewActivity activity;

    WebViewReloadClickListener(WebViewActivity webViewActivity) {
        activity = webViewActivity;
    }

    @Override
    public void onClick(View v) {
        activity.webView.reload();
    }
}
