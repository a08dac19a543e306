/*
 * Abstract parsing base for the uploaded picture list. The body string becomes a
 * GetUploadedPicResponse through Gson, and subclasses handle it.
 */
package com.unicom.xiaozhi.network.callback;

import com.google.gson.Gson;
import com.unicom.xiaozhi.network.NetBean.GetUploadedPicResponse;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * 已上传图片：把返回的JSON解析成GetUploadedPicResponse
 */
public abstract class GetUploadedPicCallback extends Callback {

    @Override
    public Object parseNetworkResponse(Response response) throws Exception {
        return new Gson().fromJson(response.body().string(), GetUploadedPicResponse.class);
    }
}
