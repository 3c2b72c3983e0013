/*
 * Fragment that previews one picked video. The factory stores the Photo in the arguments, and
 * onCreateView finds the player. onViewCreated points the player at the video's file path and sets
 * a cover image loaded by Glide. Playback pauses when the fragment pauses or becomes invisible,
 * for example when swiped away in a pager, and onDestroy releases every GSY player.
 */
package com.veltabex.flowercity.utils.imageselectcache;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorridex.baselib.utils.GlideApp;
import com.norrotia.imagepicker.OnPreviewVideoStateChangeListener;
import com.norrotia.imagepicker.model.Photo;
import com.norrotia.imagepicker.util.PathUtils;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.view.SampleVideo;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

public class VideoPreviewFragment extends Fragment {

    private static final String TAG = "VideoPreviewFragment";
    private static final String EXTRA_PHOTO = "extra_photo";

    OrientationUtils orientationUtils;
    SampleVideo videoPlayer;

    /**
     * The Photo is kept in the arguments so that it survives when the system re-creates the
     * fragment.
     */
    public static VideoPreviewFragment getInstance(Photo photo, OnPreviewVideoStateChangeListener onPreviewVideoStateChangeListener) {
        VideoPreviewFragment videoPreviewFragment = new VideoPreviewFragment();
        Bundle extra = new Bundle();
        extra.putParcelable(EXTRA_PHOTO, photo);
        videoPreviewFragment.setArguments(extra);
        return videoPreviewFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View itemView = inflater.inflate(R.layout.fragment_video_preview, container, false);
        videoPlayer = itemView.findViewById(R.id.video_player);
        return itemView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Photo photo = getArguments().getParcelable(EXTRA_PHOTO);
        // Without a photo the player is never set up. It then only shows its empty layout.
        if (photo == null) {
            return;
        }
        // The player needs a path, so the content URI is turned into one through PathUtils.
        videoPlayer.setUp(PathUtils.getPath(getContext(), photo.getContentUri()), true, "");

//增加封面
        ImageView imageView = new ImageView(getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setTag(R.id.load_img_placeholder, R.drawable.trans_bg);
        videoPlayer.setThumbImageView(imageView);

        videoPlayer.setThumbPlay(true);
        videoPlayer.setNeedShowWifiTip(false);
        // Glide decodes a frame of the video's content URI as a bitmap for the cover.
        GlideApp.with(getContext()).asBitmap().load(photo.getContentUri()).placeholder(R.color.transparent).into(imageView);
    }

    @Override
    public void onPause() {
        super.onPause();
        // videoPlayer is null until onCreateView has run.
        if (videoPlayer != null) {
            videoPlayer.onVideoPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops and releases every GSY player, not just this fragment's.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Pagers call this method before the view exists, hence the null check. A page swiped out
        // of sight stops playing.
        if (!isVisibleToUser && videoPlayer != null) {
            videoPlayer.onVideoPause();
        }
    }

}
