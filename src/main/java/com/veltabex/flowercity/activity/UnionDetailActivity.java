/*
 * Loads one union activity by id and shows its HTML content in a WebView, with a button that opens
 * a service chat. The id arrives as the "activity_id" extra; initView reads it and initData sends
 * it with the token. A loading dialog covers the request and is dismissed on both success and
 * failure.
 */
package com.veltabex.flowercity.activity;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.response.UnionPolicyDetailResponse;
import com.veltabex.flowercity.utils.ChatUtils;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.utils.HtmlFormat;

/**
 * 联盟活动详情
 */
public class UnionDetailActivity extends BaseTitleActivity {

    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.tv_server)
    TextView tvServer;

    private int activity_id;

    /**
     * Starts this screen with the id stored as the "activity_id" extra, which initView reads back.
     */
    public static void startActivity(Context context, int id) {
        Intent intent = new Intent(context, UnionDetailActivity.class);
        intent.putExtra("activity_id", id);
        context.startActivity(intent);
    }

    @Override
    protected void initTopBar() {
        initBack();
        getTitleText().setText("联盟活动详情");
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_union_detail);
    }

    @Override
    protected void initView() {
        // The field starts at 0, so a missing extra requests id 0.
        activity_id = getIntent().getIntExtra("activity_id", activity_id);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // initData relies on activity_id having been read in initView first.
        showLoadingDialog();
        new HttpRequest<UnionPolicyDetailResponse>()
                .with(mContext)
                .setApiCode("union/activityDetail")
                .addParam("token", App.getToken())
                .addParam("activity_id", activity_id)
                .setListener(new HttpRequest.OnNetworkListener<UnionPolicyDetailResponse>() {
                    @Override
                    public void onSuccess(UnionPolicyDetailResponse response) {
                        dismissLoadingDialog();
                        // A response without a model gives null content, which is still passed to
                        // HtmlFormat.getNewContent.
                        String content = response.getModel() != null ? response.getModel().getContent() : null;
                        // A null base URL loads the string as inline UTF-8 HTML rather than from a
                        // page address.
                        webView.loadDataWithBaseURL(null, HtmlFormat.getNewContent(content), "text/html", "utf-8", null);
                    }

                    @Override
                    public void onFail(String code, UnionPolicyDetailResponse response) {
                        // On failure the WebView stays empty, and HCUtils.loadFail is handed the
                        // context and the response.
                        dismissLoadingDialog();
                        HCUtils.loadFail(mContext, response);
                    }
                }).start(new UnionPolicyDetailResponse());
    }

    @OnClick(R.id.tv_server)
    public void onClick() {
        ChatUtils.starServerChat(mContext);
    }
}
