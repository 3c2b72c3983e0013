/*
 * Shows a non-cancelable confirmation dialog with two buttons, whose body is HTML content from a
 * RecruitBrotherModel. The negative button opens MainActivity with onItem 0 and finishes the host
 * activity. The positive button shares the model's title, URL, subtitle and image to WeChat
 * Moments through ShareSDK, or shows a toast if the WeChat client is not valid. setContent must be
 * given a non-null model before the positive button is pressed, because share reads the model
 * directly. The class is its own share listener and also offers helpers for the shared loading
 * dialog.
 */
package com.veltabex.flowercity.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.dorridex.baselib.utils.CommonUtils;
import com.dorridex.baselib.utils.ToastUtils;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.activity.MainActivity;
import com.veltabex.flowercity.model.RecruitBrotherModel;
import com.veltabex.flowercity.utils.HtmlFormat;

import java.util.HashMap;

/**
 * 确认分享信息
 */
public class ZmhmxgDialog extends Dialog implements PlatformActionListener {

    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.view_margin)
    View viewMargin;
    @BindView(R.id.tv_dialog_negative)
    TextView tvDialogNegative;
    @BindView(R.id.tv_dialog_positive)
    TextView tvDialogPositive;

    @BindView(R.id.tv_dialog_title)
    TextView tvDialogTitle;


    /**
     * Set by setContent and read by share.
     */
    private RecruitBrotherModel model;

    private Activity mContext;

    public ZmhmxgDialog(@NonNull Activity context) {
        super(context, R.style.dialog);
        mContext = context;
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_zmhmxg, null);
        // Minimum width is 70% of the first screen-size element: 1080 gives 756.
        rootView.setMinimumWidth((int) (CommonUtils.getScreenSize(mContext)[0] * 0.7f));
        setContentView(rootView);
        ButterKnife.bind(this);
       setCancelable(false);
       if(model!=null)setContent(model);
    }

    /**
     * Stores the model even when views are missing, renders into the WebView only when both the
     * WebView and the model exist, and returns this for chaining.
     */
    public ZmhmxgDialog setContent(RecruitBrotherModel model) {
        this.model=model;
        // Uses a null base URL with UTF-8 text/html; the body is the model content passed through
        // HtmlFormat.getNewContent.
        if(webView!=null&&model!=null)
            webView.loadDataWithBaseURL(null, HtmlFormat.getNewContent(model.getContent()), "text/html",  "utf-8", null);
        return this;
    }

    @OnClick({R.id.tv_dialog_negative, R.id.tv_dialog_positive})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_dialog_negative:
                // Dismisses before launching, so the dialog is closed before its host activity
                // finishes.
                dismiss();
                //回到首页去
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("onItem", 0);//首页去
                mContext.startActivity(intent);
                // Finishing the host after starting MainActivity removes it from the back stack.
                mContext.finish();
                break;
            case R.id.tv_dialog_positive:

                 // Checks the WeChat client before building any share data; if it is missing, a
                 // toast appears and the dialog stays open.
                 if (!ShareSDK.getPlatform(WechatMoments.NAME).isClientValid()) {
                     ToastUtils.getInstance(mContext).show("手机未安装微信");
                     return;
                }
                share();
                break;
        }
    }

    private void share() {
        Platform wechat = ShareSDK.getPlatform(WechatMoments.NAME);
        Platform.ShareParams params = new Platform.ShareParams();
        params.setShareType(11);
        params.setTitle(model.getTitle());
        params.setUrl(model.getShare_url());
        params.setText(model.getSubtitle());
        params.setImageUrl(model.getImage_url());

        // Registers this dialog for the share result callbacks before the share starts.
        wechat.setPlatformActionListener(this);
        wechat.share(params);

        // Closes right after the share call, without waiting for any callback.
        dismiss();
    }



    /**
     * The loading helpers pass the host activity to LoadingDialog's static methods; the String
     * overload sets the text after showing.
     */
    public void showLoadingDialog() {
        LoadingDialog.show(mContext);
    }

    public void showLoadingDialog(String msg) {
        LoadingDialog.show(mContext).setText(msg);
    }

    public void dismissLoadingDialog() {
        LoadingDialog.dismiss(mContext);
    }


    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {

    }

    @Override
    public void onCancel(Platform platform, int i) {

    }
}
