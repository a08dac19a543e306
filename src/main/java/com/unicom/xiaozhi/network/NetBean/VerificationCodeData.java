/*
 * Extends BaseBean with one VerificationCode payload and a toString that prints only that payload.
 */
package com.unicom.xiaozhi.network.NetBean;

public class VerificationCodeData extends BaseBean {

    private VerificationCode data;

    public VerificationCode getData() {
        return data;
    }

    public void setData(VerificationCode data) {
        this.data = data;
    }

    /**
     * VerificationCode has no toString of its own, so the payload prints as its class name and
     * hash code, or as null when unset; no BaseBean fields are included.
     */
    @Override
    public String toString() {
        return "VerificationCodeData{" +
                "data=" + data +
                '}';
    }
}
