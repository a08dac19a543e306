/*
 * Handles the confirm button of the send-message dialog. It reads wealthId, phone, productId and
 * message from ProductDetailActivity, asks the activity to send them when all four are filled, and
 * closes the dialog in both cases.
 */
package com.unicom.xiaozhi.controller.activity;

import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

/**
 * 发送信息对话框的确认点击事件
 */

class DialogConfirmListener implements View.OnClickListener{
    final ProductDetailActivity activity;

    final AlertDialog dialog;

    DialogConfirmListener(ProductDetailActivity activity, AlertDialog alertDialog){
        this.activity = activity;
        dialog = alertDialog;

    }

    @Override
    public void onClick(View view) {
        //sendMessage
        if (TextUtils.isEmpty(activity.wealthId)
                || TextUtils.isEmpty(activity.phone)
                || TextUtils.isEmpty(activity.productId)
                || TextUtils.isEmpty(activity.message)
                ){
            // An empty or null value in any of the four fields aborts the send with a failure
            // toast. The dialog is still dismissed before returning.
            activity.showToast("发送失败,请稍后再试");
            dialog.dismiss();
            return;
        }
        activity.sendMessage(activity.wealthId,activity.phone,activity.productId,activity.message);
        dialog.dismiss();
    }
}
