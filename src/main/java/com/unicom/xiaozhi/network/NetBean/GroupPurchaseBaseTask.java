/*
 * Base fields for a group-purchase task: id, product name, logo, previous and current price, group
 * count, and the title, logo and sentence used when sharing. The fields are protected so
 * GroupPurchaseTask inherits them directly, and Gson maps the two prices to their own JSON keys.
 */
package com.unicom.xiaozhi.network.NetBean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GroupPurchaseBaseTask implements Serializable {

    protected String grouponTaskId;
    protected String productName;
    protected String logoURL;
    /**
     * Gson maps pricePre to "pricrPre" and priceNow to "pricrNow"; changing these keys leaves both
     * prices null when the server's JSON is read.
     */
    @SerializedName("pricrPre")
    protected String pricePre;
    @SerializedName("pricrNow")
    protected String priceNow;
    /**
     * grouponCnt is a count held as a string, so numeric use needs parsing, and it is null if the
     * JSON omits it.
     */
    protected String grouponCnt;
    protected String shareTitle;
    protected String shareLogo;
    protected String shareSentence;


    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getPricePre() {
        return pricePre;
    }

    public void setPricePre(String pricePre) {
        this.pricePre = pricePre;
    }

    public String getPriceNow() {
        return priceNow;
    }

    public void setPriceNow(String priceNow) {
        this.priceNow = priceNow;
    }

    public String getGrouponCnt() {
        return grouponCnt;
    }

    public void setGrouponCnt(String grouponCnt) {
        this.grouponCnt = grouponCnt;
    }

    public String getLogoURL() {
        return logoURL;
    }

    public void setLogoURL(String logoURL) {
        this.logoURL = logoURL;
    }

    public String getGrouponTaskId() {
        return grouponTaskId;
    }

    public void setGrouponTaskId(String grouponTaskId) {
        this.grouponTaskId = grouponTaskId;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareLogo() {
        return shareLogo;
    }

    public void setShareLogo(String shareLogo) {
        this.shareLogo = shareLogo;
    }

    public String getShareSentence() {
        return shareSentence;
    }

    public void setShareSentence(String shareSentence) {
        this.shareSentence = shareSentence;
    }
}
