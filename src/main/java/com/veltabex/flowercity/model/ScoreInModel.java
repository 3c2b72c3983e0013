/*
 * Holds one points change: a memo, a creation time and an int score. Only the score is writable.
 */
package com.veltabex.flowercity.model;

/**
 * 积分 change record.
 */
public class ScoreInModel {
    private String memo;
    private String createtime;
    private int score;

    public String getMemo() {
        return memo;
    }

    public String getCreatetime() {
        return createtime;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
