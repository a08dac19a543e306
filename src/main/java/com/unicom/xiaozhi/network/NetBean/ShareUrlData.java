/*
 * Holds the single share link returned for a group purchase, kept as the raw string from the
 * server.
 */
package com.unicom.xiaozhi.network.NetBean;

import java.io.Serializable;

/**
 * 拼团分享链接
 */
public class ShareUrlData implements Serializable {
    private String shareUrl;

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
