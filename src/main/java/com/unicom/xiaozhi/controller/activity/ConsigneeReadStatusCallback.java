/*
 * Parses the body of the announcement read-receipt request into AnnounmceIsReadResponse. A result
 * code other than success is only logged, and a network failure only prints its stack trace. No UI
 * changes in either case.
 */
package com.unicom.xiaozhi.controller.activity;

import com.google.gson.Gson;
import com.unicom.xiaozhi.network.NetBean.AnnounmceIsReadResponse;
import com.unicom.xiaozhi.util.AppConfig;
import com.unicom.xiaozhi.util.LogUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 公告已读回执的回调；列表中的已读状态在打开时已在本地设置，这里只记录结果
 */
class ConsigneeReadStatusCallback extends Callback {
    final ConsigneeContentActivity activity;

    ConsigneeReadStatusCallback(ConsigneeContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object parseNetworkResponse(Response response) throws Exception {
        // Reads the entire body as one string; it can only be read once per response.
        return new Gson().fromJson(response.body().string(), AnnounmceIsReadResponse.class);
    }

    @Override
    public void onError(Call call, Exception e) {
        e.printStackTrace();
    }

    @Override
    public void onResponse(Object response) {
        AnnounmceIsReadResponse readResponse = (AnnounmceIsReadResponse) response;
        // A null response and a success are both silent; only the message of a failed result is
        // logged.
        if (readResponse != null && !AppConfig.successResultCode.equals(readResponse.getResultCode())) {
            LogUtils.e("ConsigneeContentActivity", readResponse.getResultMsg());
        }
    }
}
