/*
 * Callback base that reads the whole response body and parses it with Gson into a
 * ShareUrlResponse, which subclasses then handle.
 */
package com.unicom.xiaozhi.network.callback;

import com.google.gson.Gson;
import com.unicom.xiaozhi.network.NetBean.ShareUrlResponse;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * 分享链接：把返回的JSON解析成ShareUrlResponse
 */
public abstract class ShareUrlCallback extends Callback {

    @Override
    public Object parseNetworkResponse(Response response) throws Exception {
        return new Gson().fromJson(response.body().string(), ShareUrlResponse.class);
    }
}
