/*
 * Holds one news item: an id, a title, image urls, the creation time as text, the read_num and
 * zan_num counts, the is_zan flag and body text. Only the id, content, zan_num and is_zan have
 * setters, so a caller can update these on the shown object in place.
 */
package com.veltabex.flowercity.model;

import java.util.List;

/**
 * 资讯.
 */
public class NewsModel {
    private int info_id;
    private String info_title;
    /**
     * There is no setter, so this list is null until deserialization fills it.
     */
    private List<String> info_images;
    private String createtime;
    private int read_num;
    private int zan_num;
    /**
     * Kept as an int flag. Nothing here ties it to zan_num, so each must be set on its own.
     */
    private int is_zan;
    private String content;

    public int getInfo_id() {
        return info_id;
    }

    public void setInfo_id(int info_id) {
        this.info_id = info_id;
    }

    public String getInfo_title() {
        return info_title;
    }

    public List<String> getInfo_images() {
        return info_images;
    }

    public String getCreatetime() {
        return createtime;
    }

    public int getRead_num() {
        return read_num;
    }

    public int getZan_num() {
        return zan_num;
    }

    public void setZan_num(int zan_num) {
        this.zan_num = zan_num;
    }

    public int getIs_zan() {
        return is_zan;
    }

    public void setIs_zan(int is_zan) {
        this.is_zan = is_zan;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
