/*
 * Represents one recharge option by its id, a double price and a give value kept as free text
 * rather than a number, so it is never parsed or summed here.
 */
package com.veltabex.flowercity.model;

public class ScorePayModel {
    private int recharge_id;
    private double price;
    private String give;

    public int getRecharge_id() {
        return recharge_id;
    }

    public void setRecharge_id(int recharge_id) {
        this.recharge_id = recharge_id;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getGive() {
        return give;
    }

    public void setGive(String give) {
        this.give = give;
    }
}
