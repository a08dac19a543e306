/*
 * Holds a target link, an int permission flag and a text type code; the meaning of each code is in
 * the comment on targetUrl.
 */
package com.unicom.xiaozhi.network.NetBean;

import java.io.Serializable;

public class ReCommend implements Serializable {

    /**
     * targetUrl
     * hasRight 1表示有权限，0表示没有权限
     * tpye 2.跳转连接 3.跳转认证
     */
    private String targetUrl;

    /**
     * hasRight is an int, so an unset value reads as 0, the same as the no-permission code.
     */
    private int hasRight;

    /**
     * The type code is text, so compare it with "2" or "3" as strings.
     */
    private String tpye;

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public int getHasRight() {
        return hasRight;
    }

    public void setHasRight(int hasRight) {
        this.hasRight = hasRight;
    }

    public String getTpye() {
        return tpye;
    }

    public void setTpye(String tpye) {
        this.tpye = tpye;
    }
}
