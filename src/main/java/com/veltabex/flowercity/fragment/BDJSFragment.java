/*
 * Shows a paged list of seedlings from the "Market/index" API with type 2, 20 items per page, in a
 * pull-to-refresh list. The page field is shared by every path: onRefresh and refresh reset it to
 * 0, onLoadMore increments it before the request, and a failed request replaces it with the value
 * HCUtils.refreshFail returns. Every successful first-page load also sends the banner to the
 * hosting activity, which must be an HMJSActivity or the cast throws.
 */
package com.veltabex.flowercity.fragment;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.activity.BaseFragment;
import com.veltabex.flowercity.activity.HMJSActivity;
import com.veltabex.flowercity.adapter.SeedlingAdapter;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.MarketIndexModel;
import com.veltabex.flowercity.model.SeedlingModel;
import com.veltabex.flowercity.response.MarketIndexResponse;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class BDJSFragment extends BaseFragment implements XRecyclerView.LoadingListener {

    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    private SeedlingAdapter adapter;
    /**
     * Zero-based index of the page that was last requested, sent as "p".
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
        new HttpRequest<MarketIndexResponse>().with(getActivity())
                .setApiCode("Market/index")
                .addParam("token", App.getToken())
                .addParam("lng", App.getLng())
                .addParam("lat", App.getLat())
                .addParam("type", 2)
                .addParam("p", page)
                .addParam("psize", 20)
                .setListener(new HttpRequest.OnNetworkListener<MarketIndexResponse>() {
                    @Override
                    public void onSuccess(MarketIndexResponse response) {
                        // The response can arrive after the bound list view has been set to null,
                        // so nothing is updated then.
                        if (recyclerView == null) {
                            return;
                        }
                        MarketIndexModel model = response.getModel();
                        List<SeedlingModel> dataList = model == null ? null : model.getSeedling();
                        // A first page is never passed on empty: a null or empty result becomes a
                        // one-element list holding null. Later pages are passed on as received,
                        // null included.
                        if (page == 0) {
                            dataList = dataList == null ? new ArrayList<SeedlingModel>(1) : dataList;
                            if (dataList.size() <= 0) {
                                dataList.add(null);
                            }
                        }
                        // The page size 20 must match the "psize" parameter so the helper can tell
                        // whether more pages exist.
                        HCUtils.refreshListForPage(recyclerView, adapter, dataList, page, 20);
                        // Only a first-page load updates the banner, and it passes null when the
                        // response has no model.
                        if (page == 0) {
                            ((HMJSActivity) getActivity()).setBanner(model == null ? null : model.getBanner());
                        }
                    }

                    @Override
                    public void onFail(String msg, MarketIndexResponse response) {
                        // page takes whatever refreshFail returns for the current page, so what a
                        // failed load-more leaves in page depends on that helper.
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
        // The index moves forward before the request. After page 0 has loaded, the next request
        // asks for p=1.
        page++;
        getData();
    }

    @Override
    public void refresh() {
        super.refresh();
        // Reloads from the first page after the base class's own refresh.
        onRefresh();
    }
}
