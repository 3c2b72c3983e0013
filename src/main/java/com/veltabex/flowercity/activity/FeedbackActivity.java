/*
 * Sends user feedback. Confirming requires non-empty text and a positive star rating, then posts
 * the rating as an int and the text to My/opinion with the token. Both outcomes dismiss the
 * loading dialog, re-enable the button and pass the response to HCUtils.loadFail. Success also
 * finishes the screen.
 */
package com.veltabex.flowercity.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorridex.baselib.entity.DefaultResponse;
import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.utils.HCUtils;

public class FeedbackActivity extends BaseTitleActivity {
    @BindView(R.id.rb_score)
    RatingBar rbScore;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.tv_enter)
    TextView tvEnter;

    @Override
    protected void initTopBar() {
        initBack();
        getTitleText().setText("意见反馈");
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_feedback);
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

    @OnClick(R.id.tv_enter)
    public void onClick() {
        // Disabled before the checks so a repeated tap cannot submit twice while a request is
        // pending. Each exit path re-enables it: both validation returns and both request
        // callbacks.
        tvEnter.setEnabled(false);
        if (TextUtils.isEmpty(edtContent.getText())) {
            tvEnter.setEnabled(true);
            toast("请输入您的建议");
            return;
        }
        // A rating of zero stars means the user has not rated yet.
        if (rbScore.getRating() <= 0) {
            tvEnter.setEnabled(true);
            toast("请对我们的平台进行综合打分");
            return;
        }
        enter();
    }

    //意见反馈
    private void enter() {
        // The request is built only after both checks pass, so the star value sent is always above
        // 0.
        showLoadingDialog();
        new HttpRequest<DefaultResponse>().with(mContext)
                .setApiCode("My/opinion")
                .addParam("token", App.getToken())
                .addParam("star", (int) rbScore.getRating())
                .addParam("content", edtContent.getText().toString())
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        dismissLoadingDialog();
                        tvEnter.setEnabled(true);
                        HCUtils.loadFail(mContext, response);
                        finish();
                    }

                    @Override
                    public void onFail(String message, DefaultResponse response) {
                        dismissLoadingDialog();
                        tvEnter.setEnabled(true);
                        HCUtils.loadFail(mContext, response);
                    }
                }).start(new DefaultResponse());
    }
}
