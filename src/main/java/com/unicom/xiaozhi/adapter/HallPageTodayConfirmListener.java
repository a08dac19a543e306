package com.unicom.xiaozhi.adapter;

import android.app.Dialog;
import android.view.View;

import com.unicom.xiaozhi.network.NetBean.UploadedPicBean;

/**
 * Confirms deleting the picture.
 */
class HallPageTodayConfirmListener implements View.OnClickListener {
    final HallPageTodayAdaper adapter;
    final UploadedPicBean bean;
    final Dialog dialog;

    HallPageTodayConfirmListener(HallPageTodayAdaper adapter, UploadedPicBean bean, Dialog dialog) {
        this.adapter = adapter;
        this.bean = bean;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Uploaded pictures are deleted on the server, local ones only from the list
        if (bean.getImgPath().startsWith("http")) {
            adapter.deletePicInServer(bean);
        } else {
            adapter.removeItem(bean);
        }
        // The dialog closes whichever branch ran, without waiting for the server reply.
        dialog.dismiss();
    }
}
