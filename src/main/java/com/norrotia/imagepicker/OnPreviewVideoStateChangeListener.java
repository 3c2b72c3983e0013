package com.norrotia.imagepicker;

/**
 * Handed to the host's video preview page (see VideoPreviewController) together with the video.
 * The app's preview page does not report through it, so it declares no callbacks.
 */
public interface OnPreviewVideoStateChangeListener {
}
