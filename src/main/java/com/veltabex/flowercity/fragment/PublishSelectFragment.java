package com.veltabex.flowercity.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorridex.baselib.utils.CommonUtils;
import com.dorridex.baselib.utils.ToastUtils;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.activity.BaseFragment;
import com.veltabex.flowercity.activity.MyPublishMNActivity;
import com.veltabex.flowercity.activity.OpenShopActivity;
import com.veltabex.flowercity.activity.PublishNewHMActivity;
import com.veltabex.flowercity.activity.PublishZCActivity;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.dialog.CommonDialog;
import com.veltabex.flowercity.model.ShopApplyInfoModel;
import com.veltabex.flowercity.utils.SharedPreferencesUtils;

/**
 * Lays out publish entry images sized to the screen width and routes their clicks to activities,
 * or to openShop for the shop entry. Both refresh and openShop read cached shop application info
 * as JSON from SharedPreferences. refresh uses it to show either the llShop or the llMn section.
 * openShop uses is_shop and shop_status to choose a screen, a toast or a dialog. Clicks arrive
 * through the ButterKnife bindings and are dispatched by view id.
 */
public class PublishSelectFragment extends BaseFragment {

    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_hhmm)
    ImageView tvHhmm;
    @BindView(R.id.tv_ylzc)
    ImageView tvYlzc;
    @BindView(R.id.ll_shop)
    LinearLayout llShop;
    @BindView(R.id.iv_mn)
    ImageView ivMn;
    @BindView(R.id.iv_kd)
    ImageView ivKd;
    @BindView(R.id.ll_mn)
    LinearLayout llMn;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_select_publish;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        // Each height keeps a 355:80 ratio to the screen width minus 20dp. Example: a 1080px-wide
        // screen at 3x density gives 1080-60=1020, then 1020/355*80 ≈ 229.86, and the cast
        // truncates it to 229px.
        int[] screens = CommonUtils.getScreenSize(mContext);
        int screenWidth = screens[0] - CommonUtils.dip2px(mContext, 20);
        int screenHeight = (int) (screenWidth / 355f * 80);
        ViewGroup.LayoutParams secondLayoutParams = tvHhmm.getLayoutParams();
        secondLayoutParams.height = screenHeight;
        tvHhmm.setLayoutParams(secondLayoutParams);
        ViewGroup.LayoutParams thirdLayoutParams = tvYlzc.getLayoutParams();
        thirdLayoutParams.height = screenHeight;
        tvYlzc.setLayoutParams(thirdLayoutParams);
        ViewGroup.LayoutParams fourthLayoutParams = ivMn.getLayoutParams();
        fourthLayoutParams.height = screenHeight;
        ivMn.setLayoutParams(fourthLayoutParams);
        ViewGroup.LayoutParams fifthLayoutParams = ivKd.getLayoutParams();
        fifthLayoutParams.height = screenHeight;
        ivKd.setLayoutParams(fifthLayoutParams);
    }

    /**
     * Only these four ids are bound to this method; any other id matches no case and is ignored.
     */
    @OnClick({R.id.tv_hhmm, R.id.tv_ylzc, R.id.iv_mn, R.id.iv_kd})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_hhmm:
                PublishNewHMActivity.startActivity(mContext);
                break;
            case R.id.tv_ylzc:
                startActivity(new Intent(mContext, PublishZCActivity.class));
                break;
            case R.id.iv_mn://我的模拟
                MyPublishMNActivity.startActivity(mContext);
                break;
            case R.id.iv_kd://开店
                openShop();
                break;
        }
    }

    /**
     * Returns quietly when nothing is cached. Users whose is_shop is 1 get no action here. Among
     * shop_status values, only 0, 1 and 20 do anything.
     */
    private void openShop() {
        ShopApplyInfoModel shopApplyInfoModel = null;
        String jsonStr = (String) SharedPreferencesUtils.get(mContext, SharedPreferencesUtils.SpEnum.ShopApplyInfo, "");
        if (!TextUtils.isEmpty(jsonStr)) {
            shopApplyInfoModel = App.getGson().fromJson(jsonStr, ShopApplyInfoModel.class);
        }
        if (shopApplyInfoModel == null) {
            return;
        }
        if (shopApplyInfoModel.getIs_shop() != 1) {  //此用户不是门店
            switch (shopApplyInfoModel.getShop_status()) {
                case 0: //开店
                    mContext.startActivity(new Intent(mContext, OpenShopActivity.class));
                    break;
                case 1: //开店申请审核中，弹出提示框
                    ToastUtils.getInstance(mContext).show("您的开店申请平台正在审核中，请耐心等待");
                    break;
                case 20: //审核失败
                    // The message includes the refusal reason from the cached model; the positive
                    // button closes the dialog and reopens OpenShopActivity.
                    new CommonDialog.Builder(mContext)
                            .setCancelable(false)
                            .setMessage("您的开店申请未通过" + "(原因:" + shopApplyInfoModel.getShop_refusal_cause() + ")")
                            .setPositiveButton("重新申请", (dialog, which) -> {
                                dialog.dismiss();
                                mContext.startActivity(new Intent(mContext, OpenShopActivity.class));
                            })
                            .setNegativeButton("关闭", (dialog, which) -> dialog.dismiss())
                            .show();
                    break;
            }
        }
    }

    /**
     * Skips the work while llShop is null (views not bound yet, or unbound) and while logged out.
     * In those cases both sections keep whatever visibility they last had.
     */
    @Override
    public void refresh() {
        super.refresh();
        if (llShop == null) {
            return;
        }

        if (!App.isLogin()) {
            return;
        }
        ShopApplyInfoModel shopApplyInfoModel = null;
        String jsonStr = (String) SharedPreferencesUtils.get(mContext, SharedPreferencesUtils.SpEnum.ShopApplyInfo, "");
        if (!TextUtils.isEmpty(jsonStr)) {
            shopApplyInfoModel = App.getGson().fromJson(jsonStr, ShopApplyInfoModel.class);
        }
        if (shopApplyInfoModel == null) {
            return;
        }
        // Exactly one of the two sections is visible after this runs, chosen by whether is_shop
        // equals 1.
        if (shopApplyInfoModel.getIs_shop() == 1) {  //门店不显示模拟
            llShop.setVisibility(View.VISIBLE);
            llMn.setVisibility(View.GONE);
        } else {
            llShop.setVisibility(View.GONE);
            llMn.setVisibility(View.VISIBLE);
        }

    }
}
