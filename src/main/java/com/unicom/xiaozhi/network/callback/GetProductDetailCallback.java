/*
 * Abstract parsing base for one product's details. Gson maps the body string to
 * GetProductDetailResponse, and subclasses handle the parsed object.
 */
package com.unicom.xiaozhi.network.callback;

import com.google.gson.Gson;
import com.unicom.xiaozhi.network.NetBean.GetProductDetailResponse;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * 流量产品详情：把返回的JSON解析成GetProductDetailResponse
 */
public abstract class GetProductDetailCallback extends Callback {

    @Override
    public Object parseNetworkResponse(Response response) throws Exception {
        return new Gson().fromJson(response.body().string(), GetProductDetailResponse.class);
    }
}
