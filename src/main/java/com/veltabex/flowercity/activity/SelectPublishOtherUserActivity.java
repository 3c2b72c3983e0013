/*
 * Lets the user pick a publishing route from two full-width image buttons. One opens
 * MyPublishMNActivity and is hidden when the stored isService flag is 1; the other starts the
 * open-shop flow. initView sizes both images from the screen width. openShop reads the cached
 * shop-application JSON from shared preferences and, from its is_shop and shop_status values,
 * opens OpenShopActivity and closes this screen, offers a retry dialog with the refusal cause,
 * shows a pending-review toast, or does nothing.
 */
package com.veltabex.flowercity.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorridex.baselib.utils.CommonUtils;
import com.dorridex.baselib.utils.ToastUtils;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.dialog.CommonDialog;
import com.veltabex.flowercity.model.ShopApplyInfoModel;
import com.veltabex.flowercity.utils.SharedPreferencesUtils;

public class SelectPublishOtherUserActivity extends BaseTitleActivity {
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, SelectPublishOtherUserActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.ll_kd)
    ImageView llKd;
    @BindView(R.id.ll_mn)
    ImageView llMn;

    @Override
    protected void initTopBar() {
        initBack();
        getTitleText().setText("选择发布方式");

    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_select_publish_other_user);
    }

    @Override
    protected void initView() {
        // The flag is stored as an int, so the cast fails if another type was saved under
        // isService; any value other than 1 counts as false.
        boolean isService = (((int) SharedPreferencesUtils.get(mContext, SharedPreferencesUtils.SpEnum.isService, 0)) == 1);

        llMn.setVisibility(isService ? View.GONE : View.VISIBLE);

        //按屏幕宽度以 355:80 的比例计算图片高度
        int screenWidth = CommonUtils.getScreenSize(mContext)[0] - CommonUtils.dip2px(mContext, 20);
        // Example: a 1080 px wide screen at density 3 gives 1080 − 60 = 1020, and 1020 / 355 × 80
        // = 229.86, truncated to 229 px.
        int height = (int) ((((float) screenWidth) / 355.0f) * 80.0f);

        ViewGroup.LayoutParams params;
        params = llMn.getLayoutParams();
        params.height = height;
        llMn.setLayoutParams(params);

        params = llKd.getLayoutParams();
        params.height = height;
        llKd.setLayoutParams(params);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.ll_mn, R.id.ll_kd})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.ll_mn:
                MyPublishMNActivity.startActivity(mContext);
                break;
            case R.id.ll_kd://开店
                openShop();
                break;
        }
    }

    /**
     * 开店
     */
    private void openShop() {
        String shopInfo = (String) SharedPreferencesUtils.get(mContext, SharedPreferencesUtils.SpEnum.ShopApplyInfo, "");

        ShopApplyInfoModel shopApplyInfoModel = null;
        if (!TextUtils.isEmpty(shopInfo)) {
            shopApplyInfoModel = App.getGson().fromJson(shopInfo, ShopApplyInfoModel.class);
        }

        // With no cached info, or JSON that parses to null, the tap does nothing at all.
        if (shopApplyInfoModel == null) {
            return;
        }

        // A user whose is_shop is already 1 gets no response; only statuses 0, 20 and 1 are
        // handled, and any other value is ignored.
        if (shopApplyInfoModel.getIs_shop() != 1) {
            if (shopApplyInfoModel.getShop_status() == 0) {
                Intent intent = new Intent(mContext, OpenShopActivity.class);
                mContext.startActivity(intent);
                finish();
            } else if (shopApplyInfoModel.getShop_status() == 20) {
                new CommonDialog.Builder(mContext)
                    .setCancelable(false)
                    .setMessage("您的开店申请未通过(原因:" + shopApplyInfoModel.getShop_refusal_cause() + ")")
                    .setPositiveButton("重新申请", (dialog1, which) -> {
                    // Retrying opens the same application form as status 0 and finishes this
                    // activity.
                    dialog1.dismiss();
                    Intent intent = new Intent(mContext, OpenShopActivity.class);
                    mContext.startActivity(intent);
                    finish();
                }).setNegativeButton("关闭", (dialog12, which) -> dialog12.dismiss())
                    .show();
            } else if (shopApplyInfoModel.getShop_status() == 1) {
                ToastUtils.getInstance(mContext).show("您的开店申请平台正在审核中，请耐心等待");
            }
        }

    }
}
