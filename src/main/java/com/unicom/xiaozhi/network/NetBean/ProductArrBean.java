/*
 * One product in the home page product list: id, name, image address, price and price unit. Gson
 * fills it from the product array of the products response.
 */
package com.unicom.xiaozhi.network.NetBean;

import java.io.Serializable;

/**
 * 流量产品列表的一项
 */
public class ProductArrBean implements Serializable {
    private String wealthId;
    private String productName;
    private String productImg;
    /**
     * Held as a float, so decimal prices such as 9.9 are approximate, and a missing price reads as
     * 0.
     */
    private float productPrice;
    private String unit;

    public String getWealthId() {
        return wealthId;
    }

    public void setWealthId(String wealthId) {
        this.wealthId = wealthId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductImg() {
        return productImg;
    }

    public void setProductImg(String productImg) {
        this.productImg = productImg;
    }

    public float getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(float productPrice) {
        this.productPrice = productPrice;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
