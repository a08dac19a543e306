/*
 * Close button of the bind-bank-card dialog; it only dismisses the dialog it was built with.
 */
package com.unicom.xiaozhi.controller.activity;

import android.support.v7.app.AlertDialog;
import android.view.View;

/**
 * 绑定银行卡弹窗的关闭按钮点击事件
 */

class FlowProductBankDialogCloseListener implements View.OnClickListener {
    final FlowProductActivity activity;
    final AlertDialog dialog;

    FlowProductBankDialogCloseListener(FlowProductActivity activity, AlertDialog alertDialog) {
        this.activity = activity;
        dialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
