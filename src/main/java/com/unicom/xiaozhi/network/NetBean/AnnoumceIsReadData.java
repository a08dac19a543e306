/*
 * Carries a single integer result code, rel, for an announcement read-state reply.
 */
package com.unicom.xiaozhi.network.NetBean;

import java.io.Serializable;

public class AnnoumceIsReadData implements Serializable {

    /**
     * Primitive int, so it reads 0 until set.
     */
    private int rel;

    public int getRel() {
        return rel;
    }

    public void setRel(int rel) {
        this.rel = rel;
    }
}
