/*
 * Holds a user's real-name verification record: the submitted name, id number and document image
 * URLs, plus numeric type and status codes and a refusal_cause text.
 */
package com.veltabex.flowercity.model;

import java.util.List;

/**
 * 实名认证状态.
 */
public class AuthStatusModel {
    private int type;
    /**
     * type and status are the only fields with setters; the rest keep their deserialized values.
     */
    private int status;
    private String name;
    private String id_number;
    private List<String> attr_images;
    private String refusal_cause;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public String getId_number() {
        return id_number;
    }

    public List<String> getAttr_images() {
        return attr_images;
    }

    public String getRefusal_cause() {
        return refusal_cause;
    }
}
