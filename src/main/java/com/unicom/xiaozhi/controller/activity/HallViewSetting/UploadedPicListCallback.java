package com.unicom.xiaozhi.controller.activity.HallViewSetting;

import com.unicom.xiaozhi.util.LogUtils;
import com.unicom.xiaozhi.network.NetBean.GetUploadedPicResponse;
import com.unicom.xiaozhi.network.NetBean.UploadedPicBean;
import com.unicom.xiaozhi.network.callback.GetUploadedPicCallback;

import java.util.List;

import okhttp3.Call;

/**
 * Fills the fragment's image grid from the uploaded-picture list response.
 */
class UploadedPicListCallback extends GetUploadedPicCallback {

    final TodayActivityFragment fragment;

    UploadedPicListCallback(TodayActivityFragment fragment) {
        this.fragment = fragment;
    }

    public void onResponse(Object response) {
        showUploadedPics((GetUploadedPicResponse) response);
    }

    public void onError(Call call, Exception e) {
        LogUtils.e("HTTP", e.getMessage());
        fragment.dismissLoadingDialog();
    }

    /**
     * Replaces the fragment's list and the adapter contents with the server's image list, so
     * earlier entries never survive a refresh. The loading dialog is dismissed here and in
     * onError.
     */
    public void showUploadedPics(GetUploadedPicResponse getUploadedPicResponse) {
        fragment.uploadPicResponseDatas.clear();
        List<UploadedPicBean> imgJsonObj = getUploadedPicResponse.getData().getImgJsonObj();
        fragment.uploadPicResponseDatas.addAll(imgJsonObj);
        fragment.adaper.clear();
        fragment.adaper.addData(imgJsonObj);
        fragment.adaper.notifyDataSetChanged();
        fragment.dismissLoadingDialog();
    }
}
