/*
 * Carries only the total page count. As an int, it defaults to 0 when the field is absent from the
 * JSON.
 */
package com.unicom.xiaozhi.network.NetBean;

import java.io.Serializable;

/**
 * 分页信息
 */
public class PageBean implements Serializable {
    private int totalPage;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
