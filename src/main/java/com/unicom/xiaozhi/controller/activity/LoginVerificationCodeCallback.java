/*
 * Verification-code request callback. It parses the body as VerificationCodeData. On success with
 * data, it stores the returned session id in MyApplication. A failed result shows the server
 * message and stops the countdown. A network error only logs and stops the countdown, so the
 * button becomes usable again.
 */
package com.unicom.xiaozhi.controller.activity;

import com.google.gson.Gson;
import com.unicom.xiaozhi.MyApplication;
import com.unicom.xiaozhi.network.NetBean.VerificationCodeData;
import com.unicom.xiaozhi.util.AppConfig;
import com.unicom.xiaozhi.util.LogUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 获取验证码回调：记下验证码所属的会话，登录时一起提交；失败时提示并结束倒计时
 */
class LoginVerificationCodeCallback extends Callback {
    final LoginActivity3 activity;

    LoginVerificationCodeCallback(LoginActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public Object parseNetworkResponse(Response response) throws Exception {
        return new Gson().fromJson(response.body().string(), VerificationCodeData.class);
    }

    @Override
    public void onError(Call call, Exception e) {
        LogUtils.error(activity.TAG, e.toString());
        // STOP_UPDATE_SECOND re-enables the button so the user can ask for a new code.
        activity.handler.sendEmptyMessage(LoginActivity3.STOP_UPDATE_SECOND);
    }

    @Override
    public void onResponse(Object response) {
        VerificationCodeData codeData = (VerificationCodeData) response;
        if (AppConfig.successResultCode.equals(codeData.getResultCode()) && codeData.getData() != null) {
            // Overwrites the in-memory session id only; it reaches the preferences when saveLogin
            // runs after a successful login.
            MyApplication.getInstance().setSessionId(codeData.getData().getSessionId());
        } else {
            activity.showToast(codeData.getResultMsg());
            activity.handler.sendEmptyMessage(LoginActivity3.STOP_UPDATE_SECOND);
        }
    }
}
