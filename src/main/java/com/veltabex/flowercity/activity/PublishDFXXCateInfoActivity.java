/*
 * Shows the seedling listings of one variety for a grower's phone number and lets the user act on
 * them. initData reads the phone and a BrotherMyCateModel from the launching intent, picks which
 * controls show, and then getData loads the list into the adapter. Item taps arrive in OnItem and
 * go either through a confirmation that ends in enter, which posts a shelf change, delete or
 * refresh, or to startEdt, which reopens the listing's last posted form. Adding a variety first
 * checks the server's count limit, then goes through SelectClassActivity and returns through
 * onActivityResult with request code 200.
 */
package com.veltabex.flowercity.activity;

import android.content.Context;
import android.content.Intent;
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
import com.veltabex.flowercity.adapter.PublishDFXXCateAdapter;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.dialog.CommonDialog;
import com.veltabex.flowercity.dialog.LoadingDialog;
import com.veltabex.flowercity.dialog.PublishDFXXCheckPhoneDialog;
import com.veltabex.flowercity.model.BrotherMyCateModel;
import com.veltabex.flowercity.model.PublishSeedlingModel;
import com.veltabex.flowercity.model.SeedlingModel;
import com.veltabex.flowercity.model.SelectClassModel;
import com.veltabex.flowercity.model.interfaces.OnItemClickListener;
import com.veltabex.flowercity.model.interfaces.PublishDFXXCheckPhoneListener;
import com.veltabex.flowercity.response.PublishDFXXCateInfoResponse;
import com.veltabex.flowercity.response.SeedlingResponse;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

import org.json.JSONException;

/**
 * 品种详情
 */
public class PublishDFXXCateInfoActivity extends BaseTitleActivity implements PublishDFXXCheckPhoneListener, OnItemClickListener {

    /**
     * The extra keys "thisPhone" and "model" must match what initData reads, and the model travels
     * as a Serializable extra.
     */
    public static void startActivity(Context context,  String thisPhone, BrotherMyCateModel model) {
        Intent intent = new Intent(context, PublishDFXXCateInfoActivity.class);
        intent.putExtra("thisPhone", thisPhone);
        intent.putExtra("model", model);
        context.startActivity(intent);
    }

    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    @BindView(R.id.tv_add_spec)
    TextView tvAddSpec;
    @BindView(R.id.tv_add_cate)
    TextView tvAddCate;
    @BindView(R.id.tv_cate_auth)
    TextView tvCateAuth;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * Created in initView; initListener and initData dereference it, so they depend on initView
     * having run first.
     */
    private PublishDFXXCateAdapter adapter;
    /**
     * Variety passed in by the launcher; its cate_id goes with the list and authentication
     * requests, and isMyCate decides which controls show.
     */
    private BrotherMyCateModel model;
    /**
     * Grower phone from the launching intent, sent as the mobile parameter and prefilled in the
     * authentication dialog.
     */
    private String thisPhone;

    @Override
    protected void initTopBar() {
        initBack();
        getTitleText().setText("品种详情");
    }



    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_publish_dfxx_cate_info);
    }

    @Override
    protected void initView() {
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new PublishDFXXCateAdapter(mContext, recyclerView);
        recyclerView.setPullRefreshEnabled(false);
        // Pull-to-refresh and load-more are off, so the list changes only when getData runs again.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        thisPhone = getIntent().getStringExtra("thisPhone");
        model = (BrotherMyCateModel) getIntent().getSerializableExtra("model");
        // For the user's own variety the adapter shows edit controls and the bottom add bar
        // appears; otherwise only the authentication button is visible.
        adapter.setShowEdt(model.isMyCate());
        llBottom.setVisibility(model.isMyCate() ? View.VISIBLE : View.GONE);
        tvCateAuth.setVisibility(model.isMyCate() ? View.GONE : View.VISIBLE);
        // is_safe 1 greys the authentication button, matching onClick, which ignores taps on it in
        // that case.
        tvCateAuth.setBackgroundColor(getResources().getColor(model.getIs_safe() == 1 ? R.color.bg_979797 : R.color.main_color));
        getData();
    }



    @Override
    @OnClick({R.id.tv_add_spec, R.id.tv_add_cate, R.id.tv_cate_auth})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_add_spec:
                //新增规格
                SelectClassModel selectClassModel = new SelectClassModel();
                // A new specification reuses this variety's id and name, so it skips the class
                // selection that adding a variety goes through.
                selectClassModel.setCate_id(model.getCate_id());
                selectClassModel.setCate_name(model.getCate_name());
                startPublishNewHM(selectClassModel);
                break;
            case R.id.tv_add_cate:
                //新增品种
                startPublish();
                break;
            case R.id.tv_cate_auth:
                //品种认证
                if (model.getIs_safe() == 1) return;
                PublishDFXXCheckPhoneDialog dialog = new PublishDFXXCheckPhoneDialog(this);
                // The dialog hands the entered phone and captcha back through checkPhone on this
                // activity.
                dialog.setListener(this);
                dialog.setMobile(thisPhone);
                dialog.setHint("请验证苗农手机号，以获取相关权益。");
                dialog.show();
                break;
        }
    }

    private void getData() {
        showLoadingDialog();
        new HttpRequest<PublishDFXXCateInfoResponse>()
                .addParam("token", App.getToken())
                .addParam("mobile", thisPhone)
                .addParam("cate_id", model.getCate_id())
                .with(getActivity())
                .setApiCode("Brother/getInfoByCateID")
                .setListener(new HttpRequest.OnNetworkListener<PublishDFXXCateInfoResponse>() {
                    @Override
                    public void onSuccess(PublishDFXXCateInfoResponse response) {
                        dismissLoadingDialog();
                        // Passes the whole response list to HCUtils.refreshListForPage with 0 and
                        // 20; enter calls getData again after a shelf change or refresh so the
                        // list reflects the server.
                        HCUtils.refreshListForPage(recyclerView, adapter, response.getList(), 0, 20);
                    }

                    @Override
                    public void onFail(String message, PublishDFXXCateInfoResponse response) {
                        dismissLoadingDialog();
                        HCUtils.loadFail(mContext, response);
                    }
                })
                .start(new PublishDFXXCateInfoResponse());
    }

    private void startPublish() {
        showLoadingDialog();
        new HttpRequest<DefaultResponse>()
                .addParam("token", App.getToken())
                .addParam("mobile", thisPhone)
                .with(getActivity())
                .setApiCode("brother/getCateNum")
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        dismissLoadingDialog();
                        // Both counts default to 0, so if parsing throws before either is read the
                        // check below becomes 0 >= 0 and the limit dialog shows.
                        int cate_num = 0;
                        int max_num = 0;
                        try {
                            cate_num = response.getInt("cate_num", 0);
                            max_num = response.getInt("max_num", 0);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Example: cate_num 5 and max_num 5 shows the limit dialog; cate_num 4
                        // with max_num 5 opens the class picker.
                        if (cate_num >= max_num) {
                            showMaxCountDialog(cate_num, max_num);
                        } else {
                            // Request code 200 is the one onActivityResult waits for.
                            SelectClassActivity.startActivity(PublishDFXXCateInfoActivity.this, thisPhone, 200);
                        }
                    }

                    @Override
                    public void onFail(String message, DefaultResponse response) {
                        dismissLoadingDialog();
                        HCUtils.loadFail(mContext, response);
                    }
                })
                .start(new DefaultResponse());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; continuing depends only on a "model" extra being present, and
        // this local model shadows the field.
        if (requestCode == 200) {
            SelectClassModel model = null;
            if (data != null && data.hasExtra("model")) {
                model = (SelectClassModel) data.getSerializableExtra("model");
            }
            startPublishNewHM(model);
        }
    }


    private void startPublishNewHM(SelectClassModel model) {
        // A selection that returned no model arrives as null and opens nothing.
        if (model == null) {
            return;
        }
        PublishNewHMActivity.startActivity(mContext, model, thisPhone);
    }

    private void showMaxCountDialog(int cate_num, int max_num) {
        // cate_num is accepted but only max_num appears in the message.
        new CommonDialog.Builder(mContext)
                .setMessage("当前苗农已经发布达到" + max_num + "个品种")
                .setNegativeButton("确定", (d, w) -> d.dismiss())
                .show();
    }


    @Override
    public void checkPhone(String mobile, String captcha) {
        showLoadingDialog();
        new HttpRequest<DefaultResponse>()
                .addParam("token", App.getToken())
                .addParam("cate_id", model.getCate_id())
                .addParam("mobile", mobile)
                .addParam("captcha", captcha)
                .with(getActivity())
                .setApiCode("brother/cateAuth")
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        dismissLoadingDialog();
                        // On success the response is passed to HCUtils.loadFail and the screen
                        // then closes instead of reloading the list.
                        HCUtils.loadFail(mContext, response);
                        finish();
                    }

                    @Override
                    public void onFail(String message, DefaultResponse response) {
                        HCUtils.loadFail(mContext, response);
                        dismissLoadingDialog();
                    }
                })
                .start(new DefaultResponse());
    }

    @Override
    public void OnItem(View view, int position) {
        // A null item at the position ends handling with no action.
        SeedlingModel item = adapter.getItem(position);
        if (item == null) {
            return;
        }
        switch (view.getId()) {
            // Delete, shelf and refresh taps share showHint, which builds the matching
            // confirmation for each.
            case R.id.ll_delete:
            case R.id.ll_off:
            case R.id.ll_refresh:
                showHint(item, view.getId(), position);
                break;
            case R.id.ll_edt:
                startEdt(item);
                break;
            default:
                // Any other clicked view opens the listing's detail page by its info_id.
                GYDetailActivity.startActivity(mContext, adapter.getItem(position).getInfo_id());
        }
    }

    @Override
    public void OnLongItem(View view, int position) {
    }


    /**
     * Fetches the full listing by info_id with the current location, then reopens its last
     * submitted form for editing.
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
                        SeedlingModel model = response.getModel();
                        if (model == null) {
                            toast("数据解析错误");
                            return;
                        }
                        PublishSeedlingModel postData = model.getLast_post_data();
                        if (postData == null) {
                            toast("数据解析错误");
                            return;
                        }
                        // The detail's info_id and cate_name are copied onto the form data before
                        // it is passed to the publish screen.
                        postData.setInfo_id(model.getInfo_id());
                        postData.setCate_name(model.getCate_name());
                        Intent intent = null;
                        // Routing: cate_type 0 with type 0 or 2 starts PublishNewHMActivity
                        // directly and leaves intent null; cate_type 0 with another type opens
                        // PublishQGHMActivity; cate_type 1 picks PublishQGZCActivity for type 1
                        // and PublishZCActivity otherwise; any other cate_type opens nothing.
                        if (model.getCate_type() == 0) {
                            if (model.getType() == 0 || model.getType() == 2) {
                                PublishNewHMActivity.startActivity(mContext, postData);
                            } else {
                                intent = new Intent(mContext, PublishQGHMActivity.class);
                            }
                        } else if (model.getCate_type() == 1) {
                            intent = new Intent(mContext, model.getType() == 1 ? PublishQGZCActivity.class : PublishZCActivity.class);
                        }
                        // Null here means either the direct start above already ran or cate_type
                        // matched neither branch.
                        if (intent == null) return;
                        intent.putExtra("model", postData);
                        startActivity(intent);
                    }

                    @Override
                    public void onFail(String message, SeedlingResponse response) {
                        LoadingDialog.dismiss(mContext);
                        HCUtils.loadFail(mContext, response);
                    }
                })
                .start(new SeedlingResponse());
    }


    /**
     * 上架/下架/删除/刷新 接口
     */
    private void enter(SeedlingModel item, int vId, int position, boolean isShowRefreshHint) {
        if (item == null) {
            return;
        }
        LoadingDialog.show(mContext);
        String path = null;
        // The view id picks the endpoint; a refresh with isShowRefreshHint false is diverted to
        // getRefreshScore to ask about the point cost, and only that confirmation calls back here
        // with true.
        switch (vId) {
            case R.id.ll_off:
                //上下架
                item.getStatus();
                path = "Seedling/changeStatus";
                break;
            case R.id.ll_delete:
                //删除
                path = "Seedling/del";
                break;
            case R.id.ll_refresh:
                //刷新
                if (!isShowRefreshHint) {
                    getRefreshScore(item, vId, position);
                    return;
                }
                path = "Seedling/refresh";
                break;

        }
        // All three endpoints take the same token and info_id parameters.
        new HttpRequest<DefaultResponse>()
                .with(getActivity())
                .setApiCode(path)
                .addParam("token", App.getToken())
                .addParam("info_id", item.getInfo_id())
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        toast(response.message);
                        LoadingDialog.dismiss(mContext);
                        // Delete removes the row locally by position, while shelf and refresh
                        // changes reload the whole list with getData.
                        switch (vId) {
                            case R.id.ll_delete:
                                adapter.delete(position);
                                break;
                            case R.id.ll_off:
                            case R.id.ll_refresh:
                                getData();
                                break;
                        }
                    }

                    @Override
                    public void onFail(String message, DefaultResponse response) {
                        HCUtils.loadFail(mContext, response);
                        LoadingDialog.dismiss(mContext);
                    }
                })
                .start(new DefaultResponse());
    }

    /**
     * 获取刷新帖子需要消耗的积分数
     */
    private void getRefreshScore(SeedlingModel item, int vId, int position) {
        showLoadingDialog();
        new HttpRequest<DefaultResponse>()
                .with(getActivity())
                .setApiCode("my_shop/refreshscore")
                .addParam("token", App.getToken())
                .addParam("type", 0)
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        // Stays 0 if the score is missing or unreadable, which leads to the plain
                        // confirmation without a cost.
                        int score = 0;
                        try {
                            score = response.getInt("score", 0);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        showRefreshScoreHint(item, vId, position, score);
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onFail(String message, DefaultResponse response) {
                        HCUtils.loadFail(mContext, response);
                        dismissLoadingDialog();
                    }
                })
                .start(new DefaultResponse());
    }

    private void showRefreshScoreHint(SeedlingModel item, int vId, int position, int score) {
        dismissLoadingDialog();
        // A zero or negative score asks for a plain confirmation; a positive one, such as 10,
        // shows "刷新需要扣除10积分". Both confirm buttons call enter with true, which goes straight to
        // Seedling/refresh.
        if (score <= 0) {
            new CommonDialog.Builder(mContext)
                    .setCancelable(false)
                    .setMessage("确定刷新该商品吗？")
                    .setPositiveButton("确定", (dialog, which) -> {
                        dialog.dismiss();
                        enter(item, vId, position, true);
                    }).setNegativeButton("取消", (dialog, which) -> dialog.dismiss()).show();
        } else {
            String string = "刷新需要扣除" + score + "积分";
            new CommonDialog.Builder(mContext)
                    .setCancelable(false)
                    .setMessage(string)
                    .setPositiveButton("确定", (dialog, which) -> {
                        dialog.dismiss();
                        enter(item, vId, position, true);
                    }).setNegativeButton("取消", (dialog, which) -> dialog.dismiss()).show();
        }
    }

    private void showHint(SeedlingModel item, int vId, int position) {
        String string = null;
        switch (vId) {
            case R.id.ll_off:
                int status = item.getStatus();
                // Status 2 gets the put-on-shelf question, any other status the take-down
                // question.
                if (status == 2) {
                    string = "确定上架该商品吗？";
                } else {
                    string = "确定下架该商品吗？";
                }
                break;
            case R.id.ll_delete:
                string = "确定删除该商品吗？";
                break;
            case R.id.ll_refresh:
                // Refresh skips this dialog because its confirmation comes later, once the point
                // cost is known.
                enter(item, vId, position, false);
                return;
        }
        new CommonDialog.Builder(mContext)
                .setCancelable(false)
                .setMessage(string)
                .setPositiveButton("确定", (dialog, which) -> {
                    dialog.dismiss();
                    // false only matters for refresh, which never reaches this dialog.
                    enter(item, vId, position, false);
                }).setNegativeButton("取消", (dialog, which) -> dialog.dismiss()).show();
    }
}
