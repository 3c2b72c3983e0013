/*
 * A user summary of id, nickname and avatar. It has only getters, so nothing here changes it.
 */
package com.veltabex.flowercity.model;

public class UserHeadModel {
    private int user_id;
    private String nickname;
    private String avatar;

    public int getUser_id() {
        return user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }
}
