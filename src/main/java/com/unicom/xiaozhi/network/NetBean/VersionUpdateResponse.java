/*
 * Extends BaseBean with one VersionUpdateData payload; getData returns null until setData is
 * called.
 */
package com.unicom.xiaozhi.network.NetBean;

public class VersionUpdateResponse extends BaseBean {
    private VersionUpdateData data;

    public VersionUpdateData getData() {
        return data;
    }

    public void setData(VersionUpdateData data) {
        this.data = data;
    }
}
