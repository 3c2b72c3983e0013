/*
 * Shows the join-the-union screen. On each resume it fetches the user's union info, renders the
 * returned HTML in the web view and styles the single enter button from the returned status.
 * setView stores that status in a field, and onClick branches on it: statuses 0, 1 and 10 open the
 * status screen, 2 does nothing, and any other value goes through real-name and membership checks
 * before a confirm dialog calls publish. The network callback and the click handler share the
 * model field, so a click made before data arrives is ignored.
 */
package com.veltabex.flowercity.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorridex.baselib.entity.DefaultResponse;
import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.dialog.CommonDialog;
import com.veltabex.flowercity.model.MengModel;
import com.veltabex.flowercity.response.MengApplyResponse;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.utils.HtmlFormat;

public class MengApplyActivity extends BaseTitleActivity {

    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.tv_enter)
    TextView tvEnter;

    private MengModel model;

    @Override
    protected void initTopBar() {
        initBack();
        getTitleText().setText("加入联盟");
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_vip_meng);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in initData refreshes the button after the user returns from
        // the status, real-name or membership screens, which can change what the server reports.
        getData();
    }

    /**
     * Requests My/unionInfo with the stored token. A response without a model leaves both the
     * screen and the status field unchanged.
     */
    private void getData() {
        new HttpRequest<MengApplyResponse>()
                .with(this)
                .setApiCode("My/unionInfo")
                .addParam("token", App.getTokenFrom(mContext))
                .setListener(new HttpRequest.OnNetworkListener<MengApplyResponse>() {
                    @Override
                    public void onSuccess(MengApplyResponse response) {
                        dismissLoadingDialog();
                        model = response.getModel();
                        if (model == null) {
                            return;
                        }
                        setView();
                    }

                    @Override
                    public void onFail(String msg, MengApplyResponse response) {
                        dismissLoadingDialog();
                        toast(msg);
                    }
                })
                .start(new MengApplyResponse());
    }

    private void setView() {
        if (model == null) {
            return;
        }
        // Content is loaded only when it is non-empty. The formatted HTML is loaded as data with
        // no base URL.
        if (!TextUtils.isEmpty(model.getContent())) {
            webView.loadDataWithBaseURL(null, HtmlFormat.getNewContent(model.getContent()), "text/html", "utf-8", null);
        }

        // Keeping the status in a field lets onClick branch on it without reading the model again.
        status = model.getStatus();

        // Any status other than 10, 0, 1 or 2 falls to default, which offers to apply. Going by
        // the labels, 10 is rejected, 0 is under review, 1 is approved and waiting for the fee,
        // and 2 is joined.
        switch (status) {
            case 10:
                tvEnter.setBackgroundColor(getResources().getColor(R.color.bg_FF4747));
                setText(tvEnter, "申请被拒绝");
                break;
            case 0:
                tvEnter.setBackgroundColor(getResources().getColor(R.color.bg_B9B9B9));
                setText(tvEnter, "申请审核中");
                break;
            case 1:
                tvEnter.setBackgroundColor(getResources().getColor(R.color.main_color));
                setText(tvEnter, "审核通过，点击支付联盟费");
                break;
            case 2:
                tvEnter.setBackgroundColor(getResources().getColor(R.color.main_color));
                setText(tvEnter, "加入联盟成功");
                break;
            default:
                tvEnter.setBackgroundColor(getResources().getColor(R.color.main_color));
                setText(tvEnter, "申请加入联盟");
                break;
        }
    }

    /**
     * This value matches no handled status. Until setView runs, onClick treats the screen as not
     * yet applied and then stops at the null-model check.
     */
    private int status = -999999999;

    @OnClick(R.id.tv_enter)
    public void onClick() {
        if (status == 2) {
            return;
        }
        // When an application is in progress or already decided, the button only opens the status
        // screen and does not apply again.
        if (status == 0 || status == 10 || status == 1) {
            startActivity(new Intent(mContext, MengApplyStatusActivity.class));
            return;
        }
        // Union info has not been loaded yet
        if (model == null) {
            return;
        }
        // The checks run in order: real-name auth first, then membership. The confirm dialog
        // appears only when both values are positive. For example, auth_type 1 with vip_level 0
        // shows the membership hint.
        if (model.getAuth_type() <= 0) {
            showRealHint();
            return;
        }
        if (model.getVip_level() <= 0) {
            showVipHint();
            return;
        }
        hint();
    }

    private void showRealHint() {
        new CommonDialog.Builder(mContext)
                .setCancelable(false)
                .setMessage("请先完成个人实名认证后，才能申请加入联盟哦~")
                .setPositiveButton("实名认证", (dialog, which) -> {
                    dialog.dismiss();
                    // auth_type -1 opens the apply screen. Any other non-positive value, such as
                    // 0, opens the real-name state screen.
                    startActivity(new Intent(mContext, model.getAuth_type() == -1 ?
                            RealApplyActivity.class :
                            RealStateActivity.class));
                }).setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .show();
    }

    private void showVipHint() {
        new CommonDialog.Builder(mContext)
                .setCancelable(false)
                .setMessage("您需要先加入会员后，才能申请加入联盟哦~")
                .setPositiveButton("加入会员", (dialog, which) -> {
                    dialog.dismiss();
                    startActivity(new Intent(mContext, VipApplyActivity.class));
                }).setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .show();
    }

    private void hint() {
        new CommonDialog.Builder(mContext)
                .setCancelable(false)
                .setMessage("确定要提交加入联盟申请吗？")
                .setPositiveButton("确定", (dialog, which) -> {
                    dialog.dismiss();
                    publish();
                }).setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Submits the application to My/applyUnion. On success it toasts the server's message and
     * opens the status screen; coming back from that screen runs onResume, which reloads the
     * status. On failure the response goes to HCUtils.loadFail.
     */
    private void publish() {
        showLoadingDialog();
        new HttpRequest<DefaultResponse>()
                .with(getActivity())
                .addParam("token", App.getToken())
                .setApiCode("My/applyUnion")
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        toast(response.message);
                        dismissLoadingDialog();
                        startActivity(new Intent(mContext, MengApplyStatusActivity.class));
                    }

                    @Override
                    public void onFail(String msg, DefaultResponse response) {
                        dismissLoadingDialog();
                        HCUtils.loadFail(mContext, response);
                    }
                }).start(new DefaultResponse());
    }
}
