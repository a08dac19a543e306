/*
 * Click handler for the photo-source dialog's cancel option; closing the given dialog is its whole
 * effect, and no picture flow starts.
 */
package com.unicom.xiaozhi.controller.activity.HallViewSetting;

import android.app.Dialog;
import android.view.View;

class CancelOptionListener implements View.OnClickListener {
    final HallViewSettingFragment fragment;
    final Dialog dialog;

    CancelOptionListener(HallViewSettingFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
