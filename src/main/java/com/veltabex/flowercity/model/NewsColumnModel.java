/*
 * Holds one news column, a numeric id and a display name. Two constructors serve columns parsed
 * from data and columns made in the app.
 */
package com.veltabex.flowercity.model;

public class NewsColumnModel {
    private int cate_id;
    private String cate_name;

    /**
     * Used for parsed columns; cate_id stays 0 until it is set.
     */
    public NewsColumnModel() {
    }

    /**
     * A local column such as "全部"; its cate_id stays 0.
     */
    public NewsColumnModel(String cate_name) {
        this.cate_name = cate_name;
    }

    public int getCate_id() {
        return cate_id;
    }

    public void setCate_id(int cate_id) {
        this.cate_id = cate_id;
    }

    public String getCate_name() {
        return cate_name;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }
}
