package com.veltabex.flowercity.fragment;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.activity.BaseFragment;
import com.veltabex.flowercity.adapter.MyBuyOrderListAdapter;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.response.BrotherConsignOrderListResponse;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

//我的收购订单
public class MyBuyOrderListFragment extends BaseFragment implements XRecyclerView.LoadingListener {

    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    private int page = 0;
    private MyBuyOrderListAdapter adapter;
    private int status;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_my_buy_order_list;
    }

    @Override
    protected void initView() {
        adapter = new MyBuyOrderListAdapter(mContext, recyclerView);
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

    public MyBuyOrderListFragment setStatus(int status) {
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
        page++;
        getData();
    }

    private void getData() {
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.with(getActivity())
                .setApiCode("my_buy/buyOrderList")
                .addParam("token", App.getToken())
                .addParam("status", status)
                .addParam("p", page)
                .addParam("psize", 20)
                .setListener(new HttpRequest.OnNetworkListener<BrotherConsignOrderListResponse>() {
                    @Override
                    public void onSuccess(BrotherConsignOrderListResponse response) {
                        HCUtils.refreshListForPage(recyclerView, adapter,
                                response.list, page, 20);
                    }

                    @Override
                    public void onFail(String code, BrotherConsignOrderListResponse response) {
                        page = HCUtils.refreshFail(recyclerView, page, mContext, response);
                    }
                }).start(new BrotherConsignOrderListResponse());
    }


}
