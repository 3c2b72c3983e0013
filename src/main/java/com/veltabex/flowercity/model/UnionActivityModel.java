/*
 * Holds one entry: id, title, image, a short description, a creation time string and the full
 * content. title, image and content have setters; activity_id, desc and createtime can only be
 * read.
 */
package com.veltabex.flowercity.model;

/**
 * 联盟活动 / 政策.
 */
public class UnionActivityModel {
    private int activity_id;
    private String title;
    private String image;
    private String desc;
    /**
     * Kept as the raw string, not parsed into a date.
     */
    private String createtime;
    private String content;

    public int getActivity_id() {
        return activity_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDesc() {
        return desc;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
