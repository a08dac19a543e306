/*
 * Applies progress messages to UpdateService's shared notification on the main thread, where the
 * handler was created, so the download callback never touches the notification itself.
 */
package com.unicom.xiaozhi.service;

import android.os.Handler;
import android.os.Message;

class UpdateHandler extends Handler {
    final UpdateService service;

    UpdateHandler(UpdateService service) {
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // progress message
            case UpdateService.MSG_PROGRESS: {
                int progress = (Integer) msg.obj;
                // At 100 only the title changes and the bar stays as last set; any other value
                // updates both title and bar, e.g. 45 shows 45 of 100.
                if (progress == 100) {
                    service.builder.setContentTitle("营业小智.apk 下载完成");

                    service.nm.notify(UpdateService.NOTIFICATION_ID, service.builder.build());
                } else {
                    service.builder.setContentTitle("营业小智.apk 下载中..." + progress + "%");
                    service.builder.setProgress(100, progress, false);
                    service.nm.notify(UpdateService.NOTIFICATION_ID, service.builder.build());
                }
            }
            break;
        }
    }
}
