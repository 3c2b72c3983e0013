/*
 * Shows a paged list of union shops from the union/shopList API, sending the device location with
 * each request. initData starts the first load through recyclerView.refresh(); the onRefresh and
 * onLoadMore callbacks set page and call getData, and HCUtils applies the result or failure to the
 * list.
 */
package com.veltabex.flowercity.fragment;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.activity.BaseFragment;
import com.veltabex.flowercity.adapter.ShopAdapter;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.response.UnionShopListResponse;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

public class UnionShopListFragment extends BaseFragment implements XRecyclerView.LoadingListener{
    private ShopAdapter adapter;
    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    /**
     * Zero-based page sent as "p"; as an int field it starts at 0 without an initialiser.
     */
    private int page;
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_union_shop_list;
    }

    @Override
    protected void initView() {
        adapter = new ShopAdapter(mContext,recyclerView);
        // Fixed size lets the RecyclerView skip re-measuring itself when the data changes.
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

    private void getData(){
        new HttpRequest<UnionShopListResponse>() .with(getActivity())
                .setApiCode("union/shopList")
                .addParam("token", App.getToken())
                .addParam("p", page)
                .addParam("psize", 20)
                .addParam("lng",App.getLng())
                .addParam("lat",App.getLat())
                .setListener(new HttpRequest.OnNetworkListener<UnionShopListResponse>() {
                    @Override
                    public void onSuccess(UnionShopListResponse response) {
                        // The page size 20 must match psize so HCUtils can tell a full page from
                        // the last one.
                        HCUtils.refreshListForPage(recyclerView, adapter, response.getList(), page, 20);
                    }

                    @Override
                    public void onFail(String msg, UnionShopListResponse response) {
                        // The page counter takes HCUtils.refreshFail's return instead of keeping
                        // the number of the page that failed.
                        page = HCUtils.refreshFail(recyclerView, page, mContext, response);
                    }
                })
                .start(new UnionShopListResponse());
    }
    @Override
    public void onRefresh() {
        // A refresh always starts again from page 0.
        page = 0;
        getData();
    }

    @Override
    public void onLoadMore() {
        // For example, after pages 0 and 1, load more requests p=2.
        page++;
        getData();
    }
}
