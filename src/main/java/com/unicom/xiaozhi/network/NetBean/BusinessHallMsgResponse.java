/*
 * Extends BaseBean with a data field carrying a BusinessHallMsgData payload, null until set.
 */
package com.unicom.xiaozhi.network.NetBean;

public class BusinessHallMsgResponse extends BaseBean {
    private BusinessHallMsgData data;

    public BusinessHallMsgData getData() {
        return data;
    }

    public void setData(BusinessHallMsgData data) {
        this.data = data;
    }
}
