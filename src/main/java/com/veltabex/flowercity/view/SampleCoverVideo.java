/*
 * Adds one setter to the standard player that resizes three of its buttons through their existing
 * layout params.
 */
package com.veltabex.flowercity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 视频播放页的播放器：标准播放器，控制按钮的大小可以调整。
 */
public class SampleCoverVideo extends StandardGSYVideoPlayer {

    public SampleCoverVideo(Context context) {
        super(context);
    }

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the back, start and fullscreen buttons to this height in pixels; they stay square.
     */
    public void setBtnHeight(int height) {
        setSize(mBackButton, height);
        setSize(mStartButton, height);
        setSize(mFullscreenButton, height);
    }

    private void setSize(View view, int size) {
        // A missing button, or one without layout params, is skipped.
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            return;
        }
        lp.width = size;
        lp.height = size;
        // Setting the params back requests a new layout; changing the fields alone would not be
        // applied.
        view.setLayoutParams(lp);
    }
}
