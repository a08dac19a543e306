/*
 * Score data for the home page. HomePageScoreCallback shows score after the 积分 label and stores
 * url as scoreJumpUrl.
 */
package com.unicom.xiaozhi.network.NetBean;

import java.io.Serializable;

/**
 * 积分及积分页面地址
 */
public class HomeScoreData implements Serializable {
    private String score;
    private String url;

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
