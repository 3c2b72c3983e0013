/*
 * Keeps http and https pages inside the WebView and sends any other scheme to the system as an
 * ACTION_VIEW intent. An optional progress bar is shown on page start and hidden on page finish.
 */
package com.veltabex.flowercity.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

/**
 * 网页在WebView内打开，加载时显示进度条；tel:等非网页链接交给系统处理
 */
public class MyWebViewClient extends WebViewClient {
    private ProgressBar progressBar;
    private Context context;

    public MyWebViewClient(ProgressBar progressBar, Context context) {
        this.progressBar = progressBar;
        this.context = context;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the WebView load the url itself; a null url is also left to the
        // WebView.
        if (url == null || url.startsWith("http://") || url.startsWith("https://")) {
            return false;
        }
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        // True means the url was handled here, so the WebView stays on the current page.
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // progressBar may be null, in which case only the base callback runs.
        if (progressBar != null)
            progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (progressBar != null)
            progressBar.setVisibility(View.GONE);
    }
}
