/*
 * One home page function entrance, with icon, name, permission flag and target address. The
 * fragment's entrance list is filled from the response's icon array.
 */
package com.unicom.xiaozhi.network.NetBean;

import java.io.Serializable;

/**
 * 首页功能入口，hasRight等于HAS_RIGHT时有权限
 */
public class FunctionEntrance implements Serializable {
    /**
     * Permission is a string comparison with this constant, unlike MyTask, where hasRight is an
     * int.
     */
    public static final String HAS_RIGHT = "1";

    private String imgUrl;
    private String name;
    private String hasRight;
    private String targetUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHasRight() {
        return hasRight;
    }

    public void setHasRight(String hasRight) {
        this.hasRight = hasRight;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }
}
