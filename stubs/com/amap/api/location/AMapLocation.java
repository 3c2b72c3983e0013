/*
 * Stand-in for the AMap location SDK's AMapLocation (not served by Maven Central): one fix with its
 * address parts, or an error code (0 means success). Built by the AMapLocationClient stand-in.
 */
package com.amap.api.location;

public class AMapLocation {

    int errorCode;
    String errorInfo = "success";
    double latitude;
    double longitude;
    String country;
    String province;
    String city;
    String district;
    String street;
    String streetNum;
    String cityCode;
    String adCode;
    String address;
    String poiName;

    AMapLocation() {
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNum() {
        return streetNum;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getAddress() {
        return address;
    }

    public String getPoiName() {
        return poiName;
    }
}
