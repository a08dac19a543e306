/*
 * Confirm button of the bind-bank-card dialog; it only dismisses the dialog it was built with.
 */
package com.unicom.xiaozhi.controller.activity;

import android.support.v7.app.AlertDialog;
import android.view.View;

/**
 * 绑定银行卡弹窗的确定点击事件
 */

class FlowProductBankInfoClickListener implements View.OnClickListener {
    final FlowProductActivity activity;
    final AlertDialog dialog;

    FlowProductBankInfoClickListener(FlowProductActivity activity, AlertDialog alertDialog) {
        this.activity = activity;
        dialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
