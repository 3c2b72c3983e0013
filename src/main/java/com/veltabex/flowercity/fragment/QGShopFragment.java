/*
 * Shows a paged list of shop rows from the "Shop/index" endpoint, which is sent without a type
 * parameter, filtered by a province and city from the address widget. It reuses the fragment_qgjs
 * layout and parses the reply as MarketIndexResponse, reading its seedling list. Refresh and
 * load-more set the shared page index, then getData sends it with the filter. A first page also
 * updates the member gate, the no-VIP notice and the widget statistics. onAddressChange stores a
 * new filter and triggers a reload only when the list can refresh and the gate allows it.
 */
package com.veltabex.flowercity.fragment;

import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.activity.BaseFragment;
import com.veltabex.flowercity.activity.VipApplyActivity;
import com.veltabex.flowercity.adapter.SeedlingAdapter;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.dialog.CommonDialog;
import com.veltabex.flowercity.model.MarketIndexModel;
import com.veltabex.flowercity.model.SeedlingModel;
import com.veltabex.flowercity.model.interfaces.SearchAddressListener;
import com.veltabex.flowercity.response.MarketIndexResponse;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;
import com.veltabex.flowercity.widget.SearchAddressView2;

import java.util.ArrayList;
import java.util.List;

public class QGShopFragment extends BaseFragment implements XRecyclerView.LoadingListener, SearchAddressListener{

    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    @BindView(R.id.view_no_vip)
    View viewNoVip;
    @BindView(R.id.search_address_view)
    SearchAddressView2 searchAddressView;
    private SeedlingAdapter adapter;

    /**
     * Zero-based page index sent as "p". It is reset on refresh, incremented on load-more, and
     * replaced by HCUtils.refreshFail's result on failure.
     */
    private int page = 0;
    /**
     * Both filters start null and are sent as they are until onAddressChange accepts new ones.
     */
    private String province_id;
    private String city_id;
    private String city_name;
    /**
     * Read from the first-page model. When it is 0 and App.getVipLevel() is at most 0, the notice
     * is visible and address changes are blocked.
     */
    private int is_country_power = 0;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_qgjs;
    }

    @Override
    protected void initView() {
        searchAddressView.setListener(this);
        adapter = new SeedlingAdapter(mContext, recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshEnabled(true);
    }

    @Override
    protected void initData() {
        // The initial load goes through refresh and so through the recycler view's refresh.
        refresh();
    }

    @Override
    protected void initListener() {
        recyclerView.setLoadingListener(this);
    }

    /**
     * The page size of 20 is sent as "psize" and passed to refreshListForPage, so both must stay
     * equal. The response is pre-seeded with the province_id used for this request.
     */
    private void getData() {
        new HttpRequest<MarketIndexResponse>()
                .with(getActivity())
                .setApiCode("Shop/index")
                .addParam("token", App.getToken())
                .addParam("lng", App.getLng())
                .addParam("lat", App.getLat())
                .addParam("p", page)
                .addParam("psize", 20)
                .addParam("province_id", province_id)
                .addParam("city_id", city_id)
                .setListener(new HttpRequest.OnNetworkListener<MarketIndexResponse>() {
                    @Override
                    public void onSuccess(MarketIndexResponse response) {
                        // Views may already be unbound when the reply arrives, so the callback
                        // stops here.
                        if(null == recyclerView) return;
                        MarketIndexModel marketIndexModel = response.getModel();
                        List<SeedlingModel> models = marketIndexModel == null ? null : marketIndexModel.getSeedling();
                        // Gate state and the notice change only on page 0.
                        if(page == 0){
                            if(marketIndexModel != null) is_country_power = marketIndexModel.getIs_country_power();
                            viewNoVip.setVisibility(is_country_power == 0 && App.getVipLevel() <= 0 ? View.VISIBLE : View.GONE);
                            // first page always holds at least one (null) item
                            if(models == null) models = new ArrayList<>(1);
                            if(models.size() <= 0) models.add(null);
                        }
                        HCUtils.refreshListForPage(recyclerView, adapter, models, page,20);
                        // Statistics are sent to the widget only on page 0 and only while city_id
                        // is null. The boolean is whether the response has a province_id.
                        if(null != searchAddressView && page == 0 && null == city_id){
                            searchAddressView.setData(response.getProvince_id() != null, response.getModel() == null ? null : response.getModel().getStatis_list());
                        }
                    }

                    @Override
                    public void onFail(String type, MarketIndexResponse response) {
                        // The page index becomes the value HCUtils.refreshFail returns.
                        page = HCUtils.refreshFail(recyclerView,page,mContext,response);
                    }
                })
                .start(new MarketIndexResponse().setProvince_id(province_id));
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

    @Override
    public void refresh() {
        super.refresh();
        // Without bound views, recyclerView and viewNoVip are null, so the method stops here.
        if(null == recyclerView) return;
        recyclerView.refresh();
        // Uses the stored flag with the current VIP level, so the notice follows a VIP change
        // right away.
        viewNoVip.setVisibility(is_country_power == 0 && App.getVipLevel() <= 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onAddressChange(String province_id, String city_id, String city_name) {
        // Returns false to the widget while the list cannot refresh.
        if(!recyclerView.canRefresh()) return false;
        // Example: flag 0 with VIP level 0 shows the dialog and returns false; a positive VIP
        // level skips the dialog.
        if(is_country_power == 0 && App.getVipLevel() <= 0){
            new CommonDialog.Builder(mContext)
                    .setCancelable(false)
                    .setMessage("查看全国店铺需要购买会员权限")
                    .setPositiveButton("成为会员", (dialog, which) -> {
                        dialog.dismiss();
                        startActivity(new Intent(mContext, VipApplyActivity.class));
                    })
                    .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                    .show();
            return false;
        }
        // Two nulls count as equal, so an unchanged province and city returns true without a
        // reload.
        if(TextUtils.equals(this.province_id, province_id) && TextUtils.equals(this.city_id, city_id)) return true;
        this.province_id = province_id;
        this.city_id = city_id;
        // Stored only for getCity_name; it is not a request parameter.
        this.city_name = city_name;
        // Asks the recycler view to refresh instead of calling getData directly.
        recyclerView.refresh();
        return true;
    }

    public String getProvince_id() {
        return province_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public String getCity_name() {
        return city_name;
    }
}
