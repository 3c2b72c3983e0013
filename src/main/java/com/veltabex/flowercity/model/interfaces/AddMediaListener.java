/*
 * Callback contract for add-image, add-video and delete actions, each keyed by an item position.
 */
package com.veltabex.flowercity.model.interfaces;

public interface AddMediaListener {

    void clickAddImg(int pos);

    void clickAddVideo(int pos);

    void clickDelete(int pos);
}
