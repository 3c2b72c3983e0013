/*
 * Holds one topic: id, title, image, body text and a use count. It is Serializable, so it can go
 * into a Bundle. Only topic_id has a setter.
 */
package com.veltabex.flowercity.model;

import java.io.Serializable;

public class TopicModel implements Serializable {
    private int topic_id;
    private String topic_title;
    private String topic_image;
    private String topic_content;
    private int use_num;

    public int getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(int topic_id) {
        this.topic_id = topic_id;
    }

    public String getTopic_title() {
        return topic_title;
    }

    public String getTopic_image() {
        return topic_image;
    }

    public String getTopic_content() {
        return topic_content;
    }

    public int getUse_num() {
        return use_num;
    }
}
