/*
 * Holds the one dialog it was created for and dismisses only that; the today list's data and the
 * server stay untouched.
 */
package com.unicom.xiaozhi.adapter;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the delete dialog and leaves the picture unchanged.
 */
class HallPageTodayCancelListener implements View.OnClickListener {
    final HallPageTodayAdaper adapter;
    final Dialog dialog;

    HallPageTodayCancelListener(HallPageTodayAdaper adapter, Dialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
