/*
 * Holds membership details: a member flag and level, an auth type, two button-visibility flags,
 * text times for start, expiry and payment, and a day count until expiry. The flags are ints
 * defaulting to 0 and the times are raw strings. The class does no parsing, so expires_day is not
 * derived from vip_expires_time here and the two can disagree.
 */
package com.veltabex.flowercity.model;

public class VipInfoModel {
    private int is_vip;
    private int vip_level;
    private int auth_type;
    /**
     * The visibility flags are ints, not booleans; nothing here says which values mean shown.
     */
    private int show_renew_button;
    private int show_levelup_button;
    private String vip_time;
    private String vip_expires_time;
    /**
     * A plain int stored as received, with no lower bound, so it may be 0 or negative.
     */
    private int expires_day;
    private String vip_pay_time;

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public int getVip_level() {
        return vip_level;
    }

    public void setVip_level(int vip_level) {
        this.vip_level = vip_level;
    }

    public int getAuth_type() {
        return auth_type;
    }

    public void setAuth_type(int auth_type) {
        this.auth_type = auth_type;
    }

    public int getShow_renew_button() {
        return show_renew_button;
    }

    public void setShow_renew_button(int show_renew_button) {
        this.show_renew_button = show_renew_button;
    }

    public int getShow_levelup_button() {
        return show_levelup_button;
    }

    public void setShow_levelup_button(int show_levelup_button) {
        this.show_levelup_button = show_levelup_button;
    }

    public String getVip_time() {
        return vip_time;
    }

    public void setVip_time(String vip_time) {
        this.vip_time = vip_time;
    }

    public String getVip_expires_time() {
        return vip_expires_time;
    }

    public void setVip_expires_time(String vip_expires_time) {
        this.vip_expires_time = vip_expires_time;
    }

    public int getExpires_day() {
        return expires_day;
    }

    public void setExpires_day(int expires_day) {
        this.expires_day = expires_day;
    }

    public String getVip_pay_time() {
        return vip_pay_time;
    }

    public void setVip_pay_time(String vip_pay_time) {
        this.vip_pay_time = vip_pay_time;
    }
}
