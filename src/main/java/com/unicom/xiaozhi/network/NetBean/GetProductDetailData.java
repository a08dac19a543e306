/*
 * Wraps a single product detail; the field productDetail is reached through getProductDetailBean
 * and setProductDetailBean rather than getProductDetail.
 */
package com.unicom.xiaozhi.network.NetBean;

import java.io.Serializable;

public class GetProductDetailData implements Serializable{
    private ProductDetailBean productDetail;

    public ProductDetailBean getProductDetailBean() {
        return productDetail;
    }

    public void setProductDetailBean(ProductDetailBean productDetailArr) {
        this.productDetail = productDetailArr;
    }
}
