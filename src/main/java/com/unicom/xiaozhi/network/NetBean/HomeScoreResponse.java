/*
 * Extends BaseBean with a data field carrying a HomeScoreData payload.
 */
package com.unicom.xiaozhi.network.NetBean;

public class HomeScoreResponse extends BaseBean {
    private HomeScoreData data;

    public HomeScoreData getData() {
        return data;
    }

    public void setData(HomeScoreData data) {
        this.data = data;
    }
}
