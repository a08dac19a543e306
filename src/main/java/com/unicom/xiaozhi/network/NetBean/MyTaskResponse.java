/*
 * Extends BaseBean with one MyTaskResponseData payload holding the MyTask list; data is null until
 * set.
 */
package com.unicom.xiaozhi.network.NetBean;

public class MyTaskResponse extends BaseBean {

    private MyTaskResponseData data;

    public MyTaskResponseData getData() {
        return data;
    }

    public void setData(MyTaskResponseData data) {
        this.data = data;
    }
}
