/*
 * Binds one picture bean at construction and, on a tap, hands that bean to the adapter's
 * showDialog; it changes no data itself.
 */
package com.unicom.xiaozhi.adapter;

import android.view.View;

import com.unicom.xiaozhi.network.NetBean.UploadedPicBean;

/**
 * Asks whether to delete the tapped picture.
 */
class HallPageSettingDeleteButtonListener implements View.OnClickListener {
    final HallPageSettingAdaper adapter;
    final UploadedPicBean bean;

    HallPageSettingDeleteButtonListener(HallPageSettingAdaper adapter, UploadedPicBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        adapter.showDialog(bean);
    }
}
