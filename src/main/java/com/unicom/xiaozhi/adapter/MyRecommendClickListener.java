/*
 * Opens a recommendation's target URL through the adapter's web-view helper; an empty or null URL
 * is not filtered out.
 */
package com.unicom.xiaozhi.adapter;

import android.view.View;

import com.unicom.xiaozhi.network.NetBean.MyTask;

class MyRecommendClickListener implements View.OnClickListener {
    final MyRecommendAdapter adapter;
    final MyTask task;

    MyRecommendClickListener(MyRecommendAdapter adapter, MyTask task) {
        this.adapter = adapter;
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        adapter.jumpToWebView(task.getTargetUrl());
    }
}
