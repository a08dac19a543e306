/*
 * Carries a list of MyTask entries under the field name iconArr.
 */
package com.unicom.xiaozhi.network.NetBean;

import java.io.Serializable;
import java.util.ArrayList;

public class MyTaskResponseData implements Serializable {

    /**
     * Starts as an empty list, so a fresh instance returns an empty list rather than null.
     */
    private ArrayList<MyTask> iconArr = new ArrayList<>();

    public ArrayList<MyTask> getIconArr() {
        return iconArr;
    }

    public void setIconArr(ArrayList<MyTask> iconArr) {
        this.iconArr = iconArr;
    }

}
