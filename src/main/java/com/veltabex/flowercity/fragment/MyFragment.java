/*
 * Shows the signed-in user's profile tab. Each time the fragment resumes, or the user pulls down
 * to refresh, it fetches the user info with the stored token. It keeps the returned model and
 * check-in flag in fields, saves the user to shared preferences, and fills in the header, counters
 * and badges. Taps on the bound rows go through one switch that opens the matching screen. A few
 * rows pick between two screens from flags on the cached model and ignore taps until a fetch has
 * succeeded. The check-in row posts a request and then refetches the user info so the counters and
 * button text match the server again.
 */
package com.veltabex.flowercity.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorridex.baselib.entity.DefaultResponse;
import com.dorridex.baselib.utils.CommonUtils;
import com.dorridex.baselib.utils.HttpRequest;
import com.dorridex.baselib.view.CircleImageView;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.activity.BaseFragment;
import com.veltabex.flowercity.activity.BrotherConsignOrderListActivity;
import com.veltabex.flowercity.activity.BrotherIndexActivity;
import com.veltabex.flowercity.activity.BrotherServiceOrderListActivity;
import com.veltabex.flowercity.activity.BuyHistoryActivity;
import com.veltabex.flowercity.activity.BuyOrderListActivity;
import com.veltabex.flowercity.activity.CGDBOrderListActivity;
import com.veltabex.flowercity.activity.ChatHistoryActivity;
import com.veltabex.flowercity.activity.FAQListActivity;
import com.veltabex.flowercity.activity.FeedbackActivity;
import com.veltabex.flowercity.activity.HMXGDetailActivity;
import com.veltabex.flowercity.activity.JoinHMJActivity;
import com.veltabex.flowercity.activity.KeepAccountActivity;
import com.veltabex.flowercity.activity.MainActivity;
import com.veltabex.flowercity.activity.MengApplyActivity;
import com.veltabex.flowercity.activity.MyCollectActivity;
import com.veltabex.flowercity.activity.MyQuotePriceActivity;
import com.veltabex.flowercity.activity.MySeedlingActivity;
import com.veltabex.flowercity.activity.MyVideoListActivity;
import com.veltabex.flowercity.activity.RealApplyActivity;
import com.veltabex.flowercity.activity.RealStateActivity;
import com.veltabex.flowercity.activity.RewardActivity;
import com.veltabex.flowercity.activity.SalesPriceActivity;
import com.veltabex.flowercity.activity.ScoreActivity;
import com.veltabex.flowercity.activity.SettingActivity;
import com.veltabex.flowercity.activity.SpreadListActivity;
import com.veltabex.flowercity.activity.UnionActivity;
import com.veltabex.flowercity.activity.UserInfoActivity;
import com.veltabex.flowercity.activity.ViewHistoryActivity;
import com.veltabex.flowercity.activity.VipApplyActivity;
import com.veltabex.flowercity.activity.VipCenterActivity;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.dialog.LoadingDialog;
import com.veltabex.flowercity.dialog.ShareDialog;
import com.veltabex.flowercity.model.UserInfoModel;
import com.veltabex.flowercity.response.LoginResponse;
import com.veltabex.flowercity.utils.ChatUtils;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.utils.PriceUtils;
import com.veltabex.flowercity.utils.SharedPreferencesUtils;
import com.veltabex.flowercity.view.MySwipeRefreshLayout;

/**
 * Acts as its own pull-to-refresh listener, so a swipe and onResume both end up in the same
 * user-info request. The views are injected by ButterKnife from the ids in the annotations.
 */
public class MyFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_login_time)
    TextView tvLoginTime;
    @BindView(R.id.tv_xskx_money)
    TextView tvXskxMoney;
    @BindView(R.id.ll_money)
    LinearLayout llMoney;
    @BindView(R.id.ll_user)
    LinearLayout llUser;
    @BindView(R.id.ll_certification)
    LinearLayout llCertification;
    @BindView(R.id.iv_certification)
    ImageView ivCertification;
    @BindView(R.id.ll_score)
    LinearLayout llScore;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.ll_cxdj)
    LinearLayout llCxdj;
    @BindView(R.id.tv_cxdj)
    TextView tvCxdj;
    @BindView(R.id.ll_zxjy)
    LinearLayout llZxjy;
    @BindView(R.id.tv_zxjy)
    TextView tvZxjy;
    @BindView(R.id.ll_zjlx)
    LinearLayout llZjlx;
    @BindView(R.id.tv_zjlx)
    TextView tvZjlx;
    @BindView(R.id.tv_xsdd)
    TextView tvXsdd;
    @BindView(R.id.tv_ddsh)
    TextView tvDdsh;
    @BindView(R.id.tv_cgdd)
    TextView tvCgdd;
    @BindView(R.id.tv_cgdb)
    TextView tvCgdb;
    @BindView(R.id.tv_szcg)
    TextView tvSzcg;
    @BindView(R.id.tv_szcg_num)
    TextView tvSzcgNum;
    @BindView(R.id.tv_wdsc)
    TextView tvWdsc;
    @BindView(R.id.tv_wdzj)
    TextView tvWdzj;
    @BindView(R.id.tv_wdqg_num)
    TextView tvWdqgNum;
    @BindView(R.id.tv_wdbj)
    TextView tvWdbj;
    @BindView(R.id.tv_wdbj_num)
    TextView tvWdbjNum;
    @BindView(R.id.tv_wdgy)
    TextView tvWdgy;
    @BindView(R.id.tv_wdhcj)
    TextView tvWdhcj;
    @BindView(R.id.tv_wdgy_num)
    TextView tvWdgyNum;
    @BindView(R.id.tv_wyxc)
    TextView tvWyxc;
    @BindView(R.id.tv_fwdd)
    TextView tvFwdd;
    @BindView(R.id.tv_jzgj)
    TextView tvJzgj;
    @BindView(R.id.tv_cglm)
    TextView tvCglm;
    @BindView(R.id.tv_cjhmj)
    TextView tvCjhmj;
    @BindView(R.id.tv_hmxg)
    TextView tvHmxg;
    @BindView(R.id.tv_faq)
    TextView tvFaq;
    @BindView(R.id.tv_feedback)
    TextView tvFeedback;
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    @BindView(R.id.tv_viphy)
    TextView tvViphy;
    @BindView(R.id.refresh_view)
    MySwipeRefreshLayout refreshView;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    @BindView(R.id.tv_xsdd_num)
    TextView tvXsddNum;
    @BindView(R.id.tv_cgdd_num)
    TextView tvCgddNum;
    @BindView(R.id.tv_fwdd_num)
    TextView tvFwddNum;
    /**
     * Holds the last user model returned by a successful fetch. It stays null until then, which is
     * why the flag-dependent click branches return early.
     */
    private UserInfoModel model;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // Only when the activity reports a translucent status bar does the title bar grow by that
        // bar's height, so the title content is not drawn underneath it.
        if (MainActivity.statusBar) {
            ViewGroup.LayoutParams params = rlTitle.getLayoutParams();
            // For example, if the status bar is 72 px and dip2px turns 45 into 90 px on this
            // screen, the title bar becomes 162 px tall.
            params.height = MainActivity.statusBarHeight + CommonUtils.dip2px(mContext, 45.0F);
            rlTitle.setLayoutParams(params);
        }
    }

    @Override
    protected void initListener() {
        // A pull gesture calls onRefresh, which calls getUserInfo. Both of its callbacks clear the
        // spinner, so the indicator stops whether the request succeeds or fails.
        refreshView.setOnRefreshListener(this);
    }

    /**
     * Only the ids in the annotation reach this method. A new clickable row must be added both
     * there and as a case below, or the tap does nothing.
     */
    @Override
    @OnClick({R.id.iv_share, R.id.tv_setting, R.id.ll_user, R.id.tv_fwdd, R.id.ll_score,R.id.tv_cjhmj,R.id.tv_cgdb, R.id.ll_zjlx,
            R.id.tv_reward, R.id.ll_certification, R.id.ll_money, R.id.tv_szcg, R.id.tv_cgdd, R.id.tv_feedback, R.id.tv_wyxc, R.id.tv_hmxg, R.id.tv_cglm,
            R.id.tv_faq, R.id.tv_wdsc, R.id.tv_wdgy, R.id.tv_viphy, R.id.tv_jzgj, R.id.tv_wdzj,R.id.tv_wdhcj,R.id.tv_ddsh,R.id.tv_xsdd,R.id.tv_wdbj,R.id.tv_sign})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_share:
                new ShareDialog(mContext).setType(10);
                break;
            case R.id.ll_user:
                startActivity(new Intent(mContext, UserInfoActivity.class));
                break;
            case R.id.tv_setting:
                startActivity(new Intent(mContext, SettingActivity.class));
                break;
            case R.id.ll_certification:
                // Before the first successful fetch there is no model, so the tap is silently
                // ignored. An auth type of -1 opens the apply screen, and any other value opens
                // the status screen.
                if (model == null) return;
                startActivity(new Intent(mContext, model.getAuth_type() == -1 ? RealApplyActivity.class : RealStateActivity.class));
                break;
            case R.id.ll_zjlx:
                startActivity(new Intent(mContext, ChatHistoryActivity.class));
                break;
            case R.id.tv_reward:
                startActivity(new Intent(mContext, RewardActivity.class));
                break;
            case R.id.ll_score:
                startActivity(new Intent(mContext, ScoreActivity.class));
                break;
            case R.id.ll_money:
                startActivity(new Intent(mContext, SalesPriceActivity.class));
                break;
            case R.id.tv_szcg:
                startActivity(new Intent(mContext, BuyHistoryActivity.class));
                break;
            case R.id.tv_cgdd://采购订单
                startActivity(new Intent(mContext, BuyOrderListActivity.class));
                break;
            case R.id.tv_feedback://意见反馈
                startActivity(new Intent(mContext, FeedbackActivity.class));
                break;
            case R.id.tv_wyxc://我要推广
                startActivity(new Intent(mContext, SpreadListActivity.class));
                break;
            case R.id.tv_hmxg:
                if (model == null) return;
                // An is_service value of exactly 1 opens one screen, and every other value opens
                // the detail screen.
                if (model.getIs_service() == 1){
                    startActivity(new Intent(mContext, BrotherIndexActivity.class));
                } else {
                    startActivity(new Intent(mContext,HMXGDetailActivity.class));
                }
                break;
            case R.id.tv_cglm://采购联盟
                if (model == null) return;
                // An is_union value of exactly 1 opens the union screen, and any other value opens
                // the apply screen.
                if (model.getIs_union() == 1) {
                    startActivity(new Intent(mContext, UnionActivity.class));
                } else {
                    startActivity(new Intent(mContext, MengApplyActivity.class));
                }
                break;
            case R.id.tv_cjhmj:
                startActivity(new Intent(mContext,JoinHMJActivity.class));
                break;
            case R.id.tv_faq://常见问题
                startActivity(new Intent(mContext, FAQListActivity.class));
                break;
            case R.id.tv_wdsc://我的收藏
                startActivity(new Intent(mContext, MyCollectActivity.class));
                break;
            case R.id.tv_wdzj://我的足迹
                startActivity(new Intent(mContext, ViewHistoryActivity.class));
                break;
            case R.id.tv_wdbj://我的报价
                startActivity(new Intent(mContext, MyQuotePriceActivity.class));
                break;
            case R.id.tv_wdgy://我的供应
                startActivity(new Intent(mContext, MySeedlingActivity.class));
                break;
            case R.id.tv_wdhcj:
                startActivity(new Intent(mContext, MyVideoListActivity.class));
                break;
            case R.id.tv_fwdd://服务订单
                // The isMy extra set to true is read by the order list screen, which is not shown
                // here.
                startActivity(new Intent(mContext, BrotherServiceOrderListActivity.class).putExtra("isMy", true));
                break;
            case R.id.tv_viphy:
                if (model == null) return;
                // Any VIP level above zero opens the member center, and zero or a negative level
                // opens the application screen.
                if (model.getVip_level() > 0)
                    startActivity(new Intent(mContext, VipCenterActivity.class));
                else
                    startActivity(new Intent(mContext, VipApplyActivity.class));
                break;
            case R.id.tv_cgdb://采购担保
                startActivity(new Intent(mContext, CGDBOrderListActivity.class));
                break;
            case R.id.tv_ddsh://订单售后
                // This row starts a chat through ChatUtils instead of opening an activity.
                ChatUtils.starServerChat(mContext);
                break;
            case R.id.tv_xsdd://销售订单
                // The target activity's own static starter builds the intent here, with false as
                // its flag.
                BrotherConsignOrderListActivity.startActivity(mContext, false);
                break;
            case R.id.tv_jzgj://记账工具
                startActivity(new Intent(mContext, KeepAccountActivity.class));
                break;
            case R.id.tv_sign://签到
                sign();
                break;
            default:
                break;
        }
    }

    /**
     * Posts a check-in for the current token. The local guard uses today_checkin from the last
     * fetch, which defaults to 0. Until a fetch has filled it in, the request is sent and the
     * server decides.
     */
    private void sign() {
        if (today_checkin == 1) {
            toast("今日已签到");
            return;
        }
        LoadingDialog.show(mContext);
        // Disabling the row while the request is running stops a second tap from posting a
        // duplicate check-in. Both callbacks enable it again.
        tvSign.setEnabled(false);
        new HttpRequest<DefaultResponse>().with(mContext).setApiCode("score/checkin")
                .addParam("token", App.getTokenFrom(mContext))
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        LoadingDialog.dismiss(mContext);
                        tvSign.setEnabled(true);
                        // The label is set at once for feedback. The getUserInfo call below then
                        // sets it again from the server's flag in setView.
                        tvSign.setText("今日已签到");
                        toast(response.message);
                        // The user info is refetched so the score and today_checkin reflect the
                        // new check-in. Without this, a second tap would post again.
                        getUserInfo();
                    }

                    @Override
                    public void onFail(String msg, DefaultResponse response) {
                        LoadingDialog.dismiss(mContext);
                        tvSign.setEnabled(true);
                        // A failure still triggers a refetch, so the local flag catches up if the
                        // server already recorded a check-in.
                        HCUtils.loadFail(mContext, response);
                        getUserInfo();
                    }
                }).start(new DefaultResponse());
    }

    /**
     * Declared down here, but bound in the same way as the other views, before initView runs.
     */
    @BindView(R.id.tv_sign)
    TextView tvSign;

    @Override
    public void onResume() {
        super.onResume();
        // Fetching on every resume means that returning from any screen opened by onClick (for
        // example after editing the profile or checking in) shows fresh values.
        getUserInfo();
    }

    private void getUserInfo() {
        // Loads the user info for the stored token and is the only place that writes model and
        // today_checkin. It is called on resume, on pull-to-refresh and after each check-in
        // attempt.
        new HttpRequest<LoginResponse>().with(mContext).setApiCode("User/getUserinfo")
                .addParam("token", App.getTokenFrom(mContext))
                .setListener(new HttpRequest.OnNetworkListener<LoginResponse>() {
                    @Override
                    public void onSuccess(LoginResponse response) {
                        // The refresh indicator is cleared even when this fetch did not come from
                        // a pull, because stopping a spinner that is not running does no harm.
                        refreshView.setRefreshing(false);
                        // The model must be assigned before setView, because setView reads the
                        // profile fields from this field and not from the response.
                        model = response.userInfoModel;
                        today_checkin = response.today_checkin;
                        // The fresh user is also saved to shared preferences, so other screens
                        // that read it there see the same data.
                        SharedPreferencesUtils.setUser(mContext, response.userInfoModel);
                        setView(response);
                    }

                    @Override
                    public void onFail(String msg, LoginResponse response) {
                        // On failure the previous model, flag and views stay as they were. A
                        // first-time failure leaves model null, so the flag-dependent rows keep
                        // ignoring taps.
                        refreshView.setRefreshing(false);
                    }
                }).start(new LoginResponse());
    }


    /**
     * Profile fields come from the cached model, while the sales total, trade count, contact count
     * and order counts come straight from the response.
     */
    private void setView(LoginResponse response) {
        HCUtils.loadWebImg(mContext, ivHead, model.getAvatar());
        setText(tvName, model.getNickname());
        setText(tvPhone, model.getMobile());
        setText(tvLoginTime, "上次登录时间：" + model.getPrevtime());
        // The sales total is shown with a currency prefix and formatted to two decimals by
        // PriceUtils.
        setText(tvXskxMoney, "￥ " + PriceUtils.getPriceTextTwoDecimals(response.total_sale));
        // Only auth types 1, 10 and 20 show the certified badge. Every other value, including -1,
        // shows the uncertified one.
        ivCertification.setImageResource((model.getAuth_type() == 1 || model.getAuth_type() == 10 || model.getAuth_type() == 20) ? R.drawable.chengxin : R.drawable.chengxin_weirenzheng);
        setText(tvScore, String.valueOf(model.getScore()));
        setText(tvCxdj, model.getCredit_grade() + "级");
        setText(tvZxjy, response.trade_num + "笔");
        setText(tvZjlx, String.valueOf(response.recent_contact_num));
        setText(tvXsddNum, String.valueOf(response.sale));
        // Each order-count badge is shown only for a count above zero. For example, sale = 3 shows
        // "3", and sale = 0 hides the badge completely instead of showing "0".
        tvXsddNum.setVisibility(response.sale > 0 ? View.VISIBLE : View.GONE);
        setText(tvCgddNum, String.valueOf(response.purchase));
        tvCgddNum.setVisibility(response.purchase > 0 ? View.VISIBLE : View.GONE);
        setText(tvFwddNum, String.valueOf(response.server));
        tvFwddNum.setVisibility(response.server > 0 ? View.VISIBLE : View.GONE);
        // The check-in label follows the server flag, so it overrides the text that sign set
        // locally.
        tvSign.setText(response.today_checkin == 1 ? "今日已签到" : "签到领积分");
    }

    /**
     * Set only from the user-info response. A value of 1 makes sign stop before sending a request,
     * and any other value lets the request go out.
     */
    public int today_checkin;

    //刷新
    @Override
    public void onRefresh() {
        // Runs the same fetch as onResume. Its callbacks stop the swipe indicator.
        getUserInfo();
    }

    /**
     * Left empty, because this fragment reloads its data from onResume and the pull-to-refresh
     * gesture instead.
     */
    @Override
    public void refresh() {

    }
}
