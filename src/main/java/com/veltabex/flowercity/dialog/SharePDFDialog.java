/*
 * Bottom sheet that shares a link with WeChat friends: show stores the title and the address
 * before displaying the sheet, and the share button reads them back after closing it. The title
 * also serves as the share text.
 */
package com.veltabex.flowercity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.dorridex.baselib.utils.CommonUtils;
import com.dorridex.baselib.utils.ToastUtils;
import com.veltabex.flowercity.R;

/**
 * 把一个 PDF 文件的链接分享给微信好友。
 */
public class SharePDFDialog extends Dialog {

    private final Context mContext;
    /**
     * Set by show(title, url); both are null until that method is first called.
     */
    private String title, url;

    public SharePDFDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_share_pdf, null);
        // The minimum width equals getScreenSize(context)[0], so the sheet spans that full width
        // along the bottom of the screen.
        view.setMinimumWidth(CommonUtils.getScreenSize(context)[0]);
        setContentView(view);
        getWindow().setGravity(Gravity.BOTTOM);
        ButterKnife.bind(this);
    }

    /**
     * 显示对话框；title 为分享标题，url 为 PDF 地址。
     */
    public void show(String title, String url) {
        this.title = title;
        this.url = url;
        super.show();
    }

    @OnClick({R.id.tv_share, R.id.tv_cancel})
    public void onClick(View view) {
        dismiss();
        // Cancel and share both close the sheet; only share goes on past this point.
        if (view.getId() != R.id.tv_share) return;
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        // When the WeChat client is missing, a toast reports it and nothing is shared.
        if (!platform.isClientValid()) {
            ToastUtils.getInstance(mContext).show("手机未安装微信");
            return;
        }
        Platform.ShareParams params = new Platform.ShareParams();
        // 4：网页（链接）
        params.setShareType(4);
        params.setTitle(title);
        params.setText(title);
        params.setUrl(url);
        platform.share(params);
    }
}
