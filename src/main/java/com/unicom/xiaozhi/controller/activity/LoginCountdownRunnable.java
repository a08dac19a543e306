/*
 * One countdown step. It decrements activity.time; while the time is still above zero it sends
 * UPDATE_SECOND and reposts itself after 1000 ms, and at zero it sends STOP_UPDATE_SECOND.
 */
package com.unicom.xiaozhi.controller.activity;

/**
 * 验证码倒计时，每秒一次
 */
class LoginCountdownRunnable implements Runnable {
    final LoginActivity3 activity;

    LoginCountdownRunnable(LoginActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The decrement comes first, so with time at 60 the first run shows 59.
        activity.time--;
        if (activity.time > 0) {
            activity.handler.sendEmptyMessage(LoginActivity3.UPDATE_SECOND);
            activity.handler.postDelayed(this, 1000);
        } else {
            activity.handler.sendEmptyMessage(LoginActivity3.STOP_UPDATE_SECOND);
        }
    }
}
