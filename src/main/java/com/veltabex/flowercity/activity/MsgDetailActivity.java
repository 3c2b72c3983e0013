/*
 * Shows one message in a WebView. Callers start it through startActivity with a message id.
 * initData reads that id and posts it with the token to msg/detail. On success it passes the
 * content through HtmlFormat and loads the result as UTF-8 HTML.
 */
package com.veltabex.flowercity.activity;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import butterknife.BindView;

import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.response.MsgDetailResponse;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.utils.HtmlFormat;

public class MsgDetailActivity extends BaseTitleActivity {

    @BindView(R.id.web_view)
    WebView webView;

    public static void startActivity(Context context, String user_msg_id) {
        Intent intent = new Intent(context, MsgDetailActivity.class);
        intent.putExtra("user_msg_id", user_msg_id);
        context.startActivity(intent);
    }

    @Override
    protected void initTopBar() {
        initBack();
        getTitleText().setText("消息详情");
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_msg_detail);
    }

    @Override
    protected void initView() {


    }

    @Override
    protected void initData() {
        String user_msg_id = getIntent().getStringExtra("user_msg_id");
        // the id may also have been passed as an int
        if (user_msg_id == null) {
            // When neither extra is present, the int fallback is 0, so the request sends the id
            // "0".
            user_msg_id = String.valueOf(getIntent().getIntExtra("user_msg_id", 0));
        }
        new HttpRequest<MsgDetailResponse>()
                .with(this)
                .setApiCode("msg/detail")
                .addParam("token", App.getTokenFrom(mContext))
                .addParam("user_msg_id", user_msg_id)
                .setListener(new HttpRequest.OnNetworkListener<MsgDetailResponse>() {
                    @Override
                    public void onSuccess(MsgDetailResponse response) {
                        // A response without a model leaves the WebView empty and shows no error.
                        if (response.model != null) {
                            // With a null base URL the WebView treats the page as about:blank, so
                            // relative links in the content do not point at any server.
                            webView.loadDataWithBaseURL(null, HtmlFormat.getNewContent(response.model.getContent()), "text/html", "utf-8", null);

                        }
                    }

                    @Override
                    public void onFail(String errorCode, MsgDetailResponse response) {
                        HCUtils.loadFail(mContext, response);
                    }
                }).start(new MsgDetailResponse());
    }

    @Override
    protected void initListener() {


    }
}
