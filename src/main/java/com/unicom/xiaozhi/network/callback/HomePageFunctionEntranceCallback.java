/*
 * Abstract parsing base for home page entrances. Gson maps the body string to
 * FunctionEntranceMsgResponse, and HomePageFunctionEntranceResponseCallback then fills the
 * fragment's entrance grid from it.
 */
package com.unicom.xiaozhi.network.callback;

import com.google.gson.Gson;
import com.unicom.xiaozhi.network.NetBean.FunctionEntranceMsgResponse;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * 首页功能入口：把返回的JSON解析成FunctionEntranceMsgResponse
 */
public abstract class HomePageFunctionEntranceCallback extends Callback {

    @Override
    public Object parseNetworkResponse(Response response) throws Exception {
        return new Gson().fromJson(response.body().string(), FunctionEntranceMsgResponse.class);
    }
}
