/*
 * Lists consignment orders page by page, 20 rows per request, in an XRecyclerView. Refresh and
 * load-more set page and call getData, whose endpoint depends on isBrother and whose status filter
 * comes from setStatus. HCUtils fills the adapter or handles the failure. setStatus must be called
 * before the view is built, because initView hands isBrother to the adapter only once.
 */
package com.veltabex.flowercity.fragment;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.activity.BaseFragment;
import com.veltabex.flowercity.adapter.BrotherConsignOrderListAdapter;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.response.BrotherConsignOrderListResponse;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

public class BrotherConsignOrderListFragment extends BaseFragment implements XRecyclerView.LoadingListener {
    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_consign_order_list;
    }

    @Override
    protected void initView() {
        adapter = new BrotherConsignOrderListAdapter(mContext, recyclerView);
        // The adapter is told once whether it is showing the brother view; changing isBrother
        // later affects only the endpoint, not the adapter.
        adapter.setBrother(isBrother);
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
        recyclerView.refresh();
    }

    private BrotherConsignOrderListAdapter adapter;
    /**
     * page starts at 0 and status is sent as the list filter; isBrother picks between the two
     * order endpoints.
     */
    private int page = 0, status;
    private boolean isBrother = false;

    public BrotherConsignOrderListFragment setStatus(boolean isBrother, int status) {
        this.isBrother = isBrother;
        this.status = status;
        return this;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh always goes back to the first page, so the helper replaces the rows
        // instead of appending them.
        page = 0;
        getData();
    }

    @Override
    public void onLoadMore() {
        page++;
        getData();
    }

    private void getData() {
        new HttpRequest<BrotherConsignOrderListResponse>()
                .with(getActivity())
                .setApiCode(isBrother ? "Brother/consignOrderList" : "my_shop/supplyOrderList")
                .addParam("token", App.getToken())
                .addParam("status", status)
                .addParam("p", page)
                .addParam("psize", 20)
                .setListener(new HttpRequest.OnNetworkListener<BrotherConsignOrderListResponse>() {
                    @Override
                    public void onSuccess(BrotherConsignOrderListResponse response) {
                        HCUtils.refreshListForPage(recyclerView, adapter, response.list, page, 20);
                    }

                    @Override
                    public void onFail(String msg, BrotherConsignOrderListResponse response) {
                        // The returned page replaces the current one, so a failed load-more leaves
                        // the index where HCUtils decides.
                        page = HCUtils.refreshFail(recyclerView, page, mContext, response);
                    }
                })
                .start(new BrotherConsignOrderListResponse());
    }
}
