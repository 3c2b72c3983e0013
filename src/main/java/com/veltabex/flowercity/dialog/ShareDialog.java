/*
 * Bottom-anchored, full-width dialog that loads share content from the server and passes it to
 * ShareSDK, which shares it to a Wechat friend or to Wechat Moments. A caller invokes setType,
 * which stores type and id, shows a loading indicator and requests common/getShare. On success the
 * returned ShareModel goes to show(ShareModel), which fills a blank title and subtitle with the
 * app name and then displays the dialog. A click on a share button disables the three buttons and
 * checks that the client is installed. It then calls share, which builds the parameters from the
 * stored model, dismisses the dialog and re-enables the buttons.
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
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.ShareModel;
import com.veltabex.flowercity.response.ShareResponse;
import com.veltabex.flowercity.utils.HCUtils;

import java.util.HashMap;

/**
 * 分享Dialog
 */
public class ShareDialog extends Dialog implements PlatformActionListener {
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_wechat_moment)
    TextView tvWechatMoment;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    private Context mContext;
    /**
     * Set by show(ShareModel) and read by share when a share button is clicked.
     */
    private ShareModel model;
    /**
     * Request parameters for common/getShare, stored by setType just before getData sends them; id
     * is null when the one-argument setType is used.
     */
    private int type;
    private String id;

    public ShareDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);
        // The minimum width is the first value from CommonUtils.getScreenSize. The gravity and
        // zero offsets below pin the window to the bottom-left corner.
        view.setMinimumWidth(CommonUtils.getScreenSize(context)[0]);
        setContentView(view);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM | Gravity.LEFT);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = 0;
        window.setAttributes(params);
        // Binding has to follow setContentView because the views exist only after inflation; until
        // then the bound fields are null, which setEnabled tolerates.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_share, R.id.tv_wechat_moment, R.id.tv_cancel})
    public void onClick(View view) {
        Platform platform;
        // Disabling first means a second tap cannot start another share while this one is handled;
        // each share branch turns the buttons back on, either inside share or when the client
        // check fails.
        setEnabled(false);
        switch (view.getId()) {
            case R.id.tv_share:   //分享微信好友
                platform = ShareSDK.getPlatform(Wechat.NAME);
                // Without an installed client the dialog stays open, a toast is shown and the
                // buttons are re-enabled so the user can pick again.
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
        }
    }

    private void setEnabled(boolean enabled) {
        // The tvShare check covers all three bound views: while it is null, binding has not
        // happened or has been cleared, and nothing is touched.
        if (null == tvShare) {
            return;
        }
        tvShare.setEnabled(enabled);
        tvWechatMoment.setEnabled(enabled);
        tvCancel.setEnabled(enabled);
    }

    /**
     * A null model is ignored, so a response without a model never opens the dialog. The model is
     * changed in place: an empty title or subtitle becomes the app name, and a null image URL
     * becomes "" so share always passes a non-null value.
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
        super.show();
    }

    /**
     * Result callbacks registered in share; all three are empty, so the outcome of a share
     * produces no feedback here.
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
     * Uses the model stored by show. The share type is fixed at 11 for both platforms, and a
     * mini-program type of 0 counts as unset and is left off the parameters.
     */
    private void share(Platform platform) {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setShareType(11);
        params.setTitle(model.getTitle());
        params.setWxUserName(model.getWxUserName());
        params.setWxPath(model.getWxPath());
        // An empty wxUrl is replaced by a fixed fallback URL, so the url parameter is never empty.
        params.setUrl(TextUtils.isEmpty(model.getWxUrl()) ? "https://www.baidu.com/" : model.getWxUrl());
        params.setText(model.getSubtitle());
        params.setImageUrl(model.getImageUrl());
        if (model.getWxMiniProgramType() != 0) {
            params.setWxMiniProgramType(model.getWxMiniProgramType());
        }
        platform.setPlatformActionListener(this);
        platform.share(params);
        // The dialog closes as soon as platform.share returns, without waiting for a listener
        // callback. The buttons are then re-enabled so this instance can be shown again.
        dismiss();
        setEnabled(true);
    }

    /**
     * Every overload ends in setType(int, String). The int form converts the id with
     * String.valueOf, e.g. 42 becomes "42", and this form sends a null id.
     */
    public void setType(int type) {
        setType(type, null);
    }

    public void setType(int type, int id) {
        setType(type, String.valueOf(id));
    }

    /**
     * Starts the request at once; the dialog itself appears later, from the success callback.
     */
    public void setType(int type, String id) {
        this.type = type;
        this.id = id;
        getData();
    }

    /**
     * Sends common/getShare with the current token, type and id. Both outcomes close the loading
     * indicator first. Success passes the response's model to show; failure leaves this dialog
     * hidden and leaves error handling to HCUtils.loadFail.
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
     * Loading indicator helpers tied to the dialog's context; the String overload also sets the
     * indicator text.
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
