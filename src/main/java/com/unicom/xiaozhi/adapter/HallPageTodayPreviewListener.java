package com.unicom.xiaozhi.adapter;

import android.view.View;

import com.unicom.xiaozhi.network.NetBean.UploadedPicBean;

/**
 * Shows the preview dialog for the tapped picture.
 */
class HallPageTodayPreviewListener implements View.OnClickListener {
    final HallPageTodayAdaper adapter;
    final UploadedPicBean bean;

    HallPageTodayPreviewListener(HallPageTodayAdaper adapter, UploadedPicBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        adapter.showDialog(bean);
    }
}
