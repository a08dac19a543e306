/*
 * Completion listener for the download notification: when onComplete fires, it clears the owning
 * WOAppDownloadService's downloading flag.
 */
package com.unicom.xiaozhi.service;

import com.unicom.xiaozhi.view.DownloadNotification;

class DownloadCompleteListener implements DownloadNotification.OnCompleteListener {
    final WOAppDownloadService service;

    DownloadCompleteListener(WOAppDownloadService service) {
        this.service = service;
    }

    @Override
    public void onComplete() {
        service.downloading = false;
    }
}
