/*
 * Shows the flower-and-tree quotation introduction. getDetail posts the token and the stored
 * longitude and latitude to agency/introduce, reads the "content" HTML from the JSON body, and
 * loads it into the WebView. The bottom button opens NewHMQDTJActivity and closes this screen.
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
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.utils.HtmlFormat;

import org.json.JSONException;
import org.json.JSONObject;

public class HMBJDetailActivity extends BaseTitleActivity {

    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.tv_enter)
    TextView tvEnter;

    @Override
    protected void initView() {

    }

    @Override
    protected void initTopBar() {
        initBack();
        getTitleText().setText("花木报价");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_hmbj_detail);
    }

    @Override
    protected void initData() {
        getDetail();
    }

    private void getDetail() {
        showLoadingDialog();
        // Location comes from the values App keeps, so the text returned may depend on the last
        // known position.
        new HttpRequest<DefaultResponse>().with(getActivity())
                .setApiCode("agency/introduce")
                .addParam("token", App.getToken())
                .addParam("lng", App.getLng())
                .addParam("lat", App.getLat())
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        // content stays null if the body is not valid JSON, and the isEmpty check
                        // then skips loading.
                        String content = null;
                        try {
                            JSONObject obj = new JSONObject(response.content);
                            // optString yields an empty string when the key is absent, which the
                            // isEmpty check also treats as nothing to show.
                            content = obj.optString("content");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (!TextUtils.isEmpty(content)) {
                            // A null base URL loads the formatted HTML without a page origin for
                            // relative links.
                            webView.loadDataWithBaseURL(null,
                                    HtmlFormat.getNewContent(content),
                                    "text/html",
                                    "utf-8",
                                    null);
                        }
                        // The dialog is dismissed whether or not any content was loaded.
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onFail(String msg, DefaultResponse responseBase) {
                        dismissLoadingDialog();
                        toast(msg);
                    }
                }).start(new DefaultResponse());
    }

    @OnClick(R.id.tv_enter)
    public void onClick() {
        startActivity(new Intent(mContext, NewHMQDTJActivity.class));
        // Finishing here means Back from the next screen does not return to this introduction.
        finish();
    }
}
