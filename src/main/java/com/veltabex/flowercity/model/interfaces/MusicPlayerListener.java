/*
 * Single callback reporting playback progress together with the total duration.
 */
package com.veltabex.flowercity.model.interfaces;

public interface MusicPlayerListener {

    void onProgressChange(int progress, int duration);
}
