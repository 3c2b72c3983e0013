/*
 * Adds nothing to the standard player: both constructors only pass their arguments on, so all
 * setup comes from the caller.
 */
package com.veltabex.flowercity.view;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 选图时预览视频用的播放器：标准播放器，封面和点击封面播放由调用方设置。
 */
public class SampleVideo extends StandardGSYVideoPlayer {

    public SampleVideo(Context context) {
        super(context);
    }

    public SampleVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
