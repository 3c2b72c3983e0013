/*
 * Lists repayment dates in a paged pull-to-refresh list and offers a hotline button that calls the
 * number passed in the "phone" intent extra. onRefresh resets page to 0 and onLoadMore increments
 * it, then both call getData, which requests "credit/repaymentList" twenty items at a time.
 * Success and failure are handed to HCUtils, which updates the list; on failure its return value
 * becomes the new page. The first load is started from initData through recyclerView.refresh().
 */
package com.veltabex.flowercity.activity;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.dorridex.baselib.utils.CommonUtils;
import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.adapter.SZCGHKRQAdapter;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.response.CreditRepaymentResponse;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

public class SZCGHKRQActivity extends BaseTitleActivity implements XRecyclerView.LoadingListener {
    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    private SZCGHKRQAdapter adapter;
    private String phone;
    /**
     * Zero-based page index sent as "p", shared by onRefresh, onLoadMore and the response
     * callbacks.
     */
    private int page;

    @Override
    protected void initTopBar() {
        initBack();
        getTitleText().setText("还款日期");
        getRightText().setText("专线客服");
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_szcghkrq);
    }

    @Override
    protected void initView() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new SZCGHKRQAdapter(mContext, recyclerView);
        recyclerView.setAdapter(adapter);
        // phone stays null when the activity was started without the extra.
        if (getIntent() != null) {
            phone = getIntent().getStringExtra("phone");
        }
    }

    @Override
    protected void initListener() {
        recyclerView.setLoadingListener(this);
        getRightText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtils.callPhone(mContext, phone);
            }
        });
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
        // Incremented before the request so it asks for the next page, and onFail writes
        // HCUtils.refreshFail's result back into this field.
        page++;
        getData();
    }

    private void getData() {
        new HttpRequest<CreditRepaymentResponse>()
                .with(getActivity())
                .setApiCode("credit/repaymentList")
                .addParam("token", App.getToken())
                .addParam("p", page)
                .addParam("psize", 20)
                .setListener(new HttpRequest.OnNetworkListener<CreditRepaymentResponse>() {
                    @Override
                    public void onSuccess(CreditRepaymentResponse response) {
                        // The current page and page size go along with the list so the helper can
                        // place the results.
                        HCUtils.refreshListForPage(recyclerView, adapter, response.getList(), page, 20);
                    }

                    @Override
                    public void onFail(String desc, CreditRepaymentResponse response) {
                        page = HCUtils.refreshFail(recyclerView, page, mContext, response);
                    }
                })
                .start(new CreditRepaymentResponse());
    }

}
