/*
 * Shows one tender record fetched by id from the "bidding/detail" API and lets a member choose
 * targets and start a new bid order. initData calls getData. On success it stores the
 * BiddingModel, and setView then fills the header and passes the targets and the announcement to
 * the two pager fragments. The phone and enter actions also go through showHint, which blocks
 * users who are not members based on userInfoModel; onResume refreshes that value while logged in.
 * The static buySuccess flag lets another screen make this one finish on its next resume.
 */
package com.veltabex.flowercity.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorridex.baselib.utils.CommonUtils;
import com.dorridex.baselib.utils.HttpRequest;
import com.dorridex.baselib.utils.StringUtils;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.dialog.CommonDialog;
import com.veltabex.flowercity.fragment.CGZTBDetailAnnouncementFragment;
import com.veltabex.flowercity.fragment.CGZTBDetailGoodsFragment;
import com.veltabex.flowercity.model.BiddingModel;
import com.veltabex.flowercity.model.TargetModel;
import com.veltabex.flowercity.model.UserInfoModel;
import com.veltabex.flowercity.response.BiddingDetailResponse;
import com.veltabex.flowercity.response.LoginResponse;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.utils.SharedPreferencesUtils;
import com.veltabex.flowercity.widget.IndexTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 采购招投标详情
 */

public class CGZTBDetailActivity extends BaseTitleActivity {

    /**
     * Static, so code with no reference to this instance can set it through setBuySuccess; it is
     * shared by every instance. onResume reads it, clears it and then finishes.
     */
    private static boolean buySuccess;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_dy)
    TextView tvDy;
    @BindView(R.id.tv_ymd)
    TextView tvYmd;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_bjxz)
    LinearLayout llBjxz;
    @BindView(R.id.ll_htmb)
    LinearLayout llHtmb;
    @BindView(R.id.tab_layout)
    IndexTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_enter)
    TextView tvEnter;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    private CGZTBDetailGoodsFragment goodsFragment;//标的
    private CGZTBDetailAnnouncementFragment announcementFragment;//招标公告

    /**
     * Null until the detail request succeeds; the phone, notice and template handlers return early
     * while it is null.
     */
    private BiddingModel model;

    /**
     * Read from the "ztbId" extra with a default of 0, then sent to the API as bidding_id.
     */
    private int ztbId;

    public static void startActivity(Context context, int ztbId) {
        Intent intent = new Intent(context, CGZTBDetailActivity.class);
        intent.putExtra("ztbId", ztbId);
        context.startActivity(intent);
    }

    @Override
    protected void initTopBar() {
        // Clears any true value left by an earlier instance, since the flag is static.
        setBuySuccess(false);
        initBack();
        getTitleText().setText("招投标详情");
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_cgztb_detail);
    }

    @Override
    protected void initView() {
        ztbId = getIntent().getIntExtra("ztbId", 0);

        // The two lists run in parallel: position 0 is the goods (targets) tab and position 1 is
        // the announcement tab.
        final List<String> listTitle = new ArrayList<>(2);
        final List<Fragment> fragmentList = new ArrayList<>(2);
        goodsFragment = new CGZTBDetailGoodsFragment();
        announcementFragment = new CGZTBDetailAnnouncementFragment();
        fragmentList.add(goodsFragment);
        fragmentList.add(announcementFragment);
        listTitle.add("标的");
        listTitle.add("招标公告");
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                if (listTitle != null && listTitle.size() > 0) {
                    return listTitle.get(position);
                } else {
                    return super.getPageTitle(position);
                }
            }
        });
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {
        // The loading dialog is dismissed in both callbacks, so a failed request does not leave it
        // showing.
        showLoadingDialog();
        new HttpRequest<BiddingDetailResponse>()
                .addParam("token", App.getToken())
                .addParam("bidding_id", ztbId)
                .with(getActivity())
                .setApiCode("bidding/detail")
                .setListener(new HttpRequest.OnNetworkListener<BiddingDetailResponse>() {
                    @Override
                    public void onSuccess(BiddingDetailResponse response) {
                        dismissLoadingDialog();

                        // A null model makes setView return without touching the views, so the
                        // header keeps its layout defaults.
                        model = response.getModel();
                        setView();
                    }

                    @Override
                    public void onFail(String message, BiddingDetailResponse response) {
                        dismissLoadingDialog();
                        HCUtils.loadFail(mContext, response);
                    }
                })
                .start(new BiddingDetailResponse());
    }

    private void setView() {
        if (model == null) {
            return;
        }
        // The bottom bar is hidden by default and shown only for status 1, so the enter action
        // appears only while bidding is open. A status outside 1, 2 and 10 leaves tvState as the
        // layout set it.
        llBottom.setVisibility(View.GONE);
        //状态:1-招标中,2-选标中,10-已结束
        switch (model.getStatus()) {
            case 1:
                llBottom.setVisibility(View.VISIBLE);
                tvState.setText("招标中");
                tvState.setBackgroundResource(R.drawable.bg_29);
                break;
            case 2:
                tvState.setText("选标中");
                tvState.setBackgroundResource(R.drawable.bg_30);
                break;
            case 10:
                tvState.setText("已结束");
                tvState.setBackgroundResource(R.drawable.bg_31);
                break;
        }

        setText(tvOrderNum, "招标编号：" + model.getBidding_no());
        tvDy.setText("招标单位：" + model.getUnit_name());
        tvYmd.setText("用 苗 地：" + model.getAddressDetail());
        tvPhone.setText("联系方式：" + StringUtils.replacePhone(model.getContact()));

        // The flag is true only for status 1; for example, status 2 passes false.
        goodsFragment.setTarget(model.getTarget(), model.getStatus() == 1);

        announcementFragment.setAnnouncement(model.getAnnounce());
    }

    @OnClick({R.id.tv_phone, R.id.ll_bjxz, R.id.ll_htmb, R.id.tv_enter})
    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.tv_phone:
                if (model == null) return;
                // A non-member sees the membership dialog instead of placing the call.
                if (showHint()) return;

                CommonUtils.callPhone(mContext, model.getContact());
                break;
            case R.id.ll_bjxz:
                if (model == null) return;
                // The notice text is passed through shared preferences, not the Intent;
                // WebActivity receives only a title and the key string "baojiaxuzhi". A null
                // notice is stored as an empty string.
                SharedPreferencesUtils.set(mContext, SharedPreferencesUtils.SpEnum.Notice, model.getNotice() == null ? "" : model.getNotice());
                WebActivity.startActivity(mContext, "报价须知", null, null, "baojiaxuzhi");
                break;
            case R.id.ll_htmb:
                if (model == null) return;
                // Same pattern as the notice: a null template is stored as an empty string under
                // ContractTemp before WebActivity opens with the key "hetongmuban".
                SharedPreferencesUtils.set(mContext, SharedPreferencesUtils.SpEnum.ContractTemp, model.getContract_temp() == null ? "" : model.getContract_temp());
                WebActivity.startActivity(mContext, "合同模板", null, null, "hetongmuban");
                break;
            case R.id.tv_enter:
                //招标中
                if (showHint()) return;

                // A null or empty list stops the action with a prompt to choose targets.
                List<TargetModel> target = goodsFragment.getTarget();
                if (target == null || target.size() == 0) {
                    toast("请选择标的");
                    return;
                }

                // Only the bidding id and the chosen targets are copied into a fresh model. It is
                // serialized with the app's Gson as JSON under NewCGZTBOrder, and
                // CGZTBNewOrderActivity is then started with no extras.
                BiddingModel m = new BiddingModel();
                m.setBidding_id(model.getBidding_id());
                m.setTarget(target);
                SharedPreferencesUtils.set(mContext, SharedPreferencesUtils.SpEnum.NewCGZTBOrder, App.getGson().toJson(m));

                startActivity(new Intent(mContext, CGZTBNewOrderActivity.class));
                break;
        }
    }

    /**
     * Null until getUserInfo succeeds; while it is null, showHint treats the user as a non-member.
     */
    private UserInfoModel userInfoModel;

    /**
     * Returns true when the action must stop. Any user whose is_vip is not 1, including one whose
     * info has not loaded yet, gets a non-cancelable dialog that offers VipApplyActivity or
     * dismisses. Returns false only for is_vip == 1.
     */
    public boolean showHint() {
        if (userInfoModel != null && userInfoModel.getIs_vip() == 1) return false;

        new CommonDialog.Builder(mContext)
                .setCancelable(false)
                .setMessage("您还不是会员，您需要先加入会员后操作！")
                .setPositiveButton("申请会员", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        startActivity(new Intent(mContext, VipApplyActivity.class));
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When a purchase has been completed elsewhere, this screen closes on return; the flag is
        // reset first so the next instance starts cleared.
        if (buySuccess) {
            setBuySuccess(false);
            finish();
        }

        // Member state is reloaded on every resume, so after returning from VipApplyActivity the
        // result of showHint can change once the request succeeds.
        if (App.isLogin()) {
            getUserInfo();
        }
    }

    public static void setBuySuccess(boolean buySuccess) {
        CGZTBDetailActivity.buySuccess = buySuccess;
    }

    /**
     * Builds the bottom hint from the count; for example, size 3 yields
     * "您选择3个品种参与投标，避免遗漏，请您仔细确认。".
     */
    public void setSelectCount(int size) {
        setText(tvHint, "您选择" + size + "个品种参与投标，避免遗漏，请您仔细确认。");
    }

    @Override
    protected void initListener() {

    }

    //用户是否是vip
    private void getUserInfo() {
        // The token comes from App.getTokenFrom(mContext) rather than App.getToken(). Failures are
        // ignored, so userInfoModel keeps its previous value.
        new HttpRequest<LoginResponse>()
                .with(mContext)
                .setApiCode("User/getUserinfo")
                .addParam("token", App.getTokenFrom(mContext))
                .setListener(new HttpRequest.OnNetworkListener<LoginResponse>() {

                    @Override
                    public void onSuccess(LoginResponse response) {
                        userInfoModel = response.userInfoModel;
                    }

                    @Override
                    public void onFail(String message, LoginResponse response) {
                    }
                })
                .start(new LoginResponse());
    }
}
