/*
 * Abstract parsing base. The response body is read as a string and Gson maps it to
 * AnnounmceResponse. Subclasses such as HomePageAnnouncementCallback supply onResponse and
 * onError.
 */
package com.unicom.xiaozhi.network.callback;

import com.google.gson.Gson;
import com.unicom.xiaozhi.network.NetBean.AnnounmceResponse;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * 公告列表：把返回的JSON解析成AnnounmceResponse
 */
public abstract class AnnounceCallback extends Callback {

    @Override
    public Object parseNetworkResponse(Response response) throws Exception {
        return new Gson().fromJson(response.body().string(), AnnounmceResponse.class);
    }
}
