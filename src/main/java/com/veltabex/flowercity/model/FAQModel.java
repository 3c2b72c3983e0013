/*
 * A help question with an id, title and content, plus a kf object that getKf returns as is and
 * that is null when absent.
 */
package com.veltabex.flowercity.model;

public class FAQModel {
    private int question_id;
    private String title;
    private String content;
    private KFModel kf;

    public int getQuestion_id() {
        return question_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public KFModel getKf() {
        return kf;
    }
}
