/*
 * Pairs BaseBean with an AnnoumceData payload reached through getData and setData.
 */
package com.unicom.xiaozhi.network.NetBean;

public class AnnounmceResponse extends BaseBean {
    private AnnoumceData data;

    public AnnoumceData getData() {
        return data;
    }

    public void setData(AnnoumceData data) {
        this.data = data;
    }
}
