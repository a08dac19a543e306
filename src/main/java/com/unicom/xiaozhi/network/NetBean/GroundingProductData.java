/*
 * Wraps the list of grounding products under the field JsonObj.
 */
package com.unicom.xiaozhi.network.NetBean;

import java.io.Serializable;
import java.util.ArrayList;

public class GroundingProductData implements Serializable {
    private ArrayList<GroundingProduct> JsonObj;

    /**
     * Starts as an empty list, so getJsonObj returns non-null unless setJsonObj is given null.
     */
    public GroundingProductData() {
        JsonObj = new ArrayList<>();
    }

    public ArrayList<GroundingProduct> getJsonObj() {
        return JsonObj;
    }

    public void setJsonObj(ArrayList<GroundingProduct> mJsonObj) {
        JsonObj = mJsonObj;
    }
}
