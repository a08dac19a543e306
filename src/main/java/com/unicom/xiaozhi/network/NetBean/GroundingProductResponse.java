/*
 * Extends BaseBean with a data field carrying the GroundingProductData list, null until set.
 */
package com.unicom.xiaozhi.network.NetBean;

public class GroundingProductResponse extends BaseBean {
    private GroundingProductData data;

    public GroundingProductData getData() {
        return data;
    }

    public void setData(GroundingProductData data) {
        this.data = data;
    }
}
