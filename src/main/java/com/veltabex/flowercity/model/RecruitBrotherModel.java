/*
 * Holds page text (title, subtitle, content) and share data (flag, url, image url). The text
 * fields are writable so callers can replace them, while the share fields stay as parsed.
 */
package com.veltabex.flowercity.model;

/**
 * 招募花木兄弟 page and its share data.
 */
public class RecruitBrotherModel {
    /**
     * The share flag is an int rather than a boolean, so callers compare it against codes.
     */
    private int is_share;
    private String title;
    private String subtitle;
    private String content;
    private String share_url;
    private String image_url;

    public int getIs_share() {
        return is_share;
    }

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getImage_url() {
        return image_url;
    }
}
