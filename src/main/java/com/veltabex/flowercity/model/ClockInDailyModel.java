/*
 * Holds one day's clock-in summary for a classroom: size, clocked and unclocked counts, rates and
 * a user list. Counts and rates are stored as given, not derived from each other. If no user list
 * was set, it is filled with placeholders on first read.
 */
package com.veltabex.flowercity.model;

import java.util.ArrayList;
import java.util.List;

public class ClockInDailyModel {
    private String date;
    private String classRoom;
    private int classSize;
    private int clockCount;             // 打卡数
    private int unClockCount;           // 未打卡数
    /**
     * Rates are ints, so any fraction must be rounded by whoever sets them.
     */
    private int clockRate;              // 打卡率
    private int commentRate;            // 评论率
    private List<UserInfoModel> userInfoModels;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getClassRoom() {
        return classRoom;
    }

    public void setClassRoom(String classRoom) {
        this.classRoom = classRoom;
    }

    public int getClassSize() {
        return classSize;
    }

    public void setClassSize(int classSize) {
        this.classSize = classSize;
    }

    public int getClockCount() {
        return clockCount;
    }

    public void setClockCount(int clockCount) {
        this.clockCount = clockCount;
    }

    public int getUnClockCount() {
        return unClockCount;
    }

    public void setUnClockCount(int unClockCount) {
        this.unClockCount = unClockCount;
    }

    public int getClockRate() {
        return clockRate;
    }

    public void setClockRate(int clockRate) {
        this.clockRate = clockRate;
    }

    public int getCommentRate() {
        return commentRate;
    }

    public void setCommentRate(int commentRate) {
        this.commentRate = commentRate;
    }

    public List<UserInfoModel> getUserInfoModels() {
        // A null list is replaced by ten blank UserInfoModel entries and kept, so later calls
        // return that same list; setting null again causes a fresh fill.
        if (userInfoModels == null) {
            userInfoModels = new ArrayList<>();
            for (int i = 0; i < 10; i++) {
                userInfoModels.add(new UserInfoModel());
            }
        }
        return userInfoModels;
    }

    public void setUserInfoModels(List<UserInfoModel> userInfoModels) {
        this.userInfoModels = userInfoModels;
    }
}
