/*
 * Lists the shops the user has viewed, one page at a time, and lets the user remove selected
 * entries. initView creates the adapter and attaches it, initListener hooks up refresh and
 * load-more, and initData starts a refresh, which sets page to 0 before getData runs. Every
 * request uses the fixed type 2 and shows the shop list from the response. showEdt switches the
 * edit bar and the adapter's selection mode together. The remove button sends the chosen relation
 * ids and trims the adapter once the server confirms.
 */
package com.veltabex.flowercity.fragment;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorridex.baselib.entity.DefaultResponse;
import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.activity.BaseActivity;
import com.veltabex.flowercity.activity.BaseFragment;
import com.veltabex.flowercity.adapter.ShopAdapter;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.ShopModel;
import com.veltabex.flowercity.response.FootprintListResponse;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ViewHistoryShopFragment extends BaseFragment implements XRecyclerView.LoadingListener {

    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    private ShopAdapter adapter;
    /**
     * Page index sent as p. It starts at 0 on refresh and goes up by one for each load-more.
     */
    private int page = 0;
    @BindView(R.id.ll_edt)
    LinearLayout llEdt;
    @BindView(R.id.tv_remove)
    TextView tvRemove;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_view_history;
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
        recyclerView.setLoadingListener(this);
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

    /**
     * Requests 20 shops for the current page, sending the token and the app's stored longitude and
     * latitude. The response is told type 2 through setType before start.
     */
    private void getData() {
        new HttpRequest<FootprintListResponse>()
                .with(getActivity())
                .setApiCode("my/footprintList")
                .addParam("token", App.getToken())
                .addParam("type", 2)
                .addParam("lng", App.getLng())
                .addParam("lat", App.getLat())
                .addParam("p", page)
                .addParam("psize", 20)
                .setListener(new HttpRequest.OnNetworkListener<FootprintListResponse>() {
                    @Override
                    public void onSuccess(FootprintListResponse response) {
                        // page and the page size of 20 let refreshListForPage decide how to place
                        // this page's shops in the list.
                        HCUtils.refreshListForPage(recyclerView, adapter, response.getShop(), page, 20);
                    }

                    @Override
                    public void onFail(String error, FootprintListResponse response) {
                        // page takes whatever value refreshFail returns, so the next load-more
                        // starts from that value.
                        page = HCUtils.refreshFail(recyclerView, page, mContext, response);
                    }
                }).start(new FootprintListResponse().setType(2));
    }

    @Override
    @OnClick({R.id.tv_cancel, R.id.tv_remove})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_cancel:
                // Cancel always hides the bar, so the adapter's selection mode is always switched
                // off here.
                llEdt.setVisibility(View.GONE);
                adapter.setShowEdt(llEdt.getVisibility() == View.VISIBLE);
                break;
            case R.id.tv_remove:
                // Disabling the button first blocks a second removal while one is in progress.
                // Each early return, and each request callback, enables it again.
                tvRemove.setEnabled(false);
                if (adapter == null) {
                    tvRemove.setEnabled(true);
                    return;
                }
                final List<ShopModel> list = adapter.getAllSelect();
                if (list == null || list.size() == 0) {
                    toast("请选择");
                    tvRemove.setEnabled(true);
                    return;
                }
                remove(list);
                break;
        }
    }

    public void showEdt() {
        llEdt.setVisibility(llEdt.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        adapter.setShowEdt(llEdt.getVisibility() == View.VISIBLE);
    }


    private void remove(final List<ShopModel> list) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoadingDialog();
        }
        // Builds a comma-separated id list. For example, relation ids 3 and 7 give "3,7".
        String str = "";
        for (ShopModel shopModel : list) {
            str += ((str.length() > 0) ? "," : "") + shopModel.getRelation_id();
        }
        new HttpRequest<DefaultResponse>()
                .with(getActivity())
                .setApiCode("my/multiCancelFootprint")
                .addParam("token", App.getToken())
                .addParam("relation_ids", str)
                .addParam("type", 2)
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        toast(response.message);
                        // After the selected shops are removed, the remaining list is scanned for
                        // entries with a show time that have no other entry after them.
                        adapter.delete(list);
                        List<ShopModel> deleteTime = new ArrayList<>(1);
                        ShopModel lastModel = null;
                        // Null entries are skipped without changing lastModel. A timed entry is
                        // queued when the next non-null entry also has a show time. For T1, A, T2,
                        // T3, B, only T2 is queued.
                        for (ShopModel shopModel : adapter.getList()) {
                            if (shopModel == null) {
                                continue;
                            }
                            if (shopModel != null && shopModel.getShowTime() != null && lastModel != null && lastModel.getShowTime() != null) {
                                deleteTime.add(lastModel);
                            }
                            lastModel = shopModel;
                        }
                        // A timed entry at the end of the list is queued as well.
                        if (lastModel != null && lastModel.getShowTime() != null) {
                            deleteTime.add(lastModel);
                        }
                        adapter.delete(deleteTime);
                        if (getActivity() instanceof BaseActivity) {
                            ((BaseActivity) getActivity()).dismissLoadingDialog();
                        }
                        tvRemove.setEnabled(true);
                    }

                    @Override
                    public void onFail(String error, DefaultResponse response) {
                        // A failed request leaves the list unchanged and only restores the dialog
                        // and the button.
                        if (getActivity() instanceof BaseActivity) {
                            ((BaseActivity) getActivity()).dismissLoadingDialog();
                        }
                        HCUtils.loadFail(mContext, response);
                        tvRemove.setEnabled(true);
                    }
                }).start(new DefaultResponse());
    }
}
