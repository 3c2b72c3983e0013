/*
 * Holds one post that may carry a video URL, a list of image URLs or both. It also holds text, an
 * address, the author's name and avatar, two counters and a creation time string. Only video_id,
 * content, address and reply_num have setters, so reply_num is the only counter this class can
 * change.
 */
package com.veltabex.flowercity.model;

import java.util.List;

/**
 * 视频 / 图文 post.
 */
public class VideoModel {
    private int video_id;
    private String video_url;
    /**
     * Stays null when never set, so check for null before reading its size or elements.
     */
    private List<String> imgs_url;
    private String content;
    private String address;
    private String nickname;
    private String avatar;
    private int play_num;
    private int reply_num;
    /**
     * Kept as the raw string, not parsed.
     */
    private String createtime;

    public int getVideo_id() {
        return video_id;
    }

    public void setVideo_id(int video_id) {
        this.video_id = video_id;
    }

    public String getVideo_url() {
        return video_url;
    }

    public List<String> getImgs_url() {
        return imgs_url;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getPlay_num() {
        return play_num;
    }

    public int getReply_num() {
        return reply_num;
    }

    public void setReply_num(int reply_num) {
        this.reply_num = reply_num;
    }

    public String getCreatetime() {
        return createtime;
    }
}
