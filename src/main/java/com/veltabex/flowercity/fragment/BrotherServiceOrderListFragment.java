/*
 * Lists service orders page by page, 20 rows per request, in an XRecyclerView. Refresh and
 * load-more set page and call getData, which picks its endpoint from isMy and filters by the
 * status given to setStatus. HCUtils fills the adapter on success or handles the failure. setMy
 * must be called before the view is built, because initView passes isMy to the adapter only once.
 */
package com.veltabex.flowercity.fragment;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.activity.BaseFragment;
import com.veltabex.flowercity.adapter.BrotherServiceOrderListAdapter;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.response.BrotherServiceOrderListResponse;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

public class BrotherServiceOrderListFragment extends BaseFragment implements XRecyclerView.LoadingListener {
    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_brother_service_order_list;
    }

    @Override
    protected void initView() {
        adapter = new BrotherServiceOrderListAdapter(mContext, recyclerView);
        // The adapter gets isMy as a copy at this point, so later calls to setMy change only the
        // endpoint used by getData.
        adapter.setMy(isMy);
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

    private BrotherServiceOrderListAdapter adapter;
    /**
     * page is the zero-based index sent as "p"; status is the order filter sent with each request.
     */
    private int page = 0, status;
    private boolean isMy = false;

    /**
     * Chainable setter; it does not reload, so a changed status takes effect on the next refresh.
     */
    public BrotherServiceOrderListFragment setStatus(int status) {
        this.status = status;
        return this;
    }

    @Override
    public void onRefresh() {
        // Resets to page 0 so the helper replaces the list instead of appending to it.
        page = 0;
        getData();
    }

    @Override
    public void onLoadMore() {
        page++;
        getData();
    }

    private void getData() {
        new HttpRequest<BrotherServiceOrderListResponse>()
                .with(getActivity())
                .setApiCode(isMy ? "my/serviceOrderList" : "Brother/serviceOrderList")
                .addParam("token", App.getToken())
                .addParam("status", status)
                .addParam("p", page)
                .addParam("psize", 20)
                .setListener(new HttpRequest.OnNetworkListener<BrotherServiceOrderListResponse>() {
                    @Override
                    public void onSuccess(BrotherServiceOrderListResponse response) {
                        HCUtils.refreshListForPage(recyclerView, adapter, response.list, page, 20);
                    }

                    @Override
                    public void onFail(String msg, BrotherServiceOrderListResponse response) {
                        // The failure helper returns the page index to keep, so the next load-more
                        // continues from there.
                        page = HCUtils.refreshFail(recyclerView, page, mContext, response);
                    }
                })
                .start(new BrotherServiceOrderListResponse());
    }

    /**
     * Chainable, like setStatus, so both can be set when the fragment is created.
     */
    public BrotherServiceOrderListFragment setMy(boolean isMy) {
        this.isMy = isMy;
        return this;
    }
}
