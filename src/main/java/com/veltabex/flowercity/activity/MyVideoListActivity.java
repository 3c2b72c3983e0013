/*
 * Shows the current user's videos in a three-column grid with pull-to-refresh and paged loading.
 * initView builds the adapter and grid, initListener registers this activity as the list's loading
 * listener, and initData asks the list to refresh. onRefresh and onLoadMore both set the shared
 * page counter and then call getData. getData requests one page of 20 items and passes the result
 * or failure, together with page, to HCUtils.
 */
package com.veltabex.flowercity.activity;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;

import butterknife.BindView;

import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.adapter.MyVideoListAdapter;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.response.MyVideoListResponse;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

public class MyVideoListActivity extends BaseTitleActivity implements XRecyclerView.LoadingListener {

    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;

    private MyVideoListAdapter adapter;
    /**
     * Sent as "p"; it starts at 0, is reset to 0 by a refresh and is advanced by one for each
     * load-more.
     */
    private int page = 0;

    @Override
    protected void initTopBar() {
        initBack();
        getTitleText().setText("我的花城记");
        getRightText().setText("发布");
        // The right-hand title text opens the video publishing screen.
        getRightText().setOnClickListener(v -> PublishVideoActivity.startActivity(mContext));
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_my_video_list);
    }

    @Override
    protected void initView() {
        adapter = new MyVideoListAdapter(mContext, recyclerView);

        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.setAdapter(adapter);

    }

    @Override
    protected void initListener() {
        recyclerView.setLoadingListener(this);
    }

    @Override
    protected void initData() {
        recyclerView.refresh();
    }

    @Override
    public void onRefresh() {
        page = 0;
        getData();
    }

    @Override
    public void onLoadMore() {
        // page is advanced before the request, so on failure the handler receives the advanced
        // value and overwrites page with whatever refreshFail returns.
        page++;
        getData();
    }

    private void getData() {
        new HttpRequest<MyVideoListResponse>()
                .with(getActivity())
                .setApiCode("Video/mylist")
                .addParam("token", App.getToken())
                .addParam("p", page)
                .addParam("psize", 20)
                .setListener(new HttpRequest.OnNetworkListener<MyVideoListResponse>() {
                    @Override
                    public void onSuccess(MyVideoListResponse r) {
                        // The page size passed here must match the psize of 20 sent in the request
                        // above.
                        HCUtils.refreshListForPage(recyclerView,adapter, r.list, page,20);
                    }

                    @Override
                    public void onFail(String s, MyVideoListResponse r) {
                        // page takes the value returned by refreshFail, so any correction after a
                        // failed load happens there.
                        page = HCUtils.refreshFail(recyclerView,page,mContext,r);
                    }
                })
                .start(new MyVideoListResponse());
    }

}
