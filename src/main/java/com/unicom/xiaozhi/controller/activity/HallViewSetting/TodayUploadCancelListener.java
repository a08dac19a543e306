/*
 * Dialog button handler that dismisses the fragment's mypDialog rather than the DialogInterface
 * passed to onClick.
 */
package com.unicom.xiaozhi.controller.activity.HallViewSetting;

import android.content.DialogInterface;

class TodayUploadCancelListener implements DialogInterface.OnClickListener {

    final TodayActivityFragment fragment;

    TodayUploadCancelListener(TodayActivityFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(DialogInterface dialog, int which) {
        this.fragment.mypDialog.dismiss();
    }
}
