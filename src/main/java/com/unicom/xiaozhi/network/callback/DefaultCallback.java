/*
 * Abstract parsing base for requests whose reply only matters for resultCode and resultMsg. Gson
 * maps the body string to BaseBean and ignores any other keys.
 */
package com.unicom.xiaozhi.network.callback;

import com.google.gson.Gson;
import com.unicom.xiaozhi.network.NetBean.BaseBean;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * 只关心resultCode/resultMsg的接口：把返回的JSON解析成BaseBean
 */
public abstract class DefaultCallback extends Callback {

    @Override
    public Object parseNetworkResponse(Response response) throws Exception {
        return new Gson().fromJson(response.body().string(), BaseBean.class);
    }
}
