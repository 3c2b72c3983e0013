package com.veltabex.flowercity.model;

import java.io.Serializable;

/**
 * Holds one service type, an id and a name, plus a writable select flag. Being Serializable, a
 * chosen list can be passed on as one value.
 */
public class ServiceTypeModel implements Serializable {
    private int type_id;
    private String type_name;
    /**
     * Defaults to false, so parsed types start unselected.
     */
    private boolean select;

    public int getType_id() {
        return type_id;
    }

    public String getType_name() {
        return type_name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
