/*
 * Shows a vertical, page-at-a-time feed of image posts and moves one shared ImageListView into
 * whichever page is selected. The layout manager reports page changes to onPageSelected, which
 * fills the shared view with the post's images and reports the view through Video/play. Inside
 * MainActivity it loads topic pages from Video/index, asking for the next page once the user is
 * within three items of the end. Inside VideoDetailActivity it loads one Video/detail result. The
 * page counter and the onLoadData flag are shared by getData and setData so that only one load
 * runs at a time and loading stops after an empty result.
 */
package com.veltabex.flowercity.fragment;

import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorridex.baselib.entity.BaseResponse;
import com.dorridex.baselib.entity.DefaultResponse;
import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.activity.BaseFragment;
import com.veltabex.flowercity.activity.MainActivity;
import com.veltabex.flowercity.activity.VideoDetailActivity;
import com.veltabex.flowercity.adapter.ImageListAdapter;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.VideoModel;
import com.veltabex.flowercity.model.interfaces.OnViewPagerListener;
import com.veltabex.flowercity.response.VideoDetailResponse;
import com.veltabex.flowercity.response.VideoIndexResponse;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.utils.ViewPagerLayoutManager;
import com.veltabex.flowercity.widget.ImageListView;

import java.util.ArrayList;
import java.util.List;

public class ImageDataListFragment extends BaseFragment implements OnViewPagerListener,HttpRequest.OnNetworkListener {
	@BindView(R.id.recycler_view)
	RecyclerView recyclerView;
	@BindView(R.id.tv_empty)
	TextView tvEmpty;
	@BindView(R.id.iv_back)
	ImageView ivBack;

	ImageListAdapter adapter;
	private ViewPagerLayoutManager layoutManager;
	/**
	 * A single image view is created once and moved between pages rather than bound into every
	 * item.
	 */
	private ImageListView videoView;
	/**
	 * Index of the next page to request; -1 means loading has stopped until a tap on the empty
	 * text resets it to 0.
	 */
	private int page = 0;
	private int pageSize = 20;
	/**
	 * Starts at -1 so the first successful load knows nothing has been shown yet and selects
	 * position 0.
	 */
	private int mCurrentPosition = -1; // 当前播放的位置
	private int topic_id = 0;
	private int video_id = 0;
	/**
	 * Works once: setData clears it after the first successful load.
	 */
	private boolean openComment = false;
	/**
	 * Guards against a second Video/index request while one is in flight; startPlay checks it.
	 */
	private boolean onLoadData = false; // 正在请求数据

	@Override
	protected int getLayoutResource() {
		return R.layout.fragment_image_data_list;
	}

	@Override
	protected void initView() {
		if (getActivity() instanceof MainActivity) {
			ivBack.setVisibility(View.GONE);
		} else if (getActivity() instanceof VideoDetailActivity) {
			ivBack.setVisibility(View.VISIBLE);
		}
		videoView = new ImageListView(mContext);
		adapter = new ImageListAdapter(mContext,recyclerView);
		layoutManager = new ViewPagerLayoutManager(mContext, OrientationHelper.VERTICAL);
		layoutManager.setOnViewPagerListener(this);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(adapter);
	}

	@Override
	protected void initData() {
		if (getActivity() instanceof MainActivity) {
			refresh(true);
		}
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
	public void onPageSelected(int position, boolean isBottom) {
		// The layout manager can report the same page again; skipping it avoids moving the view
		// and sending another play report.
		if (mCurrentPosition == position) {
			return;
		}
		mCurrentPosition = position;
		startPlay(position);
	}

	private void startPlay(int position) {
		VideoModel model = adapter.getItem(position);
		if (model == null) {
			return;
		}
		// Uses the first attached child as the selected page's view; the shared view is taken out
		// of its old parent first because a view can have only one parent.
		View itemView = recyclerView.getChildAt(0);
		if (itemView == null) {
			return;
		}
		FrameLayout container = itemView.findViewById(R.id.container);
		ViewParent vp = videoView.getParent();
		if (vp instanceof FrameLayout) {
			((FrameLayout) vp).removeView(videoView);
		}
		container.addView(videoView);
		videoView.setData(model.getImgs_url());
		player(model.getVideo_id());
		if (getActivity() instanceof MainActivity) {
			// Example: with 20 items, position 18 gives 20 - 18 = 2, which is below 3, so the next
			// page is fetched; position 17 gives 3 and does not fetch.
			if (adapter.getItemCount() - position < 3 && !onLoadData) { // 即将划到底部
				getData();
			}
		}
	}

	/**
	 * 播放记录
	 *
	 * @param videoId
	 *            视频id
	 */
	private void player(int videoId) {
		new HttpRequest().with(getActivity())
				.setApiCode("Video/play")
				.addParam("token", App.getToken())
				.addParam("video_id", videoId)
				.setListener(this)
				.start(new DefaultResponse());
	}

	// 显示某个位置的视频
	private void playerPosition(final int position) {
		// Out-of-range positions are ignored, including any position while the adapter is empty.
		if (position < 0 || adapter.getItemCount() <= position) {
			return;
		}
		recyclerView.post(()->{
			final ImageDataListFragment self = this;

			recyclerView.scrollToPosition(position);
			// After the 200 ms wait the fragment's views, adapter and item may have changed, so
			// each is checked again before selecting the page.
			recyclerView.postDelayed(new Runnable() {
				@Override
				public void run() {
					if (self.recyclerView == null) {
						return;
					}
					if (self.adapter == null) {
						return;
					}
					if (self.adapter.getItemCount() <= position) {
						return;
					}
					self.onPageSelected(position, false);
				}
			},200);
		});

	}

	/**
	 * 获取数据
	 */
	private void getData() {
		// After an empty or failed result page is -1, so further scrolling sends no more requests.
		if (page < 0) {
			return;
		}
		onLoadData = true;
		if (getActivity() instanceof MainActivity) {
			new HttpRequest().with(getActivity())
					.setApiCode("Video/index")
					.addParam("token", App.getToken())
					.addParam("lng", App.getLng())
					.addParam("lat", App.getLat())
					.addParam("p", page)
					.addParam("psize", pageSize)
					.addParam("topic_id", topic_id)
					.setListener(this)
					.start(new VideoIndexResponse());
		} else if (getActivity() instanceof VideoDetailActivity) {
			new HttpRequest().with(getActivity())
					.setApiCode("Video/detail")
					.addParam("token", App.getToken())
					.addParam("video_id", video_id)
					.setListener(this)
					.start(new VideoDetailResponse());
		}
	}

	/**
	 * 请求成功
	 */
	@Override
	public void onSuccess(BaseResponse bean) {
		// The same listener also receives the DefaultResponse from Video/play; those are ignored
		// here so play reports never change the loading state or the list.
		if (!(bean instanceof VideoIndexResponse)
				&& !(bean instanceof VideoDetailResponse)) {
			return;
		}
		onLoadData = false;
		boolean isIndex = bean instanceof VideoIndexResponse;
		List<VideoModel> models = (isIndex) ? ((VideoIndexResponse) bean).list
				: ((VideoDetailResponse) bean).list;
		setData(models);
	}

	/**
	 * 请求失败
	 */
	@Override
	public void onFail(String msg, BaseResponse bean) {
		if (!(bean instanceof VideoIndexResponse)
				&& !(bean instanceof VideoDetailResponse)) {
			return;
		}
		onLoadData = false;
		// A failure is handled like an empty result: on the first page the empty text appears, and
		// page becomes -1.
		setData(null);
		HCUtils.loadFail(mContext, bean);
	}

	/**
	 * 请求成功后或失败后设置数据
	 *
	 * @param models
	 */
	private void setData(List<VideoModel> models) {
		List<VideoModel> temp = null;
		// Drops null posts and posts with no image URLs, so a page made only of such posts counts
		// as empty.
		if (models != null && models.size() > 0) {
			temp = new ArrayList<>();
			for (VideoModel m : models) {
				if (m == null) {
					continue;
				}
				if (m.getImgs_url()== null || m.getImgs_url().size() == 0) {
					continue;
				}
				temp.add(m);
			}
		}
		if (temp == null || temp.size() == 0) {
			// Only an empty first page shows the empty text; an empty later page just stops
			// loading and leaves the list as it is.
			if (page == 0) { // 请求的是第一页
				tvEmpty.setVisibility(View.VISIBLE);
				if (getActivity() instanceof VideoDetailActivity) {
					tvEmpty.setOnClickListener(this);
					tvEmpty.setText("视频不见了");
				} else if (getActivity() instanceof MainActivity) {
					tvEmpty.setText("当前没有最新动态");
					tvEmpty.setOnClickListener(this);
				}
			}
			page = -1;
			return;
		}
		tvEmpty.setVisibility(View.GONE);
		// Example: the first load (page 0) replaces the list and sets page to 1; the next load
		// asks for p=1 and appends.
		if (page > 0) {
			adapter.addMore(temp);
		} else {
			adapter.setList(temp);
		}
		page++;
		if (mCurrentPosition < 0) {
			playerPosition(0);
		}
		// The flag is cleared before posting so later pages do not open the comments again.
		if (openComment) {
			openComment = false;
			recyclerView.postDelayed(new Runnable() {
				@Override
				public void run() {
					// The fragment may be gone by the time the 200 ms delay ends, so nothing is
					// done then.
					if (getActivity() == null || getActivity().isFinishing() || adapter == null || recyclerView == null) {
						return;
					}
					adapter.showComment();
				}
			}, 200);
		}
	}

	public void refresh(boolean needGetData) {
		// Loads only while the list is empty; a list that already has items is left alone.
		if (adapter.getItemCount() == 0) {
			getData();
		}
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		if (view.getId() == R.id.tv_empty) {
			// A retry tap resets page from -1 to 0 so that getData will send the request again.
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

	/**
	 * Returns this so that it can be chained after the constructor; the id is read when getData
	 * builds the Video/index request.
	 */
	public ImageDataListFragment setTopic_id(int topic_id) {
		this.topic_id = topic_id;
		return this;
	}

	/**
	 * Read when getData builds the Video/detail request, so it must be set before data is loaded.
	 */
	public void setVideo_id(int video_id) {
		this.video_id = video_id;
	}

	public void setOpenComment(boolean openComment) {
		this.openComment = openComment;
	}
}
