/*
 * Summarizes clock-in figures for one class room: its id and name, the class size, and the counts
 * of clocked and not-clocked members. It offers an empty constructor for filling through setters
 * and a four-argument one for direct construction.
 */
package com.veltabex.flowercity.model;

public class TeacherClockInModel {
    private String classRoomId;
    private String classRoom;

    private int classSize;
    private int clockCount;
    private int unClockCount;

    public TeacherClockInModel() {
    }

    /**
     * Leaves classRoomId null, so it must be set separately. The counts are stored as given, with
     * no check that clockCount plus unClockCount equals classSize; e.g. ("A", 30, 25, 5) and ("A",
     * 30, 25, 9) are both accepted.
     */
    public TeacherClockInModel(String classRoom, int classSize, int clockCount, int unClockCount) {
        this.classRoom = classRoom;
        this.classSize = classSize;
        this.clockCount = clockCount;
        this.unClockCount = unClockCount;
    }

    public String getClassRoomId() {
        return classRoomId;
    }

    public void setClassRoomId(String classRoomId) {
        this.classRoomId = classRoomId;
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
}
