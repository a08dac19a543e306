/*
 * Result of linking uploaded pictures. res is kept as text, so callers compare strings rather than
 * numbers.
 */
package com.unicom.xiaozhi.network.NetBean;

import java.io.Serializable;

/**
 * 关联图片结果，res为"1"时成功
 */
public class CorrelationUploadPicResponseData implements Serializable {
    private String res;

    public String getRes() {
        return res;
    }

    public void setRes(String res) {
        this.res = res;
    }
}
