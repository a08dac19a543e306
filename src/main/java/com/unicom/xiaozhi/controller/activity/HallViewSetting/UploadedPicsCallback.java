/*
 * Replaces the fragment's picture list and the adapter's content with the pictures returned by the
 * server, then drops the loading dialog. A request error only logs its message and drops the
 * dialog.
 */
package com.unicom.xiaozhi.controller.activity.HallViewSetting;

import com.unicom.xiaozhi.util.LogUtils;
import com.unicom.xiaozhi.network.NetBean.GetUploadedPicResponse;
import com.unicom.xiaozhi.network.NetBean.UploadedPicBean;
import com.unicom.xiaozhi.network.callback.GetUploadedPicCallback;

import java.util.List;

import okhttp3.Call;


class UploadedPicsCallback extends GetUploadedPicCallback {
    final HallViewSettingFragment fragment;

    UploadedPicsCallback(HallViewSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        showUploadedPics((GetUploadedPicResponse) response);
    }

    @Override
    public void onError(Call call, Exception e) {
        LogUtils.log("HTTP", e.getMessage());
        fragment.dismissLoadingDialog();
    }

    public void showUploadedPics(GetUploadedPicResponse getUploadedPicResponse) {
        // Both the fragment list and the adapter are cleared before the same imgs list fills them,
        // so a reload replaces the pictures instead of appending to them.
        fragment.uploadPicResponseDatas.clear();
        List<UploadedPicBean> imgs = getUploadedPicResponse.getData().getImgJsonObj();
        fragment.uploadPicResponseDatas.addAll(imgs);
        fragment.adaper.clear();
        fragment.adaper.addData(imgs);
        fragment.adaper.notifyDataSetChanged();
        // onError dismisses the loading dialog too.
        fragment.dismissLoadingDialog();
    }
}
