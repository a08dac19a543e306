/*
 * Handles the reply to a single picture upload and, on success, passes the returned image name to
 * the fragment's link step, whose reply CorrelationResultCallback handles. Success needs a
 * non-null reply, a result code equal to AppConfig.successResultCode, and data that is present.
 * picBean is the entry being uploaded, and it is marked by putting "http" in front of its path. A
 * failed reply or a network error instead strips "http" from the entry at the fragment's
 * upLoadPosition.
 */
package com.unicom.xiaozhi.controller.activity.HallViewSetting;

import android.widget.Toast;

import com.unicom.xiaozhi.R;
import com.unicom.xiaozhi.util.AppConfig;
import com.unicom.xiaozhi.util.LogUtils;
import com.unicom.xiaozhi.network.NetBean.UploadPicResponse;
import com.unicom.xiaozhi.network.NetBean.UploadPicResponseData;
import com.unicom.xiaozhi.network.NetBean.UploadedPicBean;
import com.unicom.xiaozhi.network.callback.UploadPicCallback;

import okhttp3.Call;
import okhttp3.Request;

class SinglePicUploadCallback extends UploadPicCallback {

    final TodayActivityFragment fragment;
    final UploadedPicBean picBean;

    SinglePicUploadCallback(TodayActivityFragment fragment, UploadedPicBean picBean) {
        super();
        this.fragment = fragment;
        this.picBean = picBean;
    }

    public void onResponse(Object response) {
        handleUploadResponse((UploadPicResponse) response);
    }

    public void onBefore(Request request) {
        super.onBefore(request);
    }

    public void inProgress(float progress) {
        super.inProgress(progress);
    }

    public void onError(Call call, Exception e) {
        e.printStackTrace();
        Toast.makeText(this.fragment.getActivity(), this.fragment.getResources().getString(R.string.upload_fail), Toast.LENGTH_SHORT).show();
        UploadedPicBean uploadedPicBean = this.fragment.uploadPicResponseDatas.get(this.fragment.upLoadPosition);
        // replace removes every occurrence of "http" in the path, not just a leading one, so the
        // entry no longer carries the uploaded marker.
        uploadedPicBean.setImgPath(uploadedPicBean.getImgPath().replace("http", ""));
    }

    public void handleUploadResponse(UploadPicResponse uploadPicResponse) {
        try {
            if (uploadPicResponse == null || !AppConfig.successResultCode.equals(uploadPicResponse.getResultCode()) || uploadPicResponse.getData() == null) {
                Toast.makeText(this.fragment.getActivity(), this.fragment.getResources().getString(R.string.upload_fail), Toast.LENGTH_SHORT).show();
                UploadedPicBean uploadedPicBean = this.fragment.uploadPicResponseDatas.get(this.fragment.upLoadPosition);
                uploadedPicBean.setImgPath(uploadedPicBean.getImgPath().replace("http", ""));
                return;
            }
            UploadPicResponseData data = uploadPicResponse.getData();
            // The marker is added before the link request goes out; if the link reply reports
            // failure, CorrelationResultCallback strips it again from the entry at upLoadPosition.
            this.picBean.setImgPath("http" + this.picBean.getImgPath());
            this.fragment.correlationUploadPic(data.getImgName());
        } catch (Exception e) {
            LogUtils.e(this.fragment.TAG, e.toString());
        }
    }
}
