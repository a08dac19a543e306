/*
 * Describes one product as a serializable bean in which every field is a String with a matching
 * getter and setter. Three public string constants name the terminal, app and business categories.
 * Counts, prices, dates and flags are all kept as raw text, so any arithmetic, comparison or date
 * handling needs parsing by the caller, and an unset field reads as null.
 */
package com.unicom.xiaozhi.network.NetBean;

import java.io.Serializable;

/**
 * Implements Serializable without an explicit serialVersionUID, so the JVM derives one from the
 * class structure and adding or removing fields changes it.
 */
public class Product implements Serializable {

    /**
     * 终端
     */
    public static final String Terminal = "terminal";
    /**
     * 应用
     */
    public static final String App = "app";
    /**
     * 业务
     */
    public static final String Business = "business";

    /**
     * The ID is text, so a value with leading zeros such as "007" survives unchanged.
     */
    private String productId;
    private String productName;
    /**
     * Category as free text; nothing here checks it against the Terminal, App or Business
     * constants, so any string from the response is kept.
     */
    private String productType;
    /**
     * logo and logoUrl are separate fields; neither is derived from the other.
     */
    private String logo;
    /**
     * Total and already-counted quantities are Strings, so they must be parsed before comparing or
     * subtracting; "10" compared as text sorts before "9".
     */
    private String productTotalcount;
    private String productAlready;
    /**
     * Both price fields are text; parse them before doing arithmetic, and expect null when a value
     * was never set.
     */
    private String pricrPre;
    private String pricrNow;
    private String saletip;
    private String logoUrl;

    private String productPoint;
    private String productDetail;
    private String onlineDate;
    private String busihallNumber;
    /**
     * Creation and online dates are raw text with no format enforced here.
     */
    private String createtime;
    /**
     * The online state is a String, not a boolean, so tests must compare string values with
     * equals.
     */
    private String isOnline;
    private String recommend;

    private String bonus;
    private String areaAame;
    private String matter;

    /**
     * The hotsaleId field is declared after these accessors; member order has no effect in Java,
     * and it still defaults to null.
     */
    public String getHotsaleId() {
        return hotsaleId;
    }

    public void setHotsaleId(String hotsaleId) {
        this.hotsaleId = hotsaleId;
    }

    private String hotsaleId;

    public String getAreaAame() {
        return areaAame;
    }

    public void setAreaAame(String areaAame) {
        this.areaAame = areaAame;
    }

    public String getBusihallNumber() {
        return busihallNumber;
    }

    public void setBusihallNumber(String busihallNumber) {
        this.busihallNumber = busihallNumber;
    }

    /**
     * Like every other field it starts as null, since no constructor here fills it.
     */
    private String toDetailUrl;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(String isOnline) {
        this.isOnline = isOnline;
    }

    public String getPricrPre() {
        return pricrPre;
    }

    public void setPricrPre(String pricrPre) {
        this.pricrPre = pricrPre;
    }

    public String getPricrNow() {
        return pricrNow;
    }

    public void setPricrNow(String pricrNow) {
        this.pricrNow = pricrNow;
    }

    public String getProductPoint() {
        return productPoint;
    }

    public void setProductPoint(String productPoint) {
        this.productPoint = productPoint;
    }

    public String getProductTotalcount() {
        return productTotalcount;
    }

    public void setProductTotalcount(String productTotalcount) {
        this.productTotalcount = productTotalcount;
    }

    public String getSaletip() {
        return saletip;
    }

    public void setSaletip(String saletip) {
        this.saletip = saletip;
    }

    public String getMatter() {
        return matter;
    }

    public void setMatter(String matter) {
        this.matter = matter;
    }

    public String getBonus() {
        return bonus;
    }

    public void setBonus(String bonus) {
        this.bonus = bonus;
    }

    public String getProductAlready() {
        return productAlready;
    }

    public void setProductAlready(String productAlready) {
        this.productAlready = productAlready;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getProductDetail() {
        return productDetail;
    }

    public void setProductDetail(String productDetail) {
        this.productDetail = productDetail;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getOnlineDate() {
        return onlineDate;
    }

    public void setOnlineDate(String onlineDate) {
        this.onlineDate = onlineDate;
    }

    public String getRecommend() {
        return recommend;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getToDetailUrl() {
        return toDetailUrl;
    }

    public void setToDetailUrl(String toDetailUrl) {
        this.toDetailUrl = toDetailUrl;
    }
}
