/*
 * Decides what a tap on a task row does. Without the right it only shows a no-permission toast.
 * With it, the row at index 0 opens the hall view settings screen and any other row opens the
 * task's target URL in the web view.
 */
package com.unicom.xiaozhi.adapter;

import android.content.Intent;
import android.view.View;

import com.unicom.xiaozhi.controller.activity.HallViewSetting.HallViewSettingActivity;
import com.unicom.xiaozhi.network.NetBean.MyTask;
import com.unicom.xiaozhi.util.UiUtils;

class MyTaskClickListener implements View.OnClickListener {
    final MyTaskAdaper adapter;
    final MyTask task;
    final int position;

    MyTaskClickListener(MyTaskAdaper adapter, MyTask task, int index) {
        this.adapter = adapter;
        this.task = task;
        this.position = index;
    }

    @Override
    public void onClick(View v) {
        // Only a value of exactly 1 grants access; 0 or any other value falls to the toast.
        if (task.getHasRight() == 1) {
            // The first task opens the hall view settings, the others a web page
            if (position == 0) {
                Intent intent = new Intent(adapter.context, HallViewSettingActivity.class);
                adapter.context.startActivity(intent);
            } else {
                adapter.jumpToWebView(task.getTargetUrl());
            }
        } else {
            UiUtils.showToast("很抱歉,您无权限访问");
        }
    }
}
