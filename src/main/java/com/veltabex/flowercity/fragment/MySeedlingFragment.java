/*
 * Shows the user's own seedling listings for one status in a paged pull-to-refresh list, and lets
 * the user delete, switch on or off sale, refresh or edit each entry. The XRecyclerView callbacks
 * reset or advance page and then call getData. getData fetches 20 items per page and also stores
 * level_name, which gates the two top buttons behind a membership prompt. Row taps go through
 * OnItem to showHint, which confirms and then calls enter to post the matching action. A refresh
 * first fetches its point cost through getRefreshScore and showRefreshScoreHint, then enter runs
 * again with enter set to true. The status field, set through setStatus, is shared by the adapter,
 * the list request and the on/off prompt.
 */
package com.veltabex.flowercity.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorridex.baselib.entity.DefaultResponse;
import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.activity.BaseFragment;
import com.veltabex.flowercity.activity.GYDetailActivity;
import com.veltabex.flowercity.activity.MySeedlingActivity;
import com.veltabex.flowercity.activity.MySeedlingPushActivity;
import com.veltabex.flowercity.activity.PublishNewHMActivity;
import com.veltabex.flowercity.activity.VipApplyActivity;
import com.veltabex.flowercity.adapter.MySeedlingAdapter;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.dialog.CommonDialog;
import com.veltabex.flowercity.dialog.LoadingDialog;
import com.veltabex.flowercity.model.SeedlingModel;
import com.veltabex.flowercity.model.interfaces.OnItemClickListener;
import com.veltabex.flowercity.response.MyShopSupplyListResponse;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

import org.json.JSONException;

public class MySeedlingFragment extends BaseFragment implements XRecyclerView.LoadingListener, OnItemClickListener {
    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;

    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.tv_refresh)
    TextView tvRefresh;
    @BindView(R.id.ll_edt)
    LinearLayout llEdt;
    private MySeedlingAdapter adapter;
    /**
     * Listing status, sent as the status request parameter. Status 1 shows the edit row, status 2
     * changes the on/off prompt, and after a successful on/off the host reloads the other status
     * (1 gives 2, anything else gives 1).
     */
    private int status;
    /**
     * Zero-based page index, sent as p.
     */
    private int page;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_my_seedling;
    }

    @Override
    protected void initView() {
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter receives status at construction, so setStatus must be called before this
        // runs for the adapter to see the chosen status.
        adapter = new MySeedlingAdapter(getContext(), recyclerView, status);
        recyclerView.setAdapter(adapter);
    }


    @Override
    protected void initListener() {
        recyclerView.setLoadingListener(this);
        // This relies on initView having already created adapter.
        adapter.setOnItemClickListener(this);

        // Reapplies status now that llEdt is bound, because a setStatus call made before binding
        // skipped the visibility change.
        setStatus(status);
    }

    @Override
    protected void initData() {
        recyclerView.refresh();
    }

    /**
     * Membership level name from the last successful list response. It stays null until a response
     * supplies it, and while it is null or empty both top buttons only show the membership prompt.
     */
    String level_name = null;

    @Override
    @OnClick({R.id.tv_refresh, R.id.tv_top})
    public void onClick(View v) {
        // An empty string counts the same as null, so level_name "" also opens the membership
        // dialog.
        if (TextUtils.isEmpty(level_name)){
            new CommonDialog.Builder(mContext).setCancelable(false).setMessage("该功能需要开通会员才能使用！").setPositiveButton("申请会员", (dialog, which) -> {
                dialog.dismiss();
                startActivity(new Intent(mContext,VipApplyActivity.class));
            }).setNegativeButton("取消", (dialog, which) -> dialog.dismiss()).show();
            return;
        }
        switch (v.getId()) {
            case R.id.tv_top:
                // The values 0 and 1 tell MySeedlingPushActivity which of the two buttons opened
                // it.
                MySeedlingPushActivity.startActivity(mContext, 0);
                break;
            case R.id.tv_refresh:
                MySeedlingPushActivity.startActivity(mContext, 1);
                break;
        }
    }

    @Override
    public void OnItem(View v, int position) {
        SeedlingModel model = adapter.getItem(position);
        // A null item ends the tap with no action.
        if (model == null) {
            return;
        }
        switch (v.getId()) {
            // Delete, on/off and refresh all go through showHint for a confirmation or a cost
            // check first.
            case R.id.ll_delete:
            case R.id.ll_off:
            case R.id.ll_refresh:
                showHint(v.getId(), position);
                break;
            case R.id.ll_edt:
                PublishNewHMActivity.startEdtActivity(mContext, model.getInfo_id());
                break;
            default:
                GYDetailActivity.startActivity(mContext, model.getInfo_id());
                break;
        }

    }

    @Override
    public void OnLongItem(View v, int position) {

    }

    /**
     * Posts the action for view id against the item at position. For the refresh id, enter set to
     * false sends the flow to the point-cost check instead of posting; delete and on/off ignore
     * the flag.
     */
    private void enter(final int id, final int position,boolean enter) {
        SeedlingModel tb = adapter.getItem(position);
        String api_code = null;
        if (tb == null) {
            return;
        }
        // The loading dialog is shown before the switch, so the refresh detour through
        // getRefreshScore also starts with it open.
        LoadingDialog.show(mContext);
        switch (id) {
            case R.id.ll_delete:
                api_code = "Seedling/del";
                break;
            case R.id.ll_off:
                api_code = "Seedling/changeStatus";
                int status = this.status;
                break;
            case R.id.ll_refresh:
                if (!enter) {
                    getRefreshScore(id,position);
                    return;
                }
                api_code = "Seedling/refresh";
                break;

            default:
                break;
        }
        // api_code stays null for any id not matched above; showHint only passes the three matched
        // ids.
        new HttpRequest<DefaultResponse>().with(getActivity())
                .setApiCode(api_code)
                .addParam("token", App.getToken())
                .addParam("info_id", tb.getInfo_id())
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        toast(response.message);
                        LoadingDialog.dismiss(mContext);
                        // The id and position captured from the outer call decide how the list is
                        // updated after success.
                        switch (id) {
                            case R.id.ll_delete:
                                adapter.delete(position);
                                break;
                            case R.id.ll_off:
                                adapter.delete(position);
                                // The cast assumes the host is a MySeedlingActivity; any other
                                // host throws a ClassCastException here.
                                MySeedlingActivity ca = (MySeedlingActivity) getActivity();
                                // This reads the fragment's status field. For example, status 1
                                // makes the host reload its status-2 list, and any other status
                                // reloads status 1.
                                ca.refresh(status == 1 ? 2 : 1);
                                break;
                            case R.id.ll_refresh:
                                // Reloads the whole list instead of updating one row.
                                recyclerView.refresh();
                                break;

                            default:
                                break;
                        }

                    }

                    @Override
                    public void onFail(String errCode, DefaultResponse response) {
                        HCUtils.loadFail(mContext, response);
                        LoadingDialog.dismiss(mContext);
                    }
                })
                .start(new DefaultResponse());
    }

    /**
     * Requests the refresh point cost with type 0 and hands it to showRefreshScoreHint, which is
     * also where the loading dialog closes on success.
     */
    private void getRefreshScore(int id,int position) {
        LoadingDialog.show(mContext);
        new HttpRequest<DefaultResponse>().with(getActivity())
                .setApiCode("my_shop/refreshscore")
                .addParam("token", App.getToken())
                .addParam("type", 0)
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        // A missing or unreadable score falls back to 0, which leads to the plain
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
                    public void onFail(String errCode, DefaultResponse response) {
                        HCUtils.loadFail(mContext, response);
                        LoadingDialog.dismiss(mContext);
                    }
                })
                .start(new DefaultResponse());
    }

    private void showRefreshScoreHint(int id, int position, int score) {
        LoadingDialog.dismiss(mContext);
        // A score of 0 or less gets a plain confirmation, while a positive score such as 5 puts
        // the cost into the message. Both dialogs confirm by calling enter with true, which then
        // posts Seedling/refresh.
        if (score<=0){
            new CommonDialog.Builder(mContext).setCancelable(false).setMessage("确定刷新该商品吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    enter(id,position,true);
                }
            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
            return;
        }

        String msg = "刷新需要扣除" + score + "积分";
        new CommonDialog.Builder(mContext).setCancelable(false)
                .setMessage(msg)
                .setPositiveButton("确定", (dialog, which) -> {
                    dialog.dismiss();
                    enter(id,position,true);
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                })
                .show();
    }

    /**
     * Confirms delete and on/off with a dialog before calling enter. Refresh skips this dialog
     * because its confirmation comes after the cost check.
     */
    private void showHint(final int id, final int position) {
        String msg = null;
        switch (id) {
            case R.id.ll_off:
                // With status 2 the prompt asks to put the item on sale; any other status asks to
                // take it off sale.
                msg = status == 2 ? "确定上架该商品吗？" : "确定下架该商品吗？";
                break;
            case R.id.ll_delete:
                msg = "确定删除该商品吗？";
                break;
            case R.id.ll_refresh:
                enter(id, position, false);
                return;
            default:
                break;
        }
        new CommonDialog.Builder(mContext).setCancelable(false)
                .setMessage(msg)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Passing false is harmless here because only the refresh id reads the
                        // flag.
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
        // Every refresh restarts paging from page 0.
        page = 0;
        getData();
    }

    @Override
    public void onLoadMore() {
        // The page is incremented before the request, so the first load more asks for p 1.
        page++;
        getData();
    }

    /**
     * Fetches one page of 20 for the current status and page. On success it records level_name and
     * merges the list through HCUtils.refreshListForPage; on failure page is replaced by what
     * HCUtils.refreshFail returns.
     */
    private void getData() {
        new HttpRequest<MyShopSupplyListResponse>().with(getActivity())
                .setApiCode("my_shop/getSupplyList")
                .addParam("token", App.getToken())
                .addParam("status", status)
                .addParam("p", page)
                .addParam("psize", 20)
                .setListener(new HttpRequest.OnNetworkListener<MyShopSupplyListResponse>() {
                    @Override
                    public void onSuccess(MyShopSupplyListResponse response) {
                        try {
                            // If level_name can't be read, the previous value is kept.
                            level_name = response.getString("level_name");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The 20 passed here matches psize in the request.
                        HCUtils.refreshListForPage(recyclerView, adapter, response.list, page, 20);
                    }

                    @Override
                    public void onFail(String errCode, MyShopSupplyListResponse response) {
                        page = HCUtils.refreshFail(recyclerView, page, getContext(), response);
                    }
                })
                .start(new MyShopSupplyListResponse());
    }

    /**
     * Fluent setter that can run before the views exist. When llEdt is still null the visibility
     * change is skipped, and status 1 shows the edit row.
     */
    public MySeedlingFragment setStatus(int status) {
        this.status = status;
        if (llEdt != null) {
            llEdt.setVisibility(status == 1 ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    @Override
    public void refresh() {
        // The null check covers calls made before the views are bound or after they are cleared.
        if (recyclerView != null) {
            recyclerView.refresh();
        }
    }
}
