/*
 * Holds one logistics trace entry: a station text and a time text.
 */
package com.veltabex.flowercity.model;

/**
 * 物流信息
 */

public class CourierInfoModel {
    private String AcceptStation;
    private String AcceptTime;

    public String getAcceptStation() {
        return AcceptStation;
    }

    public void setAcceptStation(String acceptStation) {
        // The capitalised field differs from the parameter only by case, so this assignment
        // reaches the field without using this.
        AcceptStation = acceptStation;
    }

    public String getAcceptTime() {
        return AcceptTime;
    }

    public void setAcceptTime(String acceptTime) {
        AcceptTime = acceptTime;
    }
}
