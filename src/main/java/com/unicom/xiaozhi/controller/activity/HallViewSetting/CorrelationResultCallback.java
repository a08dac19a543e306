/*
 * Drives a one-at-a-time upload chain over the fragment's picture list once the server answers a
 * link request, using an "http" prefix on an entry's image path to mark it as uploaded. A reply
 * counts as success only when its data's res equals "1". Anything else, including a null reply or
 * null data, shows the failure toast and strips "http" from the entry at upLoadPosition. On
 * success the list is scanned from the start: the first unmarked entry is uploaded next, and once
 * the last entry is marked the success toast shows and the grid reloads from the server.
 */
package com.unicom.xiaozhi.controller.activity.HallViewSetting;

import android.widget.Toast;

import com.unicom.xiaozhi.R;
import com.unicom.xiaozhi.util.LogUtils;
import com.unicom.xiaozhi.network.NetBean.CorrelationUploadPicResponse;
import com.unicom.xiaozhi.network.NetBean.UploadedPicBean;
import com.unicom.xiaozhi.network.callback.CorrelationUploadPicCallback;

import okhttp3.Call;

class CorrelationResultCallback extends CorrelationUploadPicCallback {

    final TodayActivityFragment fragment;

    CorrelationResultCallback(TodayActivityFragment fragment) {
        this.fragment = fragment;
    }

    public void onResponse(Object response) {
        handleCorrelationResponse((CorrelationUploadPicResponse) response);
    }

    public void onAfter() {
        super.onAfter();
    }

    public void onError(Call call, Exception e) {
        LogUtils.e(this.fragment.TAG, e.toString());
    }

    public void handleCorrelationResponse(CorrelationUploadPicResponse correlationUploadPicResponse) {
        try {
            if (correlationUploadPicResponse == null || correlationUploadPicResponse.getData() == null || correlationUploadPicResponse.getData().getRes() == null || !correlationUploadPicResponse.getData().getRes().equals("1")) {
                Toast.makeText(this.fragment.getActivity(), this.fragment.getString(R.string.upload_fail), Toast.LENGTH_SHORT).show();
                UploadedPicBean uploadedPicBean = this.fragment.uploadPicResponseDatas.get(this.fragment.upLoadPosition);
                uploadedPicBean.setImgPath(uploadedPicBean.getImgPath().replace("http", ""));
                return;
            }
            for (int i = 0; i < this.fragment.uploadPicResponseDatas.size(); i++) {
                UploadedPicBean uploadedPicBean = this.fragment.uploadPicResponseDatas.get(i);
                this.fragment.showLoadingDialog();
                // Example with paths "httpA", "B", "C": index 0 is marked and not last, so the
                // loop moves on; index 1 is unmarked, so upLoadPosition becomes 1 and its upload
                // starts. An empty list does nothing.
                if (!uploadedPicBean.getImgPath().startsWith("http")) {
                    this.fragment.upLoadPosition = i;
                    this.fragment.uploadPic(uploadedPicBean);
                    return;
                } else if (this.fragment.uploadPicResponseDatas.size() - 1 == i) {
                    Toast.makeText(this.fragment.getActivity(), this.fragment.getString(R.string.upload_suc), Toast.LENGTH_SHORT).show();
                    this.fragment.updateGridViewDataFromInternet();
                    return;
                }
            }
        } catch (Exception e) {
            LogUtils.e(this.fragment.TAG, e.toString());
        }
    }
}
