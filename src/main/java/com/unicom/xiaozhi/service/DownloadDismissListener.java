package com.unicom.xiaozhi.service;

import com.unicom.xiaozhi.view.DownloadNotification;

class DownloadDismissListener implements DownloadNotification.OnCompleteListener {
    final WOAppDownloadService service;

    DownloadDismissListener(WOAppDownloadService ser) {
        this.service = ser;
    }

    @Override
    public void onComplete() {
        service.downloading = false;
    }
}
