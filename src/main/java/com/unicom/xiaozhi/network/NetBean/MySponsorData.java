/*
 * Holds the list of group-buy tasks the user started, as the serializable payload carried by
 * MySponsorResponse.
 */
package com.unicom.xiaozhi.network.NetBean;

import java.io.Serializable;
import java.util.ArrayList;

public class MySponsorData implements Serializable {

    /**
     * 发起拼单数组
     */
    private ArrayList<MySponsorTask> startedProductArr = new ArrayList<>();

    public ArrayList<MySponsorTask> getStartedProductArr() {
        return startedProductArr;
    }

    /**
     * Replaces the list reference; passing null drops the empty default, and getStartedProductArr
     * then returns null.
     */
    public void setStartedProductArr(ArrayList<MySponsorTask> startedProductArr) {
        this.startedProductArr = startedProductArr;
    }
}
