/*
 * Downloads an image to destDir/destFileName and then shows the saved file in the activity's
 * imageView through getLoacalBitmap.
 */
package com.unicom.xiaozhi.controller.activity;

import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;

/**
 * 图片下载回调，下载完成后显示图片
 */
class ImageDownloadCallback extends FileCallBack {
    final ImageActivity activity;

    ImageDownloadCallback(ImageActivity activity, String destDir, String destFileName) {
        super(destDir, destFileName);
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        // The response is the saved File, which is why it can be cast here.
        showImage((File) response);
    }

    /**
     * Errors are ignored, so the image view keeps whatever it showed before.
     */
    @Override
    public void onError(Call call, Exception e) {

    }

    public void showImage(File response) {
        activity.imageView.setImageBitmap(ImageActivity.getLoacalBitmap(response.getAbsolutePath()));
    }
}
