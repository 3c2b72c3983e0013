/*
 * Shows a paged pull-to-refresh list of news entries for one category, fetched from info/index.
 * The refresh and load-more callbacks set page and then call getData, which requests 20 entries.
 * getData passes the model's info_list, or null when the model is missing, to
 * HCUtils.refreshListForPage. The category comes from setId and is read each time a request is
 * built.
 */
package com.veltabex.flowercity.fragment;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.activity.BaseFragment;
import com.veltabex.flowercity.adapter.NewsAdapter;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.response.NewsInfoResponse;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

public class NewsFragment extends BaseFragment implements XRecyclerView.LoadingListener {
    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    private NewsAdapter adapter;
    /**
     * Zero-based page index, sent as p.
     */
    private int page = 0;

    @Override
    protected int getLayoutResource() {
        // Reuses the goods list layout, which must contain recycler_view.
        return R.layout.fragment_index_goods;
    }

    @Override
    protected void initView() {
        // The adapter is built from the bound recyclerView, so views must be bound before this
        // runs.
        adapter = new NewsAdapter(mContext, recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Loading starts as soon as data init runs, so setId must be called before that for the
        // first page to use the right category.
        recyclerView.refresh();
    }

    @Override
    protected void initListener() {
        recyclerView.setLoadingListener(this);
    }

    private void getData() {
        new HttpRequest<NewsInfoResponse>().with(getActivity())
                .setApiCode("info/index")
                .addParam("token", App.getToken())
                .addParam("cate_id", id == 0?null:id)
                .addParam("p", this.page)
                .addParam("psize", 20)
                .setListener(new HttpRequest.OnNetworkListener<NewsInfoResponse>() {
                    @Override
                    public void onSuccess(NewsInfoResponse response) {
                        // A missing model is passed on as a null list instead of being
                        // dereferenced.
                        HCUtils.refreshListForPage(recyclerView, adapter, response.getModel() == null ? null : response.getModel().getInfo_list(), page, 20);
                    }

                    @Override
                    public void onFail(String errCode, NewsInfoResponse response) {
                        // page becomes the value refreshFail returns, and the next load more
                        // increments that value.
                        page = HCUtils.refreshFail(recyclerView, page, mContext, response);
                    }
                })
                .start(new NewsInfoResponse());
    }

    @Override
    public void onRefresh() {
        page = 0;
        getData();
    }

    @Override
    public void onLoadMore() {
        // The page is incremented before the request, so the first load more asks for p 1.
        page++;
        getData();
    }

    /**
     * Category id for requests; defaults to 0, which sends no category value.
     */
    private int id;
    /**
     * Fluent setter. Changing the id later only takes effect on the next request.
     */
    public NewsFragment setId(int id) {
        this.id = id;
        return this;
    }
}
