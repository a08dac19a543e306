/*
 * Holds an integer result code, rel, and a text result, res, for a grounding change.
 */
package com.unicom.xiaozhi.network.NetBean;

import java.io.Serializable;

public class GroundingProductResult implements Serializable {
    /**
     * rel reads 0 and res null until set.
     */
    private int rel;
    private String res;

    public int getRel() {
        return rel;
    }

    public void setRel(int rel) {
        this.rel = rel;
    }

    public String getRes() {
        return res;
    }

    public void setRes(String res) {
        this.res = res;
    }
}
