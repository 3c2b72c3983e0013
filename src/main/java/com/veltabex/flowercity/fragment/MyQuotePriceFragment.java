/*
 * Lists the user's quotes for one status with pull-to-refresh and load-more: onRefresh and
 * onLoadMore both set page and call getData, which posts one MyShopMyOffer request and passes the
 * outcome to HCUtils. status, set through setStatus, feeds both the adapter in initView and every
 * request.
 */
package com.veltabex.flowercity.fragment;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.dorridex.baselib.utils.ApiCst;
import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.activity.BaseFragment;
import com.veltabex.flowercity.adapter.MyQuoteAdapter;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.response.MyOfferListResponse;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

/**
 * 我的报价，一个状态一页：0 待报价，1 已报价，10 已错过。每页 20 条。
 */
public class MyQuotePriceFragment extends BaseFragment implements XRecyclerView.LoadingListener {

    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;

    private MyQuoteAdapter adapter;
    /**
     * Zero-based page index sent as p: 0 after a refresh, then 1, 2 and so on with each load-more.
     */
    private int page;
    private int status;

    @Override
    protected int getLayoutResource() {
        // Reuses the bidding list layout, which supplies the recycler_view this fragment binds.
        return R.layout.fragment_my_bidding;
    }

    @Override
    protected void initView() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new MyQuoteAdapter(getContext(), recyclerView);
        // 状态要在建立行之前设好，行按它决定按钮。
        adapter.setStatus(status);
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

    @Override
    public void onRefresh() {
        page = 0;
        getData();
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request, so after a refresh the second load-more sends p=2.
        page++;
        getData();
    }

    private void getData() {
        // The page size appears twice, as psize here and as the last argument of
        // refreshListForPage; both read 20.
        new HttpRequest<MyOfferListResponse>()
                .with(getActivity())
                .setApiCode(ApiCst.MyShopMyOffer)
                .addParam("token", App.getToken())
                .addParam("status", status)
                .addParam("p", page)
                .addParam("psize", 20)
                .setListener(new HttpRequest.OnNetworkListener<MyOfferListResponse>() {
                    @Override
                    public void onSuccess(MyOfferListResponse response) {
                        HCUtils.refreshListForPage(recyclerView, adapter, response.list, page, 20);
                    }

                    @Override
                    public void onFail(String msg, MyOfferListResponse response) {
                        // page becomes whatever refreshFail returns, so a failed request can
                        // change the index the next load-more starts from.
                        page = HCUtils.refreshFail(recyclerView, page, getContext(), response);
                    }
                }).start(new MyOfferListResponse());
    }

    /**
     * 只保存状态，须在视图建立前调用；返回自身以便链式创建。
     */
    public MyQuotePriceFragment setStatus(int status) {
        this.status = status;
        return this;
    }

    @Override
    public void refresh() {
        // recyclerView is null before binding and again after unbind clears it, so a refresh
        // request outside that window is ignored.
        if (recyclerView != null) recyclerView.refresh();
    }
}
