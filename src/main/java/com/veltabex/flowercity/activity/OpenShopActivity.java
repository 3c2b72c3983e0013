/*
 * Screen for applying to open a shop. initData loads an HTML description from "common/getContent"
 * with the key "woyaokaidian". Each onResume fetches the user's application status from
 * "User/getShopApplyInfo", and setDetail then sets the bottom button's text and colours for that
 * status. A click on the button goes to MySeedlingActivity and closes this screen when the shop is
 * approved, opens OpenShopApplyActivity when no application exists or it was refused, and does
 * nothing while it is under review.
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
import com.veltabex.flowercity.model.ShopApplyInfoModel;
import com.veltabex.flowercity.response.ShopApplyResponse;
import com.veltabex.flowercity.utils.HtmlFormat;

import org.json.JSONException;
import org.json.JSONObject;

public class OpenShopActivity extends BaseTitleActivity {

    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.tv_enter)
    TextView tvEnter;
    /**
     * Null until a status response arrives; setDetail replaces a null response model with status
     * 0, but if the request fails it stays null and button taps are ignored.
     */
    private ShopApplyInfoModel model;

    @Override
    protected void initTopBar() {
        initBack();
        getTitleText().setText("我要开店");
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_hmxg_detail);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        getContent();
    }

    private void getContent() {
        showLoadingDialog();
        new HttpRequest<DefaultResponse>()
                .with(getActivity())
                .setApiCode("common/getContent")
                .addParam("key", "woyaokaidian")
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        String result = null;
                        try {
                            // The server's content string is parsed as JSON and its "content"
                            // member read. A parse error leaves result null, and a missing member
                            // gives an empty string; in both cases the web view is not loaded.
                            result = new JSONObject(response.content).optString("content");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (!TextUtils.isEmpty(result)) {
                            String data = HtmlFormat.getNewContent(result);
                            webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
                        }
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onFail(String message, DefaultResponse response) {
                        dismissLoadingDialog();
                        toast(message);
                    }
                }).start(new DefaultResponse());
    }


    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs after the first start and each time the user returns here, so the status
        // is fetched again after the application form closes.
        getDetail();
    }

    private void getDetail() {
        showLoadingDialog();
        new HttpRequest<ShopApplyResponse>()
                .with(getActivity())
                .setApiCode("User/getShopApplyInfo")
                .addParam("token", App.getToken())
                .setListener(new HttpRequest.OnNetworkListener<ShopApplyResponse>() {
                    @Override
                    public void onSuccess(ShopApplyResponse response) {
                        model = response.model;
                        setDetail();
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onFail(String message, ShopApplyResponse response) {
                        dismissLoadingDialog();
                        toast(message);
                    }
                }).start(new ShopApplyResponse());
    }

    private void setDetail() {
        if (model == null) {
            // A missing model is treated as status 0, "not applied", so the button offers to
            // apply.
            model = new ShopApplyInfoModel();
            model.setShop_status(0);
        }
        String text = null;
        // Defaults are white text on a green background; only status 10 swaps them to green text
        // on white.
        int color = R.color.white;
        int bgColor = R.color.bg_3DC4A6;
        // A status outside 0, 1, 10 and 20 matches no case, so text stays null and the default
        // colours apply.
        switch (model.getShop_status()) {
            case 0:
                //0：未申请，1：审核中，10：审核通过，20：审核被拒
                text = "立即申请";
                bgColor = R.color.bg_3DC4A6;
                break;
            case 1:
                text = "申请审核中，请耐心等待";
                bgColor = R.color.bg_9D9D9D;
                break;
            case 10:
                text = "开通成功，快去提供服务吧";
                color = R.color.bg_3DC4A6;
                bgColor = R.color.white;
                break;
            case 20:
                text = "申请被拒绝，请重新提交";
                bgColor = R.color.bg_FFA127;
                break;
        }
        setText(tvEnter, text);
        // getColor turns the colour resource id into the colour value that the setters take.
        tvEnter.setBackgroundColor(getResources().getColor(bgColor));
        tvEnter.setTextColor(getResources().getColor(color));
    }


    @OnClick(R.id.tv_enter)
    public void onClick() {
        // Nothing to do while the application is under review
        if (model != null && model.getShop_status() != 1) {
            // For status 10 the screen finishes after starting the seedling page, so Back does not
            // return here; statuses 0 and 20 open the application form and keep this screen below
            // it.
            if (model.getShop_status() == 10) {
                startActivity(new Intent(mContext, MySeedlingActivity.class));
                finish();
            } else {
                startActivity(new Intent(mContext, OpenShopApplyActivity.class));
            }
        }
    }


}
