/*
 * Holds one message: its id, title, text, a creation time string and six int fields for routing
 * and context. Only title, content, jump_type, relation_id and type have setters. user_msg_id,
 * createtime, mate_type, user_type and select_page can only be read here.
 */
package com.veltabex.flowercity.model;

/**
 * 系统消息; also the extra of a push. A positive jump_type picks the screen to open.
 */
public class SystemMessageModel {
    private int user_msg_id;
    private String title;
    private String content;
    private String createtime;
    /**
     * Defaults to 0 when it is never set, which is not positive, so such a message selects no
     * screen to open.
     */
    private int jump_type;
    private int relation_id;
    private int mate_type;
    private int user_type;
    private int type;
    /**
     * Has no setter, so it reads 0 unless the field is written directly.
     */
    private int select_page;

    public int getUser_msg_id() {
        return user_msg_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public int getJump_type() {
        return jump_type;
    }

    public void setJump_type(int jump_type) {
        this.jump_type = jump_type;
    }

    public int getRelation_id() {
        return relation_id;
    }

    public void setRelation_id(int relation_id) {
        this.relation_id = relation_id;
    }

    public int getMate_type() {
        return mate_type;
    }

    public int getUser_type() {
        return user_type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSelect_page() {
        return select_page;
    }
}
