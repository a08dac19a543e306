/*
 * Timer task whose every tick raises WOAppDownloadService's progressReady flag, allowing one more
 * progress update to be shown.
 */
package com.unicom.xiaozhi.service;

import java.util.TimerTask;

class ProgressTimerTask extends TimerTask {
    final WOAppDownloadService service;

    ProgressTimerTask(WOAppDownloadService service) {
        this.service = service;
    }

    @Override
    public void run() {
        service.progressReady = true;
    }
}
