/*
 * Handles the reply to uploading one picture file, the first of two requests per picture. On
 * success it marks the bean as uploaded by prefixing its path with "http", then asks the fragment
 * to link the image name the server returned. On a network error or a rejected reply it shows the
 * failure toast and strips the marker from the picture at fragment.upLoadPosition.
 */
package com.unicom.xiaozhi.controller.activity.HallViewSetting;

import android.widget.Toast;

import com.unicom.xiaozhi.R;
import com.unicom.xiaozhi.util.AppConfig;
import com.unicom.xiaozhi.util.LogUtils;
import com.unicom.xiaozhi.network.NetBean.UploadPicResponse;
import com.unicom.xiaozhi.network.NetBean.UploadedPicBean;
import com.unicom.xiaozhi.network.callback.UploadPicCallback;

import okhttp3.Call;
import okhttp3.Request;

class PicUploadCallback extends UploadPicCallback {

    final HallViewSettingFragment fragment;

    /**
     * Success marks this bean, while both failure paths reset the bean at fragment.upLoadPosition
     * instead.
     */
    final UploadedPicBean picBean;

    PicUploadCallback(HallViewSettingFragment fragment, UploadedPicBean picBean) {
        this.fragment = fragment;
        this.picBean = picBean;
    }

    @Override
    public void onResponse(Object response) {
        handleUploadResponse((UploadPicResponse) response);
    }

    @Override
    public void onBefore(Request request) {
        super.onBefore(request);
    }

    @Override
    public void inProgress(float progress) {
        super.inProgress(progress);
    }

    @Override
    public void onError(Call call, Exception e) {
        e.printStackTrace();
        Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.upload_fail), Toast.LENGTH_SHORT).show();
        UploadedPicBean uploadedPicBean = fragment.uploadPicResponseDatas.get(fragment.upLoadPosition);
        // On a path that was never marked, replace finds nothing and leaves it as is, e.g.
        // "/sdcard/a.jpg" stays unchanged.
        uploadedPicBean.setImgPath(uploadedPicBean.getImgPath().replace("http", ""));
    }


    public void handleUploadResponse(UploadPicResponse uploadPicResponse) {
        try {
            // A null reply, a result code other than AppConfig.successResultCode or missing data
            // all count as failure.
            if (uploadPicResponse == null || !AppConfig.successResultCode.equals(uploadPicResponse.getResultCode()) || uploadPicResponse.getData() == null) {
                Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.upload_fail), Toast.LENGTH_SHORT).show();
                UploadedPicBean uploadedPicBean = fragment.uploadPicResponseDatas.get(fragment.upLoadPosition);
                uploadedPicBean.setImgPath(uploadedPicBean.getImgPath().replace("http", ""));
                return;
            }
            // the "http" prefix marks the picture as already uploaded
            picBean.setImgPath("http" + picBean.getImgPath());
            String imgName = uploadPicResponse.getData().getImgName();
            // The link request takes the server's image name, not the local path.
            fragment.correlationUploadPic(imgName);
        } catch (Exception e) {
            LogUtils.log(fragment.TAG, e.toString());
        }
    }

}
