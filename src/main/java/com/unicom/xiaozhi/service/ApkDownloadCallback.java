/*
 * Receives the result of an okhttputils file download of the app's APK for UpdateService. Progress
 * goes to the service's handler as whole percentages. A failure turns the shared notification into
 * a stopped failure notice. A finished file is handed to the system package installer, and then
 * the service stops itself. It reads and writes the service's builder, nm, lastProgress and
 * updateHandler fields directly.
 */
package com.unicom.xiaozhi.service;

import android.content.Intent;
import android.net.Uri;
import android.os.Message;

import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;

/**
 * Apk 下载 回调
 */

class ApkDownloadCallback extends FileCallBack {
    final UpdateService service;
    final long totalSize;
    ApkDownloadCallback(UpdateService service, String destFileDir, String destFileName, long totalSize) {
        super(destFileDir, destFileName);
        this.service = service;
        this.totalSize = totalSize;
    }

    @Override
    public void onResponse(Object response) {
        install((File) response);
    }

    @Override
    public void onError(Call call, Exception e) {
        service.builder.setContentTitle("营业小智.apk 下载失败");
        service.builder.setOngoing(false);
        // A maximum of zero in determinate mode removes the progress bar from the notification.
        service.builder.setProgress(0, 0, false);
        service.nm.notify(UpdateService.NOTIFICATION_ID, service.builder.build());
    }

    @Override
    public void inProgress(float progress, long total) {
        // progress is a fraction, so 0.457 becomes 45; the comparison with lastProgress means only
        // one message is posted per whole percent.
        int percent = (int) (progress * 100);
        if (service.lastProgress != percent) {
            Message message = new Message();
            message.what = UpdateService.MSG_PROGRESS;
            message.obj = percent;
            service.updateHandler.sendMessage(message);
            service.lastProgress = percent;
        }

    }

    public void install(File file) {
        if (file != null && file.exists()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            service.getApplicationContext().startActivity(intent);
            service.stopSelf();
        }
    }
}
