/*
 * Bound to one dialog instance at construction; a click dismisses that instance and touches
 * neither the adapter's list nor the server.
 */
package com.unicom.xiaozhi.adapter;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the delete dialog and leaves the picture unchanged.
 */
class HallPageSettingCancelListener implements View.OnClickListener {
    final HallPageSettingAdaper adapter;
    final Dialog dialog;

    HallPageSettingCancelListener(HallPageSettingAdaper adapter, Dialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
