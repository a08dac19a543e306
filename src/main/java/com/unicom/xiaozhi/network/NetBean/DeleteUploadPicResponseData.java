/*
 * Carries an integer result code, rel, for a picture deletion reply.
 */
package com.unicom.xiaozhi.network.NetBean;

import java.io.Serializable;

public class DeleteUploadPicResponseData implements Serializable {
    /**
     * Public as well as accessor-backed, and 0 until assigned.
     */
    public int rel;

    public int getRel() {
        return rel;
    }

    public void setRel(int rel) {
        this.rel = rel;
    }
}
