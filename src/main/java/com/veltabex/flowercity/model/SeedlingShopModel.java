/*
 * Holds a shop summary: its name, credit grade, is_union flag and run_num count. Being
 * Serializable, it can be passed on as one value.
 */
package com.veltabex.flowercity.model;

import java.io.Serializable;

public class SeedlingShopModel implements Serializable {
    private String shop_name;
    /**
     * credit_grade and run_num have getters only, so they keep their parsed values. Only the name
     * and is_union can be changed.
     */
    private int credit_grade;
    private int is_union;
    private int run_num;

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public int getCredit_grade() {
        return credit_grade;
    }

    public int getIs_union() {
        return is_union;
    }

    public void setIs_union(int is_union) {
        this.is_union = is_union;
    }

    public int getRun_num() {
        return run_num;
    }
}
