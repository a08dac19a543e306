package com.unicom.xiaozhi.adapter;

import android.view.View;

import com.unicom.xiaozhi.network.NetBean.UploadedPicBean;

/**
 * Shows the preview dialog for the tapped picture.
 */
class HallPageSettingPreviewListener implements View.OnClickListener {
    final HallPageSettingAdaper adapter;
    final UploadedPicBean bean;

    HallPageSettingPreviewListener(HallPageSettingAdaper adapter, UploadedPicBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        adapter.showDialog(bean);
    }
}
