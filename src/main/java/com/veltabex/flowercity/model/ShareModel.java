package com.veltabex.flowercity.model;

/**
 * Carries the data for one share action: a title, subtitle and image address, a generic share
 * link, and a group of wx-prefixed fields for user name, path, mini-program type and url. It is a
 * plain bean with no logic. Every field starts as null or 0 until a setter fills it, and nothing
 * here checks that the fields agree with each other.
 */
public class ShareModel {
    private String title;
    private String subtitle;
    private String imageUrl;
    private String wxUserName;
    private String wxPath;
    /**
     * A plain int with no range check; it reads 0 when never set, so callers cannot tell an unset
     * value from an explicit 0.
     */
    private int wxMiniProgramType;
    private String wxUrl;
    private String shareUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getWxUserName() {
        return wxUserName;
    }

    public void setWxUserName(String wxUserName) {
        this.wxUserName = wxUserName;
    }

    public String getWxPath() {
        return wxPath;
    }

    public void setWxPath(String wxPath) {
        this.wxPath = wxPath;
    }

    public int getWxMiniProgramType() {
        return wxMiniProgramType;
    }

    public void setWxMiniProgramType(int wxMiniProgramType) {
        this.wxMiniProgramType = wxMiniProgramType;
    }

    public String getWxUrl() {
        return wxUrl;
    }

    public void setWxUrl(String wxUrl) {
        this.wxUrl = wxUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
