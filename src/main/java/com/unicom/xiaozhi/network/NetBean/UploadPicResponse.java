/*
 * Extends BaseBean with an UploadPicResponseData payload, null until set.
 */
package com.unicom.xiaozhi.network.NetBean;

public class UploadPicResponse extends BaseBean {

    private UploadPicResponseData data;

    public UploadPicResponseData getData() {
        return data;
    }

    public void setData(UploadPicResponseData data) {
        this.data = data;
    }
}
