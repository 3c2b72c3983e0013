/*
 * Shows a credit-application explanation screen by fetching HTML content and a phone number from
 * the "credit/apply" endpoint and rendering the content in a WebView. The base class init hooks
 * run the sequence, and initData starts the request behind a loading dialog that both callbacks
 * dismiss. Tapping either of the two bound text views opens the server chat through ChatUtils.
 */
package com.veltabex.flowercity.activity;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorridex.baselib.entity.DefaultResponse;
import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.utils.ChatUtils;
import com.veltabex.flowercity.utils.HtmlFormat;

import org.json.JSONException;

/**
 * 授信相关说明
 */
public class SZCGActivity extends BaseTitleActivity {
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.tv_edsy)
    TextView tvEdsy;
    @BindView(R.id.tv_szcg)
    TextView tvSzcg;
    /**
     * Filled from the response's "tel" field when the request succeeds.
     */
    private String phone;

    @Override
    protected void initTopBar() {
        initBack();
        getTitleText().setText("额度申请");
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_szcg);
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
        showLoadingDialog();
        new HttpRequest<DefaultResponse>()
                .with(getActivity())
                .setApiCode("credit/apply")
                .addParam("token", App.getToken())
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        // Starts as null so that if reading "content" throws, the isEmpty check
                        // below skips rendering; if only "tel" throws, the content is still shown
                        // and phone keeps its old value.
                        String content = null;
                        try {
                            content = response.getString("content");
                            phone = response.getString("tel");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (!TextUtils.isEmpty(content)) {
                            // A null base URL means relative links in the markup have no page to
                            // resolve against, and the raw content goes through
                            // HtmlFormat.getNewContent before loading.
                            webView.loadDataWithBaseURL(null, HtmlFormat.getNewContent(content), "text/html", "utf-8", null);
                        }
                        // Runs whether or not parsing succeeded, so the dialog never stays up
                        // after a successful reply.
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onFail(String desc, DefaultResponse response) {
                        dismissLoadingDialog();
                        // The failure text shown to the user is the description supplied by the
                        // request, not a fixed message.
                        toast(desc);
                    }
                })
                .start(new DefaultResponse());
    }


    @OnClick({R.id.tv_edsy, R.id.tv_szcg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both ids fall through to the same action.
            case R.id.tv_edsy:
            case R.id.tv_szcg:
                ChatUtils.starServerChat(mContext);
                break;
        }
    }

}
