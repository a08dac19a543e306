/*
 * Closes the dialog it was built with when the cancel button is tapped, leaving the activity's
 * fields untouched.
 */
package com.unicom.xiaozhi.controller.activity;

import android.support.v7.app.AlertDialog;
import android.view.View;

/**
 * 对话框的取消点击事件
 */

class DialogCancelListener implements View.OnClickListener{
    final ProductDetailActivity activity;
    final AlertDialog dialog;

    DialogCancelListener(ProductDetailActivity activity, AlertDialog alertDialog){
        this.activity = activity;
        dialog = alertDialog;

    }

    @Override
    public void onClick(View view) {
        // Only dismisses; no message is sent on this path.
        dialog.dismiss();
    }
}
