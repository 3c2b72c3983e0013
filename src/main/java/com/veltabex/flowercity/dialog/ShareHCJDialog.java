/*
 * Bottom-anchored share dialog, inflated from dialog_share_hcj, that fetches share content for a
 * type and id and shares it to a Wechat friend or to Wechat Moments through ShareSDK. setType
 * stores type and id and requests common/getShare; the returned model goes to show, which fills
 * blank text, re-enables the buttons and displays the dialog. A fourth report button opens
 * ReportActivity for the stored id. Share clicks disable the bound buttons, check the client and
 * call share, which dismisses the dialog and re-enables them.
 */
package com.veltabex.flowercity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.dorridex.baselib.utils.CommonUtils;
import com.dorridex.baselib.utils.HttpRequest;
import com.dorridex.baselib.utils.ToastUtils;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.activity.ReportActivity;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.ShareModel;
import com.veltabex.flowercity.response.ShareResponse;
import com.veltabex.flowercity.utils.HCUtils;

import java.util.HashMap;

/**
 * 分享Dialog
 */
public class ShareHCJDialog extends Dialog implements PlatformActionListener {
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_wechat_moment)
    TextView tvWechatMoment;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    private Context mContext;
    /**
     * Filled in by show(ShareModel) and used by share to build the share parameters.
     */
    private ShareModel model;
    private int type;
    /**
     * Stored by setType; besides the request, id is also what the report button passes to
     * ReportActivity.
     */
    private String id;

    public ShareHCJDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_share_hcj, null);
        // Uses the first value of CommonUtils.getScreenSize as the minimum width; with bottom-left
        // gravity and zero x and y offsets the window sits at the lower-left edge.
        view.setMinimumWidth(CommonUtils.getScreenSize(context)[0]);
        setContentView(view);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM | Gravity.LEFT);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = 0;
        window.setAttributes(params);
        // Must run after setContentView, because the bound views only exist once the layout is
        // inflated.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_share, R.id.tv_wechat_moment, R.id.tv_cancel, R.id.tv_report})
    public void onClick(View view) {
        Platform platform;
        // Buttons are disabled before dispatch so repeated taps cannot start overlapping shares.
        setEnabled(false);
        switch (view.getId()) {
            case R.id.tv_share:   //分享微信好友
                platform = ShareSDK.getPlatform(Wechat.NAME);
                // A missing client keeps the dialog open, shows a toast and turns the buttons back
                // on.
                if (platform.isClientValid()) {
                    share(platform);
                } else {
                    ToastUtils.getInstance(mContext).show("手机未安装微信");
                    setEnabled(true);
                }
                break;
            case R.id.tv_wechat_moment: //分享微信朋友圈
                platform = ShareSDK.getPlatform(WechatMoments.NAME);
                if (platform.isClientValid()) {
                    share(platform);
                } else {
                    ToastUtils.getInstance(mContext).show("手机未安装微信");
                    setEnabled(true);
                }
                break;
            case R.id.tv_cancel: //取消
                dismiss();
                break;
            // Report opens ReportActivity with the fixed type 3 and the stored id (null after
            // setType(int)), then closes the dialog. tv_report has no bound field, so setEnabled
            // never changes it.
            case R.id.tv_report: //举报
                ReportActivity.startActivity(mContext, 3, id);
                dismiss();
                break;

        }
    }

    private void setEnabled(boolean enabled) {
        // A null tvShare means the views are not bound or were unbound, so the call does nothing.
        if (null == tvShare) {
            return;
        }
        tvShare.setEnabled(enabled);
        tvWechatMoment.setEnabled(enabled);
        tvCancel.setEnabled(enabled);
    }

    /**
     * A null model is ignored. An empty title or subtitle is replaced by the app name, and a null
     * image URL becomes "", directly on the passed model.
     */
    public void show(ShareModel model) {
        if (null == model) {
            return;
        }
        this.model = model;
        if (TextUtils.isEmpty(model.getTitle())) {
            model.setTitle(mContext.getResources().getString(R.string.app_name));
        }
        if (TextUtils.isEmpty(model.getSubtitle())) {
            model.setSubtitle(mContext.getResources().getString(R.string.app_name));
        }

        if (TextUtils.isEmpty(model.getImageUrl())) {
            model.setImageUrl("");
        }
        // Re-enabling here means a dialog that was closed with its buttons still disabled, as
        // after cancel or report, is usable again on its next show.
        setEnabled(true);
        super.show();
    }

    /**
     * Registered as the share listener in share, but every callback is empty.
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
    }

    @Override
    public void onCancel(Platform platform, int i) {
    }


    /**
     * Builds the share parameters from the stored model with share type 11. A mini-program type of
     * 0 counts as unset and is not passed.
     */
    private void share(Platform platform) {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setShareType(11);
        params.setTitle(model.getTitle());
        params.setWxUserName(model.getWxUserName());
        params.setWxPath(model.getWxPath());
        // An empty wxUrl falls back to a fixed URL.
        params.setUrl(TextUtils.isEmpty(model.getWxUrl()) ? "https://www.baidu.com/" : model.getWxUrl());
        params.setText(model.getSubtitle());
        params.setImageUrl(model.getImageUrl());
        if (model.getWxMiniProgramType() != 0) {
            params.setWxMiniProgramType(model.getWxMiniProgramType());
        }
        platform.setPlatformActionListener(this);
        platform.share(params);
        // Closes the dialog as soon as the share call returns, then re-enables the buttons for
        // later reuse.
        dismiss();
        setEnabled(true);
    }

    public void setType(int type) {
        setType(type, null);
    }

    /**
     * The int id goes through String.valueOf, e.g. 7 becomes "7". The one-argument form passes a
     * null id.
     */
    public void setType(int type, int id) {
        setType(type, String.valueOf(id));
    }

    public void setType(int type, String id) {
        this.type = type;
        this.id = id;
        // The request starts immediately; the dialog is shown only when the response arrives.
        getData();
    }

    /**
     * Sends common/getShare with the token, type and id. Both callbacks close the loading
     * indicator first. Success hands the response's model to show, and failure leaves handling to
     * HCUtils.loadFail.
     */
    private void getData() {
        showLoadingDialog();
        new HttpRequest<ShareResponse>()
                .with(mContext)
                .setApiCode("common/getShare")
                .addParam("token", App.getToken())
                .addParam("type", type)
                .addParam("id", id)
                .setListener(new HttpRequest.OnNetworkListener<ShareResponse>() {
                    @Override
                    public void onSuccess(ShareResponse response) {
                        dismissLoadingDialog();
                        show(response.getShareModel());
                    }

                    @Override
                    public void onFail(String errorMsg, ShareResponse response) {
                        dismissLoadingDialog();
                        HCUtils.loadFail(mContext, response);
                    }
                })
                .start(new ShareResponse());
    }

    /**
     * Loading indicator helpers tied to mContext; the String form also sets its text.
     */
    public void showLoadingDialog() {
        LoadingDialog.show(mContext);
    }

    public void showLoadingDialog(String text) {
        LoadingDialog.show(mContext).setText(text);
    }

    public void dismissLoadingDialog() {
        LoadingDialog.dismiss(mContext);
    }
}
