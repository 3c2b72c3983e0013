/*
 * Shows one announcement's HTML in a WebView and accepts the text either before or after the view
 * exists, replaying stored text once the view is bound.
 */
package com.veltabex.flowercity.fragment;

import android.text.TextUtils;
import android.webkit.WebView;

import butterknife.BindView;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.activity.BaseFragment;
import com.veltabex.flowercity.utils.HtmlFormat;

public class CGZTBDetailAnnouncementFragment extends BaseFragment {


    @BindView(R.id.web_view)
    WebView webView;

    private String announcement;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_cgztb_detail_announcement;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // Replays text that arrived through setAnnouncement before the WebView was bound.
        if (announcement != null) {
            setAnnouncement(announcement);
        }
    }

    public void setAnnouncement(String announcement) {
        // Null or empty input is ignored and leaves any earlier announcement in place.
        if (TextUtils.isEmpty(announcement)) {
            return;
        }
        this.announcement = announcement;
        // Before binding, the text is only stored; initData loads it later.
        if (webView == null) {
            return;
        }
        // The text passes through HtmlFormat first and is loaded with no base URL.
        webView.loadDataWithBaseURL(null, HtmlFormat.getNewContent(announcement), "text/html", "utf-8", null);
    }
}
