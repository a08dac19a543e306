/*
 * Click handler for the photo-source dialog's camera option: it starts the fragment's camera flow,
 * then closes the dialog it was created with.
 */
package com.unicom.xiaozhi.controller.activity.HallViewSetting;

import android.app.Dialog;
import android.view.View;


class CameraOptionListener implements View.OnClickListener {
    final HallViewSettingFragment fragment;
    final Dialog dialog;

    CameraOptionListener(HallViewSettingFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        fragment.fromCamera();
        dialog.dismiss();
    }
}
