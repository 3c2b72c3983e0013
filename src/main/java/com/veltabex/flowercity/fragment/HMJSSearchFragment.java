/*
 * Shows a paged list of seedling listings from the "seedling/searchList" endpoint, filtered by
 * class model, credit flag, price, spec info and region. The XRecyclerView calls onRefresh or
 * onLoadMore, which set page and call getData, and the response fills the adapter through HCUtils.
 * First-page responses also update the nation-wide market permission that controls the member
 * banner and the address picker. Filters change through the filter screens, whose results arrive
 * in onActivityResult, or through the address view's onAddressChange. Callers configure it with
 * setCate_type, setOther_hmjs and the region setters, and setSearchModel starts a reload.
 */
package com.veltabex.flowercity.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.activity.BaseFragment;
import com.veltabex.flowercity.activity.HMJSSearchActivity;
import com.veltabex.flowercity.activity.SearchFilterActivity;
import com.veltabex.flowercity.activity.SelectZCClassActivity;
import com.veltabex.flowercity.activity.VipApplyActivity;
import com.veltabex.flowercity.adapter.BaseRecyclerViewAdapter;
import com.veltabex.flowercity.adapter.SeedlingAdapter;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.dialog.CommonDialog;
import com.veltabex.flowercity.model.SelectClassModel;
import com.veltabex.flowercity.model.interfaces.OnItemClickListener;
import com.veltabex.flowercity.model.interfaces.SearchAddressListener;
import com.veltabex.flowercity.response.SearchListResponse;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;
import com.veltabex.flowercity.widget.SearchAddressView2;

public class HMJSSearchFragment extends BaseFragment implements OnItemClickListener, XRecyclerView.LoadingListener, SearchAddressListener {

    @BindView(R.id.tv_zh)
    TextView tvZh;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.search_address_view)
    SearchAddressView2 searchAddressView;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.view_no_vip)
    LinearLayout viewNoVip;

    /**
     * Typed as the base adapter, but initView fills it with a SeedlingAdapter whose item clicks
     * come back to this fragment.
     */
    private BaseRecyclerViewAdapter adapter;
    /**
     * Zero-based page index sent as "p": onRefresh resets it to 0 and onLoadMore increments it
     * before each request, with 20 rows per page.
     */
    private int page = 0;

    /**
     * Chooses the filter screen in onClick, where 0 opens SearchFilterActivity and 1 opens the
     * class picker; it is also sent to the server as "cate_type".
     */
    private int cate_type;


    /**
     * Current class filter: its name is sent as "keywords" and its id as "cate_id", and both are
     * null when no model is set.
     */
    private SelectClassModel selectClassModel;
    private String price, spec_info;
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_search_hmjs;
    }

    /**
     * Sent unchanged as the "type" parameter; nothing in this class reassigns it.
     */
    private int type = 2;
    private int is_credit = -1; // -1: 不过滤

    /**
     * Updated only from first-page responses, and read by the membership checks in setAddressShow
     * and onAddressChange.
     */
    private int is_country_power = 0;//是否有全国集市权限  0：没有权限

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new SeedlingAdapter(mContext, recyclerView);
        recyclerView.setAdapter(adapter);
        // The scroll-to-top button appears only when the host is HMJSSearchActivity.
        ivTop.setVisibility(getActivity() instanceof HMJSSearchActivity ? View.VISIBLE : View.GONE);
    }

    /**
     * Must be set through setOther_hmjs before initListener runs, since the address view's
     * visibility is decided only there.
     */
    private boolean other_hmjs = false;//其他地区集市，显示地址选择

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener(this);
        recyclerView.setLoadingListener(this);
        searchAddressView.setListener(this);
        searchAddressView.setVisibility(other_hmjs ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initData() {
        // Reapplies a model that was handed over before the views existed; setSearchModel then
        // starts the first load through refresh.
        setSearchModel(selectClassModel);
    }

    /**
     * Sends every current filter with the page index; null filters are passed as null, so the
     * server sees them as absent or empty.
     */
    private void getData() {
        new HttpRequest<SearchListResponse>()
                .with(getActivity())
                .setApiCode("seedling/searchList")
                .addParam("lng", App.getLng())
                .addParam("lat", App.getLat())
                .addParam("token", App.getToken())
                .addParam("p", page)
                .addParam("psize", 20)
                .addParam("type", type)
                .addParam("cate_type", cate_type)
                .addParam("province_id", province_id)
                .addParam("city_id", city_id)
                .addParam("keywords", selectClassModel == null ? null : selectClassModel.getCate_name())
                .addParam("cate_id", selectClassModel == null ? null : selectClassModel.getCate_id())
                .addParam("is_credit", is_credit)
                .addParam("price", price)
                .addParam("spec_info", spec_info)
                .setListener(new HttpRequest.OnNetworkListener<SearchListResponse>() {
                    @Override
                    public void onSuccess(SearchListResponse response) {
                        // The reply can arrive after unbind has nulled the views, so it is dropped
                        // in that case.
                        if (recyclerView == null) return;
                        HCUtils.refreshListForPage(recyclerView, adapter, response.getModel() == null ? null : response.getModel().getSeedling(), page, 20);
                        // The region summary is loaded only on page 0 and only for other-region
                        // markets, so load-more pages leave the picker unchanged.
                        if (other_hmjs && searchAddressView != null && page == 0) {
                            searchAddressView.setData(response.getProvince_id() != null, response.getModel() != null ? response.getModel().getStatis_list() : null);
                        }
                        if (page == 0) {
                            is_country_power = response.getModel() == null ? 0 : response.getModel().getIs_country_power();
                            // The banner shows only in other-region mode with no permission and no
                            // membership: other_hmjs true, is_country_power 0 and VIP level 0 give
                            // VISIBLE, and a VIP level of 1 hides it.
                            viewNoVip.setVisibility(!other_hmjs || is_country_power != 0 || App.getVipLevel() > 0 ? View.GONE : View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFail(String msg, SearchListResponse response) {
                        // page becomes whatever page number the helper returns for the failed
                        // request.
                        page = HCUtils.refreshFail(recyclerView, page, mContext, response);
                    }
                }).start(new SearchListResponse().setProvince_id(province_id));
    }

    @OnClick({R.id.tv_zh, R.id.tv_filter, R.id.iv_top, R.id.ll_address})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_address:
                setAddressShow(false);
                break;
            case R.id.tv_zh: // 综合
                // Returns early when the credit filter is already off, so a repeated tap does not
                // reload the list.
                if (is_credit == -1) return;
                is_credit = -1;
                recyclerView.refresh();
                tvZh.setTextColor(mContext.getResources().getColor(R.color.main_color));
                tvZh.setTypeface(Typeface.create(tvZh.getTypeface(), Typeface.BOLD));
                break;
            case R.id.tv_filter: // 筛选
                // Any cate_type other than 0 or 1 makes the filter button do nothing.
                if (cate_type == 0) {
                    SearchFilterActivity.startActivity(this, cate_type, selectClassModel, price, spec_info);
                } else if (cate_type == 1) {
                    startActivityForResult(new Intent(mContext, SelectZCClassActivity.class).putExtra("showAddNew", false), 201);
                }
                break;
            case R.id.iv_top:
                recyclerView.scrollTop();
                break;
        }

    }

    /**
     * show is nullable: true opens the region panel, false closes it, and null toggles it from its
     * current visibility.
     */
    public void setAddressShow(Boolean show) {
        if (llAddress == null) return;
        // Users without nation-wide permission and without membership get a purchase prompt, and
        // the panel stays as it is.
        if (is_country_power == 0 && App.getVipLevel() <= 0) {
            new CommonDialog.Builder(mContext).setCancelable(false).setMessage("查看全国集市需要购买会员权限")
                    .setPositiveButton("成为会员", (dialog, which) -> {
                        dialog.dismiss();
                        startActivity(new Intent(mContext, VipApplyActivity.class));
                    })
                    .setNegativeButton("取消", (dialog, which) -> dialog.dismiss()).show();
            return;
        }
        if (show == null) show = llAddress.getVisibility() != View.VISIBLE;
        // Opening is refused with a toast when the address view holds no region data.
        if (show && searchAddressView.isEmpty()) {
            toast("暂无其他市集数据");
            return;
        }
        llAddress.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void OnItem(View v, int position) {
    }

    @Override
    public void onRefresh() {
        page = 0;
        getData();
    }

    @Override
    public void onLoadMore() {
        // The page is incremented before the request, so onFail's result decides whether the
        // increment stands.
        page++;
        getData();
    }

    /**
     * Returns this so that callers can chain it with setOther_hmjs.
     */
    public HMJSSearchFragment setCate_type(int cate_type) {
        this.cate_type = cate_type;
        return this;
    }

    public void setSearchModel(SelectClassModel selectClassModel) {
        this.selectClassModel = selectClassModel;
        refresh();
    }


    @Override
    public void OnLongItem(View v, int position) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK || data == null) return;
        // Request 200 is the filter screen's result, which replaces class, price and spec info
        // together.
        if (requestCode == 200) {
            selectClassModel = (SelectClassModel) data.getSerializableExtra("classModel");
            price = data.getStringExtra("price");
            spec_info = data.getStringExtra("spec_info");
            // Inside HMJSSearchActivity the new model is passed to the activity's search, and
            // elsewhere the list is reloaded directly.
            if (getActivity() instanceof HMJSSearchActivity) {
                ((HMJSSearchActivity) getActivity()).search(selectClassModel);
            } else {
                if (recyclerView != null) recyclerView.refresh();
            }
        } else if (requestCode == 201) {
            // Request 201 is the class picker, which replaces only the class model and keeps price
            // and spec info.
            selectClassModel = (SelectClassModel) data.getSerializableExtra("model");
            if (getActivity() instanceof HMJSSearchActivity) {
                ((HMJSSearchActivity) getActivity()).search(selectClassModel);
            } else {
                if (recyclerView != null) recyclerView.refresh();
            }
        }
    }

    /**
     * Region sent as "province_id" and "city_id"; set by onAddressChange or the setters and
     * cleared by clear only in other-region mode.
     */
    private String province_id, city_id;

    /**
     * Returns false when a reload cannot start or the membership prompt is shown, and true
     * otherwise; area_id is ignored.
     */
    @Override
    public boolean onAddressChange(String province_id, String city_id, String area_id) {
        if (!recyclerView.canRefresh()) return false;
        if (is_country_power == 0 && App.getVipLevel() <= 0) {
            new CommonDialog.Builder(mContext).setCancelable(false).setMessage("查看全国集市需要购买会员权限")
                    .setPositiveButton("成为会员", (dialog, which) -> {
                        dialog.dismiss();
                        startActivity(new Intent(mContext, VipApplyActivity.class));
                    })
                    .setNegativeButton("取消", (dialog, which) -> dialog.dismiss()).show();
            return false;
        }
        // If the same province and city are picked again, it reports success without reloading.
        if (TextUtils.equals(this.province_id, province_id) && TextUtils.equals(this.city_id, city_id))
            return true;
        this.province_id = province_id;
        this.city_id = city_id;
        recyclerView.refresh();
        return true;
    }

    /**
     * Resets the filters and the page but starts no reload, and it touches the views only when
     * they are bound.
     */
    public void clear() {
        if (other_hmjs) {
            province_id = city_id = null;
        }
        page = 0;
        this.is_credit = -1;
        price = null;
        spec_info = null;
        this.selectClassModel = null;
        if (tvZh == null)
            return;
        searchAddressView.clear();
        tvZh.setTextColor(mContext.getResources().getColor(R.color.main_color));
        tvZh.setTypeface(Typeface.create(tvZh.getTypeface(), Typeface.BOLD));
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }


    public HMJSSearchFragment setOther_hmjs(boolean other_hmjs) {
        this.other_hmjs = other_hmjs;
        return this;
    }

    /**
     * Restarts loading through the recycler view and recomputes the member banner from the last
     * known permission.
     */
    @Override
    public void refresh() {
        super.refresh();
        if (recyclerView == null) return;
        recyclerView.refresh();
        // This is the same condition as in onSuccess: the banner shows only for other-region mode
        // with no permission and no membership.
        viewNoVip.setVisibility(!(other_hmjs && is_country_power == 0 && App.getVipLevel() <= 0) ? View.GONE : View.VISIBLE);
    }
}
