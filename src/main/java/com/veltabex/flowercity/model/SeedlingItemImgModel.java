/*
 * Groups a list of image urls under one title. Being Serializable, a list of groups can be passed
 * on as one value.
 */
package com.veltabex.flowercity.model;

import java.io.Serializable;
import java.util.List;

public class SeedlingItemImgModel implements Serializable {
    private String title;
    private List<String> image;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getImage() {
        return image;
    }

    /**
     * Stores the given list reference itself, so later changes the caller makes to that list show
     * up here.
     */
    public void setImage(List<String> image) {
        this.image = image;
    }
}
