/*
 * Shows a paged list of seedling search results in an XRecyclerView, with the server-side category
 * chosen by indexType. setIndexType must be called before the view is initialised, because
 * initView reads indexType to pick the adapter's tracking id and getData sends it with every
 * request. initData fetches the first page directly, later pages come from the load-more callback,
 * and refresh() starts again from page 0.
 */
package com.veltabex.flowercity.fragment;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.activity.BaseFragment;
import com.veltabex.flowercity.adapter.SeedlingAdapter;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.response.SearchListResponse;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

public class IndexGoodsFragment extends BaseFragment implements XRecyclerView.LoadingListener {


    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;

    private SeedlingAdapter adapter;
    /**
     * Zero-based page number sent as 'p'; getData's callbacks read it to place results, and
     * refreshFail may rewrite it.
     */
    private int page = 0;
    private int indexType;

    @Override
    protected void initView() {
        adapter = new SeedlingAdapter(mContext, recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // With pull-to-refresh disabled, the list is reset from code through refresh().
        recyclerView.setPullRefreshEnabled(false);

        //根据列表类型设置埋点id
        int eventTrackId = 22;
        // Example: indexType 1 gives 19, 2 gives 20, and the default 0 or any other value keeps
        // 22.
        if (indexType == 1) {
            eventTrackId = 19;
        } else if (indexType == 2) {
            eventTrackId = 20;
        }
        adapter.setEventTrackId(eventTrackId);
    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    protected void initListener() {
        recyclerView.setLoadingListener(this);
    }


    private void getData() {
        new HttpRequest<SearchListResponse>()
                .with(getActivity())
                .setApiCode("seedling/searchList")
                .addParam("token", App.getToken())
                .addParam("lng", App.getLng())
                .addParam("lat", App.getLat())
                .addParam("p", page)
                .addParam("psize", 20)
                .addParam("index_type", indexType)
                .setListener(new HttpRequest.OnNetworkListener<SearchListResponse>() {
                    @Override
                    public void onSuccess(SearchListResponse response) {
                        // A null model becomes a null list, which refreshListForPage receives
                        // along with the current page and the page size 20; that size must match
                        // 'psize' above.
                        HCUtils.refreshListForPage(recyclerView, adapter, response.getModel() == null ? null : response.getModel().getSeedling(), page, 20);
                    }

                    @Override
                    public void onFail(String msg, SearchListResponse response) {
                        // page is replaced by whatever refreshFail returns, so that helper decides
                        // whether the increment from onLoadMore survives a failed load.
                        page = HCUtils.refreshFail(recyclerView, page, mContext, response);
                    }
                }).start(new SearchListResponse());
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_index_goods;
    }

    @Override
    public void onRefresh() {
        page = 0;
        getData();
    }

    @Override
    public void onLoadMore() {
        // Advances before the request so getData sends the next page number; for example, 0
        // becomes 1 for the second batch of 20.
        page++;
        getData();
    }

    /**
     * Returns this so the call can be chained right after construction.
     */
    public IndexGoodsFragment setIndexType(int indexType){
        this.indexType = indexType;
        return this;
    }

    @Override
    public void refresh() {
        super.refresh();
        onRefresh();
    }
}
