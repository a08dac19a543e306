/*
 * Updates the get-code button for the login countdown. It is bound to the main looper, so the
 * button updates run on the UI thread. UPDATE_SECOND shows the remaining seconds, and
 * STOP_UPDATE_SECOND ends the countdown and makes the button usable again.
 */
package com.unicom.xiaozhi.controller.activity;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 更新验证码按钮：倒计时中显示剩余秒数，结束后恢复可点击
 */
class LoginCountdownHandler extends Handler {
    final LoginActivity3 activity;

    LoginCountdownHandler(LoginActivity3 activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case LoginActivity3.UPDATE_SECOND:
                // Shows activity.time as it stands when the message is handled.
                activity.getVerificationCode.setText(activity.time + "秒后重新获取");
                break;
            case LoginActivity3.STOP_UPDATE_SECOND:
                // Drops every pending message and callback on this handler, so anything queued
                // here for later no longer runs.
                removeCallbacksAndMessages(null);
                activity.getVerificationCode.setEnabled(true);
                activity.getVerificationCode.setTextColor(Color.BLACK);
                activity.getVerificationCode.setText("获取验证码");
                break;
        }
    }
}
