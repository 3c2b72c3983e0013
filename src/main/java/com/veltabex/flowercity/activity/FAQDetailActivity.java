/*
 * Shows one FAQ answer. startActivity launches the screen with a question_id extra, initView reads
 * that id, and initData requests common/faqdetail with it and the token. The reply content is
 * parsed with the app's Gson into an FAQModel. Its HTML body is reformatted by HtmlFormat and
 * shown in the WebView, and its customer-service online time, when present, fills the service
 * label. Null content gives a load-failure toast instead.
 */
package com.veltabex.flowercity.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorridex.baselib.entity.DefaultResponse;
import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.FAQModel;
import com.veltabex.flowercity.utils.HtmlFormat;

public class FAQDetailActivity extends BaseTitleActivity {
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.tv_server)
    TextView tvServer;
    @BindView(R.id.ll_enter)
    LinearLayout llEnter;

    public static void startActivity(Context context, int question_id) {
        Intent i = new Intent(context, FAQDetailActivity.class);
        i.putExtra("question_id", question_id);
        context.startActivity(i);
    }

    private int question_id;

    @Override
    protected void initTopBar() {
        initBack();
        getTitleText().setText("问题解答");
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_faq_detail);
    }

    @Override
    protected void initView() {
        // Without the extra the id stays 0, because the field's current value is passed as the
        // default.
        question_id = getIntent().getIntExtra("question_id", question_id);
    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    protected void initListener() {

    }

    private void getData() {
        showLoadingDialog();
        new HttpRequest<DefaultResponse>().with(getActivity())
                .setApiCode("common/faqdetail")
                .addParam("question_id", question_id)
                .addParam("token", App.getToken())
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        FAQModel model = null;
                        // Null content leaves model null, which sends the code down the failure
                        // path just below.
                        if (response.content != null) {
                            model = App.getGson().fromJson(response.content, FAQModel.class);
                        }
                        if (model == null) {
                            dismissLoadingDialog();
                            toast("加载失败");
                            return;
                        }

                        String content = model.getContent();
                        if (!TextUtils.isEmpty(content)) {
                            // A null base URL loads the HTML as inline data. Empty content leaves
                            // the WebView as it was.
                            webView.loadDataWithBaseURL(null, HtmlFormat.getNewContent(content), "text/html", "utf-8", null);
                        }

                        // The label shows only when kf exists and has a non-empty online time; for
                        // example, "9:00-18:00" becomes 在线客服（9:00-18:00）. Otherwise the label is
                        // hidden so no earlier text stays visible.
                        if (model.getKf() != null && !TextUtils.isEmpty(model.getKf().getOnline_time())) {
                            tvServer.setText("在线客服（" + model.getKf().getOnline_time() + "）");
                            tvServer.setVisibility(View.VISIBLE);
                        } else {
                            tvServer.setVisibility(View.GONE);
                        }

                        dismissLoadingDialog();
                    }

                    @Override
                    public void onFail(String message, DefaultResponse response) {
                        // Failure toasts the message passed to the listener and does not read the
                        // response.
                        dismissLoadingDialog();
                        toast(message);
                    }
                }).start(new DefaultResponse());
    }

    @OnClick(R.id.ll_enter)
    public void onClick() {
    }
}
