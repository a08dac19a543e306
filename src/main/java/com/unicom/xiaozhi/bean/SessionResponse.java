/*
 * Gson model for a reply with a status and a session id; the id is read from the lowercase JSON
 * key "sessionid" into the camel-case field.
 */
package com.unicom.xiaozhi.bean;

import com.google.gson.annotations.SerializedName;

public class SessionResponse {
    @SerializedName("status")
    private String status;
    @SerializedName("sessionid")
    private String sessionId;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
