/*
 * Response handler for single-request downloads that receives the whole file as one byte array. It
 * writes the bytes into the service's save directory, naming the file after the URL's last path
 * segment, and hands an install intent to the notification. Progress and outcome go to the
 * service's progressView and callback, and each is checked for null first.
 */
package com.unicom.xiaozhi.service;

import android.content.Intent;
import android.net.Uri;

import com.loopj.android.http.BinaryHttpResponseHandler;

import java.io.File;

import cz.msebera.android.httpclient.Header;

/**
 * 小文件下载（90M以内）：把下载到的数据保存到下载目录，进度和结果报告给通知和回调
 */
class DownloadHandler extends BinaryHttpResponseHandler {
    final WOAppDownloadService service;
    final String url;

    DownloadHandler(WOAppDownloadService service, String[] allowedContentTypes, String url) {
        // The library rejects responses whose content type is not in allowedContentTypes, and
        // those end in onFailure.
        super(allowedContentTypes);
        this.service = service;
        this.url = url;
    }

    @Override
    public void onProgress(long bytesWritten, long totalSize) {
        // 和DownloadTask一样，定时器每50ms放行一次进度更新
        if (service.progressReady) {
            if (service.progressView != null) {
                service.progressView.updateProgress(bytesWritten);
            }
            if (service.callback != null) {
                service.callback.onProgress(bytesWritten);
            }
            // Clearing the flag makes later progress reports wait until the service's timer sets
            // it again.
            service.progressReady = false;
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
        // getLastPathSegment ignores any query string, so the saved name is the final path
        // component of the URL.
        String nameFile = Uri.parse(url).getLastPathSegment();
        service.saveFile(nameFile, binaryData);
        Intent requestIntent = service.createInstallIntent(new File(service.saveDir, nameFile));
        if (service.progressView != null) {
            service.progressView.finishWithIntent(requestIntent);
        }
        if (service.callback != null) {
            service.callback.onComplete();
        }
        service.downloading = false;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {
        if (service.progressView != null) {
            service.progressView.failNotification();
        }
        if (service.callback != null) {
            service.callback.onError();
        }
    }
}
