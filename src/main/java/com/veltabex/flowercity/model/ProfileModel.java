/*
 * Holds one sales payment row: category name, amount, status code and creation time text.
 */
package com.veltabex.flowercity.model;

/**
 * 销售款项 row of Sale/getlist.
 */
public class ProfileModel {
    private String cate_name;
    /**
     * The amount is a double, and status is a raw int code that callers read.
     */
    private double money;
    private int status;
    private String createtime;

    public String getCate_name() {
        return cate_name;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }

    public double getMoney() {
        return money;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCreatetime() {
        return createtime;
    }
}
