/*
 * Upload callback base that parses the response body with Gson into an UploadPicResponse and
 * narrows progress reports to a single argument.
 */
package com.unicom.xiaozhi.network.callback;

import com.google.gson.Gson;
import com.unicom.xiaozhi.network.NetBean.UploadPicResponse;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * 上传图片：把返回的JSON解析成UploadPicResponse
 */
public abstract class UploadPicCallback extends Callback {

    @Override
    public Object parseNetworkResponse(Response response) throws Exception {
        return new Gson().fromJson(response.body().string(), UploadPicResponse.class);
    }

    /**
     * Forwards progress without total; inProgress(float) does nothing unless a subclass overrides
     * it.
     */
    @Override
    public void inProgress(float progress, long total) {
        inProgress(progress);
    }

    /**
     * 上传进度
     */
    public void inProgress(float progress) {
    }
}
