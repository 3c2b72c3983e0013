/*
 * Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (a video renderer, not served by Maven
 * Central): a plain view with the back, title, start, fullscreen and cover (thumb) views that keeps
 * the play state (source, title, normal / playing / paused) without decoding any video.
 * GSYVideoManager knows the player that plays. Written from the app's callers only.
 */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.io.File;
import java.util.Map;

public class StandardGSYVideoPlayer extends FrameLayout {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;

    protected String mUrl;
    protected String mTitle;
    protected File mCachePath;
    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected boolean mIfCurrentIsFullscreen;

    protected FrameLayout mThumbImageViewLayout;
    protected View mThumbImageView;
    protected ImageView mBackButton;
    protected TextView mTitleTextView;
    protected ImageView mStartButton;
    protected ImageView mFullscreenButton;

    private boolean mThumbPlay;
    /** Settings kept for the callers; the stand-in has no network, gestures or audio focus. */
    private boolean mNeedShowWifiTip = true;
    private boolean mIsTouchWiget = true;
    private boolean mAutoFullWithSize;
    private boolean mReleaseWhenLossAudio = true;
    private boolean mShowFullAnimation = true;
    private String mPlayTag = "";
    private int mPlayPosition = -22;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /** Builds the child views: cover underneath, top bar with back and title, start in the middle. */
    protected void init(Context context) {
        setBackgroundColor(Color.BLACK);
        int bar = (int) (40 * context.getResources().getDisplayMetrics().density);

        mThumbImageViewLayout = new FrameLayout(context);
        mThumbImageViewLayout.setOnClickListener(v -> {
            if (mThumbPlay) {
                startPlayLogic();
            }
        });
        addView(mThumbImageViewLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        mBackButton = new ImageView(context);
        mBackButton.setImageResource(android.R.drawable.ic_media_previous);
        top.addView(mBackButton, new LinearLayout.LayoutParams(bar, bar));
        mTitleTextView = new TextView(context);
        mTitleTextView.setTextColor(Color.WHITE);
        mTitleTextView.setSingleLine(true);
        top.addView(mTitleTextView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, bar, Gravity.TOP));

        mStartButton = new ImageView(context);
        mStartButton.setImageResource(android.R.drawable.ic_media_play);
        mStartButton.setOnClickListener(v -> {
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                onVideoPause();
            } else {
                startPlayLogic();
            }
        });
        addView(mStartButton, new LayoutParams(bar, bar, Gravity.CENTER));

        mFullscreenButton = new ImageView(context);
        mFullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        mFullscreenButton.setOnClickListener(v -> startWindowFullscreen(getContext(), false, false));
        addView(mFullscreenButton, new LayoutParams(bar, bar, Gravity.BOTTOM | Gravity.END));
    }

    /**
     * Takes the source and title. Returns false (and keeps the old source) for an empty url.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (mCurrentState != CURRENT_STATE_NORMAL) {
            release();
        }
        mUrl = url;
        mTitle = title;
        mTitleTextView.setText(title);
        return true;
    }

    /** Like setUp; the cache folder is kept, the headers are not needed by the stand-in. */
    public void setUpLazy(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        if (setUp(url, cacheWithPlay, title)) {
            mCachePath = cachePath;
        }
    }

    /** Starts playing the source set up; nothing happens without one. Any other player pauses. */
    public void startPlayLogic() {
        if (TextUtils.isEmpty(mUrl)) {
            return;
        }
        GSYVideoManager.setPlayingPlayer(this);
        setState(CURRENT_STATE_PLAYING);
    }

    /** The stand-in is prepared at once, so this plays straight away. */
    public void startAfterPrepared() {
        startPlayLogic();
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            setState(CURRENT_STATE_PAUSE);
        }
    }

    /** Continues a paused video where it stopped; the stand-in has no position to keep. */
    public void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            GSYVideoManager.setPlayingPlayer(this);
            setState(CURRENT_STATE_PLAYING);
        }
    }

    /** Back to the state before playing: cover shown, position lost. Called by GSYVideoManager. */
    public void release() {
        setState(CURRENT_STATE_NORMAL);
    }

    /**
     * Marks the player as full screen and returns it; the stand-in draws in place rather than in a
     * window of its own.
     */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        mIfCurrentIsFullscreen = true;
        return this;
    }

    protected void setState(int state) {
        mCurrentState = state;
        mStartButton.setImageResource(state == CURRENT_STATE_PLAYING
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        mThumbImageViewLayout.setVisibility(state == CURRENT_STATE_NORMAL ? VISIBLE : INVISIBLE);
    }

    /** The cover shown before playing; replaces any earlier one. */
    public void setThumbImageView(View view) {
        mThumbImageViewLayout.removeAllViews();
        mThumbImageView = view;
        if (view != null) {
            mThumbImageViewLayout.addView(view);
        }
    }

    /** Whether a tap on the cover starts playing. */
    public void setThumbPlay(boolean thumbPlay) {
        mThumbPlay = thumbPlay;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public void setNeedShowWifiTip(boolean needShowWifiTip) {
        mNeedShowWifiTip = needShowWifiTip;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
        mAutoFullWithSize = autoFullWithSize;
    }

    public void setReleaseWhenLossAudio(boolean releaseWhenLossAudio) {
        mReleaseWhenLossAudio = releaseWhenLossAudio;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    public void setPlayTag(String playTag) {
        mPlayTag = playTag;
    }

    public void setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
    }
}
