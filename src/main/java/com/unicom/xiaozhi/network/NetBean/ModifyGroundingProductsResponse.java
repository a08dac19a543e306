/*
 * Extends BaseBean with a data field carrying the ModifyGroundingProductData result wrapper, null
 * until set.
 */
package com.unicom.xiaozhi.network.NetBean;

public class ModifyGroundingProductsResponse extends BaseBean {
    private ModifyGroundingProductData data;

    public ModifyGroundingProductData getData() {
        return data;
    }

    public void setData(ModifyGroundingProductData data) {
        this.data = data;
    }
}
