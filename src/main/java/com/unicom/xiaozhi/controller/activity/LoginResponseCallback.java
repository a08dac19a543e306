/*
 * Login request callback. It parses the body as LoginResponse and shows the loading dialog around
 * the request. On success with data, it saves the login through MyApplication.saveLogin, opens
 * MainActivity and closes the login screen. Otherwise it shows the server's message.
 */
package com.unicom.xiaozhi.controller.activity;

import android.content.Intent;

import com.google.gson.Gson;
import com.unicom.xiaozhi.MyApplication;
import com.unicom.xiaozhi.network.NetBean.LoginResponse;
import com.unicom.xiaozhi.util.AppConfig;
import com.unicom.xiaozhi.util.LogUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 登录回调：成功后保存账号和会话并进入主页，失败时提示服务器返回的信息
 */
class LoginResponseCallback extends Callback {
    final LoginActivity3 activity;

    LoginResponseCallback(LoginActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public Object parseNetworkResponse(Response response) throws Exception {
        return new Gson().fromJson(response.body().string(), LoginResponse.class);
    }

    @Override
    public void onBefore(Request request) {
        super.onBefore(request);
        activity.showLoadingDialog();
    }

    @Override
    public void onAfter() {
        super.onAfter();
        // onAfter also runs after a failed request, so the dialog closes either way.
        activity.dismissLoadingDialog();
    }

    @Override
    public void onError(Call call, Exception e) {
        // A network failure is only logged; the user sees no message.
        LogUtils.error(activity.TAG, e.toString());
    }

    @Override
    public void onResponse(Object response) {
        LoginResponse loginResponse = (LoginResponse) response;
        // A success code with null data still goes to the failure branch and shows the result
        // message.
        if (AppConfig.successResultCode.equals(loginResponse.getResultCode()) && loginResponse.getData() != null) {
            // Saved before MainActivity starts, so the new screen already sees the account and
            // session.
            MyApplication.getInstance().saveLogin(loginResponse.getData());
            activity.startActivity(new Intent(activity, MainActivity.class));
            // Finishing removes the login screen from the back stack, so Back from the main screen
            // does not return to it.
            activity.finish();
        } else {
            activity.showToast(loginResponse.getResultMsg());
        }
    }
}
