/*
 * Keeps the fragment's upload button label in step with the adapter's list: one or more items show
 * the R.string.save_upload text, and an empty list shows R.string.ensure_upload.
 */
package com.unicom.xiaozhi.controller.activity.HallViewSetting;

import com.unicom.xiaozhi.R;
import com.unicom.xiaozhi.adapter.HallPageSettingAdaper;
import com.unicom.xiaozhi.network.NetBean.UploadedPicBean;

import java.util.List;


class DataSizeChangeListener implements HallPageSettingAdaper.OnDataSizeChangeListener {
    final HallViewSettingFragment fragment;

    DataSizeChangeListener(HallViewSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataSizeChanged(List<UploadedPicBean> datas) {
        if (datas.size() > 0) {
            fragment.uploadPic.setText(R.string.save_upload);
        } else {
            fragment.uploadPic.setText(R.string.ensure_upload);
        }
    }
}
