/*
 * Holds one promotional entry: an int type, a title, content text, an image string and a telephone
 * string.
 */
package com.veltabex.flowercity.model;

public class SpreadModel {
    /**
     * An int, unlike the other fields, so it reads 0 when never set.
     */
    private int type;
    private String title;
    private String content;
    private String img;
    private String tel;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    /**
     * tel has only a getter, so it stays null unless the field is written directly.
     */
    public String getTel() {
        return tel;
    }
}
