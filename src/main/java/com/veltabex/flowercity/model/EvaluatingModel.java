/*
 * Holds one evaluation result: accuracy, fluency, completion, star and score as ints, the surmount
 * share, and a recording path. Values pass through the accessors unchanged, and nothing here
 * bounds them or derives one from another.
 */
package com.veltabex.flowercity.model;

public class EvaluatingModel {
    private int accuracy; //准确率
    private int fluency;  //流利
    private int completion; //完整
    private int star;     //星级
    private int score;    //评分
    /**
     * surmount is a whole number, so a share such as 87.5 has to be rounded before it is stored.
     */
    private int surmount;  //超过 %?的人
    private String voicePath; //录音路径

    public int getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(int accuracy) {
        this.accuracy = accuracy;
    }

    public int getFluency() {
        return fluency;
    }

    public void setFluency(int fluency) {
        this.fluency = fluency;
    }

    public int getCompletion() {
        return completion;
    }

    public void setCompletion(int completion) {
        this.completion = completion;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getSurmount() {
        return surmount;
    }

    public void setSurmount(int surmount) {
        this.surmount = surmount;
    }

    public String getVoicePath() {
        return voicePath;
    }

    public void setVoicePath(String voicePath) {
        this.voicePath = voicePath;
    }
}
