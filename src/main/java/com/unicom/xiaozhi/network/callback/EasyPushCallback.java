/*
 * Abstract parsing base. Gson turns the body string into EasyPushResponse, and subclasses supply
 * the success and error handling.
 */
package com.unicom.xiaozhi.network.callback;

import com.google.gson.Gson;
import com.unicom.xiaozhi.network.NetBean.EasyPushResponse;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * 轻松推产品：把返回的JSON解析成EasyPushResponse
 */
public abstract class EasyPushCallback extends Callback {

    @Override
    public Object parseNetworkResponse(Response response) throws Exception {
        return new Gson().fromJson(response.body().string(), EasyPushResponse.class);
    }
}
