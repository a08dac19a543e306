/*
 * Abstract parsing base for the nearby business hall request. The body string is mapped by Gson to
 * BusinessHallMsgResponse, and subclasses handle the result.
 */
package com.unicom.xiaozhi.network.callback;

import com.google.gson.Gson;
import com.unicom.xiaozhi.network.NetBean.BusinessHallMsgResponse;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * 周边营业厅：把返回的JSON解析成BusinessHallMsgResponse
 */
public abstract class BusinessHallMsgCallback extends Callback {

    @Override
    public Object parseNetworkResponse(Response response) throws Exception {
        return new Gson().fromJson(response.body().string(), BusinessHallMsgResponse.class);
    }
}
