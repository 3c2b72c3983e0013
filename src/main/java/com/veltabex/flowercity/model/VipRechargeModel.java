/*
 * Holds one recharge option for a VIP level: its id, level number, name, price and level_up_price,
 * with both amounts as doubles. Only price has a setter.
 */
package com.veltabex.flowercity.model;

public class VipRechargeModel {
    private int recharge_id;
    private int level;
    private String level_name;
    private double price;
    private double level_up_price;

    public int getRecharge_id() {
        return recharge_id;
    }

    public int getLevel() {
        return level;
    }

    public String getLevel_name() {
        return level_name;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getLevel_up_price() {
        return level_up_price;
    }
}
