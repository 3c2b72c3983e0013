/*
 * Holds the support contact details as three strings (online_time text, manual_time text and a
 * phone number), each returned unchanged.
 */
package com.veltabex.flowercity.model;

public class KFModel {
    private String online_time;
    private String manual_time;
    private String tel;

    public String getOnline_time() {
        return online_time;
    }

    public void setOnline_time(String online_time) {
        this.online_time = online_time;
    }

    public String getManual_time() {
        return manual_time;
    }

    public void setManual_time(String manual_time) {
        this.manual_time = manual_time;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
