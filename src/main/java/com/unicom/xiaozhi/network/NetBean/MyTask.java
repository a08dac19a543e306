/*
 * A data item with icon, name, count and target address. Unlike FunctionEntrance, its hasRight is
 * an int, so checks compare with 1 rather than a string.
 */
package com.unicom.xiaozhi.network.NetBean;

import java.io.Serializable;

/**
 * 我的任务/我的推荐的一项，hasRight为1时有权限
 */
public class MyTask implements Serializable {
    private String imgUrl;
    private String name;
    /**
     * Primitive int, so a missing count reads as 0 after Gson parsing.
     */
    private int count;
    private int hasRight;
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

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getHasRight() {
        return hasRight;
    }

    public void setHasRight(int hasRight) {
        this.hasRight = hasRight;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }
}
