/*
 * One announcement from the announcement list response, with title, content, send time, attachment
 * details, a link and a read flag. HomePageAnnouncementCallback copies these into the home page
 * list. Only plain getters and setters.
 */
package com.unicom.xiaozhi.network.NetBean;

import java.io.Serializable;

/**
 * 公告，isRead为1时已读
 */
public class AnnoumceBean implements Serializable {
    private String noticeId;
    private String noticeTitle;
    private String sentTime;
    private String noticeContent;
    private String noticeAccessory;
    private String extension;
    private String downloadUrl;
    private String link;
    /**
     * Kept as a primitive int, so a JSON object without this key leaves the default of 0.
     */
    private int isRead;

    public String getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(String noticeId) {
        this.noticeId = noticeId;
    }

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public void setNoticeTitle(String noticeTitle) {
        this.noticeTitle = noticeTitle;
    }

    public String getSentTime() {
        return sentTime;
    }

    public void setSentTime(String sentTime) {
        this.sentTime = sentTime;
    }

    public String getNoticeContent() {
        return noticeContent;
    }

    public void setNoticeContent(String noticeContent) {
        this.noticeContent = noticeContent;
    }

    public String getNoticeAccessory() {
        return noticeAccessory;
    }

    public void setNoticeAccessory(String noticeAccessory) {
        this.noticeAccessory = noticeAccessory;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }
}
