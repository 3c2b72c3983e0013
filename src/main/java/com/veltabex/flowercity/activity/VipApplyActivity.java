/*
 * Loads the membership application page. getData sends the user's token to "My/vipInfo", renders
 * any HTML content in the WebView and labels the enter button. If the user already has a VIP level
 * above 0, it opens VipCenterActivity and finishes this screen. The enter button opens
 * VipPayActivity when auth_type is above 0. Otherwise a dialog sends the user to a real-name
 * screen. model is shared between the network callback and the click handlers and stays null until
 * the response arrives.
 */
package com.veltabex.flowercity.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.dialog.CommonDialog;
import com.veltabex.flowercity.model.VipInfoModel;
import com.veltabex.flowercity.response.VipApplyResponse;
import com.veltabex.flowercity.utils.HtmlFormat;

/**
 * vip 申请
 */
public class VipApplyActivity extends BaseTitleActivity {

    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.tv_enter)
    TextView tvEnter;

    /**
     * Set only in onSuccess. While it is null, taps on the enter button do nothing.
     */
    private VipInfoModel model;

    @Override
    protected void initTopBar() {
        initBack();
        getTitleText().setText("会员申请");
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_vip_apply);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        getData();
    }

    /**
     * The token comes from App. Both callbacks dismiss the loading dialog, so it closes whether
     * the request succeeds or fails.
     */
    private void getData() {
        new HttpRequest<VipApplyResponse>()
                .with(this)
                .setApiCode("My/vipInfo")
                .addParam("token", App.getTokenFrom(mContext))
                .setListener(new HttpRequest.OnNetworkListener<VipApplyResponse>() {
                    @Override
                    public void onSuccess(VipApplyResponse response) {
                        // The WebView is loaded only when content is non-empty, after HtmlFormat
                        // rewrites it, with a null base URL and UTF-8 HTML.
                        if(!TextUtils.isEmpty(response.getContent()))
                            webView.loadDataWithBaseURL(null, HtmlFormat.getNewContent(response.getContent()), "text/html", "utf-8", null);
                        model = response.getModel();
                        if (model != null) {
                            // A level of 0 or below gives "开通会员" (open). Any positive level gives
                            // "升级会员" (upgrade).
                            tvEnter.setText(model.getVip_level() > 0 ? "升级会员" : "开通会员");
                        }
                        dismissLoadingDialog();
                        // A positive level means the user is already a member, so they go straight
                        // to the member center. finish removes this screen from the back stack.
                        if (model != null && model.getVip_level() > 0) {
                            startActivity(new Intent(mContext, VipCenterActivity.class));
                            finish();
                        }
                    }

                    @Override
                    public void onFail(String message, VipApplyResponse response) {
                        dismissLoadingDialog();
                        toast(message);
                    }
                }).start(new VipApplyResponse());
    }

    @OnClick(R.id.tv_enter)
    public void onClick() {
        // Ignores taps until getData has stored a model.
        if (model == null) return;
        // auth_type of 0 or below shows the real-name hint. Any positive value goes to payment,
        // and this screen finishes.
        if (model.getAuth_type() <= 0) {
            showHint();
        } else {
            startActivity(new Intent(mContext, VipPayActivity.class));
            finish();
        }
    }

    private void showHint() {
        new CommonDialog.Builder(mContext)
                .setCancelable(false)
                .setMessage("请先完成个人实名认证后，再进行会员申请")
                .setPositiveButton("实名认证", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // auth_type -1 opens RealApplyActivity. Any other value reaching here (0
                        // or another negative) opens RealStateActivity, so 0 leads to the state
                        // screen.
                        startActivity(new Intent(mContext, model.getAuth_type() == -1 ? RealApplyActivity.class : RealStateActivity.class));
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }
}
