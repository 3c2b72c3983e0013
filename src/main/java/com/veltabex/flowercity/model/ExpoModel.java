/*
 * Holds one expo as the server sends it: name, cover and gallery images, and event and application
 * date strings. It also carries the count of applied shops, an applied flag, description content,
 * areas and a seconds value. Only end_date, content, area and thisTime have setters.
 */
package com.veltabex.flowercity.model;

import java.util.List;

/**
 * 花木节. diff_sec counts seconds from the moment kept in thisTime, which the responses set to the
 * parse time; it is not sent by the server.
 */
public class ExpoModel {
    private int expo_id;
    private String expo_name;
    private String expo_image;
    private List<String> expo_images;
    private String start_date;
    private String end_date;
    private String apply_start_date;
    private String apply_end_date;
    private int apply_shop_num;
    /**
     * A numeric flag as sent; compare it with the server's codes rather than treating it as a
     * boolean.
     */
    private int is_apply;
    private String content;
    /**
     * Has no setter, so this value stays as parsed while thisTime can be reset.
     */
    private long diff_sec;
    private List<String> area;
    /**
     * Its unit is whatever callers of setThisTime use; this class only stores the value.
     */
    private long thisTime;

    public int getExpo_id() {
        return expo_id;
    }

    public String getExpo_name() {
        return expo_name;
    }

    public String getExpo_image() {
        return expo_image;
    }

    public List<String> getExpo_images() {
        return expo_images;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getApply_start_date() {
        return apply_start_date;
    }

    public String getApply_end_date() {
        return apply_end_date;
    }

    public int getApply_shop_num() {
        return apply_shop_num;
    }

    public int getIs_apply() {
        return is_apply;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getDiff_sec() {
        return diff_sec;
    }

    public List<String> getArea() {
        return area;
    }

    public void setArea(List<String> area) {
        this.area = area;
    }

    public long getThisTime() {
        return thisTime;
    }

    public void setThisTime(long thisTime) {
        this.thisTime = thisTime;
    }
}
