/*
 * Loads the union policy text from the union/policy API once, when data is first initialised, and
 * shows it as HTML in a WebView after passing it through HtmlFormat.getNewContent.
 */
package com.veltabex.flowercity.fragment;

import android.webkit.WebView;

import butterknife.BindView;

import com.dorridex.baselib.entity.DefaultResponse;
import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.activity.BaseFragment;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.utils.HtmlFormat;

import org.json.JSONException;

public class UnionPolicyFragment extends BaseFragment {
    @BindView(R.id.web_view)
    WebView webView;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_union_policy;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {
        new HttpRequest<DefaultResponse>()
                .with(mContext)
                .setApiCode("union/policy")
                .addParam("token", App.getToken())
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        // If the "content" key is missing or unreadable, the JSONException is only
                        // printed and content stays null.
                        String content = null;
                        try {
                            content = response.getString("content");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // A null base URL and explicit text/html, utf-8 display the string as a
                        // page with no origin to resolve relative links against.
                        webView.loadDataWithBaseURL(null, HtmlFormat.getNewContent(content), "text/html", "utf-8", null);
                    }

                    @Override
                    public void onFail(String msg, DefaultResponse response) {
                        // Failures only show an error through HCUtils; the WebView keeps whatever
                        // it was showing.
                        HCUtils.loadFail(mContext, response);
                    }
                })
                .start(new DefaultResponse());
    }
}
