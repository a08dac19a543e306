/*
 * Callback base that parses the full response body with Gson into a HomeScoreResponse, leaving
 * success and error handling to subclasses.
 */
package com.unicom.xiaozhi.network.callback;

import com.google.gson.Gson;
import com.unicom.xiaozhi.network.NetBean.HomeScoreResponse;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * 积分：把返回的JSON解析成HomeScoreResponse
 */
public abstract class HomeScoreCallback extends Callback {

    @Override
    public Object parseNetworkResponse(Response response) throws Exception {
        return new Gson().fromJson(response.body().string(), HomeScoreResponse.class);
    }
}
