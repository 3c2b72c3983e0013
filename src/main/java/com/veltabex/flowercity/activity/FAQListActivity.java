/*
 * Shows the FAQ list in an XRecyclerView backed by FAQListAdapter. initData starts a refresh, and
 * the view's loading listener then calls onRefresh. onRefresh resets the page and requests
 * common/faqlist with a page size of 20. HCUtils.refreshListForPage puts the reply's list into the
 * adapter for that page. Load-more is turned off in initView, but onLoadMore still advances the
 * page if it is called.
 */
package com.veltabex.flowercity.activity;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.adapter.FAQListAdapter;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.response.FAQListResponse;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

public class FAQListActivity extends BaseTitleActivity implements XRecyclerView.LoadingListener {
    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;

    private FAQListAdapter adapter;

    /**
     * Page index sent as p, which restarts at 0 on each refresh.
     */
    private int page = 0;

    @Override
    protected void initTopBar() {
        initBack();
        getTitleText().setText("常见问题");
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_faq_list);
    }

    @Override
    protected void initView() {
        adapter = new FAQListAdapter(mContext, recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // With load-more off, the refresh path is what normally drives getData.
        recyclerView.setLoadingMoreEnabled(false);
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
        page++;
        getData();
    }

    private void getData() {
        new HttpRequest<FAQListResponse>().with(getActivity())
                .setApiCode("common/faqlist")
                .addParam("token", App.getToken())
                .addParam("p", page)
                .addParam("psize", 20)
                .setListener(new HttpRequest.OnNetworkListener<FAQListResponse>() {
                    @Override
                    public void onSuccess(FAQListResponse response) {
                        HCUtils.refreshListForPage(recyclerView, adapter, response.list, page, 20);
                    }

                    @Override
                    public void onFail(String message, FAQListResponse response) {
                        // The page index is replaced by whatever refreshFail returns, so a failed
                        // request can change which page the next request asks for.
                        page = HCUtils.refreshFail(recyclerView, page, mContext, response);
                    }
                }).start(new FAQListResponse());
    }
}
