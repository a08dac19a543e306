/*
 * Callback base that reads the full response body as a string and parses it with Gson into a
 * ThisMonthCommissionResponse, which subclasses then handle.
 */
package com.unicom.xiaozhi.network.callback;

import com.google.gson.Gson;
import com.unicom.xiaozhi.network.NetBean.ThisMonthCommissionResponse;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * 佣金：把返回的JSON解析成ThisMonthCommissionResponse
 */
public abstract class ThisMonthCommissionCallback extends Callback {

    @Override
    public Object parseNetworkResponse(Response response) throws Exception {
        return new Gson().fromJson(response.body().string(), ThisMonthCommissionResponse.class);
    }
}
