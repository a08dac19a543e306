/*
 * Extends BaseBean with a single ShareUrlData payload that stays null until set.
 */
package com.unicom.xiaozhi.network.NetBean;

public class ShareUrlResponse extends BaseBean {

    private ShareUrlData data;

    public ShareUrlData getData() {
        return data;
    }

    public void setData(ShareUrlData data) {
        this.data = data;
    }
}
