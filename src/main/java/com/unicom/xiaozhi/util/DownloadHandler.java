/*
 * Receives the codes that AppDownloadListener's service callback posts and, on the listener's
 * handler thread, turns codes 1 to 4 into long toasts on the owner's context.
 */
package com.unicom.xiaozhi.util;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class DownloadHandler extends Handler {
    final AppDownloadListener owner;

    DownloadHandler(AppDownloadListener owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        // Exceptions from building or showing a toast are printed, not thrown out of the message
        // loop.
        try {
            // Other codes are ignored.
            switch (msg.what) {
                case AppDownloadListener.msgStart:
                    Toast.makeText(owner.context, "后台开始下载，请下拉通知栏查看进度", Toast.LENGTH_LONG).show();
                    break;
                case AppDownloadListener.msgStop:
                    Toast.makeText(owner.context, "下载停止", Toast.LENGTH_LONG).show();
                    break;
                case AppDownloadListener.msgSuccess:
                    Toast.makeText(owner.context, "下载成功", Toast.LENGTH_LONG).show();
                    break;
                case AppDownloadListener.msgFailure:
                    Toast.makeText(owner.context, "下载失败", Toast.LENGTH_LONG).show();
                    break;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
