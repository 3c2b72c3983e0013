/*
 * Shows the user's real-name authentication status as returned by the server. Each onResume calls
 * getData, which sends the stored token to My/authStatus, keeps the returned model and reruns
 * initView to fill the screen. initView picks an enterprise or personal layout from the type, then
 * sets the status text, icon, failure reason and action button from the status. If the server
 * returns no model, the screen opens RealApplyActivity and closes itself; the action button also
 * opens it.
 */
package com.veltabex.flowercity.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.AuthStatusModel;
import com.veltabex.flowercity.response.AuthStatusResponse;
import com.veltabex.flowercity.utils.HCUtils;

/*
 * 实名认证状态
 * */
public class RealStateActivity extends BaseTitleActivity {

    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_fail)
    TextView tvFail;
    @BindView(R.id.tv_grrz)
    TextView tvGrrz;
    @BindView(R.id.tv_name_hint)
    TextView tvNameHint;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_card_hint)
    TextView tvCardHint;
    @BindView(R.id.tv_card)
    TextView tvCard;
    @BindView(R.id.iv_card_1)
    ImageView ivCard1;
    @BindView(R.id.iv_card_2)
    ImageView ivCard2;
    @BindView(R.id.iv_card_3)
    ImageView ivCard3;
    @BindView(R.id.ll_card)
    LinearLayout llCard;
    @BindView(R.id.iv_card)
    ImageView ivCard;
    @BindView(R.id.tv_enter)
    TextView tvEnter;
    private AuthStatusModel model;
    //1企业 0个人
    private int type;
    // 0:平台审核中 1：审核成功 10：审核失败
    private int status;

    @Override
    protected void initTopBar() {
        initBack();
        getTitleText().setText("实名认证状态");
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_real_stateactivity_real_state);
    }

    @Override
    protected void initView() {

        // When no model has been loaded, nothing is filled; getData calls this again after each
        // successful response.
        if (model == null) {
            return;
        }
        this.type = model.getType();

        this.status = model.getStatus();
        // Only type 1 gets the enterprise layout with a single image. Every other value, including
        // 0, falls to the personal layout with three image slots.
        if (type == 1) {
            llCard.setVisibility(View.GONE);
            ivCard.setVisibility(View.VISIBLE);
            setText(tvGrrz, "企业认证");
            setText(tvNameHint, "企业名称");
            setText(tvCardHint, "统一社会信用代码");
            loadImg(ivCard, model.getAttr_images() != null && model.getAttr_images().size() > 0 ? model.getAttr_images().get(0) : null);
        } else {
            llCard.setVisibility(View.VISIBLE);
            ivCard.setVisibility(View.GONE);
            setText(tvGrrz, "个人认证");
            setText(tvNameHint, "真实姓名");
            setText(tvCardHint, "身份证号");
            // Each slot takes the image at its index only if the list is long enough; with two
            // images, ivCard1 and ivCard2 get them and ivCard3 gets null.
            loadImg(ivCard1, model.getAttr_images() != null && model.getAttr_images().size() > 0 ? model.getAttr_images().get(0) : null);
            loadImg(ivCard2, model.getAttr_images() != null && model.getAttr_images().size() > 1 ? model.getAttr_images().get(1) : null);
            loadImg(ivCard3, model.getAttr_images() != null && model.getAttr_images().size() > 2 ? model.getAttr_images().get(2) : null);
        }
        setText(tvName, model.getName());
        setText(tvCard, model.getId_number());
        // Both views are reset before the switch because initView runs on every resume; otherwise
        // a button or reason shown for an earlier status would stay visible. A status other than
        // 0, 1 or 10 leaves the status text and icon as they were.
        tvEnter.setVisibility(View.GONE);
        tvFail.setVisibility(View.INVISIBLE);
        switch (status) {
            case 0:
                setText(tvStatus, "平台审核中");
                ivStatus.setImageResource(R.drawable.img_29);
                break;
            case 1:
                setText(tvStatus, "认证成功");
                ivStatus.setImageResource(R.drawable.img_7);
                // The upgrade button is offered only when type is exactly 0.
                if (type == 0) {
                    setText(tvEnter, "升级为企业认证");
                    tvEnter.setVisibility(View.VISIBLE);
                }
                break;

            case 10:
                setText(tvStatus, "审核不通过");
                ivStatus.setImageResource(R.drawable.img_24);
                setText(tvEnter, "重新申请认证");
                tvEnter.setVisibility(View.VISIBLE);
                setText(tvFail, "原因："+ model.getRefusal_cause());
                // INVISIBLE rather than GONE keeps the reason's space in the layout when the cause
                // is empty.
                tvFail.setVisibility(TextUtils.isEmpty(model.getRefusal_cause()) ? View.INVISIBLE : View.VISIBLE);

                break;
        }

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.iv_card_1, R.id.iv_card_2, R.id.iv_card_3, R.id.iv_card, R.id.tv_enter})
    @Override
    public void onClick(View view) {
        // Only tv_enter is handled in the switch; clicks on the card images get no action here
        // beyond the super call.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_enter:
                startActivity(new Intent(mContext, RealApplyActivity.class));
                break;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume means that coming back from RealApplyActivity shows the new
        // status.
        getData();
    }

    private void getData() {

        showLoadingDialog();
        new HttpRequest<AuthStatusResponse>().with(this)
                .addParam("token", App.getTokenFrom(mContext))
                .setApiCode("My/authStatus")
                .setListener(new HttpRequest.OnNetworkListener<AuthStatusResponse>() {
                    @Override
                    public void onSuccess(AuthStatusResponse bean) {
                        model = bean.getModel();
                        // The views are filled before the null check, and with a null model
                        // initView returns early. The activity then hands off to RealApplyActivity
                        // and finishes instead of showing an empty status.
                        initView();
                        dismissLoadingDialog();
                        if (model == null) {
                            Intent intent = new Intent(mContext, RealApplyActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }

                    @Override
                    public void onFail(String error, AuthStatusResponse bean) {
                        dismissLoadingDialog();
                        // On failure the model and views keep whatever the previous response set.
                        HCUtils.loadFail(mContext, bean);
                    }
                })
                .start(new AuthStatusResponse());
    }
}
