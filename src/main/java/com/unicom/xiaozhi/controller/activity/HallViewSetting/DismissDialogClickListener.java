/*
 * Click handler that closes the dialog it was constructed with and does nothing else, so a tap
 * simply backs out of that dialog.
 */
package com.unicom.xiaozhi.controller.activity.HallViewSetting;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {

    final TodayActivityFragment fragment;
    final Dialog dialog;

    DismissDialogClickListener(TodayActivityFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
