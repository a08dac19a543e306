/*
 * Callback base for the product-change request: the full response body is read as a string and
 * parsed with Gson into a ModifyGroundingProductsResponse for subclasses.
 */
package com.unicom.xiaozhi.network.callback;

import com.google.gson.Gson;
import com.unicom.xiaozhi.network.NetBean.ModifyGroundingProductsResponse;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * 修改上新产品：把返回的JSON解析成ModifyGroundingProductsResponse
 */
public abstract class ModifyGroundingProductsCallback extends Callback {

    @Override
    public Object parseNetworkResponse(Response response) throws Exception {
        return new Gson().fromJson(response.body().string(), ModifyGroundingProductsResponse.class);
    }
}
