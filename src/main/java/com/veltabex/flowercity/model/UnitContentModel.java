/*
 * Holds one piece of unit content: an id, its text, an optional picture, an audio range and a
 * select flag. The audio range is given as separate hour, minute, second and millisecond fields
 * for both start and end. It is Serializable and has no logic, and the time parts are stored as
 * given and never combined or checked here.
 */
package com.veltabex.flowercity.model;

import java.io.Serializable;

public class UnitContentModel implements Serializable {
    private int content_id;
    private String content;

    /**
     * Start and end are each split into four ints with no range check, so nothing here stops a
     * minute of 75 or an end earlier than the start. Any combining into a single offset, and any
     * validation, happens in callers.
     */
    private int audio_start_hour;
    private int audio_start_minute;
    private int audio_start_sec;
    private int audio_start_ms;
    private int audio_end_hour;
    private int audio_end_minute;
    private int audio_end_sec;
    private int audio_end_ms;
    private String picture_image;

    /**
     * Defaults to false. The field is named isSelect, not select as in ShopModel and SpecModel, so
     * code that maps values by field name must use isSelect for this class.
     */
    private boolean isSelect;

    public int getContent_id() {
        return content_id;
    }

    public void setContent_id(int content_id) {
        this.content_id = content_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getAudio_start_hour() {
        return audio_start_hour;
    }

    public void setAudio_start_hour(int audio_start_hour) {
        this.audio_start_hour = audio_start_hour;
    }

    public int getAudio_start_minute() {
        return audio_start_minute;
    }

    public void setAudio_start_minute(int audio_start_minute) {
        this.audio_start_minute = audio_start_minute;
    }

    public int getAudio_start_sec() {
        return audio_start_sec;
    }

    public void setAudio_start_sec(int audio_start_sec) {
        this.audio_start_sec = audio_start_sec;
    }

    public int getAudio_start_ms() {
        return audio_start_ms;
    }

    public void setAudio_start_ms(int audio_start_ms) {
        this.audio_start_ms = audio_start_ms;
    }

    public int getAudio_end_hour() {
        return audio_end_hour;
    }

    public void setAudio_end_hour(int audio_end_hour) {
        this.audio_end_hour = audio_end_hour;
    }

    public int getAudio_end_minute() {
        return audio_end_minute;
    }

    public void setAudio_end_minute(int audio_end_minute) {
        this.audio_end_minute = audio_end_minute;
    }

    public int getAudio_end_sec() {
        return audio_end_sec;
    }

    public void setAudio_end_sec(int audio_end_sec) {
        this.audio_end_sec = audio_end_sec;
    }

    public int getAudio_end_ms() {
        return audio_end_ms;
    }

    public void setAudio_end_ms(int audio_end_ms) {
        this.audio_end_ms = audio_end_ms;
    }

    public String getPicture_image() {
        return picture_image;
    }

    public void setPicture_image(String picture_image) {
        this.picture_image = picture_image;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
