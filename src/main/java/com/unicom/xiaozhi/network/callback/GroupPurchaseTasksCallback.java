/*
 * Abstract parsing base for group purchase tasks. Gson maps the body string to
 * GroupPurchaseTasksResponse, and subclasses supply onResponse and onError.
 */
package com.unicom.xiaozhi.network.callback;

import com.google.gson.Gson;
import com.unicom.xiaozhi.network.NetBean.GroupPurchaseTasksResponse;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * 拼团任务：把返回的JSON解析成GroupPurchaseTasksResponse
 */
public abstract class GroupPurchaseTasksCallback extends Callback {

    @Override
    public Object parseNetworkResponse(Response response) throws Exception {
        return new Gson().fromJson(response.body().string(), GroupPurchaseTasksResponse.class);
    }
}
