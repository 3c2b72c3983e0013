/*
 * Shows a paged list of seedling search results from the seedling/searchList API, filtered by
 * region, credit flag, category, price and spec. Host code configures it through the chaining
 * setters and setSearchModel, filter screens opened from tv_filter return choices through
 * onActivityResult, and the address view reports region changes through onAddressChange. Reloads
 * go through recyclerView.refresh(), while the onRefresh and onLoadMore callbacks set page and
 * call getData, which reads every filter field at send time. Inside HMJSSearchActivity with no
 * class model set, the list is shown empty and no request is sent.
 */
package com.veltabex.flowercity.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.activity.BaseFragment;
import com.veltabex.flowercity.activity.HMJSSearchActivity;
import com.veltabex.flowercity.activity.SearchFilterActivity;
import com.veltabex.flowercity.activity.SelectZCClassActivity;
import com.veltabex.flowercity.adapter.BaseRecyclerViewAdapter;
import com.veltabex.flowercity.adapter.SeedlingAdapter;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.SelectClassModel;
import com.veltabex.flowercity.model.interfaces.OnItemClickListener;
import com.veltabex.flowercity.model.interfaces.SearchAddressListener;
import com.veltabex.flowercity.response.SearchListResponse;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;
import com.veltabex.flowercity.widget.SearchAddressView;

public class SearchFragment extends BaseFragment implements OnItemClickListener, XRecyclerView.LoadingListener, SearchAddressListener {
    @BindView(R.id.tv_zh)
    TextView tvZh;
    @BindView(R.id.tv_cx)
    TextView tvCx;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.search_address_view)
    SearchAddressView searchAddressView;
    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    private BaseRecyclerViewAdapter adapter;
    /**
     * Zero-based page number sent as "p": onRefresh sets it to 0, onLoadMore adds 1, and a failed
     * request replaces it with the value HCUtils.refreshFail returns.
     */
    private int page = 0;
    /**
     * When set, this model supplies the keywords and takes priority over the cate_id field.
     */
    private SelectClassModel selectClassModel;
    /**
     * Both stay null until a region is picked; onAddressChange compares new values against them to
     * decide whether to reload.
     */
    private String province_id, city_id;
    private int type = 0;
    /**
     * -1 while tvZh is the highlighted option and 1 while tvCx is; sent to the API as is.
     */
    private int is_credit = -1;
    /**
     * Chooses which screen tv_filter opens: 0 the search filter, 1 the class picker, any other
     * value nothing.
     */
    private int cate_type;
    private String price;
    private String cate_id;
    private String spec_info;
    private String info_id;
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_search;
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new SeedlingAdapter(mContext, recyclerView);
        recyclerView.setAdapter(adapter);

        // The back-to-top button only appears when the host is HMJSSearchActivity.
        ivTop.setVisibility(getActivity() instanceof HMJSSearchActivity ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener(this);
        recyclerView.setLoadingListener(this);
        searchAddressView.setListener(this);
    }

    @Override
    protected void initData() {
        // A model set before the view existed was only stored, since setSearchModel returns early
        // while recyclerView is null, so it is applied here.
        setSearchModel(selectClassModel);
    }
    private void getData(){
        // Inside HMJSSearchActivity there is nothing to search without a model, so the list is
        // filled with an empty result instead of sending a request.
        if (getActivity() instanceof HMJSSearchActivity && selectClassModel == null) {
            HCUtils.refreshListForPage(recyclerView, adapter, null, 0, 10);
            return;
        }
        new HttpRequest<SearchListResponse>().with(getActivity())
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
                .addParam("cate_id", selectClassModel == null ? cate_id == null ? null : cate_id : selectClassModel.getCate_id())
                .addParam("is_credit", is_credit)
                .addParam("price", price)
                .addParam("spec_info", spec_info)
                .addParam("info_id", info_id)
                .setListener(new HttpRequest.OnNetworkListener<SearchListResponse>() {
                    @Override
                    public void onSuccess(SearchListResponse response) {
                        // unbind sets recyclerView to null, so a response arriving after the view
                        // is gone is dropped.
                        if (recyclerView == null) {
                            return;
                        }
                        // The size 20 here must match psize above for the page logic to see a full
                        // page.
                        HCUtils.refreshListForPage(recyclerView, adapter, response.getModel() == null ? null : response.getModel().getSeedling(), page, 20);
                        // Region statistics are only refreshed on the first page and while no city
                        // is chosen; the first argument is true when the response carries a
                        // province_id.
                        if (searchAddressView != null && page == 0 && city_id == null) {
                            searchAddressView.setData(response.getProvince_id() != null, response.getModel() != null ? response.getModel().getStatis_list() : null);
                        }
                    }

                    @Override
                    public void onFail(String msg, SearchListResponse response) {
                        page = HCUtils.refreshFail(recyclerView, page, mContext, response);
                    }
                })
                .start(new SearchListResponse().setProvince_id(province_id));
    }

    @Override
    public void OnItem(View view, int position) {

    }

    @Override
    public void OnLongItem(View view, int position) {

    }

    @Override
    @OnClick({R.id.tv_zh, R.id.tv_cx, R.id.tv_filter, R.id.iv_top})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_top: {
                recyclerView.scrollTop();
                break;
            }
            case R.id.tv_cx: {
                // Tapping the option that is already selected returns early, so it neither reloads
                // nor restyles.
                if (is_credit == 1) {
                    return;
                }
                // The flag is set before refresh so that the reload request carries the new value.
                is_credit = 1;
                recyclerView.refresh();
                tvCx.setTextColor(mContext.getResources().getColor(R.color.main_color));
                tvCx.setTypeface(Typeface.create(tvCx.getTypeface(), Typeface.BOLD));
                tvZh.setTextColor(mContext.getResources().getColor(R.color.text_color6));
                tvZh.setTypeface(Typeface.create(tvZh.getTypeface(), Typeface.NORMAL));
                break;
            }
            case R.id.tv_zh: {
                if (is_credit == -1) {
                    return;
                }
                is_credit = -1;
                recyclerView.refresh();
                tvZh.setTextColor(mContext.getResources().getColor(R.color.main_color));
                tvZh.setTypeface(Typeface.create(tvZh.getTypeface(), Typeface.BOLD));
                tvCx.setTextColor(mContext.getResources().getColor(R.color.text_color6));
                tvCx.setTypeface(Typeface.create(tvCx.getTypeface(), Typeface.NORMAL));
                break;
            }
            case R.id.tv_filter: {
                // The current model, price and spec are passed in so the filter screen can show
                // the active choices.
                if (cate_type == 0) {
                    SearchFilterActivity.startActivity(this, cate_type, selectClassModel, price, spec_info);
                }else if (cate_type==1){
                    // Request code 201 is matched in onActivityResult, which reads the picked
                    // class from the "model" extra.
                    startActivityForResult(new Intent(mContext, SelectZCClassActivity.class)
                            .putExtra("showAddNew",false),201);
                }
                break;
            }
        }
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts from page 0, dropping any later pages.
        page = 0;
        getData();
    }

    @Override
    public void onLoadMore() {
        // For example, after pages 0 and 1 are loaded, the next load more requests p=2.
        page++;
        getData();
    }

    /**
     * Setters return this for chaining and are meant to be called before loading; since getData
     * reads the fields at request time, later calls take effect on the next refresh.
     */
    public SearchFragment setType(int type) {
        this.type = type;
        return this;
    }

    public SearchFragment setCate_type(int cate_type) {
        this.cate_type = cate_type;
        return this;
    }

    public SearchFragment setInfo_id(String info_id) {
        this.info_id = info_id;
        return this;
    }

    public void setSearchModel(SelectClassModel selectClassModel) {
        this.selectClassModel = selectClassModel;
        // Before the view is bound only the model is stored; initData applies it later.
        if (recyclerView == null) {
            return;
        }
        // Same empty case as in getData: inside HMJSSearchActivity, clearing the model shows an
        // empty list instead of reloading.
        if (getActivity() instanceof HMJSSearchActivity && selectClassModel == null) {
            HCUtils.refreshListForPage(recyclerView, adapter, null, 0, 10);
        } else {
            recyclerView.refresh();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results or results without data leave every filter unchanged.
        if (resultCode == Activity.RESULT_OK && data != null) {
            // Request code 200 returns the model, price and spec; inside HMJSSearchActivity the
            // host's search takes the new model rather than reloading here.
            if (requestCode == 200) {
                selectClassModel = (SelectClassModel) data.getSerializableExtra("classModel");
                price = data.getStringExtra("price");
                spec_info = data.getStringExtra("spec_info");
                if (getActivity() instanceof HMJSSearchActivity) {
                    ((HMJSSearchActivity) getActivity()).search(selectClassModel);
                } else {
                    if (recyclerView != null) {
                        recyclerView.refresh();
                    }
                }
            } else if (requestCode==201){
                // Class picker result: only the model changes, and price and spec are kept.
                selectClassModel = (SelectClassModel) data.getSerializableExtra("model");
                if (getActivity() instanceof HMJSSearchActivity) {
                    ((HMJSSearchActivity) getActivity()).search(selectClassModel);
                } else {
                    if (recyclerView != null) {
                        recyclerView.refresh();
                    }
                }
            }
        }
    }

    @Override
    public boolean onAddressChange(String province_id, String city_id, String name) {
        // Returning false tells the address view the change was not taken because the list cannot
        // refresh right now.
        if (!recyclerView.canRefresh()) {
            return false;
        }
        // TextUtils.equals treats two nulls as equal, so re-selecting the same region, or still
        // having none, does not reload.
        if (!TextUtils.equals(this.province_id, province_id) || !TextUtils.equals(this.city_id, city_id)) {
            this.province_id = province_id;
            this.city_id = city_id;
            recyclerView.refresh();
        }
        return true;
    }

    /**
     * Resets the search filters but keeps type, cate_type and cate_id; it does not reload, so the
     * caller must refresh afterwards.
     */
    public void clear() {
        page = 0;
        province_id = null;
        city_id = null;
        is_credit = -1;
        price = null;
        spec_info = null;
        info_id=null;
        selectClassModel=null;
        // The view may not be bound yet, in which case only the fields are reset and the widgets
        // are left alone.
        if (tvZh == null) {
            return;
        }
        searchAddressView.clear();
        tvZh.setTextColor(mContext.getResources().getColor(R.color.main_color));
        tvZh.setTypeface(Typeface.create(tvZh.getTypeface(), Typeface.BOLD));
        tvCx.setTextColor(mContext.getResources().getColor(R.color.text_color6));
        tvCx.setTypeface(Typeface.create(tvCx.getTypeface(), Typeface.NORMAL));
    }

    public void setCate_id(String cate_id) {
        this.cate_id = cate_id;
    }
}
