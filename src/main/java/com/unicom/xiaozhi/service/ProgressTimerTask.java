package com.unicom.xiaozhi.service;

import java.util.TimerTask;

class ProgressTimerTask extends TimerTask {
    final WOAppDownloadService service;

    ProgressTimerTask(WOAppDownloadService ser) {
        this.service = ser;
    }

    @Override
    public void run() {
        service.progressReady = true;
    }
}
