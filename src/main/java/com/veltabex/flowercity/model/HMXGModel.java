/*
 * Describes a service provider: identity, region and address parts, distance, service types,
 * deposit, rating, recommendation text and images, order counts and visit time. Two derived
 * strings are built lazily from those fields and cached. A selection flag and a showTime label are
 * held for display. The object is Serializable, so the cached strings travel with it.
 */
package com.veltabex.flowercity.model;

import com.dorridex.baselib.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 花木兄弟 (service provider). It travels inside SeedlingModel, so it stays Serializable.
 * addressDetail, distanceDetail, showTime and select are local and are not sent by the server.
 */
public class HMXGModel implements Serializable {
    private int service_user_id;
    /**
     * An int here, while other models carry relation_id as a string.
     */
    private int relation_id;
    private String nickname;
    private String avatar;
    private String desc;
    private String province_name;
    private String city_name;
    private String area_name;
    private String address;
    private String city;
    private double distance;
    private List<String> types;
    private List<String> service_type;
    private double deposit;
    private double eval_score;
    private int is_recom;
    private String recom_text;
    private List<String> recom_images;
    private int consign_order_num;
    private int service_order_num;
    private String visit_time;
    /**
     * Both stay null until their getter first runs; null is what marks them as not yet built.
     */
    private String addressDetail;
    private String distanceDetail;
    private String showTime;
    /**
     * A plain local flag with no effect on other fields; setSelect is the only way it changes.
     */
    private boolean select;

    public int getService_user_id() {
        return service_user_id;
    }

    public void setService_user_id(int service_user_id) {
        this.service_user_id = service_user_id;
    }

    public int getRelation_id() {
        return relation_id;
    }

    public void setRelation_id(int relation_id) {
        this.relation_id = relation_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getDesc() {
        return desc;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public List<String> getTypes() {
        return types;
    }

    public List<String> getService_type() {
        return service_type;
    }

    public double getDeposit() {
        return deposit;
    }

    public double getEval_score() {
        return eval_score;
    }

    public int getIs_recom() {
        return is_recom;
    }

    public String getRecom_text() {
        return recom_text;
    }

    public List<String> getRecom_images() {
        return recom_images;
    }

    public int getConsign_order_num() {
        return consign_order_num;
    }

    public int getService_order_num() {
        return service_order_num;
    }

    public String getVisit_time() {
        return visit_time;
    }

    public String getShowTime() {
        return showTime;
    }

    /**
     * Returns this so further calls can be made on the same model in one expression.
     */
    public HMXGModel setShowTime(String showTime) {
        this.showTime = showTime;
        return this;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * Built once from the region parts and the address, then cached.
     */
    public String getAddressDetail() {
        // The null check settles the text on the first call: calling setProvince_name,
        // setCity_name, setArea_name or setAddress afterwards does not change what is returned.
        // Null parts become empty, so "P", null, "A", "D" gives "PAD" rather than text containing
        // null.
        if (addressDetail == null) {
            addressDetail = (province_name == null ? "" : province_name) + (city_name == null ? "" : city_name)
                    + (area_name == null ? "" : area_name) + (address == null ? "" : address);
        }
        return addressDetail;
    }

    /**
     * Formatted once from distance, then cached.
     */
    public String getDistanceDetail() {
        if (distanceDetail == null) {
            // Computed on the first call only, so a later setDistance leaves the cached text
            // unchanged; StringUtils.getDistance does the formatting.
            distanceDetail = StringUtils.getDistance(distance);
        }
        return distanceDetail;
    }
}
