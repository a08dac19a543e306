/*
 * Extends BaseBean with one ThisMonthCommissionData payload; getData returns null until setData
 * supplies it.
 */
package com.unicom.xiaozhi.network.NetBean;

public class ThisMonthCommissionResponse extends BaseBean {

    private ThisMonthCommissionData data;

    public ThisMonthCommissionData getData() {
        return data;
    }

    public void setData(ThisMonthCommissionData data) {
        this.data = data;
    }
}
