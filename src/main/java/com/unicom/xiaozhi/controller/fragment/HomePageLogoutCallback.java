/*
 * Completes logout once the logout request returns. It deletes the stored account data and session
 * id, blanks the session in the application object, and replaces the current screen with the login
 * screen. The dialog wraps the request, and an error is only logged, so the local session data is
 * kept.
 */
package com.unicom.xiaozhi.controller.fragment;

import android.content.Intent;

import com.unicom.xiaozhi.MyApplication;
import com.unicom.xiaozhi.controller.activity.LoginActivity3;
import com.unicom.xiaozhi.network.NetBean.BaseBean;
import com.unicom.xiaozhi.network.callback.DefaultCallback;
import com.unicom.xiaozhi.util.LogUtils;

import okhttp3.Call;
import okhttp3.Request;

/**
 * HomePageFragment
 * 退出登录api调用
 */

class HomePageLogoutCallback extends DefaultCallback {

    HomePageFragment fragment;

    HomePageLogoutCallback(HomePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((BaseBean) response);
    }

    @Override
    public void onBefore(Request request) {
        super.onBefore(request);
        fragment.showLoadingDialog();
    }

    @Override
    public void onAfter() {
        super.onAfter();
        fragment.dismissLoadingDialog();
    }

    @Override
    public void onError(Call call, Exception e) {
        LogUtils.e(fragment.TAG, e.toString());
    }

    /**
     * The response body is never inspected, so any reply that reaches onResponse, whatever its
     * result code, logs the user out locally.
     */
    public void handleResponse(BaseBean response) {
        fragment.sharedPreferencesUtils.remove("account_data");
        fragment.sharedPreferencesUtils.remove("session_id");
        MyApplication.getInstance().setSessionId("");
        Intent intent = new Intent(fragment.getActivity(), LoginActivity3.class);
        fragment.getActivity().startActivity(intent);
        // Finishing after starting the login screen removes this activity, so back navigation does
        // not return to it.
        fragment.getActivity().finish();
    }
}
