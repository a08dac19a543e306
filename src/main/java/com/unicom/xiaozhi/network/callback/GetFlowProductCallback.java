/*
 * Abstract parsing base for the flow product list. The whole body is read as a string and Gson
 * maps it to GetFlowProductResponse, leaving handling to subclasses.
 */
package com.unicom.xiaozhi.network.callback;

import com.google.gson.Gson;
import com.unicom.xiaozhi.network.NetBean.GetFlowProductResponse;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * 流量产品列表：把返回的JSON解析成GetFlowProductResponse
 */
public abstract class GetFlowProductCallback extends Callback {

    @Override
    public Object parseNetworkResponse(Response response) throws Exception {
        return new Gson().fromJson(response.body().string(), GetFlowProductResponse.class);
    }
}
