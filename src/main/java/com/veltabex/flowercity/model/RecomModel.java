/*
 * Describes one recommendation entry by a moment id, a title, a subtitle and a picture string, all
 * stored and returned exactly as set with no defaults, so every string stays null until its setter
 * runs.
 */
package com.veltabex.flowercity.model;

public class RecomModel {
    private int moment_id;
    private String recom_title;
    private String recom_subtitle;
    private String pic;

    public int getMoment_id() {
        return moment_id;
    }

    public void setMoment_id(int moment_id) {
        this.moment_id = moment_id;
    }

    public String getRecom_title() {
        return recom_title;
    }

    public void setRecom_title(String recom_title) {
        this.recom_title = recom_title;
    }

    public String getRecom_subtitle() {
        return recom_subtitle;
    }

    public void setRecom_subtitle(String recom_subtitle) {
        this.recom_subtitle = recom_subtitle;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
