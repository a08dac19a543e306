/*
 * Callback base that parses the full response body with Gson into a MyTaskResponse, leaving the
 * handling of results and errors to subclasses.
 */
package com.unicom.xiaozhi.network.callback;

import com.google.gson.Gson;
import com.unicom.xiaozhi.network.NetBean.MyTaskResponse;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * 我的任务/我的推荐：把返回的JSON解析成MyTaskResponse
 */
public abstract class MyTaskCallback extends Callback {

    @Override
    public Object parseNetworkResponse(Response response) throws Exception {
        return new Gson().fromJson(response.body().string(), MyTaskResponse.class);
    }
}
