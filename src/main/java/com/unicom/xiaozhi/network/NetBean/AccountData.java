/*
 * Account record for a sales clerk: five string fields with plain getters and setters. Gson fills
 * it by matching field names to JSON keys. It is Serializable, and LoginResponseData extends it
 * with a session id.
 */
package com.unicom.xiaozhi.network.NetBean;

import java.io.Serializable;

/**
 * 营业员账号信息，登录后以JSON保存在user_info/account_data
 */
public class AccountData implements Serializable {
    /**
     * StartAnimatorListener starts an automatic login only when this is non-empty.
     */
    private String developmentCode;
    private String developmentName;
    private String busiHall;
    private String channelCode;
    private String servNumber;

    public String getDevelopmentCode() {
        return developmentCode;
    }

    public void setDevelopmentCode(String developmentCode) {
        this.developmentCode = developmentCode;
    }

    public String getDevelopmentName() {
        return developmentName;
    }

    public void setDevelopmentName(String developmentName) {
        this.developmentName = developmentName;
    }

    public String getBusiHall() {
        return busiHall;
    }

    public void setBusiHall(String busiHall) {
        this.busiHall = busiHall;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getServNumber() {
        return servNumber;
    }

    public void setServNumber(String servNumber) {
        this.servNumber = servNumber;
    }
}
