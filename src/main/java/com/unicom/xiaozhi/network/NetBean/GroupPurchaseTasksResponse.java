/*
 * Extends BaseBean with a data field carrying the GroupPurchaseTasksData list of tasks.
 */
package com.unicom.xiaozhi.network.NetBean;

public class GroupPurchaseTasksResponse extends BaseBean {
    private GroupPurchaseTasksData data;

    public GroupPurchaseTasksData getData() {
        return data;
    }

    public void setData(GroupPurchaseTasksData data) {
        this.data = data;
    }
}
