/*
 * Abstract parsing base for deleting uploaded pictures. The body string is mapped by Gson to
 * DeleteUploadedPicResponse, and result handling is left to subclasses.
 */
package com.unicom.xiaozhi.network.callback;

import com.google.gson.Gson;
import com.unicom.xiaozhi.network.NetBean.DeleteUploadedPicResponse;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * 删除已上传图片：把返回的JSON解析成DeleteUploadedPicResponse
 */
public abstract class DeleteUploadedPicCallback extends Callback {

    @Override
    public Object parseNetworkResponse(Response response) throws Exception {
        return new Gson().fromJson(response.body().string(), DeleteUploadedPicResponse.class);
    }
}
