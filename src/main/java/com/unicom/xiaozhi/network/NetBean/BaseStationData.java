/*
 * Wraps the list of surrounding base stations, held in aroundBaseArr but exposed as getData and
 * setData.
 */
package com.unicom.xiaozhi.network.NetBean;

import java.io.Serializable;
import java.util.ArrayList;

public class BaseStationData implements Serializable {
    private ArrayList<BaseStation> aroundBaseArr;

    /**
     * Starts with an empty list, so getData is non-null unless setData later passes null.
     */
    public BaseStationData() {
        aroundBaseArr = new ArrayList<>();
    }

    public ArrayList<BaseStation> getData() {
        return aroundBaseArr;
    }

    public void setData(ArrayList<BaseStation> mData) {
        aroundBaseArr = mData;
    }
}
