/*
 * Extends the base group-purchase task with an end time, a share-now URL, a point value and a
 * started flag.
 */
package com.unicom.xiaozhi.network.NetBean;

import com.google.gson.annotations.SerializedName;

public class GroupPurchaseTask extends GroupPurchaseBaseTask {

    /**
     * Gson fills grouponEndTime from the JSON key "productTime".
     */
    @SerializedName("productTime")
    private String grouponEndTime;
    private String shareNowURL;//立即分享URL
    private String productPoint;//积分
    /**
     * A primitive boolean that reads false unless set; its accessors are isStarted and setStarted,
     * with no "is" in the setter name.
     */
    private boolean isStarted;//是否开始分享

    public String getGrouponEndTime() {
        return grouponEndTime;
    }

    public void setGrouponEndTime(String grouponEndTime) {
        this.grouponEndTime = grouponEndTime;
    }

    public String getShareNowURL() {
        return shareNowURL;
    }

    public void setShareNowURL(String shareNowURL) {
        this.shareNowURL = shareNowURL;
    }

    public String getProductPoint() {
        return productPoint;
    }

    public void setProductPoint(String productPoint) {
        this.productPoint = productPoint;
    }

    public boolean isStarted() {
        return isStarted;
    }

    public void setStarted(boolean started) {
        isStarted = started;
    }
}
