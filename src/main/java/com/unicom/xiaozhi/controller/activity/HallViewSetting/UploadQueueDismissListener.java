/*
 * When a dialog is dismissed, shows the fragment's loading dialog only if the last picture in the
 * list has a path starting with "http". Earlier entries are checked but never trigger anything,
 * and an empty list shows nothing.
 */
package com.unicom.xiaozhi.controller.activity.HallViewSetting;

import android.content.DialogInterface;

class UploadQueueDismissListener implements DialogInterface.OnDismissListener {

    final TodayActivityFragment fragment;

    UploadQueueDismissListener(TodayActivityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        for (int i = 0; i < this.fragment.uploadPicResponseDatas.size(); i++) {
            if (this.fragment.uploadPicResponseDatas.get(i).getImgPath().startsWith("http") && this.fragment.uploadPicResponseDatas.size() - 1 == i) {
                this.fragment.showLoadingDialog();
            }
        }
    }
}
