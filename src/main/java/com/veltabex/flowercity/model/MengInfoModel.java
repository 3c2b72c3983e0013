/*
 * Describes one application's state: its id, an int status, and the refusal time and reason,
 * stored as given.
 */
package com.veltabex.flowercity.model;

/**
 * 盟申请详情
 */

public class MengInfoModel {
    private int status;
    /**
     * refusal_time is an int, unlike the string times in the other models, so a caller must
     * convert it before showing it.
     */
    private int refusal_time; //拒绝时间
    private String refusal_cause; //拒绝原因
    private int apply_id;//申请ID

    public int getApply_id() {
        return apply_id;
    }

    public void setApply_id(int apply_id) {
        this.apply_id = apply_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRefusal_cause() {
        return refusal_cause;
    }

    public void setRefusal_cause(String refusal_cause) {
        this.refusal_cause = refusal_cause;
    }

    public int getRefusal_time() {
        return refusal_time;
    }

    public void setRefusal_time(int refusal_time) {
        this.refusal_time = refusal_time;
    }
}
