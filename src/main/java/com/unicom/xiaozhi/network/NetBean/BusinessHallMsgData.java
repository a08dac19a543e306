/*
 * Groups one business hall's details, its surrounding-user counts and a list of recommendation
 * entries into a single payload.
 */
package com.unicom.xiaozhi.network.NetBean;

import java.io.Serializable;
import java.util.ArrayList;

public class BusinessHallMsgData implements Serializable {
    private BusinessHall busiHallInfo;
    private BusinessHallSurroundingUserCount count;
    /**
     * Stored as tjIconArr but reached through getReCommendArr and setReCommendArr, so the accessor
     * names do not match the field.
     */
    private ArrayList<ReCommend> tjIconArr;

    /**
     * Only the list starts non-null; busiHallInfo and count stay null until set.
     */
    public BusinessHallMsgData() {
        tjIconArr = new ArrayList<>();
    }


    public BusinessHall getBusiHallInfo() {
        return busiHallInfo;
    }

    public void setBusiHallInfo(BusinessHall busiHallInfo) {
        this.busiHallInfo = busiHallInfo;
    }

    public BusinessHallSurroundingUserCount getCount() {
        return count;
    }

    public void setCount(BusinessHallSurroundingUserCount count) {
        this.count = count;
    }

    public ArrayList<ReCommend> getReCommendArr() {
        return tjIconArr;
    }

    public void setReCommendArr(ArrayList<ReCommend> mReCommendArr) {
        tjIconArr = mReCommendArr;
    }


}
