/*
 * Holds one counted row with an int id and a String num. Only id and back have setters. setBack
 * returns this, so it can be chained inside an expression such as list.add(model.setBack(true)).
 */
package com.veltabex.flowercity.model;

/**
 * A region with its count. back and showAll are local row flags.
 */
public class StatisModel {
    private int id;
    private String name;
    private String num;
    private boolean back;
    /**
     * There is no setter here, so this reads false unless the field is written directly.
     */
    private boolean showAll;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }

    public boolean isBack() {
        return back;
    }

    public StatisModel setBack(boolean back) {
        this.back = back;
        return this;
    }

    public boolean isShowAll() {
        return showAll;
    }
}
