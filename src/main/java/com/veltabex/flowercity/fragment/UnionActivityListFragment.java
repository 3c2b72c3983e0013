/*
 * Shows a paged list of union activities from the union/activityList API in a pull-to-refresh
 * list. initData starts the first load through recyclerView.refresh(); the onRefresh and
 * onLoadMore callbacks set page and call getData, and the result or failure goes back to the list
 * through HCUtils.
 */
package com.veltabex.flowercity.fragment;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.activity.BaseFragment;
import com.veltabex.flowercity.adapter.UnionActivityAdapter;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.response.UnionActivityListResponse;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

public class UnionActivityListFragment extends BaseFragment implements XRecyclerView.LoadingListener {
    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    private UnionActivityAdapter adapter;
    /**
     * Zero-based page sent as "p"; refresh resets it and load more adds 1.
     */
    private int page = 0;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_union_activity_list;
    }

    @Override
    protected void initView() {
        adapter = new UnionActivityAdapter(mContext, recyclerView);
        // Fixed size lets the RecyclerView skip re-measuring itself when items change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        recyclerView.setLoadingListener(this);
    }

    @Override
    protected void initData() {
        // The first load goes through the list's refresh rather than calling getData directly.
        recyclerView.refresh();
    }

    private void getData() {
        new HttpRequest<UnionActivityListResponse>()
                .with(getActivity())
                .setApiCode("union/activityList")
                .addParam("token", App.getToken())
                .addParam("p", page)
                .addParam("psize", 20)
                .setListener(new HttpRequest.OnNetworkListener<UnionActivityListResponse>() {
                    @Override
                    public void onSuccess(UnionActivityListResponse response) {
                        // The page size 20 passed here matches the psize sent with the request.
                        HCUtils.refreshListForPage(recyclerView, adapter, response.getList(), page, 20);
                    }

                    @Override
                    public void onFail(String msg, UnionActivityListResponse response) {
                        // The page counter is replaced with HCUtils.refreshFail's return, so a
                        // failed load more does not leave it pointing at a page that never
                        // arrived.
                        page = HCUtils.refreshFail(recyclerView, page, mContext, response);
                    }
                })
                .start(new UnionActivityListResponse());
    }

    @Override
    public void onRefresh() {
        page = 0;
        getData();
    }

    @Override
    public void onLoadMore() {
        // For example, with page 0 shown, load more requests p=1.
        page++;
        getData();
    }
}
