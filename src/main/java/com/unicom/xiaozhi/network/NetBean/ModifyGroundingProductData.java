/*
 * Wraps one GroundingProductResult, with its rel and res values, under the field JsonObj, which
 * stays null until set.
 */
package com.unicom.xiaozhi.network.NetBean;

import java.io.Serializable;

public class ModifyGroundingProductData implements Serializable {
    private GroundingProductResult JsonObj;

    public GroundingProductResult getJsonObj() {
        return JsonObj;
    }

    public void setJsonObj(GroundingProductResult mGroundingProductResult) {
        JsonObj = mGroundingProductResult;
    }
}
