/*
 * Shows a paged list of seedling items the user has viewed and lets the user remove selected
 * entries. initView builds the adapter and the list, and initListener registers this fragment for
 * pull-to-refresh and load-more. initData starts the first refresh, which sets page to 0 and calls
 * getData. The type field, set through setType, picks the request's type parameter and also
 * whether the response's supply list or buy list is shown. showEdt toggles the edit bar and the
 * adapter's selection mode. remove posts the selected relation ids and then prunes the adapter.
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
import com.veltabex.flowercity.adapter.SeedlingAdapter;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.SeedlingModel;
import com.veltabex.flowercity.response.FootprintListResponse;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 花苗
 */
public class ViewHistorySeedlingFragment extends BaseFragment implements XRecyclerView.LoadingListener {


    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    private SeedlingAdapter adapter;
    /**
     * Zero-based page index, sent as p. A refresh sets it to 0 and each load-more adds one.
     */
    private int page = 0;
    /**
     * Sent as the request type. A value of 0 shows the supply list from the response, and any
     * other value shows the buy list.
     */
    private int type;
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
        adapter = new SeedlingAdapter(mContext, recyclerView);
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
     * Returns this so the call can be chained onto construction. It must run before the first
     * refresh, because getData reads type on every request.
     */
    public ViewHistorySeedlingFragment setType(int type) {
        this.type = type;
        return this;
    }

    /**
     * Asks for 20 items of the current page. On success, HCUtils.refreshListForPage gets the page
     * number and a page size of 20 to place the result. On failure, page is replaced by whatever
     * HCUtils.refreshFail returns.
     */
    private void getData() {
        new HttpRequest<FootprintListResponse>()
                .with(getActivity())
                .setApiCode("my/footprintList")
                .addParam("token", App.getToken())
                .addParam("type", type)
                .addParam("lng", App.getLng())
                .addParam("lat", App.getLat())
                .addParam("p", page)
                .addParam("psize", 20)
                .setListener(new HttpRequest.OnNetworkListener<FootprintListResponse>() {
                    @Override
                    public void onSuccess(FootprintListResponse response) {
                        HCUtils.refreshListForPage(recyclerView, adapter, type == 0 ? response.getSupply() : response.getBuy(), page, 20);
                    }

                    @Override
                    public void onFail(String error, FootprintListResponse response) {
                        page = HCUtils.refreshFail(recyclerView, page, mContext, response);
                    }
                }).start(new FootprintListResponse().setType(type));
    }

    @Override
    @OnClick({R.id.tv_cancel, R.id.tv_remove})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_cancel:
                // Cancel always hides the bar, so the adapter is always told false here.
                llEdt.setVisibility(View.GONE);
                adapter.setShowEdt(llEdt.getVisibility() == View.VISIBLE);
                break;
            case R.id.tv_remove:
                // The button stays disabled until the request finishes or an early return below
                // re-enables it, so repeated taps cannot send the same removal twice.
                tvRemove.setEnabled(false);
                if (adapter == null) {
                    tvRemove.setEnabled(true);
                    return;
                }
                final List<SeedlingModel> list = adapter.getAllSelect();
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

    private void remove(final List<SeedlingModel> list) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoadingDialog();
        }
        // Joins the relation ids with commas and no trailing separator. For example, ids 5, 9 and
        // 12 give "5,9,12".
        String str = "";
        for (SeedlingModel seedlingModel : list) {
            str += ((str.length() > 0) ? "," : "") + seedlingModel.getRelation_id();
        }
        new HttpRequest<DefaultResponse>()
                .with(getActivity())
                .setApiCode("my/multiCancelFootprint")
                .addParam("token", App.getToken())
                .addParam("relation_ids", str)
                .addParam("type", type)
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        toast(response.message);
                        // Once the selected items are gone, entries with a non-null show time that
                        // have no other entry after them are removed as well.
                        adapter.delete(list);
                        List<SeedlingModel> deleteTime = new ArrayList<>(1);
                        SeedlingModel lastModel = null;
                        // A timed entry is queued when the next non-null entry also has a show
                        // time. Null entries are skipped and do not reset lastModel. For the list
                        // T1, A, T2, T3, B, T2 is queued because T3 follows it, while T1 and T3
                        // stay.
                        for (SeedlingModel seedlingModel : adapter.getList()) {
                            if (seedlingModel == null) {
                                continue;
                            }
                            if (seedlingModel != null && seedlingModel.getShowTime() != null && lastModel != null && lastModel.getShowTime() != null) {
                                deleteTime.add(lastModel);
                            }
                            lastModel = seedlingModel;
                        }
                        // A timed entry at the very end has nothing after it, so it is queued too.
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
                        // On failure the adapter is left unchanged. Only the loading dialog and
                        // the remove button are restored, as in the success path.
                        if (getActivity() instanceof BaseActivity) {
                            ((BaseActivity) getActivity()).dismissLoadingDialog();
                        }
                        HCUtils.loadFail(mContext, response);
                        tvRemove.setEnabled(true);
                    }
                }).start(new DefaultResponse());
    }
}
