/*
 * Carries the list of uploaded pictures in imgJsonObj, a public field also exposed through
 * accessors and null until set.
 */
package com.unicom.xiaozhi.network.NetBean;

import java.io.Serializable;
import java.util.List;

public class GetUploadPicResponseData implements Serializable {
    public List<UploadedPicBean> imgJsonObj;

    public List<UploadedPicBean> getImgJsonObj() {
        return imgJsonObj;
    }

    public void setImgJsonObj(List<UploadedPicBean> imgJsonObj) {
        this.imgJsonObj = imgJsonObj;
    }
}
