/*
 * Holds the signed-in user's identity, two separate tokens, score, balances and a set of status
 * flags. The is_* fields, shop_live and auth_type are ints rather than booleans, so callers
 * compare them against numbers. Only mobile, score, is_union, is_shop and shop_name have setters;
 * they are the only fields this class lets a caller change in place.
 */
package com.veltabex.flowercity.model;

/**
 * 登录用户信息. Money amounts are doubles; SharedPreferencesUtils.setUser stores the other fields.
 */
public class UserInfoModel {
    private int user_id;
    private String nickname;
    private String mobile;
    private String avatar;
    /**
     * token and ry_token are two independent strings; a copy of the user must carry both.
     */
    private String token;
    private String ry_token;
    private int score;
    /**
     * money, credit_balance and credit_quota are doubles, so arithmetic on them is inexact: 0.1 +
     * 0.2 gives 0.30000000000000004. Round before display or equality checks.
     */
    private double money;
    private int is_credit;
    private double credit_balance;
    private double credit_quota;
    private int credit_grade;
    /**
     * is_vip is an int flag, and vip_level is a separate number read alongside it.
     */
    private int is_vip;
    private int vip_level;
    private int is_union;
    private int auth_type;
    private int is_shop;
    private String shop_name;
    private int shop_live;
    /**
     * Kept as the raw string, with no parsing into a time value.
     */
    private String prevtime;
    private int is_service;

    public int getUser_id() {
        return user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getToken() {
        return token;
    }

    public String getRy_token() {
        return ry_token;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public double getMoney() {
        return money;
    }

    public int getIs_credit() {
        return is_credit;
    }

    public double getCredit_balance() {
        return credit_balance;
    }

    public double getCredit_quota() {
        return credit_quota;
    }

    public int getCredit_grade() {
        return credit_grade;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public int getVip_level() {
        return vip_level;
    }

    public int getIs_union() {
        return is_union;
    }

    public void setIs_union(int is_union) {
        this.is_union = is_union;
    }

    public int getAuth_type() {
        return auth_type;
    }

    public int getIs_shop() {
        return is_shop;
    }

    public void setIs_shop(int is_shop) {
        this.is_shop = is_shop;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public int getShop_live() {
        return shop_live;
    }

    public String getPrevtime() {
        return prevtime;
    }

    public int getIs_service() {
        return is_service;
    }
}
