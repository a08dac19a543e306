/*
 * Abstract parsing base that reads the whole response body as a string and lets Gson map it to
 * BaseStationResponse. Result handling is left to subclasses.
 */
package com.unicom.xiaozhi.network.callback;

import com.google.gson.Gson;
import com.unicom.xiaozhi.network.NetBean.BaseStationResponse;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * 周边基站：把返回的JSON解析成BaseStationResponse
 */
public abstract class BaseStationCallback extends Callback {

    @Override
    public Object parseNetworkResponse(Response response) throws Exception {
        return new Gson().fromJson(response.body().string(), BaseStationResponse.class);
    }
}
