/*
 * Sends a reward to the platform and passes the resulting order to payment. onClick checks that a
 * price was entered. enter then posts it to my/reward with the user id and an optional memo. pay
 * opens PayActivity with the returned order number and the price. The enter button stays disabled
 * from the tap until one of these paths finishes.
 */
package com.veltabex.flowercity.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorridex.baselib.entity.DefaultResponse;
import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.view.PriceEditText;

import org.json.JSONException;

public class RewardActivity extends BaseTitleActivity {
    @BindView(R.id.edt_price)
    PriceEditText edtPrice;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.tv_enter)
    TextView tvEnter;


    @Override
    protected void initTopBar() {
        initBack();
        getTitleText().setText("打赏平台");
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_reward);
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
        // Disabled so repeated taps cannot submit twice; every outcome below re-enables it.
        tvEnter.setEnabled(false);
        if (TextUtils.isEmpty(edtPrice.getText())){
            toast(edtPrice.getHint().toString());
            tvEnter.setEnabled(true);
            return;
        }
        enter();
    }

    private void enter() {
        showLoadingDialog();
        // getPrice supplies the amount, and memo is sent as null when the note is empty.
        new HttpRequest<DefaultResponse>().with(mContext)
                .setApiCode("my/reward")
                .addParam("token", App.getToken())
                .addParam("price", edtPrice.getPrice())
                .addParam("user_id", App.getUid())
                .addParam("memo", TextUtils.isEmpty(edtContent.getText()) ? null:edtContent.getText().toString())
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse data) {
                        // If order_no is missing, the JSONException leaves it null, and pay then
                        // only re-enables the button and closes the dialog.
                        String order_no = null;
                        try {
                            order_no = data.getString("order_no");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The loading dialog stays up until pay closes it.
                        pay(order_no);
                    }

                    @Override
                    public void onFail(String code, DefaultResponse data) {
                        dismissLoadingDialog();
                        tvEnter.setEnabled(true);
                        HCUtils.loadFail(mContext,data);
                    }
                }).start(new DefaultResponse());
    }

    private void pay(String order_no) {
        if (TextUtils.isEmpty(order_no)){
            tvEnter.setEnabled(true);
            dismissLoadingDialog();
            return;
        }
        dismissLoadingDialog();
        // Opens payment for the new order with the amount read again from edtPrice.
        PayActivity.startActivity(this,order_no,edtPrice.getPrice());
        tvEnter.setEnabled(true);
    }
}
