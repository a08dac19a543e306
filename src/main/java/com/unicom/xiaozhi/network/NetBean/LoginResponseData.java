/*
 * Adds the session id to the inherited account fields. saveLogin receives this whole object after
 * a successful login.
 */
package com.unicom.xiaozhi.network.NetBean;

/**
 * 登录返回的营业员账号及会话
 */
public class LoginResponseData extends AccountData {
    private String sessionId;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
