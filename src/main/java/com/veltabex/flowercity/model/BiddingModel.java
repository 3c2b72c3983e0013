/*
 * Holds one bidding record with its targets, contact, location, deadline and status fields. Two
 * display strings are built lazily and cached. getTargetDetail joins target category names with
 * commas, and getAddressDetail concatenates the province, city and area names. Both caches are
 * filled on first read, so later changes to target or to the location fields do not show until the
 * matching detail setter is called with null.
 */
package com.veltabex.flowercity.model;

import java.util.List;

public class BiddingModel {
    private List<TargetModel> target;
    private String contact;
    private String address;
    private String addressDetail;
    /**
     * Null means not yet computed; an empty string is a valid cached result for no targets.
     */
    private String targetDetail;
    /**
     * Quantity kept as a double, so fractional amounts are allowed.
     */
    private double purch_num;
    private String bidding_no;
    private String endtime;
    private String notice;
    /**
     * status and type are raw ints; this class gives them no meaning and no range.
     */
    private int status;
    private int offer_num;
    private String unit_name;
    private int type;
    private int bidding_id;
    private String province_name;
    private String city_name;
    private String area_name;
    private String announce;
    private String contract_temp;

    public int getBidding_id() {
        return bidding_id;
    }

    public void setBidding_id(int bidding_id) {
        this.bidding_id = bidding_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUnit_name() {
        return unit_name;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public double getPurch_num() {
        return purch_num;
    }

    public void setPurch_num(double purch_num) {
        this.purch_num = purch_num;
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

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getOffer_num() {
        return offer_num;
    }

    public void setOffer_num(int offer_num) {
        this.offer_num = offer_num;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public List<TargetModel> getTarget() {
        return target;
    }

    public void setTarget(List<TargetModel> target) {
        this.target = target;
    }

    public String getBidding_no() {
        return bidding_no;
    }

    public void setBidding_no(String bidding_no) {
        this.bidding_no = bidding_no;
    }

    public String getTargetDetail() {
        // Only null triggers the join; after the first call the cached string is returned even if
        // target was replaced.
        if (targetDetail == null) {
            if (target == null || target.size() == 0) {
                // A null list and an empty list both cache "", so the join is not retried.
                setTargetDetail("");
            } else {
                String detail = "";
                for (TargetModel list : target) {
                    // Null entries are skipped and add no separator.
                    if (null == list) {
                        continue;
                    }
                    // The comma is added only once detail is non-empty, so targets A, null, B give
                    // "A,B".
                    detail += (detail.length() > 0 ? "," : "") + list.getCate_name();
                }
                setTargetDetail(detail);
            }

        }
        return targetDetail;
    }

    public void setTargetDetail(String targetDetail) {
        this.targetDetail = targetDetail;
    }

    public String getAddressDetail() {
        if (addressDetail == null) {
            // Parts are joined with no separator and null parts become "", so Jiangsu, Suzhou and
            // null give "JiangsuSuzhou". All three null caches "", which is not null and so is
            // never recomputed.
            setAddressDetail((getProvince_name() == null ? "" : getProvince_name()) + (getCity_name() == null ? "" : getCity_name()) + (getArea_name() == null ? "" : getArea_name()));
        }
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public String getAnnounce() {
        return announce;
    }

    public void setAnnounce(String announce) {
        this.announce = announce;
    }

    public String getContract_temp() {
        return contract_temp;
    }

    public void setContract_temp(String contract_temp) {
        this.contract_temp = contract_temp;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }
}
