/*
 * Pluggable video-preview hook: implementations supply an alert dialog for a message, and a
 * fragment that plays a photo and reports its state to the listener.
 */
package com.norrotia.imagepicker.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.norrotia.imagepicker.OnPreviewVideoStateChangeListener;
import com.norrotia.imagepicker.model.Photo;

public interface VideoPreviewController {

    Dialog getAlertDialog(Context context, String message);

    /**
     * 自定义视频播放控制器
     *
     * @return Fragment
     */
    Fragment getVideoPreviewView(Photo photo, OnPreviewVideoStateChangeListener listener);

}
