/*
 * Records a position in study material as a chain of ids from textbook group down to textbook,
 * unit and content, plus the unit name. It is Serializable and holds no logic. The ids default to
 * 0 when unset, and nothing here checks that they belong together.
 */
package com.veltabex.flowercity.model;

import java.io.Serializable;

public class StudyLastModel implements Serializable {
    private int textbook_group_id;
    private int textbook_id;
    private int unit_id;
    private int content_id;
    private String unit_name;

    public int getTextbook_group_id() {
        return textbook_group_id;
    }

    public void setTextbook_group_id(int textbook_group_id) {
        this.textbook_group_id = textbook_group_id;
    }

    public int getTextbook_id() {
        return textbook_id;
    }

    public void setTextbook_id(int textbook_id) {
        this.textbook_id = textbook_id;
    }

    public int getUnit_id() {
        return unit_id;
    }

    public void setUnit_id(int unit_id) {
        this.unit_id = unit_id;
    }

    public int getContent_id() {
        return content_id;
    }

    public void setContent_id(int content_id) {
        this.content_id = content_id;
    }

    /**
     * Unlike UnitModel.getUnit_name, this getter does not replace null with an empty string.
     */
    public String getUnit_name() {
        return unit_name;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }
}
