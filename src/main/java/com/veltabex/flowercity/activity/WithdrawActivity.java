/*
 * Lets the user withdraw wallet money to a bank card. initData loads the wallet/cashDefaultBank
 * result into model, and setBankView then shows the minimum, the available amount, and either the
 * saved card or an add-card prompt; if that load fails, the screen closes. Tapping the card or the
 * prompt opens AndBankCardActivity for a result, and the returned BankModel is sent to
 * wallet/editBank, after which the data reloads. Confirming checks the typed amount against
 * model's bounds and posts wallet/applyCash, which leads to WithdrawOkActivity on success. Clicks
 * do nothing until model has loaded.
 */
package com.veltabex.flowercity.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorridex.baselib.entity.DefaultResponse;
import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.BankModel;
import com.veltabex.flowercity.model.WalletModel;
import com.veltabex.flowercity.response.WalletResponse;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.utils.PriceUtils;

public class WithdrawActivity extends BaseTitleActivity {
    /**
     * onActivityResult matches this request code so it handles only results from the card screen.
     */
    private static final int AND_BANK_CARD_ACTIVITY_CODE = 101;  // 绑定银行卡

    @BindView(R.id.tv_min)
    TextView tvMin;
    @BindView(R.id.rl_card)
    LinearLayout rlCard;
    @BindView(R.id.edt_num)
    EditText edtNum;
    @BindView(R.id.tv_enter)
    TextView tvEnter;
    @BindView(R.id.tv_max_num)
    TextView tvMaxNum;
    @BindView(R.id.tv_add_card)
    TextView tvAddCard;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.iv_bank_icon)
    ImageView ivBankIcon;
    @BindView(R.id.tv_bank_card)
    TextView tvBankCard;

    /**
     * null until wallet/cashDefaultBank succeeds. Clicks and setBankView return early while it is
     * null.
     */
    private WalletModel model;

    @Override
    protected void initTopBar() {
        initBack();
        getTitleText().setText("提现");
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_withdraw);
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

    /*获取默认银行卡*/
    private void getData() {
        showLoadingDialog();
        new HttpRequest<WalletResponse>()
                .with(this)
                .setApiCode("wallet/cashDefaultBank")
                .addParam("token", App.getToken())
                .setListener(new HttpRequest.OnNetworkListener<WalletResponse>() {
                    @Override
                    public void onSuccess(WalletResponse response) {
                        dismissLoadingDialog();
                        // The server's model replaces the field as a whole, discarding the partial
                        // card data that addBank wrote locally.
                        model = response.model;
                        setBankView();
                    }

                    @Override
                    public void onFail(String message, WalletResponse response) {
                        dismissLoadingDialog();
                        toast(message);
                        // The screen closes when the load fails. There is no retry.
                        finish();
                    }
                })
                .start(new WalletResponse());
    }

    @OnClick({R.id.rl_card, R.id.tv_enter, R.id.tv_add_card})
    public void onViewClicked(View view) {
        if (null == model) return;
        switch (view.getId()) {
            case R.id.rl_card:
            case R.id.tv_add_card:
                Intent intent = new Intent(this, AndBankCardActivity.class);
                // The current card is passed only when one exists; otherwise the extra is absent.
                if (model.getBank_info() != null)
                    intent.putExtra("bankCardModel", model.getBank_info());
                startActivityForResult(intent, AND_BANK_CARD_ACTIVITY_CODE);
                break;
            case R.id.tv_enter:
                // Disabling the button blocks double submission. Each early return below
                // re-enables it. After enter() starts, only onFail re-enables it, and success
                // finishes the screen.
                tvEnter.setEnabled(false);
                // A card counts as present only when it has a bank name and a positive
                // cash_bank_id.
                if (null == model.getBank_info()
                        || TextUtils.isEmpty(model.getBank_info().getBank_name())
                        || model.getBank_info().getCash_bank_id() <= 0) {
                    toast("请添加银行卡");
                    tvEnter.setEnabled(true);
                    return;
                }

                if (TextUtils.isEmpty(edtNum.getText())) {
                    toast("请输入提现金额");
                    tvEnter.setEnabled(true);
                    return;
                }

                String moneyText = edtNum.getText().toString();
                // Counts dots by the drop in length. For example, "12.5" loses one character and
                // passes, while "1.2.3" loses two and is rejected.
                String moneyDigits = edtNum.getText().toString().replaceAll("\\.", "");
                if (moneyText.length() - moneyDigits.length() > 1) {
                    toast("请输入正确的价格");
                    tvEnter.setEnabled(true);
                    return;
                }

                double doubleValue;
                try {
                    doubleValue = Double.valueOf(moneyText);
                } catch (NumberFormatException e) {
                    toast("请输入正确的价格");
                    tvEnter.setEnabled(true);
                    return;
                }
                // Both bounds are inclusive. With min_cash 10 and wallet_money 50, 9.99 is
                // rejected, 10 and 50 pass, and 50.01 is rejected.
                if (doubleValue < model.getMin_cash()) {
                    toast("最小提现金额为" + PriceUtils.getPriceText(model.getMin_cash()) + "元");
                    tvEnter.setEnabled(true);
                    return;
                }

                if (doubleValue > model.getWallet_money()) {
                    toast("超出最大提现金额");
                    tvEnter.setEnabled(true);
                    return;
                }

                // The amount is sent as text formatted by PriceUtils.getPriceText, not as the raw
                // input.
                enter(PriceUtils.getPriceText(doubleValue));
                break;
        }
    }

    /*申请提现*/
    private void enter(String cashMoney) {
        // The dialog is dismissed in both callbacks. On success the screen is replaced by
        // WithdrawOkActivity.
        showLoadingDialog();
        new HttpRequest<DefaultResponse>()
                .with(this)
                .setApiCode("wallet/applyCash")
                .addParam("token", App.getToken())
                .addParam("cash_money", cashMoney)
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        dismissLoadingDialog();
                        startActivity(WithdrawOkActivity.class);
                        finish();
                    }

                    @Override
                    public void onFail(String message, DefaultResponse response) {
                        toast(message);
                        tvEnter.setEnabled(true);
                        dismissLoadingDialog();
                    }
                })
                .start(new DefaultResponse());
    }

    /*绑定银行卡*/
    private void addBank(BankModel model) {
        // A missing result does nothing and shows no dialog.
        if (model == null) return;

        showLoadingDialog();

        // The local model is updated before the request, and the parameters below are read from
        // it. bank_name is not copied, so the confirm check still treats the card as absent until
        // getData reloads it. If the request fails, these local values remain.
        if (this.model.getBank_info() == null) {
            this.model.setBank_info(new BankModel());
        }
        this.model.getBank_info().setCash_bank_id(model.getCash_bank_id());
        this.model.getBank_info().setAccount(model.getAccount());
        this.model.getBank_info().setRealname(model.getRealname());

        new HttpRequest<DefaultResponse>()
                .with(this)
                .setApiCode("wallet/editBank")
                .addParam("token", App.getToken())
                .addParam("bank_id", this.model.getBank_info().getCash_bank_id() > 0 ? this.model.getBank_info().getCash_bank_id() : null)
                .addParam("account", this.model.getBank_info().getAccount())
                .addParam("realname", this.model.getBank_info().getRealname())
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        dismissLoadingDialog();
                        toast(response.message);
                        // Reloading replaces the partial local card with the server's full record,
                        // including name and logo.
                        getData();
                    }

                    @Override
                    public void onFail(String message, DefaultResponse response) {
                        toast(message);
                        dismissLoadingDialog();
                    }
                })
                .start(new DefaultResponse());
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results of the card request are handled. A cancel leaves the model unchanged.
        if (resultCode == RESULT_OK && AND_BANK_CARD_ACTIVITY_CODE == requestCode) {
            if (null != data) {
                // The card screen must return a Serializable BankModel under "bankModel". Any
                // other type makes this cast throw.
                BankModel b = (BankModel) data.getSerializableExtra("bankModel");
                addBank(b);
            }
        }
    }

    /*设置银行卡信息*/
    private void setBankView() {
        if (null == model) return;

        tvMin.setText(PriceUtils.getPriceText(model.getMin_cash()) + "元起提");

        tvMaxNum.setVisibility(View.VISIBLE);
        tvMaxNum.setText("可提现金额:" + PriceUtils.getPriceText(model.getWallet_money()) + "元");

        // The card row appears only when the account is non-null and the id is positive. Otherwise
        // the add-card prompt is shown.
        if (model.getBank_info() != null && model.getBank_info().getAccount() != null
                && model.getBank_info().getCash_bank_id() > 0) {
            tvAddCard.setVisibility(View.GONE);
            rlCard.setVisibility(View.VISIBLE);

            // Shows the last four characters of the account, so "12345678" gives "5678". An
            // account shorter than four characters makes substring throw
            // StringIndexOutOfBoundsException.
            tvBankCard.setText("尾号:" + model.getBank_info().getAccount().substring(model.getBank_info().getAccount().length() - 4, model.getBank_info().getAccount().length()));
            tvBankName.setText(model.getBank_info().getBank_name());
            HCUtils.loadWebImg(this, ivBankIcon, model.getBank_info().getBank_logo());
        } else {
            tvAddCard.setVisibility(View.VISIBLE);
            rlCard.setVisibility(View.GONE);
        }
    }
}
