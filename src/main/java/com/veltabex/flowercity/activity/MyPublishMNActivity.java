/*
 * Shows the user's own published supplies as a paged list from my_shop/getSupplyList and asks the
 * list to refresh on every resume. The first page decides the add-spec button's state: an empty
 * first page disables it and gives the list a single null entry. The add-cate button first asks
 * brother/getCateNum for the current and allowed variety counts, then either opens the publish
 * screen or offers a shop application. The next step of that application is chosen from shop info
 * cached in shared preferences. startPublish(BrotherMyCateModel) opens publishing with a category
 * preset.
 */
package com.veltabex.flowercity.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorridex.baselib.entity.DefaultResponse;
import com.dorridex.baselib.utils.HttpRequest;
import com.dorridex.baselib.utils.ToastUtils;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.adapter.PublishMNSeedlingAdapter;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.dialog.CommonDialog;
import com.veltabex.flowercity.dialog.PublishHMMNSelectCateDialog;
import com.veltabex.flowercity.model.BrotherMyCateModel;
import com.veltabex.flowercity.model.SeedlingModel;
import com.veltabex.flowercity.model.SelectClassModel;
import com.veltabex.flowercity.model.ShopApplyInfoModel;
import com.veltabex.flowercity.response.MyShopSupplyListResponse;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.utils.SharedPreferencesUtils;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class MyPublishMNActivity extends BaseTitleActivity implements XRecyclerView.LoadingListener {

    /**
     * Static launcher. The screen needs no extras.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, MyPublishMNActivity.class));
    }

    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    @BindView(R.id.tv_add_spec)
    TextView tvAddSpec;
    @BindView(R.id.tv_add_cate)
    TextView tvAddCate;

    private PublishMNSeedlingAdapter adapter;
    /**
     * Zero-based page index sent as "p". onLoadMore increments it and onRefresh resets it to 0.
     */
    private int page = 0;

    @Override
    protected void initTopBar() {
        initBack();
        getTitleText().setText("我的发布");
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_my_publish_m_n);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new PublishMNSeedlingAdapter(mContext, recyclerView);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        recyclerView.setLoadingListener(this);
    }

    @OnClick({R.id.tv_add_spec, R.id.tv_add_cate})
    @Override
    public void onClick(View view) {
        // The base class handles the click first, and then the id switch below dispatches it.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_add_spec:
                new PublishHMMNSelectCateDialog(MyPublishMNActivity.this).show();
                break;
            case R.id.tv_add_cate:
                //发布品种
                startPublish();
                break;
        }
    }

    /**
     * Only the category id and name are copied into the SelectClassModel handed to
     * PublishNewHMActivity.
     */
    public void startPublish(BrotherMyCateModel cateModel) {
        SelectClassModel selectClassModel = new SelectClassModel();
        selectClassModel.setCate_id(cateModel.getCate_id());
        selectClassModel.setCate_name(cateModel.getCate_name());
        PublishNewHMActivity.startActivity(mContext, selectClassModel);
    }

    private void getData() {
        new HttpRequest<MyShopSupplyListResponse>().with(getActivity())
                .setApiCode("my_shop/getSupplyList")
                .addParam("token", App.getToken())
                .addParam("status", -1)
                .addParam("p", page)
                .addParam("psize", 20)
                .setListener(new HttpRequest.OnNetworkListener<MyShopSupplyListResponse>() {
                    @Override
                    public void onSuccess(MyShopSupplyListResponse response) {
                        List<SeedlingModel> list = response.list;
                        // Only the first page changes the button and may add the null entry. Later
                        // pages pass through unchanged, even if null.
                        if (page == 0) {
                            // A null first page becomes an empty list so the null entry can be
                            // added to it.
                            list = list != null ? list : new ArrayList<>(1);
                            if (list.size() > 0) {
                                tvAddSpec.setEnabled(true);
                                tvAddSpec.setBackgroundColor(getResources().getColor(R.color.bg_FFA127));
                            } else {
                                // An empty first page therefore reaches the adapter as a list with
                                // exactly one null element. The add-spec button is greyed and
                                // disabled in that case.
                                list.add(null);
                                tvAddSpec.setEnabled(false);
                                tvAddSpec.setBackgroundColor(getResources().getColor(R.color.bg_979797));
                            }
                        }
                        HCUtils.refreshListForPage(recyclerView, adapter, list, page, 20);
                    }

                    @Override
                    public void onFail(String msg, MyShopSupplyListResponse response) {
                        // The page returned by refreshFail replaces the current one for the next
                        // load.
                        page = HCUtils.refreshFail(recyclerView, page, mContext, response);
                    }
                })
                .start(new MyShopSupplyListResponse());
    }

    private void startPublish() {
        // The loading dialog is dismissed in both callbacks before anything else is shown.
        showLoadingDialog();
        new HttpRequest<DefaultResponse>().addParam("token", App.getToken())
                .addParam("mobile", App.getPhone())
                .with(getActivity())
                .setApiCode("brother/getCateNum")
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        dismissLoadingDialog();
                        // Both counts default to 0, so missing keys give 0 >= 0 and show the limit
                        // dialog. With cate_num 5 and max_num 5 the dialog appears. With 4 and 5,
                        // the publish screen opens.
                        int cate_num = 0;
                        int max_num = 0;
                        try {
                            cate_num = response.getInt("cate_num", 0);
                            max_num = response.getInt("max_num", 0);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        if (cate_num >= max_num) {
                            showMaxCountDialog(cate_num, max_num);
                        } else {
                            PublishNewHMActivity.startActivity(mContext);
                        }
                    }

                    @Override
                    public void onFail(String msg, DefaultResponse response) {
                        dismissLoadingDialog();
                        HCUtils.loadFail(mContext, response);
                    }
                })
                .start(new DefaultResponse());
    }

    /**
     * The message reports max_num only. The positive button just dismisses, and openShop runs only
     * from the negative button.
     */
    private void showMaxCountDialog(int cate_num, int max_num) {
        new CommonDialog.Builder(mContext)
                .setMessage("你已发布" + max_num + "个品种，需要发布更多，请申请开店")
                .setPositiveButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                })
                .setNegativeButton("申请开店", (dialog, which) -> {
                    dialog.dismiss();
                    openShop();
                })
                .show();
    }

    private void openShop() {
        // An empty stored string means no cached application info, and then openShop returns
        // without any action.
        String applyInfoStr = (String) SharedPreferencesUtils.get(mContext, SharedPreferencesUtils.SpEnum.ShopApplyInfo, "");
        ShopApplyInfoModel applyInfo = !TextUtils.isEmpty(applyInfoStr) ? App.getGson().fromJson(applyInfoStr, ShopApplyInfoModel.class) : null;
        if (applyInfo == null) return;

        // A shop flag of 1 ends here. Otherwise, status 0 opens OpenShopActivity, 20 shows the
        // refusal cause with a re-apply button, and 1 shows a waiting toast. Any other status does
        // nothing.
        if (applyInfo.getIs_shop() == 1) {
            return;
        }

        if (applyInfo.getShop_status() == 0) {
            mContext.startActivity(new Intent(mContext, OpenShopActivity.class));
            return;
        }
        if (applyInfo.getShop_status() == 20) {
            new CommonDialog.Builder(mContext)
                    .setCancelable(false)
                    .setMessage("您的开店申请未通过(原因:" + applyInfo.getShop_refusal_cause() + ")")
                    .setPositiveButton("重新申请", (dialog, which) -> {
                        dialog.dismiss();
                        mContext.startActivity(new Intent(mContext, OpenShopActivity.class));
                    })
                    .setNegativeButton("关闭", (dialog, which) -> dialog.dismiss())
                    .show();
            return;
        }

        if (applyInfo.getShop_status() == 1) {
            ToastUtils.getInstance(mContext).show("您的开店申请平台正在审核中，请耐心等待");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume, including the first, asks the list to refresh. initData loads nothing
        // itself, so this is where loading starts. The null check covers a resume with no bound
        // view.
        if (recyclerView != null)
            recyclerView.refresh();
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
}
