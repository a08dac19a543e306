/*
 * Extends BaseBean with a data field carrying a GetFlowProductData page of products.
 */
package com.unicom.xiaozhi.network.NetBean;

public class GetFlowProductResponse extends BaseBean {
    private GetFlowProductData data;

    public GetFlowProductData getData() {
        return data;
    }

    public void setData(GetFlowProductData data) {
        this.data = data;
    }
}
