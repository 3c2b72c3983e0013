/*
 * Lists the user's shop supply items a page of 20 at a time, filtered by the keyword box, and lets
 * the user select items for one action. The action depends on the "type" intent extra. Type 0 sets
 * the selected items as search-top after a confirmation dialog; any other type first fetches a
 * point cost, shows it for confirmation, then refreshes the items. Each list request is tagged
 * with the keyword it was sent with, and replies for an older keyword or page are dropped. The
 * right-hand "确定" button is disabled while an action runs, and every success, failure or cancel
 * path enables it again.
 */
package com.veltabex.flowercity.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.dorridex.baselib.entity.DefaultResponse;
import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.adapter.MySeedlingPushAdapter;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.dialog.CommonDialog;
import com.veltabex.flowercity.response.MyShopSupplyListResponse;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

import java.util.List;

import org.json.JSONException;

/**
 * 一键刷新
 * 搜索靠前
 */

public class MySeedlingPushActivity extends BaseTitleActivity implements XRecyclerView.LoadingListener {

    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;

    // 类型 0-搜索靠前  1-一键刷新
    private int type;

    /**
     * Holds the user's current selection and the maximum number of items that may be selected.
     */
    private MySeedlingPushAdapter adapter;
    /**
     * Zero-based page index, sent as "p"; getData also compares it with the page each reply was
     * sent for.
     */
    private int page;
    /**
     * Current keyword, or null when the box is empty. It is sent as "keywords" and used as the tag
     * of each list request.
     */
    private String content;

    /**
     * A type of 0 opens the search-top mode; any other value opens the refresh mode.
     */
    public static void startActivity(Context context, int type) {
        Intent intent = new Intent(context, MySeedlingPushActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void initTopBar() {
        // The default is the field's current value, 0, so a missing extra opens the search-top
        // mode.
        type = getIntent().getIntExtra("type", type);
        initBack();
        getTitleText().setText(type == 0 ? "搜索靠前" : "一键刷新");
        getRightText().setText("确定");
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_my_seedling_push);
    }

    @Override
    protected void initView() {
        adapter = new MySeedlingPushAdapter(mContext, recyclerView);

        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        getRightText().setOnClickListener(this);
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
                // Every text change restarts from page 0 and sends a request at once, so several
                // requests can be in flight while the user types.
                page = 0;
                content = edtContent.getText().toString();
                // Empty text becomes null so it matches the key that onSuccess builds from the
                // same box.
                if (TextUtils.isEmpty(content)) {
                    content = null;
                }
                getData();
            }
        });
    }

    @Override
    protected void initData() {
        recyclerView.refresh();
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh reloads from page 0 with the current keyword.
        page = 0;
        getData();
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request is sent; onFail overwrites it with the value
        // returned by HCUtils.refreshFail.
        page++;
        getData();
    }

    private void getData() {
        // Captures the page this request asks for, so the reply can be checked against the current
        // page.
        final int reqPage = page;
        new HttpRequest<MyShopSupplyListResponse>()
                .with(getActivity())
                .setApiCode("my_shop/getSupplyList")
                .addParam("token", App.getToken())
                .addParam("status", 1)
                .addParam("p", page)
                .addParam("keywords", content)
                .addParam("psize", 20)
                .setListener(new HttpRequest.OnNetworkListener<MyShopSupplyListResponse>() {
                    @Override
                    public void onSuccess(MyShopSupplyListResponse inv) {
                        // 搜索条件过期
                        String key = edtContent.getText().toString();
                        key = TextUtils.isEmpty(key) ? null : key;
                        // Replies can arrive out of order while the user types. A reply is dropped
                        // when its tag differs from the box's current text, with empty text
                        // counted as null, or when it answers a page other than the current one.
                        if (!TextUtils.equals(key, (String) inv.getTag()) || reqPage != page) {
                            return;
                        }
                        // The page size of 20 here must match the psize parameter sent with the
                        // request.
                        HCUtils.refreshListForPage(
                                recyclerView, adapter, inv.list, page, 20
                        );

                        // Only a first-page reply updates the hint text and the selection limit.
                        if (page == 0) {
                            String level_name = null;
                            int sousuokaoqian = 0;
                            int piliangshuaxin = 0;
                            // If a key is missing, values read before it are kept and the rest
                            // stay null or 0, so the hint may show "null" and the limit may be 0.
                            try {
                                level_name = inv.getString("level_name");
                                sousuokaoqian = inv.getInt("sousuokaoqian", 0);
                                piliangshuaxin = inv.getInt("piliangshuaxin", 0);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (type == 0) {
                                tvHint.setText("您当前是" + level_name + "，可以选择" + sousuokaoqian + "个品种设定为搜索靠前");
                            } else {
                                tvHint.setText("您当前是" + level_name + "，可批量选" + piliangshuaxin + "个商品一键刷新");
                            }
                            // The limit comes from sousuokaoqian for type 0 and from
                            // piliangshuaxin for any other type.
                            adapter.setMaxSelectSize(type == 0 ? sousuokaoqian : piliangshuaxin);
                        }
                    }

                    @Override
                    public void onFail(String errorCode, MyShopSupplyListResponse response) {
                        page = HCUtils.refreshFail(
                                recyclerView, page, mContext, response
                        );
                    }
                })
                .start(new MyShopSupplyListResponse().setTag(content));
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        if (view == getRightText()) {
            // 确定
            showHint();
        }
    }

    private void showHint() {
        // Disabled first to block repeated taps; each path below that ends the flow enables it
        // again.
        getRightText().setEnabled(false);

        List<String> select = adapter.getSelect();

        if (select == null || select.size() <= 0) {
            toast("请选择商品");
            getRightText().setEnabled(true);
            return;
        }

        // For the refresh mode no dialog is shown here; enter(false) goes on to fetch the point
        // cost, which is then confirmed.
        if (type != 0) {
            enter(false);
            return;
        }

        new CommonDialog.Builder(mContext)
                .setCancelable(false)
                .setMessage("确定将选中的商品设定为搜索靠前吗？")
                .setPositiveButton("确定", (dialog, which) -> {
                    dialog.dismiss();
                    enter(false);
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                    getRightText().setEnabled(true);
                })
                .show();
    }

    /**
     * 获得刷新费用
     */
    private void getRefreshScore() {
        // Fetches the cost with type 0; the loading dialog is closed in showRefreshScoreHint on
        // success, or in onFail.
        showLoadingDialog();
        new HttpRequest<DefaultResponse>()
                .with(getActivity())
                .setApiCode("my_shop/refreshscore")
                .addParam("token", App.getToken())
                .addParam("type", 0)
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse inv) {
                        // A missing or unreadable score counts as 0, which leads to the dialog
                        // with no cost shown.
                        int score = 0;
                        try {
                            score = inv.getInt("score", 0);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        showRefreshScoreHint(score);
                    }

                    @Override
                    public void onFail(String errorCode, DefaultResponse response) {
                        HCUtils.loadFail(mContext, response);
                        dismissLoadingDialog();
                        getRightText().setEnabled(true);
                    }
                })
                .start(new DefaultResponse());
    }

    private void showRefreshScoreHint(int score) {
        dismissLoadingDialog();
        String hint = "刷新需要扣除" + score + "积分";
        // A score of 0 or less shows a plain confirmation; for example, a score of 5 shows
        // "刷新需要扣除5积分". Both dialogs run enter(true) on confirm.
        if (score <= 0) {
            hint = "确定刷新选中的商品吗？";
            new CommonDialog.Builder(mContext)
                    .setCancelable(false)
                    .setMessage(hint)
                    .setPositiveButton("确定", (dialog, which) -> {
                        dialog.dismiss();
                        enter(true);
                    })
                    .setNegativeButton("取消", (dialog, which) -> {
                        dialog.dismiss();
                        getRightText().setEnabled(true);
                    })
                    .show();
            return;
        }

        new CommonDialog.Builder(mContext)
                .setCancelable(false)
                .setMessage(hint)
                .setPositiveButton("确定", (dialog, which) -> {
                    dialog.dismiss();
                    enter(true);
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                    getRightText().setEnabled(true);
                })
                .show();
    }

    /**
     * 确定操作
     *
     * @param isGetScore true为一键刷新检测分数时调用
     */
    private void enter(boolean isGetScore) {
        // isGetScore separates the first click in refresh mode, which must fetch the cost, from
        // the confirmed call made after the cost dialog.
        getRightText().setEnabled(false);
        showLoadingDialog();

        if (type != 0 && !isGetScore) {
            getRefreshScore();
            return;
        }

        // Joins the selected ids with commas; for example, "12" and "34" become "12,34".
        String select = "";
        List<String> list = adapter.getSelect();
        if (list != null && list.size() > 0) {
            for (String item : list) {
                select += ((select.length() > 0) ? "," : "") + item;
            }
        }

        // The endpoint is searchTop for type 0 and multiRefresh for any other type; both receive
        // the same comma-joined info_ids.
        new HttpRequest<DefaultResponse>()
                .with(getActivity())
                .setApiCode(type == 0 ? "my_shop/searchTop" : "my_shop/multiRefresh")
                .addParam("token", App.getToken())
                .addParam("info_ids", select)
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse inv) {
                        toast(inv.message);
                        dismissLoadingDialog();
                        getRightText().setEnabled(true);
                        // Reloads the list so it shows the items' state after the action.
                        recyclerView.refresh();
                    }

                    @Override
                    public void onFail(String errorCode, DefaultResponse response) {
                        dismissLoadingDialog();
                        HCUtils.loadFail(mContext, response);
                        getRightText().setEnabled(true);
                    }
                })
                .start(new DefaultResponse());
    }


}
