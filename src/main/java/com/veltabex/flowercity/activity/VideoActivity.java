/*
 * Plays one video, given by URL, in a SampleCoverVideo player with its own back image. Callers use
 * the static startActivity helper, which puts the URL in the intent. initView reads the URL back,
 * closes the screen if it is empty, configures the player and starts playback once the player is
 * prepared.
 */
package com.veltabex.flowercity.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorridex.baselib.utils.CommonUtils;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.view.SampleCoverVideo;

/**
 * 播放视频
 */
public class VideoActivity extends BaseActivity {


    @BindView(R.id.video_view)
    SampleCoverVideo videoView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    String videoUrl;

    /**
     * Use this helper so the extra's key matches the one initView reads.
     */
    public static void startActivity(Context context, String videoUrl) {
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra("videoUrl", videoUrl);
        context.startActivity(intent);
    }


    @Override
    protected void initView() {
        videoUrl = getIntent().getStringExtra("videoUrl");
        // A missing or empty URL closes the screen before the player is touched.
        if (TextUtils.isEmpty(videoUrl)) {
            finish();
            return;
        }
        videoView.getTitleTextView().setVisibility(View.GONE);
        videoView.getBackButton().setVisibility(View.GONE);
        // The player's own fullscreen button is replaced by one that opens the window fullscreen
        // mode.
        videoView.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                videoView.startWindowFullscreen(mContext, false, true);
            }
        });
        videoView.setPlayTag(String.valueOf(hashCode()));
        videoView.setPlayPosition(0);
        videoView.setAutoFullWithSize(true);
        //音频焦点冲突时是否释放
        videoView.setReleaseWhenLossAudio(false);
        //全屏动画
        videoView.setShowFullAnimation(true);
        //非全屏时是否可以滑动调节
        videoView.setIsTouchWiget(false);
        videoView.setBtnHeight(CommonUtils.dip2px(mContext, 46));
        // The URL is handed over lazily and playback starts only after the player has prepared it.
        videoView.setUpLazy(videoUrl, true, null, null, null);
        videoView.startAfterPrepared();
    }



    @Override
    protected void initData() {

    }


    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_video);
    }


    @Override
    protected void initListener() {

    }

    /**
     * The back image behaves like the system back key.
     */
    @OnClick(R.id.iv_back)
    public void onClick() {
        onBackPressed();
    }
}
