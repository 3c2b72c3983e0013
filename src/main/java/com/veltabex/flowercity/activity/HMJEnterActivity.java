/*
 * Lets the user view one expo's sign-up details and submit an application for it. initView sizes
 * the banner image and requests "expo/detail" for the id passed as the "hmj_id" extra. The
 * response replaces the model field, and setView fills the texts, the time view, the button state
 * and the HTML description. Tapping the enter button, once a model is loaded and not yet applied
 * for, opens a confirm dialog. Its positive button posts to "expo/apply" and then refetches the
 * details. The service button opens a chat through ChatUtils.
 */
package com.veltabex.flowercity.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorridex.baselib.entity.DefaultResponse;
import com.dorridex.baselib.utils.CommonUtils;
import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.dialog.CommonDialog;
import com.veltabex.flowercity.model.ExpoModel;
import com.veltabex.flowercity.response.ExpoDetailResponse;
import com.veltabex.flowercity.utils.ChatUtils;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.utils.HtmlFormat;
import com.veltabex.flowercity.view.RadiusImageView;
import com.veltabex.flowercity.widget.HmjTimeView;

/**
 * 花木节报名
 */
public class HMJEnterActivity extends BaseTitleActivity {


    @BindView(R.id.iv_img)
    RadiusImageView ivImg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_kzsj)
    TextView tvKzsj;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_bmsj)
    TextView tvBmsj;
    @BindView(R.id.time_view)
    HmjTimeView timeView;
    @BindView(R.id.ll_enter)
    LinearLayout llEnter;
    @BindView(R.id.tv_enter)
    TextView tvEnter;
    @BindView(R.id.tv_kefu)
    TextView tvKefu;
    @BindView(R.id.web_view)
    WebView webView;

    /**
     * Loaded expo details, null until a detail request returns a model. onClick and enter read it
     * for the apply state and the expo id.
     */
    private ExpoModel model;
    private int hmj_id;

    public static void startActivity(Context context, int hmj_id) {
        Intent intent = new Intent(context, HMJEnterActivity.class);
        intent.putExtra("hmj_id", hmj_id);
        context.startActivity(intent);
    }

    @Override
    protected void initTopBar() {
        initBack();
        getTitleText().setText("花木节报名");
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_hmj_enter);
    }


    @Override
    protected void initView() {
        ViewGroup.LayoutParams lp = ivImg.getLayoutParams();
        if (lp != null) {
            // Keeps the banner at a 355:148 width-to-height ratio over the screen width less 20dp;
            // e.g. 1080px less 60px gives 1020 * 148 / 355 ≈ 425px.
            lp.height = (int) ((CommonUtils.getScreenSize(mContext)[0] - CommonUtils.dip2px(mContext, 20))
                    * 148f / 355f);
            ivImg.setLayoutParams(lp);
        }

        // When the extra is missing, the default is the field's own value, which is 0 at this
        // point.
        hmj_id = getIntent().getIntExtra("hmj_id", hmj_id);
        getData();
    }


    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // startActivity here puts no "model" extra, so on that path this reads null.
        model = (ExpoModel) getIntent().getSerializableExtra("model");

    }

    @Override
    @OnClick({R.id.tv_enter, R.id.tv_kefu})
    public void onClick(View v) {
        // Lets the base title activity handle the click first; the switch then acts on this
        // screen's two buttons.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_enter:
                // details not loaded yet
                if (model == null) {
                    return;
                }
                // An is_apply value of 2 is the already-applied state, the same one setView labels
                // on the button, so no second request is offered.
                if (model.getIs_apply() == 2){
                    toast("已报名");
                    return;
                }
                showHint();
                break;

            case R.id.tv_kefu:
                ChatUtils.starServerChat(mContext);
                break;
        }
    }

    private void showHint() {
        // Non-cancelable, so the user must choose submit or cancel; only the positive button calls
        // enter.
        new CommonDialog.Builder(mContext)
                .setCancelable(false)
                .setMessage("报名成功后，将有展会专员联系您！")
                .setPositiveButton("确认提交", (dialog, which) -> {
                    dialog.dismiss();
                    enter();
                })
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .show();
    }

    private void enter() {
        // Disabled while the request runs so repeated taps cannot start parallel submissions; both
        // callbacks enable it again.
        tvEnter.setEnabled(false);
        new HttpRequest<DefaultResponse>()
                .addParam("token", App.getToken())
                .addParam("expo_id", model.getExpo_id())
                .with(getActivity())
                .setApiCode("expo/apply")
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>(){

                    @Override
                    public void onSuccess(DefaultResponse response) {
                        tvEnter.setEnabled(true);
                        toast(response.message);
                        // Refetching after success and failure alike keeps the button text and
                        // background in step with the server's current is_apply value.
                        getData();
                    }

                    @Override
                    public void onFail(String error, DefaultResponse response) {
                        tvEnter.setEnabled(true);
                        HCUtils.loadFail(mContext, response);
                        getData();
                    }
                })
                .start(new DefaultResponse());
    }

    private void getData() {
        showLoadingDialog();
        new HttpRequest<ExpoDetailResponse>()
                .addParam("token", App.getToken())
                .addParam("expo_id", hmj_id)
                .with(getActivity())
                .setApiCode("expo/detail")
                .setListener(new HttpRequest.OnNetworkListener<ExpoDetailResponse>() {

                    @Override
                    public void onSuccess(ExpoDetailResponse response) {
                        dismissLoadingDialog();
                        // Assigned even when the response has no model; in that case setView draws
                        // nothing and later enter taps are ignored.
                        model = response.getModel();
                        setView();
                    }


                    @Override
                    public void onFail(String error, ExpoDetailResponse response) {
                        dismissLoadingDialog();
                        // On failure the previous model and view contents stay in place.
                        HCUtils.refreshFail(null, 0, mContext, response);
                    }
                })
                .start(new ExpoDetailResponse());
    }

    private void setView() {
        if (model == null) {
            return;
        }
        loadImg(ivImg, model.getExpo_image());
        setText(tvTitle, model.getExpo_name());
        // Date ranges show start and end joined by "-", exactly as the model returns them.
        setText(tvNum, "已有" + model.getApply_shop_num() + "商家报名");
        setText(tvKzsj, "开展时间：" + model.getStart_date() + "-" + model.getEnd_date());
        setText(tvBmsj, "报名时间：" + model.getApply_start_date() + "-" + model.getApply_end_date());

        timeView.setModel(model);
        if (model.getIs_apply() == 2){
            tvEnter.setBackgroundResource(R.drawable.bg_96);
            tvEnter.setText("已报名");
        }else {
            tvEnter.setBackgroundResource(R.drawable.bg_39);
            tvEnter.setText("提交报名申请");
        }

        String content = model.getContent();
        // An empty description leaves the web view's current page untouched; otherwise the
        // HtmlFormat output is loaded as UTF-8 HTML with no base URL.
        if (!TextUtils.isEmpty(content)) {
            webView.loadDataWithBaseURL(null, HtmlFormat.getNewContent(content), "text/html", "utf-8", null);
        }
    }
}
