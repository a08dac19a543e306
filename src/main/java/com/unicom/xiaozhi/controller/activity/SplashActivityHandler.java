/*
 * Binds to the main looper so the delayed message is handled on the UI thread. Every message,
 * whatever its what value, calls launcherActivity.
 */
package com.unicom.xiaozhi.controller.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 闪屏延时结束后决定进入登录页还是自动登录
 */
class SplashActivityHandler extends Handler {
    final SplashActivity activity;

    SplashActivityHandler(SplashActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.launcherActivity();
    }
}
