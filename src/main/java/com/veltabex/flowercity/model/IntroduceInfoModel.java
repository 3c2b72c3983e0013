package com.veltabex.flowercity.model;

/**
 * 花木兄弟 application state; -1 means no application yet.
 */
public class IntroduceInfoModel {
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
