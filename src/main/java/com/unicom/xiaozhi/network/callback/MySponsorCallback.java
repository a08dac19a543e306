/*
 * Callback base that turns the full response body into a MySponsorResponse with Gson; subclasses
 * receive that object and implement the remaining callback methods.
 */
package com.unicom.xiaozhi.network.callback;

import com.google.gson.Gson;
import com.unicom.xiaozhi.network.NetBean.MySponsorResponse;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * 我发起的拼团：把返回的JSON解析成MySponsorResponse
 */
public abstract class MySponsorCallback extends Callback {

    @Override
    public Object parseNetworkResponse(Response response) throws Exception {
        return new Gson().fromJson(response.body().string(), MySponsorResponse.class);
    }
}
