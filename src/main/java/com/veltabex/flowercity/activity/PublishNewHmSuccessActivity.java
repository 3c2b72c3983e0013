/*
 * Shows a post-publish screen with two actions: publish again or leave. When started with showXGZM
 * true, initData() fetches a recruitBrother model for the given info_id, and the model is kept
 * only when the server marks it shareable (is_share 1). That model field decides what the cancel
 * button does: with a model it opens a ZmhmxgDialog, and without one it returns to MainActivity.
 * The extras passed to startActivity feed both the fetch and the publish-again path.
 */
package com.veltabex.flowercity.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.dialog.ZmhmxgDialog;
import com.veltabex.flowercity.model.RecruitBrotherModel;
import com.veltabex.flowercity.response.RecruitBrotherResponse;

public class PublishNewHmSuccessActivity extends BaseTitleActivity {


    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_enter)
    TextView tvEnter;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    private RecruitBrotherModel model;

    /**
     * phone is carried through the intent and later passed to PublishNewHMActivity; infoId is used
     * only when showXGZM is true.
     */
    public static void startActivity(Context mContext,boolean showXGZM, String infoId, String phone){
        Intent intent = new Intent(mContext,PublishNewHmSuccessActivity.class);
        intent.putExtra("showXGZM",showXGZM);
        intent.putExtra("info_id",infoId);
        intent.putExtra("phone",phone);
        mContext.startActivity(intent);
    }

    @Override
    protected void initTopBar() {
        initBack();
        getTitleText().setText("我的发布");
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_publish_new_hm_success);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // A missing extra defaults to false, so no request is sent and model stays null.
        if(getIntent().getBooleanExtra("showXGZM",false)){
            getData(getIntent().getStringExtra("info_id"));
        }
    }
    private void getData(String info_id) {
        // The loading dialog is dismissed in both onSuccess and onFail, so it closes whichever way
        // the request ends.
        showLoadingDialog();

        new HttpRequest<RecruitBrotherResponse>().with(mContext)
                .setApiCode("common/recruitBrother")
                .addParam("key", "huamuxiaogejieshao")
                .addParam("info_id", info_id)
                .addParam("lat", App.getLat())
                .setListener(new HttpRequest.OnNetworkListener<RecruitBrotherResponse>() {
                    @Override
                    public void onSuccess(RecruitBrotherResponse response) {
                        // A missing model or any is_share other than 1 leaves model null; for
                        // example, is_share 0 means cancel goes straight to MainActivity.
                        if(response.getModel()!=null && response.getModel().getIs_share() == 1){
                            model = response.getModel();
                        }
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onFail(String message, RecruitBrotherResponse response) {
                        dismissLoadingDialog();
                    }
                }).start(new RecruitBrotherResponse());
    }

    @Override
    protected void initListener() {
    }

    @OnClick({ R.id.tv_cancel, R.id.tv_enter})
    @Override
    public void onClick(View v) {
        // The base class handler runs before the id switch.
        super.onClick(v);
        switch (v.getId()) {

            case R.id.tv_enter:
                // Finishing after the start removes this screen, so pressing back in the new
                // publish form does not return here.
                PublishNewHMActivity.startActivity(mContext,getIntent().getStringExtra("phone"));
                finish();
                break;
            case R.id.tv_cancel:
                // model stays null until a shareable response arrives, so a tap before the request
                // completes takes the MainActivity branch; the dialog branch leaves this activity
                // open.
                if(model!=null) {
                    new ZmhmxgDialog(PublishNewHmSuccessActivity.this)
                            .setContent(model).show();
                }else {
                    Intent intent = new Intent(mContext, MainActivity.class);
                    intent.putExtra("onItem", 0);
                    startActivity(intent);
                    finish();
                }
                break;
        }
    }
}
