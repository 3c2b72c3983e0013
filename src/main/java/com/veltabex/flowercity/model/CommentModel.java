/*
 * One video comment with the author's avatar and nickname, the text, the time and the like state.
 */
package com.veltabex.flowercity.model;

/**
 * 视频评论.
 */
public class CommentModel {
    private int reply_id;
    private String avatar;
    private String nickname;
    private String reply_content;
    private String createtime;
    /**
     * is_zan and zan_num are the only fields with setters; change them together so the liked flag
     * and the count stay consistent.
     */
    private int is_zan;
    private int zan_num;

    public int getReply_id() {
        return reply_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getReply_content() {
        return reply_content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public int getIs_zan() {
        return is_zan;
    }

    public void setIs_zan(int is_zan) {
        this.is_zan = is_zan;
    }

    public int getZan_num() {
        return zan_num;
    }

    public void setZan_num(int zan_num) {
        this.zan_num = zan_num;
    }
}
