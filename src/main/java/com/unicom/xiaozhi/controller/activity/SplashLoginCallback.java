/*
 * Handles the splash screen's automatic login. The body is parsed into LoginResponse. A success
 * code with non-null data is stored through MyApplication.saveLogin and then leads to the main
 * activity. Any other result, or a network error, leads to the login page.
 */
package com.unicom.xiaozhi.controller.activity;

import com.google.gson.Gson;
import com.unicom.xiaozhi.MyApplication;
import com.unicom.xiaozhi.network.NetBean.LoginResponse;
import com.unicom.xiaozhi.util.AppConfig;
import com.unicom.xiaozhi.util.LogUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 闪屏自动登录回调：成功进入主页，否则进入登录页
 */
class SplashLoginCallback extends Callback {
    final SplashActivity activity;

    SplashLoginCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object parseNetworkResponse(Response response) throws Exception {
        return new Gson().fromJson(response.body().string(), LoginResponse.class);
    }

    @Override
    public void onError(Call call, Exception e) {
        LogUtils.error("SplashActivity", e.toString());
        activity.jumpToLoginActivity();
    }

    @Override
    public void onResponse(Object response) {
        LoginResponse loginResponse = (LoginResponse) response;
        // Success needs both the success result code and non-null data. A success code with empty
        // data still goes to the login page and saves nothing.
        if (AppConfig.successResultCode.equals(loginResponse.getResultCode()) && loginResponse.getData() != null) {
            MyApplication.getInstance().saveLogin(loginResponse.getData());
            activity.jumpToMainActivity();
        } else {
            activity.jumpToLoginActivity();
        }
    }
}
