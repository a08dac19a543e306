/*
 * Extends BaseBean with a data field holding an AnnoumceIsReadData payload, which stays null until
 * set.
 */
package com.unicom.xiaozhi.network.NetBean;

public class AnnounmceIsReadResponse extends BaseBean {
    private AnnoumceIsReadData data;

    public AnnoumceIsReadData getData() {
        return data;
    }

    public void setData(AnnoumceIsReadData data) {
        this.data = data;
    }
}
