/*
 * Wraps the single imgName field from the upload response, with a getter and setter and no checks.
 */
package com.unicom.xiaozhi.network.NetBean;

import java.io.Serializable;

/**
 * 上传图片后服务器保存的图片名
 */
public class UploadPicResponseData implements Serializable {
    private String imgName;

    public String getImgName() {
        return imgName;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }
}
