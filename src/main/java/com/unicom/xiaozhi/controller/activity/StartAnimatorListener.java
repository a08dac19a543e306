/*
 * Decides where to go once the start screen's animation ends. If the activity's accountJson parses
 * to an account with a non-empty development code, it logs in with that code. Otherwise it opens
 * the login page. The start, cancel and repeat callbacks do nothing.
 */
package com.unicom.xiaozhi.controller.activity;

import android.animation.Animator;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.unicom.xiaozhi.network.NetBean.AccountData;
import com.unicom.xiaozhi.util.LogUtils;

/**
 * logo动画结束后：有保存的账号就自动登录，否则进入登录页
 */
class StartAnimatorListener implements Animator.AnimatorListener {
    final StartActivity activity;

    StartAnimatorListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        try {
            if (!TextUtils.isEmpty(activity.accountJson)) {
                AccountData accountData = new Gson().fromJson(activity.accountJson, AccountData.class);
                if (!TextUtils.isEmpty(accountData.getDevelopmentCode())) {
                    // Returning here skips the login-page jump below, so only one navigation
                    // happens.
                    activity.login(accountData.getDevelopmentCode());
                    return;
                }
            }
            activity.jumpToLoginActivity();
        } catch (Exception e) {
            // A JSON parse failure lands here and is only logged, with no navigation.
            LogUtils.error("StartActivity", e.toString());
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
