/*
 * Extends BaseBean with a data field carrying a GetProductDetailData wrapper, null until set.
 */
package com.unicom.xiaozhi.network.NetBean;

public class GetProductDetailResponse extends BaseBean {
    private GetProductDetailData data;

    public GetProductDetailData getData() {
        return data;
    }

    public void setData(GetProductDetailData data) {
        this.data = data;
    }
}
