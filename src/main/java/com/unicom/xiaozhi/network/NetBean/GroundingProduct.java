/*
 * Describes one product that can be put on or taken off sale, with name, logo, price, hot-sale id
 * and an online flag; Gson annotations map several fields to differently spelled JSON keys.
 */
package com.unicom.xiaozhi.network.NetBean;

import com.google.gson.annotations.SerializedName;

public class GroundingProduct {
    public static String appType = "app";
    public static String terminalType = "terminal";
    public static String businessType = "business";
    public static String OnLine = "1";// 1 已上架 0 未上线
    public static String NotOnLine = "0";


    /**
     * 商品名
     */
    private String productName;
    /**
     * 商品logo地址
     */
    @SerializedName("logoURL")
    private String logoUrl;
    /**
     * 原价
     */
    @SerializedName("pricrPre")
    private String priceNow;

    /**
     * 热销ID
     */
    @SerializedName("hotsaleId")
    private String hotSaleId;
    /**
     * 是否需要上线1已上架，0未上架
     */
    private String isOnline = "0";

    /**
     * Neither constructor sets isOnline, so a product built in code starts at "0", the same value
     * as NotOnLine, until setIsOnline is called; only the second constructor sets hotSaleId, the
     * first leaves it null.
     */
    public GroundingProduct(String productName) {
        this.productName = productName;
    }

    public GroundingProduct(String productName, String hotSaleId) {
        this.productName = productName;
        this.hotSaleId = hotSaleId;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * Gson maps hotSaleId to the JSON key "hotsaleId", while the accessors use the getHotsaleId
     * spelling.
     */
    public String getHotsaleId() {
        return hotSaleId;
    }

    public void setHotsaleId(String mHotSaleId) {
        hotSaleId = mHotSaleId;
    }

    /**
     * Gson reads and writes priceNow under the JSON key "pricrPre", so a JSON body carrying only a
     * priceNow key leaves this field null.
     */
    public String getPriceNow() {
        return priceNow;
    }

    public void setPriceNow(String priceNow) {
        this.priceNow = priceNow;
    }

    /**
     * The class has no no-arg constructor, so when Gson builds it the "0" initializer is not
     * applied and isOnline is null if the JSON omits that key.
     */
    public String getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(String isOnline) {
        this.isOnline = isOnline;
    }

}
