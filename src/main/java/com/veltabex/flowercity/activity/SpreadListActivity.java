/*
 * Shows a pull-to-refresh list filled from the "spread/configlist" endpoint, 20 items per request.
 * The XRecyclerView drives loading: initData calls refresh(), which leads to the onRefresh
 * callback, and onRefresh resets page and calls getData. onLoadMore would advance page, but
 * initView switches load-more off. The page field is read by the request and by both response
 * callbacks, and HCUtils applies the returned list to the adapter.
 */
package com.veltabex.flowercity.activity;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.adapter.SpreadListAdapter;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.response.SpreadListResponse;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

/**
 * 我要宣传
 */
public class SpreadListActivity extends BaseTitleActivity implements XRecyclerView.LoadingListener {

    /**
     * Must already be bound before initView runs, since initView configures it directly.
     */
    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;

    private SpreadListAdapter adapter;
    /**
     * Zero-based page index sent as "p". onRefresh sets it back to 0 and onLoadMore increments it
     * before each request.
     */
    private int page = 0;

    @Override
    protected void initTopBar() {
        initBack();
        getTitleText().setText("我要宣传");
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_spread_list);
    }

    @Override
    protected void initView() {
        adapter = new SpreadListAdapter(mContext, recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // With load-more disabled, only refresh requests are made, so page stays 0 unless
        // onLoadMore is called some other way.
        recyclerView.setLoadingMoreEnabled(false);
    }

    @Override
    protected void initListener() {
        recyclerView.setLoadingListener(this);
    }

    @Override
    protected void initData() {
        // Starting through the view instead of calling getData directly lets XRecyclerView show
        // its refresh state and then call onRefresh.
        recyclerView.refresh();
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
        new HttpRequest<SpreadListResponse>()
                .with(getActivity())
                .setApiCode("spread/configlist")
                .addParam("token", App.getToken())
                .addParam("p", page)
                .addParam("psize", 20)
                .setListener(new HttpRequest.OnNetworkListener<SpreadListResponse>() {
                    @Override
                    public void onSuccess(SpreadListResponse response) {
                        // The 20 passed here matches the "psize" sent above, so a change to one
                        // must be made to the other.
                        HCUtils.refreshListForPage(recyclerView, adapter, response.list, page, 20);
                    }

                    @Override
                    public void onFail(String code, SpreadListResponse response) {
                        // The value returned by refreshFail replaces page, so a failed request can
                        // change the index the next call sends.
                        page = HCUtils.refreshFail(recyclerView, page, mContext, response);
                    }
                }).start(new SpreadListResponse());
    }
}
