/*
 * Shows a paged list of orders from the agency/orderlist endpoint for one status value, which
 * setStatus supplies before loading starts. Pull-to-refresh resets the shared page counter to 0
 * and load-more advances it. Both then call getData, which sends token, status, page and a fixed
 * page size of 20. The reply or failure is handed to HCUtils together with the current page
 * counter.
 */
package com.veltabex.flowercity.fragment;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.activity.BaseFragment;
import com.veltabex.flowercity.adapter.CGDBOrderListAdapter;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.response.CGDBOrderListResponse;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

public class CGDBOrderListFragment extends BaseFragment implements XRecyclerView.LoadingListener{


    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;

    /**
     * Zero-based page index shared by refresh, load-more and the response callbacks; 0 means the
     * first page.
     */
    private int page = 0;

    /**
     * Status filter sent with every request; it stays 0 unless setStatus is called.
     */
    private int status;

    private CGDBOrderListAdapter adapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_cgdb_order_list;
    }

    @Override
    protected void initView() {
        adapter = new CGDBOrderListAdapter(mContext, recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // The first load is started through the list's own refresh rather than by calling getData
        // directly.
        recyclerView.refresh();
    }

    @Override
    protected void initListener() {
        recyclerView.setLoadingListener(this);
    }

    /**
     * Returns this so creation and status can be chained. It must run before the first request,
     * since getData reads status each time.
     */
    public CGDBOrderListFragment setStatus(int status) {
        this.status = status;
        return this;
    }

    @Override
    public void onRefresh() {
        page = 0;
        getData();
    }

    @Override
    public void onLoadMore() {
        // Advancing before the request means refresh loads page 0 and each load-more then asks for
        // 1, 2 and so on.
        page ++;
        getData();
    }

    private void getData() {
        new HttpRequest<CGDBOrderListResponse>()
                .with(getActivity())
                .setApiCode("agency/orderlist")
                .addParam("token", App.getToken())
                .addParam("status", status)
                .addParam("p", page)
                .addParam("psize", 20)
                .setListener(new HttpRequest.OnNetworkListener<CGDBOrderListResponse>() {
                    @Override
                    public void onSuccess(CGDBOrderListResponse object) {
                        // The 20 here must match the psize sent above, or the helper's paging will
                        // not line up with what the server returned.
                        HCUtils.refreshListForPage(recyclerView, adapter, object.list, page, 20 );
                    }

                    @Override
                    public void onFail(String code, CGDBOrderListResponse object) {
                        // The returned value replaces page, so the helper decides what the counter
                        // holds after a failure.
                        page = HCUtils.refreshFail(recyclerView, page, mContext, object);
                    }
                })
                .start(new CGDBOrderListResponse());
    }
}
