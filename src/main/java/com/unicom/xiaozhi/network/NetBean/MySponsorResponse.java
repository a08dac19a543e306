/*
 * Extends BaseBean with one MySponsorData payload, which stays null until setData is called.
 */
package com.unicom.xiaozhi.network.NetBean;

public class MySponsorResponse extends BaseBean {

    private MySponsorData data;

    public MySponsorData getData() {
        return data;
    }

    public void setData(MySponsorData data) {
        this.data = data;
    }
}
