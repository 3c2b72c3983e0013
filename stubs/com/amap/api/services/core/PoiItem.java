/*
 * Stand-in for the AMap search SDK's PoiItem (not served by Maven Central): one place found by the
 * PoiSearch stand-in, read from its place list (field names as in stubs/data/places.json).
 */
package com.amap.api.services.core;

public class PoiItem {

    private String title;
    private String snippet;
    private String provinceName;
    private String cityName;
    private String adName;
    private String cityCode;
    private LatLonPoint latLonPoint;
    /** Metres from the centre of the search bound; -1 without a bound. */
    private int distance = -1;

    public String getTitle() {
        return title;
    }

    /** The street address. */
    public String getSnippet() {
        return snippet;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    /** The district. */
    public String getAdName() {
        return adName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }
}
