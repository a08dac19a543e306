/*
 * Extends BaseBean with a ProductsResponseData payload carrying the product list; data remains
 * null until setData is called.
 */
package com.unicom.xiaozhi.network.NetBean;

public class ProductsResponse extends BaseBean {

    private ProductsResponseData data;

    public ProductsResponseData getData() {
        return data;
    }

    public void setData(ProductsResponseData data) {
        this.data = data;
    }
}
