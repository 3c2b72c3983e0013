/*
 * Holds one target: its id, category name, requested quantity, spec requirement text and offer
 * count. Only cate_name and select can be changed through setters.
 */
package com.veltabex.flowercity.model;

/**
 * 招标标的. select is local.
 */
public class TargetModel {
    private int target_id;
    private String cate_name;
    private int goods_num;
    private String spec_ask;
    private int offer_num;
    /**
     * Starts false; setSelect is the only way this class changes it.
     */
    private boolean select;

    public int getTarget_id() {
        return target_id;
    }

    public String getCate_name() {
        return cate_name;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }

    public int getGoods_num() {
        return goods_num;
    }

    public String getSpec_ask() {
        return spec_ask;
    }

    public int getOffer_num() {
        return offer_num;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
