/*
 * Extends BaseBean, adding a data field whose DeleteUploadPicResponseData holds the deletion
 * result code.
 */
package com.unicom.xiaozhi.network.NetBean;

public class DeleteUploadedPicResponse extends BaseBean {
    private DeleteUploadPicResponseData data;

    public DeleteUploadPicResponseData getData() {
        return data;
    }

    public void setData(DeleteUploadPicResponseData data) {
        this.data = data;
    }
}
