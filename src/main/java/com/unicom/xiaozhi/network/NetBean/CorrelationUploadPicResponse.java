/*
 * Extends BaseBean with a data field carrying a CorrelationUploadPicResponseData payload, which
 * stays null until set.
 */
package com.unicom.xiaozhi.network.NetBean;

public class CorrelationUploadPicResponse extends BaseBean {
    private CorrelationUploadPicResponseData data;

    public CorrelationUploadPicResponseData getData() {
        return data;
    }

    public void setData(CorrelationUploadPicResponseData data) {
        this.data = data;
    }
}
