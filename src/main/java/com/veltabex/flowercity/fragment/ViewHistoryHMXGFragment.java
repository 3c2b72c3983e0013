/*
 * Lists browsing-history entries of type 3 from "my/footprintList" in an XRecyclerView, with
 * pull-to-refresh and load-more in pages of 20. Selected entries are deleted through
 * "my/multiCancelFootprint". showEdt shows or hides the edit bar and sets the adapter's selection
 * mode to match, and cancel hides both. After a delete succeeds, the selected entries are removed,
 * and then entries with a show time that no longer have any entry after them.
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
import com.veltabex.flowercity.adapter.HMXGListAdapter;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.HMXGModel;
import com.veltabex.flowercity.response.FootprintListResponse;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 浏览记录-HMXG
 */
public class ViewHistoryHMXGFragment extends BaseFragment implements XRecyclerView.LoadingListener {

    @BindView(R.id.tv_remove)
    TextView tvRemove;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.ll_edt)
    LinearLayout llEdt;
    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;

    private HMXGListAdapter adapter;
    /**
     * Starts at 0, is reset by onRefresh and is raised by onLoadMore. On failure it takes the
     * value HCUtils.refreshFail returns.
     */
    private int page = 0;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_view_history;
    }

    @Override
    protected void initView() {
        adapter = new HMXGListAdapter(mContext, recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Starts the first load through the list's own refresh instead of calling getData
        // directly.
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
        // Raised before the request. If it fails, onFail replaces it with refreshFail's result.
        page++;
        getData();
    }

    private void getData() {
        new HttpRequest<FootprintListResponse>()
                .with(getActivity())
                .setApiCode("my/footprintList")
                .addParam("token", App.getToken())
                .addParam("type", 3)
                .addParam("lng", App.getLng())
                .addParam("lat", App.getLat())
                .addParam("p", page)
                .addParam("psize", 20)
                .setListener(new HttpRequest.OnNetworkListener<FootprintListResponse>() {
                    @Override
                    public void onSuccess(FootprintListResponse response) {
                        // getBrother() supplies the items, and HCUtils receives the current page
                        // and the page size of 20 together with them.
                        HCUtils.refreshListForPage(recyclerView, adapter, response.getBrother(), page, 20);
                    }

                    @Override
                    public void onFail(String s, FootprintListResponse response) {
                        page = HCUtils.refreshFail(recyclerView, page, mContext, response);
                    }
                })
                .start(new FootprintListResponse().setType(3));
    }

    @Override
    @OnClick({R.id.tv_remove, R.id.tv_cancel})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_remove:
                // Disabled at once to block double taps. Every path re-enables it, including the
                // two early returns and both request callbacks.
                tvRemove.setEnabled(false);
                if (adapter == null) {
                    tvRemove.setEnabled(true);
                    return;
                }

                List<HMXGModel> allSelect = adapter.getAllSelect();

                if (allSelect == null || allSelect.size() == 0) {
                    toast("请选择");
                    tvRemove.setEnabled(true);
                    return;
                }
                remove(allSelect);
                break;
            case R.id.tv_cancel:
                llEdt.setVisibility(View.GONE);
                // The bar was just hidden, so the adapter always gets false here.
                adapter.setShowEdt(llEdt.getVisibility() == View.VISIBLE);
                break;
        }
    }

    public void showEdt() {
        // Toggles the bar, and the adapter's edit mode follows the new state. For example, VISIBLE
        // becomes GONE and the adapter gets false.
        llEdt.setVisibility(llEdt.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        adapter.setShowEdt(llEdt.getVisibility() == View.VISIBLE);
    }

    private void remove(final List<HMXGModel> list) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoadingDialog();
        }
        // Builds a comma-separated id list. For example, entries with relation ids 5 and 9 give
        // "5,9".
        String ids = "";
        for (HMXGModel hmxgModel : list) {
            ids += (ids.length() > 0 ? "," : "") + hmxgModel.getRelation_id();
        }
        new HttpRequest<DefaultResponse>()
                .with(getActivity())
                .setApiCode("my/multiCancelFootprint")
                .addParam("token", App.getToken())
                .addParam("relation_ids", ids)
                .addParam("type", 3)
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        toast(response.message);
                        // The selected entries go first, so the header pass below sees the list
                        // after deletion.
                        adapter.delete(list);
                        // drop time headers left without items below them
                        List<HMXGModel> hmxgModels = new ArrayList<>(1);
                        HMXGModel lastModel = null;
                        for (HMXGModel hmxgModel : adapter.getList()) {
                            if (hmxgModel == null) continue;
                            // Adds the previous entry whenever two entries with a show time are
                            // adjacent. For [A(t), B, C(t), D(t), E], reaching D adds C, so only C
                            // is removed.
                            if (hmxgModel != null
                                    && hmxgModel.getShowTime() != null
                                    && lastModel != null
                                    && lastModel.getShowTime() != null) {
                                hmxgModels.add(lastModel);
                            }
                            lastModel = hmxgModel;
                        }
                        // A show-time entry in last place has nothing after it, so it is removed
                        // too.
                        if (lastModel != null && lastModel.getShowTime() != null) {
                            hmxgModels.add(lastModel);
                        }
                        adapter.delete(hmxgModels);
                        if (getActivity() instanceof BaseActivity) {
                            ((BaseActivity) getActivity()).dismissLoadingDialog();
                        }
                        // Re-enabled only after both deletions and after the loading dialog is
                        // closed.
                        tvRemove.setEnabled(true);
                    }

                    @Override
                    public void onFail(String s, DefaultResponse response) {
                        if (getActivity() instanceof BaseActivity) {
                            ((BaseActivity) getActivity()).dismissLoadingDialog();
                        }
                        HCUtils.loadFail(mContext, response);
                        tvRemove.setEnabled(true);
                    }
                })
                .start(new DefaultResponse());
    }
}
