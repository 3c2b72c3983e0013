/*
 * Shows one service user's seedling listings in a single-column list that pages through the
 * "service/getSeedlingList" endpoint, sending the device location as well. A list handed in
 * through setSeedling_list before the view exists is stored and applied in initData.
 * Pull-to-refresh is turned off, so load-more drives paging. setService_user_id must be called
 * first, because the field defaults to 0.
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
import com.veltabex.flowercity.model.SeedlingModel;
import com.veltabex.flowercity.response.HMXGSeedlingListResponse;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

import java.util.List;

public class HMXGUserSeedlingFragment extends BaseFragment implements XRecyclerView.LoadingListener {
    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;

    private SeedlingAdapter adapter;
    /**
     * The latest list handed in, kept so that initData can apply it once the adapter exists.
     */
    private List<SeedlingModel> seedling_list;
    private int service_user_id;

    /**
     * Zero-based page index; onLoadMore increments it before each request of 20 rows.
     */
    private int page = 0;


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_hmxg_user_goods;
    }

    @Override
    protected void initView() {
        adapter = new SeedlingAdapter(mContext, recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // With pull-to-refresh off, onRefresh runs only when called directly.
        recyclerView.setPullRefreshEnabled(false);
    }

    @Override
    protected void initData() {
        if (seedling_list != null)
            setSeedling_list(seedling_list);
    }

    @Override
    protected void initListener() {
        recyclerView.setLoadingListener(this);
    }

    public void setSeedling_list(List<SeedlingModel> seedling_list) {
        this.seedling_list = seedling_list;
        // Called before initView, it only stores the list, and initData applies it later.
        if (recyclerView == null || adapter == null) return;
        adapter.setList(seedling_list);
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

    public void setService_user_id(int service_user_id) {
        this.service_user_id = service_user_id;
    }

    private void getData() {
        new HttpRequest<HMXGSeedlingListResponse>()
                .with(getActivity())
                .setApiCode("service/getSeedlingList")
                .addParam("token", App.getToken())
                .addParam("service_user_id", service_user_id)
                .addParam("lng", App.getLng())
                .addParam("lat", App.getLat())
                .addParam("p", page)
                .addParam("psize", 20)
                .setListener(new HttpRequest.OnNetworkListener<HMXGSeedlingListResponse>() {
                    @Override
                    public void onSuccess(HMXGSeedlingListResponse response) {
                        // The helper merges or replaces the rows according to the page, with 20 as
                        // the expected page size.
                        HCUtils.refreshListForPage(recyclerView, adapter, response.list, page, 20);
                    }

                    @Override
                    public void onFail(String msg, HMXGSeedlingListResponse response) {
                        // page takes the value the helper returns after the failure.
                        page = HCUtils.refreshFail(recyclerView, page, mContext, response);
                    }
                }).start(new HMXGSeedlingListResponse());
    }
}
