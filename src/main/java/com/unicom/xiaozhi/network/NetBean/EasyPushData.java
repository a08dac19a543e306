/*
 * Wraps the list of easy-push products returned in one payload.
 */
package com.unicom.xiaozhi.network.NetBean;

import java.io.Serializable;
import java.util.ArrayList;

public class EasyPushData implements Serializable {
    private ArrayList<EasyPushProduct> easypushProductArr;

    /**
     * Starts empty, so getEasypushProductArr returns a list rather than null unless
     * setEasypushProductArr is handed null.
     */
    public EasyPushData() {
        easypushProductArr = new ArrayList<>();
    }

    public ArrayList<EasyPushProduct> getEasypushProductArr() {
        return easypushProductArr;
    }

    public void setEasypushProductArr(ArrayList<EasyPushProduct> easypushProductArr) {
        this.easypushProductArr = easypushProductArr;
    }
}
