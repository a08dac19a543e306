/*
 * Pairs the image verification code content with a session ID in a serializable bean.
 */
package com.unicom.xiaozhi.network.NetBean;

import java.io.Serializable;

public class VerificationCode implements Serializable {

    /**
     * 图片验证码内容
     */
    private String iCode;
    private String sessionId;

    /**
     * Named getiCode, not getICode, matching the field iCode letter for letter.
     */
    public String getiCode() {
        return iCode;
    }

    public void setiCode(String iCode) {
        this.iCode = iCode;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
