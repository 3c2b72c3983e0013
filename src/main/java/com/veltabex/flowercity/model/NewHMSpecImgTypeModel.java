/*
 * Holds one picture block: a position type, a ratio text, an image url and text content. The
 * four-argument constructor builds a block in full, while the empty one leaves it to be filled
 * later.
 */
package com.veltabex.flowercity.model;

/**
 * One picture block of a seedling spec: type is the block position, prop the ratio text.
 */
public class NewHMSpecImgTypeModel {
    private int type;
    private String prop;
    private String image;
    private String content;

    /**
     * Leaves type at 0 and every string null until setters or deserialization fill them.
     */
    public NewHMSpecImgTypeModel() {
    }

    public NewHMSpecImgTypeModel(int type, String prop, String image, String content) {
        this.type = type;
        this.prop = prop;
        this.image = image;
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * prop has no setter, so it keeps the value it got at construction or from parsing.
     */
    public String getProp() {
        return prop;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
