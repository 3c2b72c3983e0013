package com.veltabex.flowercity.fragment;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.activity.BaseFragment;
import com.veltabex.flowercity.adapter.CGZTBAdapter;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.response.BiddingListResponse;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

public class MyCGZTBFragment extends BaseFragment implements XRecyclerView.LoadingListener {


    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;


    private CGZTBAdapter adapter;
    private int page;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_my_cgztb;
    }

    @Override
    protected void initView() {
        adapter = new CGZTBAdapter(mContext, recyclerView);
        adapter.setShowViewMyTB(true);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        recyclerView.refresh();
    }

    @Override
    protected void initListener() {
        recyclerView.setLoadingListener(this);
    }

    private void getData() {
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.with(getActivity())
                .setApiCode("bidding/myOfferList")
                .addParam("token", App.getToken())
                .addParam("p", page)
                .addParam("psize", 20)
                .setListener(new HttpRequest.OnNetworkListener<BiddingListResponse>() {
                    @Override
                    public void onSuccess(BiddingListResponse response) {
                        HCUtils.refreshListForPage(recyclerView, adapter, response.model == null ? null : response.model.getBidding(), page, 20);
                    }

                    @Override
                    public void onFail(String code, BiddingListResponse response) {
                        page = HCUtils.refreshFail(recyclerView, page, mContext, response);
                    }
                }).start(new BiddingListResponse());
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
