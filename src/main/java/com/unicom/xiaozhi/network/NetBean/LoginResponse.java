/*
 * Extends BaseBean with a LoginResponseData payload; the field is declared after its accessors.
 */
package com.unicom.xiaozhi.network.NetBean;

public class LoginResponse extends BaseBean {
    public LoginResponseData getData() {
        return data;
    }

    public void setData(LoginResponseData data) {
        this.data = data;
    }

    private LoginResponseData data;
}
