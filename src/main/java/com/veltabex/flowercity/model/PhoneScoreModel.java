/*
 * Holds three integer values, need_score, score_num and is_need_get, with plain accessors; no
 * comparison between need_score and score_num happens here, so callers must make it themselves.
 */
package com.veltabex.flowercity.model;

public class PhoneScoreModel {
    private int need_score;
    private int score_num;
    private int is_need_get;

    public int getNeed_score() {
        return need_score;
    }

    public void setNeed_score(int need_score) {
        this.need_score = need_score;
    }

    public int getScore_num() {
        return score_num;
    }

    public void setScore_num(int score_num) {
        this.score_num = score_num;
    }

    public int getIs_need_get() {
        return is_need_get;
    }

    public void setIs_need_get(int is_need_get) {
        this.is_need_get = is_need_get;
    }
}
