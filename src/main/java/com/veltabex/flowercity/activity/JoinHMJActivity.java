/*
 * Shows an information page in a WebView and offers one button that opens HMJActivity. The text is
 * fetched from "common/getContent" by a fixed key on every onResume, so the page reloads each time
 * it returns to the foreground. The response body holds a JSON object whose "content" string is
 * passed through HtmlFormat and loaded as HTML.
 */
package com.veltabex.flowercity.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorridex.baselib.entity.DefaultResponse;
import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.utils.HtmlFormat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 参加花木节
 */

public class JoinHMJActivity extends BaseTitleActivity {


    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.tv_enter)
    TextView tvEnter;

    @Override
    protected void initTopBar() {
        initBack();
        getTitleText().setText("参加花木节");
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_join_hmj);

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in initData repeats the request every time the screen resumes.
        getData();
    }

    private void getData() {
        showLoadingDialog();
        new HttpRequest<DefaultResponse>().with(getActivity()).setApiCode("common/getContent"
        ).addParam("key", "huamujieshuoming").setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
            @Override
            public void onSuccess(DefaultResponse model) {
                String content = null;
                try {
                    // If the body is not valid JSON or lacks the key, content stays null or empty
                    // and the WebView keeps whatever it showed before.
                    JSONObject object = new JSONObject(model.content);
                    content = object.optString("content");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (!TextUtils.isEmpty(content)) {
                    // A null base URL with utf-8 encoding loads the formatted HTML string
                    // directly.
                    webView.loadDataWithBaseURL(null, HtmlFormat.getNewContent(content), "text/html", "utf-8", null);
                }

                dismissLoadingDialog();

            }

            @Override
            public void onFail(String message, DefaultResponse errModle) {
                dismissLoadingDialog();
                // Failure shows the server's message as a toast.
                toast(message);
            }
        }).start(new DefaultResponse());

    }

    @OnClick(R.id.tv_enter)
    public void onClick() {

        startActivity(new Intent(mContext,HMJActivity.class));

    }
}
