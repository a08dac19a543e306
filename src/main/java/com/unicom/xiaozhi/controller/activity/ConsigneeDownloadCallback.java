/*
 * Downloads an announcement attachment to destDir/destFileName. It shows the loading dialog before
 * the request, hides it afterwards, and reports success or failure with a toast.
 */
package com.unicom.xiaozhi.controller.activity;

import com.zhy.http.okhttp.callback.FileCallBack;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 公告附件下载回调，下载完成后提示
 */
class ConsigneeDownloadCallback extends FileCallBack {
    final ConsigneeContentActivity activity;

    ConsigneeDownloadCallback(ConsigneeContentActivity activity, String destDir, String destFileName) {
        super(destDir, destFileName);
        this.activity = activity;
    }

    @Override
    public void onBefore(Request request) {
        super.onBefore(request);
        activity.showLoadingDialog();
    }

    @Override
    public void onAfter() {
        // The dialog is closed in onAfter, not onResponse, so it also closes when the download
        // fails.
        super.onAfter();
        activity.dismissLoadingDialog();
    }

    /**
     * The downloaded file passed in is not used; only the success message is shown.
     */
    @Override
    public void onResponse(Object response) {
        activity.showToast("下载成功");
    }

    @Override
    public void onError(Call call, Exception e) {
        e.printStackTrace();
        activity.showToast("下载失败");
    }
}
