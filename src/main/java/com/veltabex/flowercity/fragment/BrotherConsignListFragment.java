/*
 * Shows a paged list of the user's consigned seedling listings, filtered by status and an optional
 * search keyword, and lets the user open, manage, edit or delete each one. Pull-to-refresh and
 * load-more callbacks set page and call getData, which posts to Brother/consignInfoList and hands
 * the rows to HCUtils. Item clicks are dispatched by view id in OnItem: delete goes through a
 * confirmation dialog and then enter, and edit fetches the listing's detail in startEdt and opens
 * the matching publish screen. The status and searchContext fields shape every list request, and
 * status also reaches the adapter once, when initView builds it.
 */
package com.veltabex.flowercity.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.dorridex.baselib.entity.DefaultResponse;
import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.activity.BaseFragment;
import com.veltabex.flowercity.activity.BrotherConsignListActivity;
import com.veltabex.flowercity.activity.GYDetailActivity;
import com.veltabex.flowercity.activity.PublishNewHMActivity;
import com.veltabex.flowercity.activity.PublishQGHMActivity;
import com.veltabex.flowercity.activity.PublishQGZCActivity;
import com.veltabex.flowercity.activity.PublishZCActivity;
import com.veltabex.flowercity.adapter.HMXGDFXXAdapter;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.dialog.CommonDialog;
import com.veltabex.flowercity.dialog.LoadingDialog;
import com.veltabex.flowercity.model.PublishSeedlingModel;
import com.veltabex.flowercity.model.SeedlingModel;
import com.veltabex.flowercity.model.interfaces.OnItemClickListener;
import com.veltabex.flowercity.response.BrotherConsignListResponse;
import com.veltabex.flowercity.response.SeedlingResponse;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

import org.json.JSONException;

public class BrotherConsignListFragment extends BaseFragment implements XRecyclerView.LoadingListener, OnItemClickListener {
    /**
     * Zero-based page index sent as "p": onRefresh sets it to 0, onLoadMore adds 1, and a failed
     * load replaces it with the value HCUtils.refreshFail returns.
     */
    private int page;
    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;

    private HMXGDFXXAdapter adapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_brother_consign_list;
    }

    @Override
    protected void initView() {
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter gets status as an int copy at this moment, so setStatus must be called
        // before the view is built if the adapter is to see the right value.
        adapter = new HMXGDFXXAdapter(getContext(), recyclerView, status);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        recyclerView.setLoadingListener(this);
        adapter.setOnItemClickListener(this);
        setStatus(status);
    }

    @Override
    protected void initData() {
        // Starts the list's refresh, which calls back onRefresh and so loads page 0 through
        // getData.
        recyclerView.refresh();
    }

    /**
     * Filter sent as "status" with each list request; showHint also reads it to choose the wording
     * for ll_off, and the ll_off success handler reads it to pick the value passed to the host
     * activity.
     */
    private int status;

    @Override
    public void OnItem(View view, int position) {
        SeedlingModel model = adapter.getItem(position);
        // A null item ends the handler, so none of the branches below has to check the model.
        if (model == null) {
            return;
        }
        // The default branch opens the plain detail screen for row taps. The manage and
        // pending-review buttons open the same screen with true plus 0 or 1. Delete asks for
        // confirmation first. Edit loads the full record before opening an editor.
        switch (view.getId()) {
            default:
                GYDetailActivity.startActivity(mContext, model.getInfo_id());
                break;
            case R.id.ll_manager:
                GYDetailActivity.startActivity(mContext, model.getInfo_id(), true, 0);
                break;
            case R.id.ll_delete:
                showHint(view.getId(), position);
                break;
            // Consumes this button's click with no action, so it does not fall through to the
            // default detail screen.
            case R.id.ll_daigengxin:
                break;
            case R.id.ll_daishenhe:
                GYDetailActivity.startActivity(mContext, model.getInfo_id(), true, 1);
                break;
            case R.id.ll_edit:
                startEdt(model);
                break;
        }
    }

    /**
     * Loads the listing's full record from Seedling/detail, sending the token, the info id and the
     * app's current longitude and latitude, then opens the publish screen that fits its category
     * and type. The loading dialog is dismissed on both success and failure.
     */
    private void startEdt(SeedlingModel model) {
        LoadingDialog.show(mContext);
        new HttpRequest<SeedlingResponse>()
                .addParam("token", App.getToken())
                .addParam("info_id", model.getInfo_id())
                .addParam("lng", App.getLng())
                .addParam("lat", App.getLat())
                .with(getActivity())
                .setApiCode("Seedling/detail")
                .setListener(new HttpRequest.OnNetworkListener<SeedlingResponse>() {
                    @Override
                    public void onSuccess(SeedlingResponse response) {
                        LoadingDialog.dismiss(mContext);
                        SeedlingModel seedlingModel = response.getModel();
                        if (seedlingModel == null) {
                            toast("数据解析错误");
                            return;
                        }
                        // The saved form data is what the editor is filled from; a missing record
                        // or missing form data shows a toast and opens nothing.
                        PublishSeedlingModel data = seedlingModel.getLast_post_data();
                        if (data == null) {
                            toast("数据解析错误");
                            return;
                        }
                        data.setInfo_id(seedlingModel.getInfo_id());
                        data.setCate_name(seedlingModel.getCate_name());
                        // Routing example: cate_type 0 with type 0 or 2 opens PublishNewHMActivity
                        // through its own starter, cate_type 0 with type 1 gets a
                        // PublishQGHMActivity intent, cate_type 1 with type 1 gets
                        // PublishQGZCActivity, and cate_type 1 with any other type gets
                        // PublishZCActivity.
                        Intent intent = null;
                        if (seedlingModel.getCate_type() == 0) {
                            if (seedlingModel.getType() == 0 || seedlingModel.getType() == 2) {
                                PublishNewHMActivity.startActivity(mContext, data);
                            } else {
                                intent = new Intent(mContext, PublishQGHMActivity.class);
                            }
                        } else if (seedlingModel.getCate_type() == 1) {
                            intent = new Intent(mContext, seedlingModel.getType() == 1 ? PublishQGZCActivity.class : PublishZCActivity.class);
                        }
                        // The intent stays null when PublishNewHMActivity has already been started
                        // or cate_type is neither 0 nor 1, and then nothing more is done.
                        if (intent == null) return;
                        intent.putExtra("model", data);
                        startActivity(intent);
                    }

                    @Override
                    public void onFail(String msg, SeedlingResponse response) {
                        LoadingDialog.dismiss(mContext);
                        HCUtils.loadFail(mContext, response);
                    }
                })
                .start(new SeedlingResponse());
    }

    @Override
    public void OnLongItem(View view, int position) {

    }

    /**
     * Runs a listing action by button id: ll_off posts to Seedling/changeStatus, ll_delete to
     * Seedling/del and ll_refresh to Seedling/refresh. isRefresh false on ll_refresh means the
     * points cost has not been confirmed yet, so the call is redirected to getRefreshScore, which
     * comes back here with true once the user agrees.
     */
    private void enter(final int id, int position, final boolean isRefresh) {
        final SeedlingModel model = adapter.getItem(position);
        if (model == null) {
            return;
        }
        LoadingDialog.show(mContext);
        String api = null;
        switch (id) {
            case R.id.ll_off:
                api = "Seedling/changeStatus";
                break;
            case R.id.ll_delete:
                api = "Seedling/del";
                break;
            case R.id.ll_refresh:
                if (!isRefresh) {
                    getRefreshScore(id, position);
                    return;
                }
                api = "Seedling/refresh";
                break;
        }
        new HttpRequest<DefaultResponse>()
                .with(getActivity())
                .setApiCode(api)
                .addParam("token", App.getToken())
                .addParam("info_id", model.getInfo_id())
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        toast(response.message);
                        LoadingDialog.dismiss(mContext);
                        // On success the row is removed for ll_off and ll_delete. A refreshed
                        // listing instead reloads the whole list from page 0, because its place in
                        // the list may change.
                        switch (id) {
                            case R.id.ll_off:
                                adapter.delete(position);
                                // This cast requires the host activity to be
                                // BrotherConsignListActivity.
                                BrotherConsignListActivity activity = (BrotherConsignListActivity) getActivity();
                                // The condition reduces to status == 1, so status 1 passes 1 and
                                // any other status, such as 0 or 2, passes 0.
                                activity.refresh(status != 0 && status == 1 ? 1 : 0);
                                break;
                            case R.id.ll_delete:
                                adapter.delete(position);
                                break;
                            case R.id.ll_refresh:
                                recyclerView.refresh();
                                break;
                        }
                    }

                    @Override
                    public void onFail(String msg, DefaultResponse response) {
                        HCUtils.loadFail(mContext, response);
                        LoadingDialog.dismiss(mContext);
                    }
                })
                .start(new DefaultResponse());
    }

    /**
     * Asks my_shop/refreshscore with type 0 how many points a refresh costs, then hands the number
     * to showRefreshScoreHint, which also dismisses the loading dialog.
     */
    private void getRefreshScore(final int id, final int position) {
        LoadingDialog.show(mContext);
        new HttpRequest<DefaultResponse>()
                .with(getActivity())
                .setApiCode("my_shop/refreshscore")
                .addParam("token", App.getToken())
                .addParam("type", 0)
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        // A missing or unreadable score is treated as 0, which leads to the plain
                        // confirmation with no cost shown.
                        int score = 0;
                        try {
                            score = response.getInt("score", 0);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        showRefreshScoreHint(id, position, score);
                    }

                    @Override
                    public void onFail(String msg, DefaultResponse response) {
                        HCUtils.loadFail(mContext, response);
                        LoadingDialog.dismiss(mContext);
                    }
                })
                .start(new DefaultResponse());
    }

    private void showRefreshScoreHint(final int id, final int position, int score) {
        LoadingDialog.dismiss(mContext);
        // A score of 0 or below shows a plain confirmation, and a positive score shows the points
        // that will be deducted, for example 5. Either way, confirming calls enter with isRefresh
        // true, so it goes straight to Seedling/refresh.
        if (score <= 0) {
            new CommonDialog.Builder(mContext)
                    .setCancelable(false)
                    .setMessage("确定刷新该商品吗？")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            enter(id, position, true);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
            return;
        }
        String s = "刷新需要扣除" + score +"积分";
        new CommonDialog.Builder(mContext)
                .setCancelable(false)
                .setMessage(s)
                .setPositiveButton("确定", ((dialog, which) -> {
                    dialog.dismiss();
                    enter(id, position, true);
                }))
                .setNegativeButton("取消", ((dialog, which) -> {
                    dialog.dismiss();
                }))
                .show();
    }

    /**
     * Builds a confirmation message for the given action and, on confirm, calls enter with
     * isRefresh false. For ll_off the message depends on status: 2 gets one prompt and any other
     * value gets the opposite prompt.
     */
    private void showHint(final int id, final int position) {
        String s = null;
        switch (id) {
            case R.id.ll_off:
                s = status == 2 ? "确定上架该商品吗？" : "确定下架该商品吗？";
                break;
            case R.id.ll_delete:
                s = "确定删除该商品吗？";
                break;
            // A refresh skips this dialog, because its confirmation comes from
            // showRefreshScoreHint once the cost is known.
            case R.id.ll_refresh:
                enter(id, position, false);
                return;
        }
        new CommonDialog.Builder(mContext)
                .setCancelable(false)
                .setMessage(s)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        enter(id, position, false);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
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
     * Fetches one page of 20 rows filtered by status and searchContext; a null searchContext is
     * passed to addParam as it stands.
     */
    private void getData() {
        new HttpRequest<BrotherConsignListResponse>()
                .with(getActivity())
                .setApiCode("Brother/consignInfoList")
                .addParam("token", App.getToken())
                .addParam("status", status)
                .addParam("p", page)
                .addParam("keywords", searchContext)
                .addParam("psize", 20)
                .setListener(new HttpRequest.OnNetworkListener<BrotherConsignListResponse>() {
                    @Override
                    public void onSuccess(BrotherConsignListResponse response) {
                        // Passes page and the same 20 as psize so the helper can tell a first page
                        // from an appended one.
                        HCUtils.refreshListForPage(recyclerView, adapter, response.list, page, 20);
                    }

                    @Override
                    public void onFail(String msg, BrotherConsignListResponse response) {
                        page = HCUtils.refreshFail(recyclerView, page, getContext(), response);
                    }
                })
                .start(new BrotherConsignListResponse());
    }

    /**
     * Returns this so the call can be chained when the fragment is created.
     */
    public BrotherConsignListFragment setStatus(int status) {
        this.status = status;
        return this;
    }

    @Override
    public void refresh() {
        // The null check lets the host call this before the view is bound, and in that case it
        // does nothing.
        if (recyclerView != null)
            recyclerView.refresh();
    }

    private String searchContext;

    /**
     * Unlike refresh, this reloads without a null check, so it may only be called after the view
     * has been bound.
     */
    public void setSearchContext(String searchContext) {
        this.searchContext = searchContext;
        recyclerView.refresh();
    }
}
