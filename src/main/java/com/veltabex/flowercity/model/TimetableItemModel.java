/*
 * Represents one timetable entry: a week number, a day string, course and end flags as ints, and a
 * separate week title.
 */
package com.veltabex.flowercity.model;

public class TimetableItemModel {

    public TimetableItemModel() {
    }

    /**
     * Sets only weekTitle, leaving week and both flags at 0 and day null, so such an item carries
     * a title but no day data.
     */
    public TimetableItemModel(String weekTitle) {
        this.weekTitle = weekTitle;
    }

    private int week;
    private String day;
    private int is_course;
    private int is_end;
    private String weekTitle;

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public int getIs_course() {
        return is_course;
    }

    public void setIs_course(int is_course) {
        this.is_course = is_course;
    }

    public int getIs_end() {
        return is_end;
    }

    public void setIs_end(int is_end) {
        this.is_end = is_end;
    }

    public String getWeekTitle() {
        return weekTitle;
    }

    public void setWeekTitle(String weekTitle) {
        this.weekTitle = weekTitle;
    }
}
