/*
 * Wraps the list of group-purchase tasks.
 */
package com.unicom.xiaozhi.network.NetBean;

import java.io.Serializable;
import java.util.ArrayList;

public class GroupPurchaseTasksData implements Serializable {
    ArrayList<GroupPurchaseTask> taskProductArr;

    /**
     * Starts empty, so getTaskProductArr is non-null unless setTaskProductArr passes null.
     */
    public GroupPurchaseTasksData() {
        taskProductArr = new ArrayList<>();
    }

    public ArrayList<GroupPurchaseTask> getTaskProductArr() {
        return taskProductArr;
    }

    public void setTaskProductArr(ArrayList<GroupPurchaseTask> taskProductArr) {
        this.taskProductArr = taskProductArr;
    }
}
