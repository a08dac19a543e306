/*
 * Checks for an app update. The HTTP body is parsed with Gson into VersionUpdateResponse, and
 * handleResponse shows the activity's update dialog when the result code equals
 * AppConfig.successResultCode and the server version is higher than the installed version code.
 * Network errors, parse failures and compare failures are only logged.
 */
package com.unicom.xiaozhi.controller.activity;

import com.google.gson.Gson;
import com.unicom.xiaozhi.network.NetBean.VersionUpdateData;
import com.unicom.xiaozhi.network.NetBean.VersionUpdateResponse;
import com.unicom.xiaozhi.util.AppConfig;
import com.unicom.xiaozhi.util.DeviceUtils;
import com.unicom.xiaozhi.util.LogUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 版本更新检查回调：服务器版本号大于当前安装版本时弹出升级对话框
 */

class MainVersionUpdateCallback extends Callback {
    final MainActivity activity;

    MainVersionUpdateCallback(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public Object parseNetworkResponse(Response response) throws Exception {
        // The body is read once as a whole string, and a malformed JSON body throws here.
        return new Gson().fromJson(response.body().string(), VersionUpdateResponse.class);
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((VersionUpdateResponse) response);
    }

    @Override
    public void onError(Call call, Exception e) {
        LogUtils.error("MainVersionUpdateCallback", e.toString());
    }

    public void handleResponse(VersionUpdateResponse response) {
        try {
            if (response != null && AppConfig.successResultCode.equals(response.getResultCode())) {
                VersionUpdateData data = response.getData();
                // versionid是文本，转成数字再和已安装的版本号比较
                if (data != null && Integer.parseInt(data.getVersionid()) > DeviceUtils.getVersionCode(activity)) {
                    activity.showUpdateDialog(data);
                }
            }
        } catch (Exception e) {
            LogUtils.error("MainVersionUpdateCallback", e.toString());
        }
    }
}
