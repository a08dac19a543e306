package com.unicom.xiaozhi.controller.activity.HallViewSetting;

import android.content.DialogInterface;

/**
 * Dismisses the fragment's mypDialog whichever button was pressed.
 */
class LoadingDialogCancelListener implements DialogInterface.OnClickListener {

    final TodayActivityFragment fragment;

    LoadingDialogCancelListener(TodayActivityFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(DialogInterface dialog, int which) {
        this.fragment.mypDialog.dismiss();
    }
}
