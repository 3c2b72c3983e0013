/*
 * Hosts the ImageDataListFragment that is declared in its layout and passes it two intent extras,
 * video_id and openComment. The static startActivity overloads build that intent. initView reads
 * both extras into the fragment and then triggers its first load.
 */
package com.veltabex.flowercity.activity;

import android.content.Context;
import android.content.Intent;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.fragment.ImageDataListFragment;

public class VideoDetailActivity extends BaseActivity {

    private int video_id;
    private ImageDataListFragment fragment;


    public static void startActivity(Context context, int video_id) {
        // Opens the detail screen with the comment flag off.
        startActivity(context, video_id, false);
    }

    public static void startActivity(Context context, int video_id, boolean openComment) {
        Intent intent = new Intent(context, VideoDetailActivity.class);
        intent.putExtra("video_id", video_id);
        intent.putExtra("openComment", openComment);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        // The fragment is taken from the layout by id rather than added in code.
        fragment = (ImageDataListFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_video);
        // The default is the field's current value, 0, so an intent without video_id gives id 0.
        video_id = getIntent().getIntExtra("video_id", video_id);
        fragment.setVideo_id(video_id);
        boolean openComment = getIntent().getBooleanExtra("openComment", false);
        fragment.setOpenComment(openComment);

        // Refresh runs after both values are set, so the first load uses the right video and
        // comment flag.
        fragment.refresh(true);

    }


    @Override
    protected void initData() {

    }


    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_video_detail);
    }


    @Override
    protected void initListener() {

    }

}
