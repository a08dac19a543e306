/*
 * Holds two commission amounts for the current month as floats, each defaulting to 0.0 when not
 * set.
 */
package com.unicom.xiaozhi.network.NetBean;

import java.io.Serializable;

public class ThisMonthCommissionData implements Serializable {

    /**
     * 当月佣金
     */
    private float commission;

    /**
     * 实时佣金金额
     */
    private float realTimeCommission;

    public float getCommission() {
        return commission;
    }

    public void setCommission(float commission) {
        this.commission = commission;
    }

    /**
     * Kept separate from getCommission; this class neither sums nor compares the two values.
     */
    public float getRealTimeCommission() {
        return realTimeCommission;
    }

    public void setRealTimeCommission(float realTimeCommission) {
        this.realTimeCommission = realTimeCommission;
    }
}
