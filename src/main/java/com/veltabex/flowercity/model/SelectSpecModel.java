/*
 * Holds one chosen specification as an id plus a raw value string, and splits that value at its
 * first comma into the part before and the part after it. It is Serializable and keeps no other
 * state.
 */
package com.veltabex.flowercity.model;

import android.text.TextUtils;

import java.io.Serializable;

public class SelectSpecModel implements Serializable {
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

    //获取第一个逗号前字符串
    public String getMiniValue() {
        if (!TextUtils.isEmpty(getSpec_value()) && getSpec_value().contains(",")) {
            int index = getSpec_value().indexOf(",");
            // A leading comma leaves nothing before it, so null is returned rather than an empty
            // string; e.g. ",5" gives null and "2,5" gives "2".
            if (index == 0) {
                return null;
            }
            return getSpec_value().substring(0, index);
        } else {
            return null;
        }
    }

    //获取第一个逗号后字符串
    public String getMaxValue() {
        if (!TextUtils.isEmpty(getSpec_value()) && getSpec_value().contains(",")) {
            // index points just past the first comma; when it equals the length the comma was
            // last, so "2," gives null, "2,5" gives "5" and "2,5,8" gives "5,8".
            int index = getSpec_value().indexOf(",") + 1;
            if (index == getSpec_value().length()) {
                return null;
            }
            return getSpec_value().substring(index);
        } else {
            return null;
        }
    }
}
