/*
 * Describes one business hall by number, name, manager, mobile, address and map coordinates, all
 * held as strings behind plain accessors with no validation.
 */
package com.unicom.xiaozhi.network.NetBean;

import java.io.Serializable;

public class BusinessHall implements Serializable {
    /**
     * Spelled busiHallNumber with a capital H, unlike the busihall prefix of the other fields, and
     * its accessors follow that spelling, so callers must use getBusiHallNumber.
     */
    private String busiHallNumber;
    private String busihallName;
    private String busihallManager;
    private String busihallMobile;
    private String busihallAddress;
    /**
     * Longitude and latitude are strings, so callers must parse them before any numeric use, and
     * parsing null or non-numeric text fails.
     */
    private String longitude;
    private String latitude;

    public String getBusiHallNumber() {
        return busiHallNumber;
    }

    public void setBusiHallNumber(String busiHallNumber) {
        this.busiHallNumber = busiHallNumber;
    }

    public String getBusihallName() {
        return busihallName;
    }

    public void setBusihallName(String busihallName) {
        this.busihallName = busihallName;
    }

    public String getBusihallManager() {
        return busihallManager;
    }

    public void setBusihallManager(String busihallManager) {
        this.busihallManager = busihallManager;
    }

    public String getBusihallMobile() {
        return busihallMobile;
    }

    public void setBusihallMobile(String busihallMobile) {
        this.busihallMobile = busihallMobile;
    }

    public String getBusihallAddress() {
        return busihallAddress;
    }

    public void setBusihallAddress(String busihallAddress) {
        this.busihallAddress = busihallAddress;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }
}
