/*
 * Loads an introduction page and an application status each time the screen resumes, shows the
 * page in a WebView and styles the single action button by that status. getDetail parses content
 * and info from the response, stores info as the model and calls setDetail. A tap then acts on the
 * stored status: it opens BrotherIndexActivity, pays the deposit through enter and pay, or opens
 * HMXGApplyActivity. The model field is the state shared by the network callback, setDetail and
 * onClick.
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
import com.veltabex.flowercity.model.IntroduceInfoModel;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.utils.HtmlFormat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 花木小哥
 */

public class HMXGDetailActivity extends BaseTitleActivity {

    @BindView(R.id.web_view)
    WebView webView;

    @BindView(R.id.tv_enter)
    TextView tvEnter;

    /**
     * Null until the first response arrives, and onClick ignores taps while it is null.
     */
    private IntroduceInfoModel model;

    @Override
    protected void initLayout() {

        setContentView(R.layout.activity_hmxg_detail);
    }

    @Override
    protected void initTopBar() {

        initBack();
        getTitleText().setText("花木小哥介绍");
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    private void getDetail() {

        showLoadingDialog();

        new HttpRequest<>().with(getActivity())
                .setApiCode("service/applyIntroduce")
                .addParam("token", App.getToken())
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {

                        String data = null;
                        String info = null;

                        try {
                            // optString returns an empty string for a missing key. A parse failure
                            // leaves both data and info null.
                            JSONObject object = new JSONObject(response.content);
                            data = object.optString("content");
                            info = object.optString("info");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                        // Replaced on every response, so setDetail and later taps use the latest
                        // status.
                        model = App.getGson().fromJson(info, IntroduceInfoModel.class);
                        setDetail(data);
                        dismissLoadingDialog();

                    }

                    @Override
                    public void onFail(String errorCode, DefaultResponse response) {

                        dismissLoadingDialog();
                        toast(errorCode);
                    }
                })
                .start(new DefaultResponse());
    }

    private void setDetail(String data) {

        if (!TextUtils.isEmpty(data)) {

            // Nothing is loaded for empty content, so the WebView keeps whatever it showed before.
            webView.loadDataWithBaseURL(null, HtmlFormat.getNewContent(data), "text/html", "utf-8", null);
        }

        // A missing model becomes one with status -1. That status picks the default colors and its
        // own label, and a tap on it opens the apply form.
        if (model == null) {

            model = new IntroduceInfoModel();
            model.setStatus(-1);
        }

        String text = null;
        // Default colors, kept by every status that does not override them below. Status 2 swaps
        // the two.
        int bgColor = R.color.bg_3DC4A6;
        int textColor = R.color.white;

        // A status other than 2, 1, 0, 10 or -1 leaves text null and keeps the default colors.
        switch (model.getStatus()) {

            case 2:
                text = "花小哥开通成功，快去提供服务吧";
                bgColor = R.color.white;
                textColor = R.color.bg_3DC4A6;
                break;
            case 1:
                text = "申请通过，待缴纳保证金";
                break;
            case 0:
                text = "申请审核中，请耐心等待";
                bgColor = R.color.bg_9D9D9D;
                break;
            case 10:
                text = "申请被拒绝，请修改后重新提交";
                bgColor = R.color.bg_FFA127;
                break;
            case -1:
                text = "立即申请";
                break;
        }

        setText(tvEnter, text);
        tvEnter.setBackgroundColor(getResources().getColor(bgColor));
        tvEnter.setTextColor(getResources().getColor(textColor));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloading here refreshes the status after the user returns from the apply or payment
        // screens.
        getDetail();
    }

    @OnClick(R.id.tv_enter)
    public void onClick() {

        // Taps do nothing before the first response or while the status is 0.
        if (model == null || model.getStatus() == 0) {

            return;
        }

        if (model.getStatus() == 2) {

            startActivity(new Intent(mContext, BrotherIndexActivity.class));
            return;
        }

        if (model.getStatus() == 1) {

            enter();
            return;
        }

        // Reached for -1, 10 and any other status not handled above.
        startActivity(new Intent(mContext, HMXGApplyActivity.class));
    }

    private void enter() {

        showLoadingDialog();
        // The button stays disabled until the request fails or pay() runs, so repeated taps cannot
        // start a second deposit request in the meantime.
        tvEnter.setEnabled(false);

        new HttpRequest<>().with(mContext)
                .setApiCode("service/payDeposit")
                .addParam("token", App.getToken())
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {

                        String orderNo = null;
                        // If either read throws, the values not yet read stay null and 0, and
                        // pay() decides only on orderNo.
                        double price = 0;

                        try {
                            orderNo = response.getString("order_no");
                            price = response.getDouble("price");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        pay(orderNo, price);
                    }

                    @Override
                    public void onFail(String errorCode, DefaultResponse response) {

                        dismissLoadingDialog();
                        tvEnter.setEnabled(true);

                        HCUtils.loadFail(mContext, response);
                    }
                })
                .start(new DefaultResponse());
    }

    private void pay(String orderNo, double price) {

        // Without an order number no payment screen opens: the dialog closes and the button
        // becomes usable again.
        if (TextUtils.isEmpty(orderNo)) {

            tvEnter.setEnabled(true);
            dismissLoadingDialog();
            return;
        }

        dismissLoadingDialog();
        // The button is re-enabled right after the payment screen is launched, not when the
        // payment finishes.
        PayActivity.startActivity(this, orderNo, price);

        tvEnter.setEnabled(true);
    }
}
