/*
 * Changes the standard player's setup: after the parent's init, the back, title and fullscreen
 * controls are hidden, and a click on the view switches between playing and paused.
 */
package com.veltabex.flowercity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 竖屏视频列表里的简洁播放器：没有返回、标题和全屏按钮，点一下画面暂停或继续播放。
 */
public class SimpleVideoView extends StandardGSYVideoPlayer {

    public SimpleVideoView(Context context) {
        this(context, null);
    }

    public SimpleVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        // The controls are only touched after super.init has run.
        super.init(context);
        mBackButton.setVisibility(View.GONE);
        mTitleTextView.setVisibility(View.GONE);
        mFullscreenButton.setVisibility(View.GONE);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCurrentState == CURRENT_STATE_PLAYING) {
                    onVideoPause();
                } else if (mCurrentState == CURRENT_STATE_PAUSE) {
                    onVideoResume();
                } else {
                    // Any state other than playing or paused starts playback.
                    startPlayLogic();
                }
            }
        });
    }
}
