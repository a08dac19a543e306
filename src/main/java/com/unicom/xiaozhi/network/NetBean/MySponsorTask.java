/*
 * One group-buy task the user started, adding a groupon ID, a payment flag and a continue-sharing
 * link to what GroupPurchaseBaseTask already holds.
 */
package com.unicom.xiaozhi.network.NetBean;

public class MySponsorTask extends GroupPurchaseBaseTask {

    /**
     * 小二团ID
     */
    private String grouponId;

    /**
     * 0表示没有支付，1表示已支付
     */
    private String payCount;

    /**
     * 继续分享按钮的链接
     */
    private String continueShareURL;

    public String getGrouponId() {
        return grouponId;
    }

    public void setGrouponId(String grouponId) {
        this.grouponId = grouponId;
    }

    /**
     * Returns the payment flag as text, so a check must compare with equals against "0" or "1";
     * the value is null if it was never set.
     */
    public String getPayCount() {
        return payCount;
    }

    public void setPayCount(String payCount) {
        this.payCount = payCount;
    }

    /**
     * Returns the link exactly as stored, with no check that it is present or well formed.
     */
    public String getContinueShareURL() {
        return continueShareURL;
    }

    public void setContinueShareURL(String continueShareURL) {
        this.continueShareURL = continueShareURL;
    }
}
