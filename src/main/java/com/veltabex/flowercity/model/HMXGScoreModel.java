/*
 * Holds one rating of a 花木兄弟: the rater's avatar and nickname, the rating time and text, and a
 * star score. It has getters only, so its values stay as parsed.
 */
package com.veltabex.flowercity.model;

/**
 * 对花木兄弟的评价.
 */
public class HMXGScoreModel {
    private String avatar;
    private String nickname;
    private String eval_time;
    private String eval_content;
    /**
     * The score is a double, so it can hold a fractional star value.
     */
    private double star;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getEval_time() {
        return eval_time;
    }

    public String getEval_content() {
        return eval_content;
    }

    public double getStar() {
        return star;
    }
}
