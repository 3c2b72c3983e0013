/*
 * Shows a paged list of shops from Shop/getList, filtered by the search text and by the province
 * and city chosen in SearchAddressView. A refresh resets the page to 0 and a load-more moves to
 * the next page; both go through getData. Every text edit triggers a refresh, so each reply
 * carries the keywords it was sent with and is dropped if the box or the page has changed since.
 * An address change reloads the list only when the ids differ and the list can refresh.
 */
package com.veltabex.flowercity.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.adapter.ShopAdapter;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.interfaces.SearchAddressListener;
import com.veltabex.flowercity.response.IndexShopListResponse;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;
import com.veltabex.flowercity.widget.SearchAddressView;

public class MPZXActivity extends BaseActivity implements XRecyclerView.LoadingListener, SearchAddressListener {
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.search_address_view)
    SearchAddressView searchAddressView;
    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;

    private ShopAdapter adapter;
    /**
     * Zero-based page index sent as "p"; the request callbacks read it and onFail reassigns it.
     */
    private int page;
    /**
     * Stays null until an address is chosen; while city_id is null, the first page also refreshes
     * the address view's statistics.
     */
    private String province_id;
    private String city_id;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, MPZXActivity.class));
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_mpzx);
    }

    @Override
    protected void initView() {
        adapter = new ShopAdapter(mContext, recyclerView);

        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        recyclerView.refresh();
    }

    @Override
    protected void initListener() {
        searchAddressView.setListener(this);
        recyclerView.setLoadingListener(this);

        edtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit restarts from page 0, so fast typing sends one request per change;
                // older replies are filtered out in onSuccess.
                search();
            }
        });
    }

    private void search() {
        recyclerView.refresh();
    }

    private void getData() {
        // Captures the page at send time so onSuccess can tell whether a refresh or load-more
        // happened in between.
        final int reqPage = page;
        final String keywords;
        // Empty text is sent as null rather than "", so the tag and temp both stay null and
        // compare equal. For example, with the box cleared: keywords null, tag null, temp null,
        // and the reply is accepted.
        if (TextUtils.isEmpty(edtContent.getText())) {
            keywords = null;
        } else {
            keywords = edtContent.getText().toString();
        }
        new HttpRequest<IndexShopListResponse>()
                .with(getActivity())
                .setApiCode("Shop/getList")
                .addParam("token", App.getToken())
                .addParam("lng", App.getLng())
                .addParam("lat", App.getLat())
                .addParam("province_id", province_id)
                .addParam("city_id", city_id)
                .addParam("keywords", keywords)
                .addParam("p", page)
                .addParam("psize", 20)
                .addParam("is_selling", 1)
                .setListener(new HttpRequest.OnNetworkListener<IndexShopListResponse>() {
                    public void onSuccess(IndexShopListResponse response) {
                        String temp;
                        if (TextUtils.isEmpty(edtContent.getText())) {
                            temp = null;
                        } else {
                            temp = edtContent.getText().toString();
                        }
                        // The tag carries the keywords this request was sent with. If the box has
                        // changed since, or the page has, the reply is stale and ignored.
                        if (!TextUtils.equals((String) response.getTag(), temp) || reqPage != page) {
                            return;
                        }

                        // The address view is updated only from an unfiltered first page; the flag
                        // passed says whether the reply carries a province id.
                        if (searchAddressView != null
                                && page == 0 && city_id == null) {
                            searchAddressView.setData(response.getProvince_id() != null, response.getStatis_list());
                        }

                        HCUtils.refreshListForPage(recyclerView, adapter, response.getList(), page, 20);
                    }

                    public void onFail(String message, IndexShopListResponse dataObject) {
                        // page takes whatever refreshFail returns, which keeps the next
                        // load-more's page in step with the list.
                        page = HCUtils.refreshFail(recyclerView, page, mContext, dataObject);
                    }
                }).start(new IndexShopListResponse().setProvince_id(province_id).setTag(keywords));
    }

    public void onRefresh() {
        page = 0;
        getData();
    }

    public void onLoadMore() {
        page++;
        getData();
    }

    @OnClick(R.id.tv_title_left)
    public void onClick() {
        onBackPressed();
    }

    public boolean onAddressChange(String province_id, String city_id, String areaName) {
        // Returns false without storing the ids when the list cannot refresh right now; unchanged
        // ids return true and send no request.
        if (!recyclerView.canRefresh()) {
            return false;
        }
        if (TextUtils.equals(this.province_id, province_id) && TextUtils.equals(this.city_id, city_id)) {
            return true;
        }
        this.province_id = province_id;
        this.city_id = city_id;
        onRefresh();
        return true;
    }
}
