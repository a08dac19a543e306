/*
 * Describes one uploaded picture record as seven String fields with getters and setters. It covers
 * two IDs, the busihallNumber and its code, a creation time, an image path and a link. Each reads
 * as null until set.
 */
package com.unicom.xiaozhi.network.NetBean;

import java.io.Serializable;

public class UploadedPicBean implements Serializable {
    private String activityId;
    private String busihallImgId;
    private String busihallNumber;
    private String busihallNumberCode;
    /**
     * Creation time is raw text; no date parsing happens in this bean.
     */
    private String createtime;
    private String imgPath;

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getBusihallNumber() {
        return busihallNumber;
    }

    public void setBusihallNumber(String busihallNumber) {
        this.busihallNumber = busihallNumber;
    }

    /**
     * The link field is declared below these accessors; declaration order has no effect, and it
     * defaults to null.
     */
    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    private String link;

    public String getBusihallImgId() {
        return busihallImgId;
    }

    public void setBusihallImgId(String busihallImgId) {
        this.busihallImgId = busihallImgId;
    }

    public String getBusihallNumberCode() {
        return busihallNumberCode;
    }

    public void setBusihallNumberCode(String busihallNumberCode) {
        this.busihallNumberCode = busihallNumberCode;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    /**
     * Returns the path exactly as received; whether it is relative or absolute is not resolved
     * here.
     */
    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }
}
