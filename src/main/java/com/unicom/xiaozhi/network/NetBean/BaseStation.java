/*
 * Describes one nearby cell base station by business hall number, LAC and cell id, plus two offset
 * values, yDey and xDey, all kept as strings.
 */
package com.unicom.xiaozhi.network.NetBean;

import java.io.Serializable;

public class BaseStation implements Serializable {
    private String busihallNumber;
    private String lacid;       //基站lac信息
    private String cellid;      //基站cellid信息
    private String yDey;        //纬度偏差
    private String xDey;        //精度偏差


    public String getBusihallNumber() {
        return busihallNumber;
    }

    public void setBusihallNumber(String mBusihallNumber) {
        busihallNumber = mBusihallNumber;
    }

    public String getLacid() {
        return lacid;
    }

    public void setLacid(String mLacid) {
        lacid = mLacid;
    }

    public String getCellid() {
        return cellid;
    }

    public void setCellid(String mCellid) {
        cellid = mCellid;
    }

    /**
     * The accessors keep the lowercase prefix as getyDey/setyDey and getxDey/setxDey, so renaming
     * the fields or methods changes the exact names every caller must use.
     */
    public String getyDey() {
        return yDey;
    }

    public void setyDey(String mYDey) {
        yDey = mYDey;
    }

    public String getxDey() {
        return xDey;
    }

    public void setxDey(String mXDey) {
        xDey = mXDey;
    }
}
