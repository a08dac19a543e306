/*
 * Handles the upgrade dialog's confirm button. When the activity's service binder is set, it shows
 * a notification and starts downloading the APK from the update data's URL and size. The dialog is
 * closed either way.
 */
package com.unicom.xiaozhi.controller.activity;

import android.app.Dialog;
import android.view.View;

import com.unicom.xiaozhi.network.NetBean.VersionUpdateData;

/**
 * 升级界面的立即升级点击事件：通过UpdateService下载新版本
 */
class MainUpdateClickListener implements View.OnClickListener {
    final MainActivity activity;
    final VersionUpdateData data;
    final Dialog dialog;

    MainUpdateClickListener(MainActivity mainActivity, VersionUpdateData versionUpdateData, Dialog dialog) {
        activity = mainActivity;
        data = versionUpdateData;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // binder在服务连接后才有值
        if (activity.binder != null) {
            activity.binder.showNotification();
            activity.binder.downloadApk(data.getDownloadUrl(), data.getApkSize(), "营业小智.apk");
        }
        // Runs even when binder is null, so a click before the service connects closes the dialog
        // without downloading.
        dialog.dismiss();
    }
}
