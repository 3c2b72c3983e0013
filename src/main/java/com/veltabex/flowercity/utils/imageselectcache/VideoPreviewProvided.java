/*
 * Gives the image picker this app's video preview screens: a VideoPreviewFragment for each photo,
 * and the app's CommonAlertDialog for messages.
 */
package com.veltabex.flowercity.utils.imageselectcache;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.dorridex.baselib.view.CommonAlertDialog;
import com.norrotia.imagepicker.OnPreviewVideoStateChangeListener;
import com.norrotia.imagepicker.model.Photo;
import com.norrotia.imagepicker.widget.VideoPreviewController;

public class VideoPreviewProvided implements VideoPreviewController {
    @Override
    public Fragment getVideoPreviewView(Photo photo, OnPreviewVideoStateChangeListener onPreviewVideoStateChangeListener) {

        // Passes the photo and listener to the fragment's factory.
        return VideoPreviewFragment.getInstance(photo, onPreviewVideoStateChangeListener);
    }

    @Override
    public Dialog getAlertDialog(Context context, String msg) {

        // Builds a new dialog each time. The caller is responsible for showing it.
        return new CommonAlertDialog(context, msg);
    }
}
