/*
 * Shows a paged, pull-to-refresh list of goods loaded from Brother/getGoodsList in an
 * XRecyclerView. The list view calls onRefresh and onLoadMore on this activity. onRefresh resets
 * page to 0 and onLoadMore raises it by one, and then getData requests 20 items for that page. A
 * successful response goes to HCUtils.refreshListForPage together with the page and the page size.
 * On failure, HCUtils.refreshFail returns the page value to keep.
 */
package com.veltabex.flowercity.activity;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.adapter.BrotherGoodsAdapter;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.response.BrotherGoodsListResponse;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

public class BrotherGoodsListActivity extends BaseTitleActivity implements XRecyclerView.LoadingListener {
    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;

    private BrotherGoodsAdapter adapter;
    /**
     * Page number sent as p; the first page is 0, because onRefresh resets it to 0.
     */
    private int page;

    @Override
    protected void initTopBar() {
        initBack();
        getLeftText().setText("我的服务");
        getRightText().setText("客服");
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_brother_goods_list);
    }

    @Override
    protected void initView() {
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter also receives the recycler view it is attached to.
        adapter = new BrotherGoodsAdapter(mContext, recyclerView);
        recyclerView.setAdapter(adapter);
    }


    @Override
    protected void initListener() {
        // Taps on the right title text go to onClick, and refresh and load-more events come to
        // this activity.
        getRightText().setOnClickListener(this);
        recyclerView.setLoadingListener(this);
    }

    @Override
    protected void initData() {
        recyclerView.refresh();
    }

    @Override
    public void onClick(View v) {
        // Lets the base class handle its own clicks first.
        super.onClick(v);
        if (v == getRightText()) {
            return;
        }
    }

    @Override
    public void onRefresh() {
        page = 0;
        getData();
    }

    @Override
    public void onLoadMore() {
        // page is raised before the request; if the request fails, it is replaced by the value
        // refreshFail returns.
        page++;
        getData();
    }

    private void getData() {
        // psize 20 must stay equal to the 20 passed to refreshListForPage, which gets the page
        // size along with the page.
        new HttpRequest<BrotherGoodsListResponse>()
                .with(getActivity())
                .setApiCode("Brother/getGoodsList")
                .addParam("token", App.getToken())
                .addParam("p", page)
                .addParam("psize", 20)
                .setListener(new HttpRequest.OnNetworkListener<BrotherGoodsListResponse>() {
                    @Override
                    public void onSuccess(BrotherGoodsListResponse response) {
                        HCUtils.refreshListForPage(recyclerView, adapter, response.list, page, 20);
                    }

                    @Override
                    public void onFail(String errorMessage, BrotherGoodsListResponse response) {
                        page = HCUtils.refreshFail(recyclerView, page, mContext, response);
                    }
                }).start(new BrotherGoodsListResponse());
    }
}
