/*
 * Describes one easy-push product tied to a business hall, with ids, type, name, two prices,
 * points, logo, message and recommendation counts, all held as strings. The static strings supply
 * the product-type and sort-direction values used alongside it.
 */
package com.unicom.xiaozhi.network.NetBean;

import java.io.Serializable;

public class EasyPushProduct implements Serializable {

    /**
     * Product-type strings, the same three values GroundingProduct defines as appType,
     * terminalType and businessType.
     */
    public static String APP = "app";
    public static String TERMINAL = "terminal";
    public static String BUSINESS = "business";
    public static String ALL = "";
    //排序升降
    public static String SORT_DESC = "desc";
    public static String SORT_ASC = "asc";

    private String easypushId;
    private String busihallNumber;
    /**
     * 商品id
     */
    private String productId;
    private String saleip;
    /**
     * 商品类型
     */
    private String productType;
    /**
     * 商品名称
     */
    private String productName;
    /**
     * 价格
     */
    private String pricePre;
    /**
     * 当前价格
     */
    private String priceNow;
    /**
     * 商品积分  为null时 需要判断是否后台传了这个字段
     */
    private String productPoint;
    /**
     * 营业厅热销信息推荐列表入口推荐总人数
     */
    private String recommendTotal;
    /**
     * 商品logo
     */
    private String logoURL;
    /**
     * 简介语
     */
    private String message;
    /**
     * 商品埋点
     */
    private String userListUrl;
    /**
     * 商品推荐人数
     */
    private String userCnt;



    /**
     * Every accessor is a plain field read or write with no validation or default, so any value,
     * including numeric ones such as userCnt and recommendTotal, can be null.
     */
    public String getEasypushId() {
        return easypushId;
    }


    public void setEasypushId(String easypushId) {
        this.easypushId = easypushId;
    }

    /**
     * priceNow and pricePre are both strings, so comparing them or formatting them as money needs
     * a parse first, which fails on null or non-numeric text.
     */
    public String getPriceNow() {
        return priceNow;
    }

    public void setPriceNow(String priceNow) {
        this.priceNow = priceNow;
    }

    public String getProductPoint() {
        return productPoint;
    }

    public void setProductPoint(String productPoint) {
        this.productPoint = productPoint;
    }

    /**
     * recommendTotal and userCnt are counts kept as strings, so sorting them as text puts "10"
     * before "9"; parse them before summing or ordering.
     */
    public String getRecommendTotal() {
        return recommendTotal;
    }

    public void setRecommendTotal(String recommendTotal) {
        this.recommendTotal = recommendTotal;
    }

    public String getLogoURL() {
        return logoURL;
    }

    public void setLogoURL(String logoURL) {
        this.logoURL = logoURL;
    }

    public String getUserListUrl() {
        return userListUrl;
    }

    public void setUserListUrl(String userListUrl) {
        this.userListUrl = userListUrl;
    }

    public String getUserCnt() {
        return userCnt;
    }

    public void setUserCnt(String userCnt) {
        this.userCnt = userCnt;
    }

    public String getPricePre() {
        return pricePre;
    }

    public void setPricePre(String pricePre) {
        this.pricePre = pricePre;
    }

    public String getBusihallNumber() {
        return busihallNumber;
    }

    public void setBusihallNumber(String busihallNumber) {
        this.busihallNumber = busihallNumber;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getSaleip() {
        return saleip;
    }

    public void setSaleip(String saleip) {
        this.saleip = saleip;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
