/*
 * Abstract parsing base for newly listed products. The body is read as a string and Gson maps it
 * to GroundingProductResponse, leaving handling to subclasses.
 */
package com.unicom.xiaozhi.network.callback;

import com.google.gson.Gson;
import com.unicom.xiaozhi.network.NetBean.GroundingProductResponse;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * 上新产品：把返回的JSON解析成GroundingProductResponse
 */
public abstract class GroundingProductCallback extends Callback {

    @Override
    public Object parseNetworkResponse(Response response) throws Exception {
        return new Gson().fromJson(response.body().string(), GroundingProductResponse.class);
    }
}
