/*
 * Holds the full detail record for one product as a serializable bean with paired getters and
 * setters. Commission and price are floats, and the two recommendation counts and the sort order
 * are ints, so unset values read as 0 or 0.0 rather than null. The remaining fields are Strings
 * that read as null when unset. Codes such as the online flag and the product type stay as text
 * and are not validated here.
 */
package com.unicom.xiaozhi.network.NetBean;

import java.io.Serializable;

public class ProductDetailBean implements Serializable {

    /**
     * 产品名称
     */
    private String productName;

    /**
     * 佣金
     */
    private float commission;

    /**
     * 拼团规则
     */
    private String commissionRules;

    /**
     * 上架时间
     */
    private String createTime;

    /**
     * 适用用户
     */
    private String fitUser;

    /**
     * 温馨提示
     */
    private String friendlyTips;

    /**
     * 商品是否在架 1 在 0 不在
     */
    private String isOnline;

    /**
     * 商品描述
     */
    private String message;

    /**
     * 产品特色
     */
    private String productFeature;

    /**
     * 商品ID
     */
    private String productId;

    /**
     * 产品轮播图
     */
    private String productImg;

    /**
     * 分享内容
     */
    private String productShare;

    /**
     * 商品类型 0 终端活动 1 零广活动，2应用消费扶持活动 3 专项业务办理活动 4 出行购物活动 5 商品推广活动
     */
    private String productType;

    /**
     * 一起拼推荐
     */
    private int recommendCnt;

    /**
     * 一起拼单推荐
     */
    private int recommendCnt2;

    /**
     * 卖点数组
     */
    private String salePoint;

    /**
     * 排序
     */
    private int sortNumber;

    /**
     * 归属
     */
    private String unit;

    /**
     * 热销ID
     */
    private String wealthId;

    /**
     * 价格
     */
    private float productPrice;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * Returns a float, so amounts are approximate: 19.9f prints as 19.9, but sums of many such
     * values can drift, so round before display.
     */
    public float getCommission() {
        return commission;
    }

    public void setCommission(float commission) {
        this.commission = commission;
    }

    public String getCommissionRules() {
        return commissionRules;
    }

    public void setCommissionRules(String commissionRules) {
        this.commissionRules = commissionRules;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getFitUser() {
        return fitUser;
    }

    public void setFitUser(String fitUser) {
        this.fitUser = fitUser;
    }

    public String getFriendlyTips() {
        return friendlyTips;
    }

    public void setFriendlyTips(String friendlyTips) {
        this.friendlyTips = friendlyTips;
    }

    /**
     * Returns the flag as a String, so a check must use equals on "1"; null means it was never
     * set.
     */
    public String getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(String isOnline) {
        this.isOnline = isOnline;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getProductFeature() {
        return productFeature;
    }

    public void setProductFeature(String productFeature) {
        this.productFeature = productFeature;
    }

    /**
     * The ID is a String, the same type as Product's productId, so the two can be compared with
     * equals.
     */
    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductImg() {
        return productImg;
    }

    public void setProductImg(String productImg) {
        this.productImg = productImg;
    }

    public String getProductShare() {
        return productShare;
    }

    public void setProductShare(String productShare) {
        this.productShare = productShare;
    }

    /**
     * The type code is text, so the numeric codes must be compared as strings such as "0", not as
     * ints.
     */
    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    /**
     * Returns the selling points as one String; this class does no splitting into separate items.
     */
    public String getSalePoint() {
        return salePoint;
    }

    public void setSalePoint(String salePoint) {
        this.salePoint = salePoint;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getWealthId() {
        return wealthId;
    }

    public void setWealthId(String wealthId) {
        this.wealthId = wealthId;
    }

    /**
     * Price as a float with no currency or scale attached; a result of 0.0 may mean either a zero
     * price or a value never set.
     */
    public float getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(float productPrice) {
        this.productPrice = productPrice;
    }

    /**
     * recommendCnt and recommendCnt2 are separate counters; each int defaults to 0, so an unset
     * count cannot be told apart from a real zero.
     */
    public int getRecommendCnt() {
        return recommendCnt;
    }

    public void setRecommendCnt(int recommendCnt) {
        this.recommendCnt = recommendCnt;
    }

    public int getRecommendCnt2() {
        return recommendCnt2;
    }

    public void setRecommendCnt2(int recommendCnt2) {
        this.recommendCnt2 = recommendCnt2;
    }

    /**
     * Defaults to 0 when unset, so such entries sort together with any that really carry 0.
     */
    public int getSortNumber() {
        return sortNumber;
    }

    public void setSortNumber(int sortNumber) {
        this.sortNumber = sortNumber;
    }
}
