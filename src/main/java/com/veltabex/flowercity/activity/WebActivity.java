/*
 * Shows a web page or an HTML fragment in a WebView, chosen from intent extras in order of
 * priority. A url is loaded first; otherwise content HTML is passed through HtmlFormat and loaded;
 * otherwise key names text that is read from shared preferences or fetched from common/getContent,
 * after which initData runs again with that text. initLayout reads the extras, sets the title, and
 * finishes the activity when all three extras are empty. Back steps through the WebView history
 * first and reveals a close button that leaves at once.
 */
package com.veltabex.flowercity.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.baselib.entity.DefaultResponse;
import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.utils.HtmlFormat;
import com.veltabex.flowercity.utils.MyWebViewClient;
import com.veltabex.flowercity.utils.SharedPreferencesUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class WebActivity extends BaseWebViewActivity {
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.iv_title_close)
    ImageView ivTitleClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * These are filled from the intent in initLayout. The two static starters below put them in
     * the intent.
     */
    String title;
    String url;
    String content;
    String key;

    public static void startActivity(Context context, String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        // Only this starter leaves title out when it is null. getStringExtra then returns null and
        // the title shows as empty.
        if (null != title)
            intent.putExtra("title", title);
        context.startActivity(intent);
    }

    public static void startActivity(Context context, String title, String url, String content, String key) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("content", content);
        intent.putExtra("key", key);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        webView.setWebViewClient(new MyWebViewClient(progressBar, this));
        initWebView(webView, null, progressBar);
    }

    @Override
    protected void initData() {
        // url wins over content, and content wins over key. For example, if both url and key are
        // set, only url loads.
        if (!TextUtils.isEmpty(url)) {
            loadUrl(url);
        } else if (!TextUtils.isEmpty(content)) {
            // With a null base URL, the HTML loads as about:blank, so relative links or images
            // inside it do not resolve.
            webView.loadDataWithBaseURL(null, HtmlFormat.getNewContent(content), "text/html", "utf-8", null);
        } else if (!TextUtils.isEmpty(key)) {
            // getData fills content and calls initData again. Because url is still empty, that
            // second call takes the content branch.
            getData();
        }
    }

    @Override
    protected void onLoadTitle(String title) {
        // When a key is given, page titles reported by the WebView are ignored and the title from
        // the intent stays.
        if (null != key) return;
        tvTitle.setText(TextUtils.isEmpty(title) ? "" : title);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_web);
        // Binding right after setContentView makes tvTitle usable a few lines below.
        ButterKnife.bind(this);

        if (null != getIntent()) {
            url = getIntent().getStringExtra("url");
            title = getIntent().getStringExtra("title");
            content = getIntent().getStringExtra("content");
            key = getIntent().getStringExtra("key");
        }

        tvTitle.setText(TextUtils.isEmpty(title) ? "" : title);

        if (TextUtils.isEmpty(url) && TextUtils.isEmpty(content) && TextUtils.isEmpty(key)) {
            finish();
        }
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tv_title_left, R.id.iv_title_close})
    public void onViewClicked(View view) {
        // tv_title_left goes through onBackPressed, so it steps back in web history first.
        // iv_title_close leaves directly.
        switch (view.getId()) {
            case R.id.tv_title_left:
                onBackPressed();
                break;
            case R.id.iv_title_close:
                finish();
                break;
        }
    }

    private void getData() {
        // These two fixed keys read cached text from SharedPreferences and never use the network.
        // If the cache is empty, nothing loads and the page stays blank. Any other key is fetched
        // from the server.
        if (TextUtils.equals("hetongmuban", key)) {
            content = (String) SharedPreferencesUtils.get(mContext, SharedPreferencesUtils.SpEnum.ContractTemp, "");
            if (!TextUtils.isEmpty(content))
                initData();
            return;
        } else if (TextUtils.equals("baojiaxuzhi", key)) {
            content = (String) SharedPreferencesUtils.get(mContext, SharedPreferencesUtils.SpEnum.Notice, "");
            if (!TextUtils.isEmpty(content))
                initData();
            return;
        }

        // The dialog is dismissed in both the success and the failure callback.
        showLoadingDialog();
        new HttpRequest<DefaultResponse>()
                .with(getActivity())
                .setApiCode("common/getContent")
                .addParam("key", key)
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        try {
                            JSONObject object = new JSONObject(response.content);
                            // optString returns an empty string when the field is missing, so
                            // content is empty and initData is not called again.
                            content = object.optString("content");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (!TextUtils.isEmpty(content))
                            initData();
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onFail(String message, DefaultResponse response) {
                        dismissLoadingDialog();
                        toast(message);
                    }
                })
                .start(new DefaultResponse());
    }

    @Override
    public void onBackPressed() {
        if (null != webView && webView.canGoBack()) {
            webView.goBack();
            // The close button appears after the first in-page back step. Nothing here hides it
            // again.
            ivTitleClose.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }
}
