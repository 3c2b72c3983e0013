/*
 * Holds a classroom label, a count and a selection flag, with no logic beyond getters and setters.
 */
package com.veltabex.flowercity.model;

public class ClassRoomModel {
    private String classRom;
    private int classCount;
    /**
     * Selection state; setSelect writes it and isSelect reads it, and it defaults to false.
     */
    private boolean isSelect;

    public String getClassRom() {
        return classRom;
    }

    public void setClassRom(String classRom) {
        this.classRom = classRom;
    }

    public int getClassCount() {
        return classCount;
    }

    public void setClassCount(int classCount) {
        this.classCount = classCount;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
