/*
 * Handles the server reply after an uploaded picture has been linked, and advances the fragment's
 * one-at-a-time upload queue. A picture counts as uploaded when its path starts with "http". On a
 * rejected reply it shows the failure toast and strips that marker from the picture at
 * fragment.upLoadPosition, so a later run tries it again. On success it uploads the next unmarked
 * picture, or, once every path is marked, shows the success toast and reloads the list from the
 * server.
 */
package com.unicom.xiaozhi.controller.activity.HallViewSetting;

import android.widget.Toast;

import com.unicom.xiaozhi.R;
import com.unicom.xiaozhi.util.LogUtils;
import com.unicom.xiaozhi.network.NetBean.CorrelationUploadPicResponse;
import com.unicom.xiaozhi.network.NetBean.UploadedPicBean;
import com.unicom.xiaozhi.network.callback.CorrelationUploadPicCallback;

import okhttp3.Call;

class CorrelationUploadCallback extends CorrelationUploadPicCallback {
    final HallViewSettingFragment fragment;

    CorrelationUploadCallback(HallViewSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        handleCorrelationResponse((CorrelationUploadPicResponse) response);
    }

    @Override
    public void onAfter() {
        super.onAfter();

    }

    @Override
    public void onError(Call call, Exception e) {
        LogUtils.log(fragment.TAG, e.toString());
        fragment.dismissLoadingDialog();
    }

    /**
     * Any null layer or a res other than "1" counts as failure, and exceptions thrown while
     * handling are only logged.
     */
    public void handleCorrelationResponse(CorrelationUploadPicResponse correlationUploadPicResponse) {
        try {
            if (correlationUploadPicResponse == null || correlationUploadPicResponse.getData() == null ||
                    correlationUploadPicResponse.getData().getRes() == null || !correlationUploadPicResponse.getData().getRes().equals("1")) {
                Toast.makeText(fragment.getActivity(), fragment.getString(R.string.upload_fail), Toast.LENGTH_SHORT).show();
                UploadedPicBean uploadedPicBean = fragment.uploadPicResponseDatas.get(fragment.upLoadPosition);
                // Removing "http" drops the uploaded marker, e.g. "http/sdcard/a.jpg" becomes
                // "/sdcard/a.jpg" and is picked up by the next upload run.
                uploadedPicBean.setImgPath(uploadedPicBean.getImgPath().replace("http", ""));
                return;
            }
            for (int i = 0; i < fragment.uploadPicResponseDatas.size(); i++) {
                UploadedPicBean uploadedPicBean = fragment.uploadPicResponseDatas.get(i);
                if (!uploadedPicBean.getImgPath().startsWith("http")) {
                    // The index is stored before the request because the failure paths read the
                    // picture at upLoadPosition.
                    fragment.upLoadPosition = i;
                    fragment.uploadPic(uploadedPicBean, i);
                    break;
                } else {
                    // Success fires only when the last index is reached without finding an
                    // unmarked path; with an empty list the loop body never runs, so neither
                    // branch fires.
                    if (fragment.uploadPicResponseDatas.size() - 1 == i) {
                        Toast.makeText(fragment.getActivity(), fragment.getString(R.string.upload_suc), Toast.LENGTH_SHORT).show();
                        fragment.updateGridViewDataFromInternet();
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.log(fragment.TAG, e.toString());
        }
    }
}
