/*
 * Relabels the fragment's upload button when notified through HallPageTodayAdaper's size-change
 * listener: a non-empty list shows the save_upload text and an empty one shows ensure_upload. The
 * list passed in must be non-null.
 */
package com.unicom.xiaozhi.controller.activity.HallViewSetting;

import com.unicom.xiaozhi.R;
import com.unicom.xiaozhi.adapter.HallPageTodayAdaper;
import com.unicom.xiaozhi.network.NetBean.UploadedPicBean;

import java.util.List;

class UploadButtonUpdater implements HallPageTodayAdaper.OnDataSizeChangeListener {

    final TodayActivityFragment fragment;

    UploadButtonUpdater(TodayActivityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataSizeChanged(List<UploadedPicBean> list) {
        if (list.size() > 0) {
            fragment.tvUpload.setText(R.string.save_upload);
        } else {
            fragment.tvUpload.setText(R.string.ensure_upload);
        }
    }
}
