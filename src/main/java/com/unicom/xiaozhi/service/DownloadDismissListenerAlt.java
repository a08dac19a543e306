package com.unicom.xiaozhi.service;

import com.unicom.xiaozhi.view.DownloadNotification;

class DownloadDismissListenerAlt implements DownloadNotification.OnCompleteListener {
    final WOAppDownloadService service;

    DownloadDismissListenerAlt(WOAppDownloadService service) {
        this.service = service;
    }

    @Override
    public void onComplete() {
        service.downloading = false;
    }
}
