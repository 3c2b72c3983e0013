/*
 * Sets up a WebView with JavaScript and DOM storage on, a wide viewport and overview-mode scaling,
 * then installs a chrome client. Subclasses call initWebView first, because loadUrl quietly does
 * nothing while no WebView is stored.
 */
package com.veltabex.flowercity.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * 网页Activity基类：统一WebView设置，进度条跟随加载进度，页面标题通过onLoadTitle回调给子类
 */
public abstract class BaseWebViewActivity extends BaseActivity {
    private WebView webView;

    /**
     * @param chromeClient 为null时使用默认的（更新进度条、回调标题）
     */
    @SuppressLint("SetJavaScriptEnabled")
    protected void initWebView(WebView webView, WebChromeClient chromeClient, final ProgressBar progressBar) {
        this.webView = webView;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("utf-8");

        // A supplied client replaces the default entirely, so whoever passes it must update the
        // progress bar and pass on titles itself.
        if (chromeClient == null) {
            chromeClient = new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    // A null progress bar is allowed; in that case only the title callback has any
                    // effect.
                    if (progressBar == null) return;
                    progressBar.setProgress(newProgress);
                    // The bar hides at 100 and shows again at any lower value. For example,
                    // progress 35 on the next page load makes it visible again.
                    progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                }

                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    onLoadTitle(title);
                }
            };
        }
        webView.setWebChromeClient(chromeClient);
    }

    /**
     * Silent no-op when initWebView has not been called yet.
     */
    protected void loadUrl(String url) {
        if (webView != null)
            webView.loadUrl(url);
    }

    /**
     * 网页标题回调
     */
    protected void onLoadTitle(String title) {
    }
}
