/*
 * Holds a unit's id, name, title and price title. Its three string getters never return null: when
 * a field is null on read, they store an empty string through the setter and return it.
 */
package com.veltabex.flowercity.model;

import java.io.Serializable;

public class UnitModel implements Serializable {
    private int unit_id;
    private String unit_name;
    private String unit_title;
    private String price_title;

    public int getUnit_id() {
        return unit_id;
    }

    public void setUnit_id(int unit_id) {
        this.unit_id = unit_id;
    }

    public String getUnit_name() {
        // The empty string is written back, so reading changes the object itself. A later setter
        // call with null is again replaced on the next read.
        if (unit_name == null) setUnit_name("");
        return unit_name;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }

    public String getUnit_title() {
        if (unit_title == null) setUnit_title("");
        return unit_title;
    }

    public void setUnit_title(String unit_title) {
        this.unit_title = unit_title;
    }

    public String getPrice_title() {
        if (price_title == null) setPrice_title("");
        return price_title;
    }

    public void setPrice_title(String price_title) {
        this.price_title = price_title;
    }
}
