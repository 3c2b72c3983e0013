/*
 * Groups a user's info, as a UserInfoModel, with a list of PostsModel entries. Both are stored by
 * reference and default to null.
 */
package com.veltabex.flowercity.model;

import java.util.List;

public class UserIndexModel {
    private UserInfoModel user;
    private List<PostsModel> moment;

    public UserInfoModel getUser() {
        return user;
    }

    public void setUser(UserInfoModel user) {
        this.user = user;
    }

    public List<PostsModel> getMoment() {
        return moment;
    }

    public void setMoment(List<PostsModel> moment) {
        this.moment = moment;
    }
}
