/*
 * Click handler that starts the fragment's camera capture through fromCamera, then dismisses the
 * choice dialog it was built with, so capture starts before the dialog closes.
 */
package com.unicom.xiaozhi.controller.activity.HallViewSetting;

import android.app.Dialog;
import android.view.View;

class TakePhotoClickListener implements View.OnClickListener {

    final TodayActivityFragment fragment;
    final Dialog dialog;

    TakePhotoClickListener(TodayActivityFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.fragment.fromCamera();
        this.dialog.dismiss();
    }
}
