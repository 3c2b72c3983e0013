/*
 * Pairs a spec id with the value chosen for it. It is Serializable, so instances can be placed in
 * a Bundle or Intent as extras.
 */
package com.veltabex.flowercity.model;

import java.io.Serializable;

public class SpecRequestModel implements Serializable {
    private int spec_id;
    private String spec_value;

    public int getSpec_id() {
        return spec_id;
    }

    public void setSpec_id(int spec_id) {
        this.spec_id = spec_id;
    }

    public String getSpec_value() {
        return spec_value;
    }

    public void setSpec_value(String spec_value) {
        this.spec_value = spec_value;
    }
}
