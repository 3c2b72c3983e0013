/*
 * Loads the topic list from video/topicList and builds one ImageDataListFragment per topic, each
 * given its topic id. These pages go into a ViewPager that cannot be swiped, with the tab layout
 * used to switch between them. The user id is recorded on each load, and refresh reloads only if
 * that id has changed or the publish-success preference is true.
 */
package com.veltabex.flowercity.fragment;

import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.dorridex.baselib.adapter.FragmentAdapter;
import com.dorridex.baselib.utils.HttpRequest;
import com.dorridex.baselib.view.NoScrollViewPager;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.activity.BaseFragment;
import com.veltabex.flowercity.activity.MainActivity;
import com.veltabex.flowercity.activity.VideoDetailActivity;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.TopicModel;
import com.veltabex.flowercity.response.SelectTopicResponse;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.utils.SharedPreferencesUtils;
import com.veltabex.flowercity.widget.IndexTabLayout;

import java.util.ArrayList;
import java.util.List;

public class ImageListFragment extends BaseFragment {
	@BindView(R.id.view_title_bg)
	View viewTitleBg;
	@BindView(R.id.tab_layout)
	IndexTabLayout tabLayout;
	@BindView(R.id.view_pager)
	NoScrollViewPager viewPager;
	private String uid;

	@Override
	protected int getLayoutResource() {
		return R.layout.fragment_image_list;
	}

	@Override
	protected void initView() {
		// Swiping between topics is turned off, so only the tabs change the page.
		viewPager.setNoScroll(true);
		if (getActivity() instanceof MainActivity) {
			// Makes the title background as tall as the status bar, so content starts below it.
			if (MainActivity.statusBar) {
				ViewGroup.LayoutParams params = viewTitleBg.getLayoutParams();
				params.height = MainActivity.statusBarHeight;
				viewTitleBg.setLayoutParams(params);
			}
		} else if (getActivity() instanceof VideoDetailActivity) {
		}
	}

	@Override
	protected void initData() {
		getData();
	}

	@Override
	protected void initListener() {
	}

	private void initFragment(List<TopicModel> modelList) {
		// A null or empty list becomes an empty list, so the pager is given an adapter with no
		// pages.
		if (modelList == null || modelList.size() == 0) {
			modelList = new ArrayList<>(1);
		}
		List<Fragment> list = new ArrayList<>();
		List<String> titles = new ArrayList<>();
		ImageDataListFragment f = null;
		for (TopicModel m : modelList) {
			// The topic id is set before the fragment is added, so its first Video/index request
			// uses it.
			f = new ImageDataListFragment().setTopic_id(m.getTopic_id());
			list.add(f);
			titles.add(m.getTopic_title());
		}
		// Uses the child fragment manager so the topic pages belong to this fragment.
		FragmentAdapter pagerAdapter = new FragmentAdapter(getChildFragmentManager(), titles, list);
		viewPager.setAdapter(pagerAdapter);
		tabLayout.setupWithViewPager(viewPager);
	}

	/**
	 * 获取数据
	 */
	private void getData() {
		// Saved here so refresh can tell whether the signed-in user has changed since this load.
		uid = App.getUid();
		Object dataCache = SharedPreferencesUtils.get(mContext, SharedPreferencesUtils.SpEnum.PublishVideoSuccess, false);
		new HttpRequest().with(getActivity())
				.setApiCode("video/topicList")
				.addParam("token", App.getToken())
				.setListener(new HttpRequest.OnNetworkListener<SelectTopicResponse>() {
					@Override
					public void onSuccess(SelectTopicResponse bean) {
						initFragment(bean.list);
					}

					@Override
					public void onFail(String msg, SelectTopicResponse bean) {
						HCUtils.loadFail(mContext, bean);
					}
				})
				.start(new SelectTopicResponse());
	}

	public void refresh(boolean needGetData) {
		String nowUid = App.getUid();
		Object dataCache = SharedPreferencesUtils.get(mContext, SharedPreferencesUtils.SpEnum.PublishVideoSuccess, false);
		boolean publishVideoSuccess = (Boolean) dataCache;
		// Example: the same uid with the flag false skips the reload; a different uid, or the flag
		// true, fetches the topics again and rebuilds every page.
		if (TextUtils.equals(uid, nowUid) && !publishVideoSuccess) {
			return;
		}
		getData();
	}
}
