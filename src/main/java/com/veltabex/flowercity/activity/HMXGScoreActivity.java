/*
 * Shows a paged list of customer ratings in an `XRecyclerView`, loaded 20 at a time. The intent's
 * `type` picks the service or shop rating endpoint, and `id` names the subject. `onRefresh` and
 * `onLoadMore` set `page` and call `getData`. The network callbacks then hand the results, or the
 * failure, to the `HCUtils` helpers.
 */
package com.veltabex.flowercity.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.adapter.HMXGScoreAdapter;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.response.HMXGEvalListResponse;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

public class HMXGScoreActivity extends BaseTitleActivity implements XRecyclerView.LoadingListener {
    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;

    /**
     * Both fields default to 0 when their extras are missing, because `initView` passes the
     * current field value as the fallback.
     */
    private int id, type;

    public static void startActivity(Context mContext, int type, int id) {
        Intent intent = new Intent(mContext, HMXGScoreActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        mContext.startActivity(intent);
    }

    @Override
    protected void initTopBar() {
        initBack();
        getTitleText().setText("客户评分");

    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_hmxg_score);
    }

    private HMXGScoreAdapter adapter;

    @Override
    protected void initView() {
        id = getIntent().getIntExtra("id", id);
        type = getIntent().getIntExtra("type", type);
        adapter = new HMXGScoreAdapter(mContext, recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Loading is started through the list's own refresh rather than a direct `getData` call.
        recyclerView.refresh();
    }

    @Override
    protected void initListener() {
        recyclerView.setLoadingListener(this);
    }

    /**
     * This is the index of the page requested last. Refresh resets it to 0, load-more adds one,
     * and a failure replaces it with whatever `HCUtils.refreshFail` returns.
     */
    private int page = 0;

    private void getData() {
        new HttpRequest<HMXGEvalListResponse>()
                .with(getActivity())
                .setApiCode(type == 2 ? "service/getEvalList" : "Shop/getEvalList")
                .addParam("token", App.getToken())
                .addParam("shop_id", id)
                .addParam("service_user_id", id)
                .addParam("lng", App.getLng())
                .addParam("lat", App.getLat())
                .addParam("p", page)
                .addParam("psize", 20)
                .setListener(new HttpRequest.OnNetworkListener<HMXGEvalListResponse>() {
                    @Override
                    public void onSuccess(HMXGEvalListResponse response) {
                        HCUtils.refreshListForPage(recyclerView, adapter, response.list, page, 20);
                    }

                    @Override
                    public void onFail(String msg, HMXGEvalListResponse response) {
                        page = HCUtils.refreshFail(recyclerView, page, mContext, response);
                    }
                })
                .start(new HMXGEvalListResponse());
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
}
