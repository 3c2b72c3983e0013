/*
 * Carries one place as text fields, plus a result flag and failure details. A caller fills in
 * whichever coordinates, region levels, address, city code and POI name it has. Nothing here
 * checks these fields or links them to each other, so any of them can stay null. Being
 * Serializable, the whole place can be passed on as one value.
 */
package com.veltabex.flowercity.model;

import java.io.Serializable;

/**
 * A located or picked place. Filled from the device location, a picked POI or the server's address
 * history; lat and lng are kept as text.
 */
public class LocationModel implements Serializable {
    /**
     * Starts false, so a new instance reads as a failed lookup until setSucess(true) is called.
     */
    private boolean sucess;
    private int fileCode;
    private String failMessage;
    /**
     * Coordinates are strings, so a caller that needs numbers must parse them and handle null.
     */
    private String lng;
    private String lat;
    private String country;
    private String province;
    private String city;
    private String district;
    private String address;
    /**
     * The city code is kept apart from the city name, so either one can be filled without the
     * other.
     */
    private String cityCode;
    private String poiName;

    public boolean isSucess() {
        return sucess;
    }

    public void setSucess(boolean sucess) {
        this.sucess = sucess;
    }

    public void setFileCode(int fileCode) {
        this.fileCode = fileCode;
    }

    public void setFailMessage(String failMessage) {
        this.failMessage = failMessage;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getPoiName() {
        return poiName;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }
}
