/*
 * Holds an announcement payload made of a URL, a complaint-upload page URL and a list of
 * announcement entries, each reached through plain getters and setters.
 */
package com.unicom.xiaozhi.network.NetBean;

import java.io.Serializable;
import java.util.List;

public class AnnoumceData implements Serializable {
    private String url;
    private String complaintUrl;//投诉上传页面


    /**
     * Not initialized, so getAnnounceArr returns null until a setter or deserializer fills it, and
     * callers must null-check before iterating.
     */
    private List<AnnoumceBean> announceArr;

    public String getComplaintUrl() {
        return complaintUrl;
    }

    public void setComplaintUrl(String complaintUrl) {
        this.complaintUrl = complaintUrl;
    }

    public List<AnnoumceBean> getAnnounceArr() {
        return announceArr;
    }

    public void setAnnounceArr(List<AnnoumceBean> announceArr) {
        this.announceArr = announceArr;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
