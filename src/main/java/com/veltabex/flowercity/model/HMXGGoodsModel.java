/*
 * One goods item offered by a service provider, with an id, name, image and a double price; price
 * is the only field that can be changed here.
 */
package com.veltabex.flowercity.model;

import java.io.Serializable;

/**
 * 花木兄弟 service goods.
 */
public class HMXGGoodsModel implements Serializable {
    private int user_goods_id;
    private String goods_name;
    private String goods_image;
    private double price;

    public int getUser_goods_id() {
        return user_goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_image() {
        return goods_image;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
