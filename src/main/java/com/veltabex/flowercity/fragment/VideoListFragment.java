/*
 * Runs a vertical feed that shows one video per page. ViewPagerLayoutManager reports the selected
 * page, and the fragment moves its single SimpleVideoView into that page, starts playback and
 * reports the play to "Video/play". Under MainActivity the list comes from "Video/index" in pages
 * of 20, and under VideoDetailActivity it comes from "Video/detail" for video_id. Both kinds of
 * reply reach the same onSuccess, which filters the entries and fills the adapter. The first load
 * happens only after the host calls refresh(true), and page becomes -1 once no more data is
 * expected.
 */
package com.veltabex.flowercity.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorridex.baselib.entity.BaseResponse;
import com.dorridex.baselib.entity.DefaultResponse;
import com.dorridex.baselib.utils.CommonUtils;
import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.activity.BaseFragment;
import com.veltabex.flowercity.activity.MainActivity;
import com.veltabex.flowercity.activity.VideoDetailActivity;
import com.veltabex.flowercity.adapter.VideoListAdapter;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.VideoModel;
import com.veltabex.flowercity.model.interfaces.OnViewPagerListener;
import com.veltabex.flowercity.response.VideoDetailResponse;
import com.veltabex.flowercity.response.VideoIndexResponse;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.utils.ViewPagerLayoutManager;
import com.veltabex.flowercity.view.SimpleVideoView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.List;

public class VideoListFragment extends BaseFragment implements OnViewPagerListener, HttpRequest.OnNetworkListener {

    @BindView(R.id.view_title_bg)
    View viewTitleBg;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    private VideoListAdapter adapter;
    private ViewPagerLayoutManager layoutManager;
    /**
     * One player instance is reused for every page and moved between item containers.
     */
    private SimpleVideoView videoView;
    private int page = 0;
    private int pageSize = 20;
    /**
     * -1 means nothing has played yet, which onSuccess uses to start the first item automatically.
     */
    private int mCurrentPosition = -1;
    /**
     * Used only by the "Video/detail" request, so set it before the first load.
     */
    private int video_id = 0;
    /**
     * One-shot flag: the next successful load opens the comment view and clears it.
     */
    private boolean openComment = false;

    private boolean visibility;
    /**
     * Stops duplicate loads during prefetch. onSuccess clears it, while onFail clears it only for
     * index responses.
     */
    private boolean onLoadData = false;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_video_list;
    }

    @Override
    protected void initView() {

        if (getActivity() instanceof MainActivity) {
            // Sizes the title background to the status bar height, and hides back because the feed
            // sits inside the main screen.
            if (MainActivity.statusBar) {
                ViewGroup.LayoutParams layoutParams = viewTitleBg.getLayoutParams();
                layoutParams.height = MainActivity.statusBarHeight;
                viewTitleBg.setLayoutParams(layoutParams);
            }
            ivBack.setVisibility(View.GONE);
        } else if (getActivity() instanceof VideoDetailActivity) {
            ivBack.setVisibility(View.VISIBLE);
        }

        videoView = new SimpleVideoView(mContext);
        videoView.setIsTouchWiget(false);

        adapter = new VideoListAdapter(mContext, recyclerView);
        layoutManager = new ViewPagerLayoutManager(mContext, LinearLayoutManager.VERTICAL);
        layoutManager.setOnViewPagerListener(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onInitComplete() {
    }

    @Override
    public void onPageRelease(boolean isNext, int position) {
    }

    @Override
    public void onPageSelected(int position, boolean fromUser) {
        // Repeated reports for the same page are ignored so the playing video is not restarted.
        if (mCurrentPosition == position) return;
        mCurrentPosition = position;
        startPlay(position);
    }

    private void startPlay(int position) {
        final VideoModel video = adapter.getItem(position);

        if (video == null) return;

        // Takes the first child the RecyclerView currently holds and treats it as the selected
        // page.
        FrameLayout container = (FrameLayout) recyclerView.getChildAt(0).findViewById(R.id.container);

        // A view can have only one parent, and addView throws if the player is still attached to
        // the previous page's container.
        ViewParent parent = videoView.getParent();
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(videoView);
        }
        container.addView(videoView);

        videoView.setUpLazy(video.getVideo_url(), true, CommonUtils.getDiskCacheFile(mContext), null, "");
        videoView.startPlayLogic();

        player(video.getVideo_id());

        if (getActivity() instanceof MainActivity) {
            // Prefetches when fewer than 3 items remain after this one. With 20 items, position 17
            // leaves 3 and does not load, but position 18 leaves 2 and loads the next page.
            if (adapter.getItemCount() - position < 3 && !onLoadData) {
                getData();
            }
        }
    }

    private void player(int videoId) {
        new HttpRequest<DefaultResponse>()
                .with(getActivity())
                .setApiCode("Video/play")
                .addParam("token", App.getToken())
                .addParam("video_id", videoId)
                .setListener(this)
                .start(new DefaultResponse());
    }

    private void playerPosition(final int position) {
        // Out-of-range positions are ignored, which includes an empty adapter.
        if (position < 0) return;
        if (adapter.getItemCount() <= position) return;
        // The scroll is posted, and selection waits a further 200 ms so the scrolled page is laid
        // out before startPlay reads child 0.
        recyclerView.post(() -> {
            recyclerView.scrollToPosition(position);
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    onPageSelected(position, false);
                }
            }, 200);
        });
    }

    private void getData() {
        // page -1 means the end was reached, and only a tap on the empty view resets it.
        if (page < 0) {
            return;
        }
        onLoadData = true;
        if (getActivity() instanceof MainActivity) {
            new HttpRequest<VideoIndexResponse>()
                    .with(getActivity())
                    .setApiCode("Video/index")
                    .addParam("token", App.getToken())
                    .addParam("lng", App.getLng())
                    .addParam("lat", App.getLat())
                    .addParam("p", page)
                    .addParam("psize", pageSize)
                    .setListener(this)
                    .start(new VideoIndexResponse());
        } else if (getActivity() instanceof VideoDetailActivity) {
            new HttpRequest<VideoDetailResponse>()
                    .with(getActivity())
                    .setApiCode("Video/detail")
                    .addParam("token", App.getToken())
                    .addParam("video_id", video_id)
                    .setListener(this)
                    .start(new VideoDetailResponse());
        }
    }

    @Override
    public void onSuccess(BaseResponse response) {
        // Replies from "Video/play" arrive here too, because this fragment is their listener, and
        // they are ignored.
        if (!(response instanceof VideoIndexResponse) && !(response instanceof VideoDetailResponse)) return;
        onLoadData = false;
        List<VideoModel> list;
        if (response instanceof VideoIndexResponse) {
            list = ((VideoIndexResponse) response).list;
        } else {
            list = ((VideoDetailResponse) response).list;
        }
        // An empty reply marks the end with page -1. The empty view is shown for the detail
        // screen, or for the main feed only on its first page, and in both cases it becomes
        // tappable to retry.
        if (list == null || list.size() == 0) {
            if (getActivity() instanceof VideoDetailActivity) {
                tvEmpty.setVisibility(View.VISIBLE);
                tvEmpty.setOnClickListener(this);
            } else if (getActivity() instanceof MainActivity && page == 0) {
                tvEmpty.setVisibility(View.VISIBLE);
                tvEmpty.setText("当前没有最新动态");
                tvEmpty.setOnClickListener(this);
            }
            page = -1;
            return;
        }
        tvEmpty.setVisibility(View.GONE);
        List<VideoModel> videoModels = new ArrayList<>();
        for (VideoModel videoModel : list) {
            // Entries that are null or have no video URL are dropped, and if none remain this also
            // counts as the end.
            if (videoModel == null || TextUtils.isEmpty(videoModel.getVideo_url())) continue;
            videoModels.add(videoModel);
        }
        if (videoModels.size() == 0) {
            page = -1;
            return;
        }
        // Page 0 replaces the list and later pages append. For example, the first load sends p=0,
        // calls setList and leaves page at 1, and the next load sends p=1 and appends.
        if (page > 0) {
            adapter.addMore(videoModels);
        } else {
            adapter.setList(videoModels);
        }
        page++;
        // Autoplay starts only when the host marked the fragment visible and nothing has played
        // yet.
        if (visibility && mCurrentPosition < 0) {
            playerPosition(0);
        }
        if (openComment) {
            openComment = false;
            // The delay lets the new items lay out first, and the guard skips the call if the
            // screen is finishing or the views are gone.
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() == null || getActivity().isFinishing() || adapter == null || recyclerView == null)
                        return;
                    adapter.showComment();
                }
            }, 200);
        }
    }

    @Override
    public void onFail(String s, BaseResponse response) {
        // Only index failures are reported, so detail and play failures are ignored here.
        if (!(response instanceof VideoIndexResponse)) return;
        onLoadData = false;
        HCUtils.loadFail(mContext, response);
    }

    public void refresh(boolean visibility) {
        this.visibility = visibility;
        if (visibility) {
            if (adapter.getItemCount() == 0) {
                getData();
            }
        } else {
            // Hiding the fragment pauses the shared GSY player, while showing it loads data only
            // when the list is empty.
            GSYVideoManager.onPause();
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.tv_empty) {
            // Retry works only while visible and empty, and it resets page from -1 to 0 so getData
            // runs again.
            if (!visibility) return;
            if (adapter.getItemCount() == 0) {
                page = 0;
                getData();
            }
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        getActivity().finish();
    }

    public void setVideo_id(int video_id) {
        this.video_id = video_id;
    }

    public void setOpenComment(boolean openComment) {
        this.openComment = openComment;
    }
}
