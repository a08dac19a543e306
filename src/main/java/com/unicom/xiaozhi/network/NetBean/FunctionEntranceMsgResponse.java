/*
 * Extends BaseBean with a data field carrying the FunctionEntranceMsgData icons, null until set.
 */
package com.unicom.xiaozhi.network.NetBean;

public class FunctionEntranceMsgResponse extends BaseBean {
    private FunctionEntranceMsgData data;

    public FunctionEntranceMsgData getData() {
        return data;
    }

    public void setData(FunctionEntranceMsgData data) {
        this.data = data;
    }
}
