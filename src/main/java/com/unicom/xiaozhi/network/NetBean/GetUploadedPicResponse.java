/*
 * Extends BaseBean with a data field carrying the GetUploadPicResponseData list of uploaded
 * pictures.
 */
package com.unicom.xiaozhi.network.NetBean;

public class GetUploadedPicResponse extends BaseBean {
    private GetUploadPicResponseData data;

    public GetUploadPicResponseData getData() {
        return data;
    }

    public void setData(GetUploadPicResponseData data) {
        this.data = data;
    }
}
