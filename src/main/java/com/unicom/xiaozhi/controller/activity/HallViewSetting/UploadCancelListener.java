/*
 * Dialog button handler that closes the fragment's upload progress dialog, mypDialog, whatever
 * button index it receives.
 */
package com.unicom.xiaozhi.controller.activity.HallViewSetting;

import android.content.DialogInterface;


class UploadCancelListener implements DialogInterface.OnClickListener {
    final HallViewSettingFragment fragment;

    UploadCancelListener(HallViewSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.mypDialog.dismiss();
    }
}
