/*
 * Holds one study report entry: date and time as display strings, and an int count that has no
 * setter and defaults to 0.
 */
package com.veltabex.flowercity.model;

public class StudyReportModel {
    private String date;
    private String time;
    private int count;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getCount() {
        return count;
    }
}
