/*
 * Shared result envelope. The callbacks compare resultCode with AppConfig.successResultCode, and
 * the product list shows resultMsg as a toast on failure.
 */
package com.unicom.xiaozhi.network.NetBean;

import java.io.Serializable;

/**
 * 所有接口返回的公共部分，resultCode为"0"时成功
 */
public class BaseBean implements Serializable {
    private String resultCode;
    private String resultMsg;

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }
}
