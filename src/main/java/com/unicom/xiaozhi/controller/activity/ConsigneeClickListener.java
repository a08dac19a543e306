/*
 * On tap, opens the activity's url in the web view. The url is read at click time, so later
 * changes to it apply.
 */
package com.unicom.xiaozhi.controller.activity;

import android.view.View;

/**
 * 秘籍页的投诉按钮：打开投诉页面
 */
class ConsigneeClickListener implements View.OnClickListener {
    final ConsigneeActivity activity;

    ConsigneeClickListener(ConsigneeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.jumpToWebView(activity.url);
    }
}
