/*
 * Describes one specification field: an id, a name, a required flag, a unit name, a type number, a
 * list of type options and a current value. It is Serializable and holds no logic beyond the
 * select flag's default.
 */
package com.veltabex.flowercity.model;

import java.io.Serializable;
import java.util.List;

public class SpecModel implements Serializable {
    private int spec_id;
    private String spec_name;
    private int is_requir;
    private String spec_unit_name;
    private int spec_type;
    /**
     * The list is stored by reference as given, and the getter hands out that same list, so
     * changes made through it show up in this model.
     */
    private List<String> spec_type_list;
    private String spec_value;
    /**
     * Defaults to true, unlike the select flags of ShopModel and UnitContentModel, which start
     * false. A new instance therefore counts as selected until setSelect(false) is called.
     */
    private boolean select = true;

    public int getSpec_id() {
        return spec_id;
    }

    public void setSpec_id(int spec_id) {
        this.spec_id = spec_id;
    }

    public String getSpec_name() {
        return spec_name;
    }

    public void setSpec_name(String spec_name) {
        this.spec_name = spec_name;
    }

    public int getIs_requir() {
        return is_requir;
    }

    public void setIs_requir(int is_requir) {
        this.is_requir = is_requir;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getSpec_unit_name() {
        return spec_unit_name;
    }

    public void setSpec_unit_name(String spec_unit_name) {
        this.spec_unit_name = spec_unit_name;
    }

    public int getSpec_type() {
        return spec_type;
    }

    public void setSpec_type(int spec_type) {
        this.spec_type = spec_type;
    }

    public List<String> getSpec_type_list() {
        return spec_type_list;
    }

    public void setSpec_type_list(List<String> spec_type_list) {
        this.spec_type_list = spec_type_list;
    }

    public String getSpec_value() {
        return spec_value;
    }

    public void setSpec_value(String spec_value) {
        this.spec_value = spec_value;
    }
}
