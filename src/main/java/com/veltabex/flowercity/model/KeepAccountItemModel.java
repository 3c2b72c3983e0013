/*
 * Holds one goods line: category and spec names, a count, a unit price and a subtotal. Being
 * Serializable, it can travel inside a larger record. The subtotal is stored, not computed here,
 * so a caller that changes the count or price must set it as well.
 */
package com.veltabex.flowercity.model;

import java.io.Serializable;

/**
 * 记账 goods line. It is serialized with KeepAccountModel.
 */
public class KeepAccountItemModel implements Serializable {
    private String cate_name;
    private String spec_name;
    private int number;
    private double unit_price;
    /**
     * Kept apart from number and unit_price: a count of 3 at a price of 2.5 shows 7.5 only after
     * setSub_total(7.5) is called.
     */
    private double sub_total;

    public String getCate_name() {
        return cate_name;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }

    public String getSpec_name() {
        return spec_name;
    }

    public void setSpec_name(String spec_name) {
        this.spec_name = spec_name;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public double getUnit_price() {
        return unit_price;
    }

    public void setUnit_price(double unit_price) {
        this.unit_price = unit_price;
    }

    public double getSub_total() {
        return sub_total;
    }

    public void setSub_total(double sub_total) {
        this.sub_total = sub_total;
    }
}
