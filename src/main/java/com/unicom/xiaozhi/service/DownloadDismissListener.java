package com.unicom.xiaozhi.service;

import com.unicom.xiaozhi.view.DownloadNotification;

class DownloadDismissListener implements DownloadNotification.OnCompleteListener {
    final WOAppDownloadService service;

    DownloadDismissListener(WOAppDownloadService service) {
        this.service = service;
    }

    @Override
    public void onComplete() {
        service.downloading = false;
    }
}
