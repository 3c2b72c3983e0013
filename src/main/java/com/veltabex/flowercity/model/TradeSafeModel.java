/*
 * Holds an image reference and its text. It is Serializable for Bundle use, and only image has a
 * setter.
 */
package com.veltabex.flowercity.model;

import java.io.Serializable;

/**
 * 交易保障 note of a listing.
 */
public class TradeSafeModel implements Serializable {
    private String image;
    private String words;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getWords() {
        return words;
    }
}
