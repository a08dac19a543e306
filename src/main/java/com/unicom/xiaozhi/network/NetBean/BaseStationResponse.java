/*
 * Extends BaseBean with a data field carrying a BaseStationData list wrapper.
 */
package com.unicom.xiaozhi.network.NetBean;

public class BaseStationResponse extends BaseBean {
    private BaseStationData data;

    public BaseStationData getData() {
        return data;
    }

    public void setData(BaseStationData data) {
        this.data = data;
    }
}
