/*
 * Lists shops from the "Shop/index" API in the same pull-to-refresh, 20-per-page form as
 * BDJSFragment, reusing its fragment_bdjs layout and SeedlingAdapter. The page counter is reset by
 * a refresh, incremented by load-more and reset after a failure by HCUtils.refreshFail. On
 * first-page success the banner goes to the hosting AllShopActivity, so this fragment only works
 * inside that activity.
 */
package com.veltabex.flowercity.fragment;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.activity.AllShopActivity;
import com.veltabex.flowercity.activity.BaseFragment;
import com.veltabex.flowercity.adapter.SeedlingAdapter;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.MarketIndexModel;
import com.veltabex.flowercity.model.SeedlingModel;
import com.veltabex.flowercity.response.MarketIndexResponse;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class BDShopFragment extends BaseFragment implements XRecyclerView.LoadingListener {

    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    private SeedlingAdapter adapter;
    /**
     * Zero-based page index sent as "p"; unlike the market list, no "type" parameter goes with it.
     */
    private int page = 0;

    @Override
    protected void initView() {
        adapter = new SeedlingAdapter(mContext, recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshEnabled(true);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_bdjs;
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
        // The shop API is parsed into a MarketIndexResponse, and its seedling list becomes the
        // rows.
        new HttpRequest<MarketIndexResponse>().with(getActivity())
                .setApiCode("Shop/index")
                .addParam("token", App.getToken())
                .addParam("lng", App.getLng())
                .addParam("lat", App.getLat())
                .addParam("p", page)
                .addParam("psize", 20)
                .setListener(new HttpRequest.OnNetworkListener<MarketIndexResponse>() {
                    @Override
                    public void onSuccess(MarketIndexResponse response) {
                        // Skips the update when the list view was cleared while the request was
                        // still running.
                        if (recyclerView == null) {
                            return;
                        }
                        MarketIndexModel model = response.getModel();
                        List<SeedlingModel> dataList = model == null ? null : model.getSeedling();
                        // An empty or null first page is turned into a single null item, so the
                        // adapter always gets one entry after a refresh.
                        if (page == 0) {
                            dataList = dataList == null ? new ArrayList<SeedlingModel>(1) : dataList;
                            if (dataList.size() <= 0) {
                                dataList.add(null);
                            }
                        }
                        // Uses the same page size of 20 that was sent as "psize".
                        HCUtils.refreshListForPage(recyclerView, adapter, dataList, page, 20);
                        // The banner only comes with page 0. A null model clears it by passing
                        // null.
                        if (page == 0) {
                            ((AllShopActivity) getActivity()).setBanner(model == null ? null : model.getBanner());
                        }
                    }

                    @Override
                    public void onFail(String msg, MarketIndexResponse response) {
                        // The helper gets the current page and the failed response and decides
                        // what page becomes.
                        page = HCUtils.refreshFail(recyclerView, page, mContext, response);
                    }
                })
                .start(new MarketIndexResponse());
    }

    @Override
    public void onRefresh() {
        page = 0;
        getData();
    }

    @Override
    public void onLoadMore() {
        // Increments before fetching, so after page 2 the next request asks for p=3.
        page++;
        getData();
    }

    @Override
    public void refresh() {
        super.refresh();
        // Runs the base refresh, then restarts from page 0.
        onRefresh();
    }
}
