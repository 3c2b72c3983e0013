package com.veltabex.flowercity.fragment;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.activity.BaseFragment;
import com.veltabex.flowercity.adapter.MyBiddingAdapter;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.response.WantBuyListResponse;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

//我的报价
public class MyBiddingFragment extends BaseFragment implements XRecyclerView.LoadingListener {

    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;

    private MyBiddingAdapter adapter;
    private int page;
    private int status;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_my_bidding;
    }

    @Override
    protected void initView() {
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new MyBiddingAdapter(getContext(),recyclerView);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        recyclerView.setLoadingListener(this);
        setStatus(status);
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
        page++;
        getData();
    }

    private void getData() {
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.with(getActivity())
                .setApiCode("my_buy/wantBuyList")
                .addParam("token", App.getToken())
                .addParam("status", status)
                .addParam("p", page)
                .addParam("psize", 20)
                .setListener(new HttpRequest.OnNetworkListener<WantBuyListResponse>() {
                    @Override
                    public void onSuccess(WantBuyListResponse response) {
                        HCUtils.refreshListForPage(recyclerView, adapter,
                                response.list, page, 20);
                    }

                    @Override
                    public void onFail(String code, WantBuyListResponse response) {
                        page = HCUtils.refreshFail(recyclerView, page, getContext(), response);
                    }
                }).start(new WantBuyListResponse());
    }


    public MyBiddingFragment setStatus(int status) {
        this.status = status;
        return this;
    }


    @Override
    public void refresh() {
        if (recyclerView != null) {
            recyclerView.refresh();
        }

    }
}
