/*
 * Shows news as tabs: initData requests the category list from "info/index" with the user token
 * and builds one NewsFragment per category. A "全部" column is placed first, and the fragments go
 * into a ViewPager linked to the tab layout. A loading dialog covers the request and is dismissed
 * on success and on failure. The top-right image opens a share dialog of type 7.
 */
package com.veltabex.flowercity.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import butterknife.BindView;

import com.dorridex.baselib.adapter.FragmentAdapter;
import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.dialog.ShareDialog;
import com.veltabex.flowercity.fragment.NewsFragment;
import com.veltabex.flowercity.model.NewsColumnModel;
import com.veltabex.flowercity.response.NewsInfoResponse;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.widget.IndexTabLayout;

import java.util.ArrayList;
import java.util.List;

public class NewsActivity extends BaseTitleActivity {

    @BindView(R.id.tab_layout)
    IndexTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @Override
    protected void initTopBar() {
        initBack();
        getTitleText().setText("资讯页");
        getRightImg().setImageResource( R.drawable.img_119);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_news);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {
        // Each tap builds a new ShareDialog with type 7.
        getRightImg().setOnClickListener(view -> new ShareDialog(mContext).setType(7));
    }

    @Override
    protected void initData() {
        getData();
    }

    private void initFragment(List<NewsColumnModel> list) {
        // A null or empty list is replaced by a new mutable list so the "全部" column can still be
        // inserted. A non-empty list from the server must itself support add(0, …).
        if (list == null || list.size() == 0) {
            list = new ArrayList<>(1);
        }
        // Prepend the "全部" column unless the first entry already is one (or is null)
        if (list.size() <= 0 || (list.get(0) != null && !TextUtils.equals(list.get(0).getCate_name(), "全部"))) {
            list.add(0, new NewsColumnModel("全部"));
        }

        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // Fragments and titles are filled in the same order, so tab i shows fragment i, and each
        // fragment gets its category's cate_id.
        for (NewsColumnModel model : list) {
            NewsFragment newsFragment = new NewsFragment();
            newsFragment.setId(model.getCate_id());
            fragments.add(newsFragment);
            titles.add(model.getCate_name());
        }
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), titles, fragments);
        viewPager.setAdapter(adapter);
        // This runs after setAdapter, so the tab layout is linked to a pager that already has its
        // pages.
        tabLayout.setupWithViewPager(viewPager);
    }

    private void getData() {
        showLoadingDialog();
        new HttpRequest<NewsInfoResponse>()
                .with(getActivity())
                .setApiCode("info/index")
                .addParam("token", App.getToken())
                .setListener(new HttpRequest.OnNetworkListener<NewsInfoResponse>() {
                    @Override
                    public void onSuccess(NewsInfoResponse response) {
                        // When the response has no model, no tabs are built at all, not even the
                        // "全部" one.
                        if (response.getModel() != null) {
                            initFragment(response.getModel().getCate_list());
                        }
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onFail(String message, NewsInfoResponse response) {
                        // The response goes to HCUtils.loadFail. The dialog is dismissed on both
                        // paths so it never stays up.
                        HCUtils.loadFail(mContext, response);
                        dismissLoadingDialog();
                    }
                }).start(new NewsInfoResponse());
    }

}
