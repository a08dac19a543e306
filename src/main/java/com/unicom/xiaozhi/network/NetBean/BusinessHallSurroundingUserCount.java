/*
 * Holds three user counts for the base stations around a hall: the total, users online within five
 * minutes, and users producing messages within five minutes.
 */
package com.unicom.xiaozhi.network.NetBean;

import java.io.Serializable;

/***
 * bean中的用户数量信息
 */
public class BusinessHallSurroundingUserCount implements Serializable {
    /**
     * 基站上用户总数
     */
    private String atotal;
    /**
     * 5分钟上线的用户数
     */
    private String awork;
    /**
     * 5分钟内产生信息的用户数
     */
    private String alive;


    /**
     * All three counts are strings and may be null, so callers must parse them before any
     * arithmetic or comparison.
     */
    public String getAtotal() {
        return atotal;
    }

    public void setAtotal(String atotal) {
        this.atotal = atotal;
    }

    public String getAwork() {
        return awork;
    }

    public void setAwork(String awork) {
        this.awork = awork;
    }

    public String getAlive() {
        return alive;
    }

    public void setAlive(String alive) {
        this.alive = alive;
    }
}
