/*
 * Shows a "cancel upgrade" toast when clicked, then dismisses the dialog the listener was built
 * with.
 */
package com.unicom.xiaozhi.controller.activity;

import android.app.Dialog;
import android.view.View;

import com.unicom.xiaozhi.util.UiUtils;

/**
 * 升级界面的取消升级点击事件
 */
class CancelUpgradeListener implements View.OnClickListener {
    final MainActivity activity;
    final Dialog dialog;

    CancelUpgradeListener(MainActivity mainActivity, Dialog dialog) {
        activity = mainActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        UiUtils.showToast("取消升级");
        dialog.dismiss();
    }
}
