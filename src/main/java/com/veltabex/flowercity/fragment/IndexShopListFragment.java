/*
 * Lists shops page by page in an XRecyclerView, 20 per request. page resets to 0 on refresh and
 * grows by one on each load-more. The first load is started through recyclerView.refresh() rather
 * than by calling getData directly. The list type is fixed, so nothing has to be set before the
 * fragment is shown.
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
import com.veltabex.flowercity.response.IndexShopListResponse;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

public class IndexShopListFragment extends BaseFragment implements XRecyclerView.LoadingListener {
    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;

    private ShopAdapter adapter;
    /**
     * Zero-based page index, 0 by default; the success callback reads it to place the page it
     * receives.
     */
    private int page;

    @Override
    protected void initView() {
        adapter = new ShopAdapter(mContext, recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshEnabled(false);

        // Fixed tracking id for this list, unlike the seedling list, which derives its id from
        // indexType.
        adapter.setEventTrackId(21);
    }

    @Override
    protected void initData() {
        recyclerView.refresh();

    }

    @Override
    protected void initListener() {
        recyclerView.setLoadingListener(this);
    }

    private void getData() {
        new HttpRequest<IndexShopListResponse>()
                .with(getActivity())
                .setApiCode("Shop/getList")
                .addParam("token", App.getToken())
                .addParam("lng", App.getLng())
                .addParam("lat", App.getLat())
                .addParam("p", page)
                .addParam("psize", 20)
                .setListener(new HttpRequest.OnNetworkListener<IndexShopListResponse>() {
                    @Override
                    public void onSuccess(IndexShopListResponse response) {
                        // The response's list is passed on as is; the page size 20 here must stay
                        // equal to 'psize'.
                        HCUtils.refreshListForPage(recyclerView, adapter, response.getList(), page, 20);
                    }

                    @Override
                    public void onFail(String msg, IndexShopListResponse response) {
                        // The value refreshFail returns becomes the page number after a failed
                        // request.
                        page = HCUtils.refreshFail(recyclerView, page, mContext, response);
                    }
                }).start(new IndexShopListResponse());
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_union_shop_list;
    }

    @Override
    public void onRefresh() {
        page = 0;
        getData();
    }

    @Override
    public void onLoadMore() {
        // Incremented before fetching, so page 0 is followed by 1, 2 and so on; after a failure
        // refreshFail sets it.
        page++;
        getData();
    }
    @Override
    public void refresh() {
        super.refresh();
        onRefresh();
    }
}
