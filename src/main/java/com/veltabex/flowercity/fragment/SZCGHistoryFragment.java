/*
 * Shows a paged list from "credit/recordList", filtered by a type set through the chained setType.
 * The type is given to the adapter's constructor in initView, so it has to be set before the views
 * are built. Refresh and load-more set the page index and call getData, which hands
 * response.getList() to HCUtils.refreshListForPage. The item click listener is registered, but
 * both callbacks are empty.
 */
package com.veltabex.flowercity.fragment;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.View;

import butterknife.BindView;

import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.activity.BaseFragment;
import com.veltabex.flowercity.adapter.SZCGHistoryAdapter;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.interfaces.OnItemClickListener;
import com.veltabex.flowercity.response.CreditRecordListResponse;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

public class SZCGHistoryFragment extends BaseFragment implements XRecyclerView.LoadingListener, OnItemClickListener {

    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;

    private SZCGHistoryAdapter adapter;
    /**
     * Sent as "type" with every request. The adapter gets the value in effect when initView runs,
     * so a later setType only changes requests.
     */
    private int type;
    /**
     * Zero-based page index; refresh sets it to 0 and load-more adds one.
     */
    private int page;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_szcg_history;
    }

    @Override
    protected void initView() {
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        adapter = new SZCGHistoryAdapter(getContext(), recyclerView, type);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        recyclerView.setLoadingListener(this);
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        // initData calls onRefresh directly, so the first fetch of page 0 does not go through
        // recyclerView.refresh.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        page = 0;
        getData();
    }

    @Override
    public void onLoadMore() {
        page++;
        getData();
    }

    private void getData() {
        new HttpRequest<CreditRecordListResponse>()
                .with(getActivity())
                .setApiCode("credit/recordList")
                .addParam("token", App.getToken())
                .addParam("type", type)
                .addParam("p", page)
                .addParam("psize", 20)
                .setListener(new HttpRequest.OnNetworkListener<CreditRecordListResponse>() {
                    @Override
                    public void onSuccess(CreditRecordListResponse response) {
                        // The page index and the size of 20 match the "p" and "psize" values sent
                        // with this request.
                        HCUtils.refreshListForPage(recyclerView, adapter, response.getList(),
                                page,20);
                    }

                    @Override
                    public void onFail(String type, CreditRecordListResponse response) {
                        // The page index becomes the value returned by the failure helper.
                        page = HCUtils.refreshFail(recyclerView,page,getContext(),response);
                    }
                })
                .start(new CreditRecordListResponse());
    }

    /**
     * Returns this so the type can be set while the fragment is being created.
     */
    public SZCGHistoryFragment setType(int type) {
        this.type = type;
        return this;
    }

    @Override
    public void refresh() {
        // Skipped while the view is not bound, so a refresh before initView does nothing.
        if(null != recyclerView) {
            recyclerView.refresh();
        }
    }

    /**
     * Clicks reach these callbacks through initListener, and both do nothing.
     */
    @Override
    public void OnItem(View v, int position) {

    }

    @Override
    public void OnLongItem(View v, int position) {

    }
}
