/*
 * Abstract parsing base for linking uploaded pictures. The body is read once as a string and Gson
 * maps it to CorrelationUploadPicResponse. Subclasses decide what a result means.
 */
package com.unicom.xiaozhi.network.callback;

import com.google.gson.Gson;
import com.unicom.xiaozhi.network.NetBean.CorrelationUploadPicResponse;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * 关联上传的图片：把返回的JSON解析成CorrelationUploadPicResponse
 */
public abstract class CorrelationUploadPicCallback extends Callback {

    @Override
    public Object parseNetworkResponse(Response response) throws Exception {
        return new Gson().fromJson(response.body().string(), CorrelationUploadPicResponse.class);
    }
}
