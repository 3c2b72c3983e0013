/*
 * Shows a paged list of purchase records from Consume/getlist, filtered by status and pay_type,
 * with 20 rows per request. Refresh and load-more set page and call getData, which hands rows to
 * HCUtils. setStatus and setPay_type reload the list only when the value actually changes, through
 * refresh, which does nothing until the view is bound. Item clicks are registered but do nothing.
 */
package com.veltabex.flowercity.fragment;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.activity.BaseFragment;
import com.veltabex.flowercity.adapter.BuyHistoryAdapter;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.interfaces.OnItemClickListener;
import com.veltabex.flowercity.response.BuyHistoryResponse;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

public class BuyHistoryFragment extends BaseFragment implements XRecyclerView.LoadingListener, OnItemClickListener {
    private int page;
    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;

    private BuyHistoryAdapter adapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_sales_price;
    }

    @Override
    protected void initView() {
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // status is copied into the adapter here, so a later setStatus changes the request filter
        // but not the adapter's own copy.
        adapter = new BuyHistoryAdapter(getContext(), recyclerView, status);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        recyclerView.setLoadingListener(this);
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        recyclerView.refresh();
    }

    @Override
    public void onRefresh() {
        // Going back to page 0 makes the helper replace the rows rather than append to them.
        page = 0;
        getData();
    }

    @Override
    public void onLoadMore() {
        page++;
        getData();
    }

    private void getData() {
        new HttpRequest<BuyHistoryResponse>()
                .with(getActivity())
                .setApiCode("Consume/getlist")
                .addParam("token", App.getToken())
                .addParam("status", status)
                .addParam("pay_type", pay_type)
                .addParam("p", page)
                .addParam("psize", 20)
                .setListener(new HttpRequest.OnNetworkListener<BuyHistoryResponse>() {
                    @Override
                    public void onSuccess(BuyHistoryResponse response) {
                        // The same 20 as psize is passed so the helper can handle the page size
                        // consistently.
                        HCUtils.refreshListForPage(recyclerView, adapter, response.getList(), page, 20);
                    }

                    @Override
                    public void onFail(String msg, BuyHistoryResponse response) {
                        // The returned value replaces page, so the helper decides which page a
                        // later load-more resumes from.
                        page = HCUtils.refreshFail(recyclerView, page, getContext(), response);
                    }
                })
                .start(new BuyHistoryResponse());
    }

    private int status = -1;
    private int pay_type = -1;

    @Override
    public void OnItem(View view, int position) {

    }

    /**
     * Calling this with the current value returns early and avoids a reload. Any other value, for
     * example 1 after -1, is stored and triggers refresh.
     */
    public void setStatus(int status) {
        if (this.status == status) {
            return;
        }
        this.status = status;
        refresh();
    }

    public int getStatus() {
        return status;
    }

    @Override
    public void OnLongItem(View view, int position) {

    }

    public int getPay_type() {
        return pay_type;
    }

    /**
     * Same rule as setStatus: an unchanged value is ignored, and a new one is stored and reloads
     * the list.
     */
    public void setPay_type(int pay_type) {
        if (this.pay_type == pay_type) {
            return;
        }
        this.pay_type = pay_type;
        refresh();
    }

    @Override
    public void refresh() {
        // The null check means a setter called before the view exists only stores the value, and
        // the first load in initData then uses it.
        if (recyclerView != null)
            recyclerView.refresh();
    }
}
