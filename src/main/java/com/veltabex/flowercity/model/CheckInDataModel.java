/*
 * Holds a check-in count, an int is_checkin flag and the UserInfoModel list of users not yet
 * checked in. The flag's values are not defined here, and checkin_num is not tied to the list
 * size.
 */
package com.veltabex.flowercity.model;

import java.util.List;

public class CheckInDataModel {
    private int checkin_num;
    private int is_checkin;
    private List<UserInfoModel> not_check_student;

    public int getCheckin_num() {
        return checkin_num;
    }

    public void setCheckin_num(int checkin_num) {
        this.checkin_num = checkin_num;
    }

    public int getIs_checkin() {
        return is_checkin;
    }

    public void setIs_checkin(int is_checkin) {
        this.is_checkin = is_checkin;
    }

    public List<UserInfoModel> getNot_check_student() {
        return not_check_student;
    }

    public void setNot_check_student(List<UserInfoModel> not_check_student) {
        this.not_check_student = not_check_student;
    }
}
