/*
 * Extends BaseBean with a data field carrying the EasyPushData product list wrapper.
 */
package com.unicom.xiaozhi.network.NetBean;

public class EasyPushResponse extends BaseBean {
    private EasyPushData data;

    public EasyPushData getData() {
        return data;
    }

    public void setData(EasyPushData data) {
        this.data = data;
    }
}
