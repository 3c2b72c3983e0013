/*
 * Edits a bank card: the user picks a bank from a list fetched from the wallet bank-list API,
 * enters the account holder name and card number, and gets the filled BankModel back as the
 * result. initData loads any card passed in under "bankCardModel" and starts the fetch. The
 * response fills both the model list and a parallel list of bank names that feeds the picker
 * dialog, which is built once. Saving validates the three fields in order and finishes with
 * RESULT_OK.
 */
package com.veltabex.flowercity.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.dorridex.baselib.utils.CommonUtils;
import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.BankModel;
import com.veltabex.flowercity.response.BankListResponse;
import com.veltabex.flowercity.utils.HCUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：编辑银行卡
 */

public class AndBankCardActivity extends BaseTitleActivity {

    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.ll_bank_name)
    LinearLayout llBankName;
    @BindView(R.id.tv_kaihu_name)
    EditText tvKaihuName;
    @BindView(R.id.tv_car_num)
    EditText tvCarNum;
    @BindView(R.id.tv_enter)
    TextView tvEnter;
    private OptionsPickerView bankDialog;
    /**
     * Bank names in the same order as list, so one picker index addresses both lists.
     */
    private List<String> bankList;
    private BankModel bankModel;
    /**
     * Null until the first successful fetch; selectBank treats null as the list not yet loaded.
     */
    public List<BankModel> list;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_and_bank_card);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            bankModel = (BankModel) getIntent().getSerializableExtra("bankCardModel");
        }
        // Without an incoming card a fresh model is created, so later setters have an object to
        // write into; an existing card's bank name, holder and number prefill the fields.
        if (bankModel == null) {
            bankModel = new BankModel();
        } else {
            setText(tvBankName, bankModel.getBank_name());
            setText(tvKaihuName, bankModel.getRealname());
            setText(tvCarNum, bankModel.getAccount());
        }
        getBankList();

    }

    @Override
    protected void initListener() {
    }

    private void selectBank() {
        // Before the first response arrives, tapping the bank row starts another fetch and shows a
        // notice instead of the picker.
        if (list == null) {
            getBankList();
            toast("正在获取银行列表");
            return;
        }
        // If the list exists but no picker has been built, the tap does nothing.
        if (bankDialog == null) {
            return;
        }
        CommonUtils.hideKeyboard(null, AndBankCardActivity.this);
        bankDialog.show();
    }

    /*
     * 银行列表
     * */
    public void getBankList() {
        new HttpRequest<BankListResponse>().with(this)
                .setApiCode("wallet/bankList")
                .addParam("token", App.getToken())
                .setListener(new HttpRequest.OnNetworkListener<BankListResponse>() {
                    @Override
                    public void onSuccess(BankListResponse response) {
                        list = response.list;
                        // A missing or empty list gives an empty name list with capacity 1, so the
                        // picker is still set, with no options.
                        if (list == null || list.size() == 0) {
                            bankList = new ArrayList<>(1);
                        } else {
                            bankList = new ArrayList<>(list.size());
                            for (BankModel model : list) {
                                bankList.add(model.getBank_name());
                            }
                        }
                        // The picker is created only on the first success; later fetches reuse it
                        // and only replace its options through setPicker.
                        if (bankDialog == null) {
                            bankDialog = new OptionsPickerView.Builder(AndBankCardActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                                @Override
                                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                    dismissLoadingDialog();
                                    // options1 is the selected index; choosing the third entry,
                                    // for example, copies list.get(2)'s name and logo into the
                                    // edited model and stores its bank id as cash_bank_id.
                                    bankModel.setBank_name(list.get(options1).getBank_name());
                                    bankModel.setBank_logo(list.get(options1).getBank_logo());
                                    bankModel.setCash_bank_id(list.get(options1).getBank_id());
                                    tvBankName.setText(bankList.get(options1));
                                }
                            }).setCancelColor(getResources().getColor(R.color.main_text_color))
                                    .setSubmitColor(getResources().getColor(R.color.main_color))
                                    .setContentTextSize(20)
                                    .setTitleText("请选择银行")
                                    .build();
                        }
                        bankDialog.setPicker(bankList);
                    }

                    @Override
                    public void onFail(String errorMsg, BankListResponse response) {
                        HCUtils.loadFail(mContext, response);
                    }
                })
                .start(new BankListResponse());
    }

    @OnClick({R.id.ll_bank_name, R.id.tv_enter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_bank_name:
                selectBank();
                break;
            case R.id.tv_enter:
                // Checks run bank, holder name, then card number, stopping at the first empty one
                // with a toast; each value that passes is written into the model.
                if (TextUtils.isEmpty(tvBankName.getText()) || bankModel == null) {
                    toast("请选择银行卡名称");
                    return;
                }
                if (TextUtils.isEmpty(tvKaihuName.getText())) {
                    toast("请输入开户名");
                    return;
                } else {
                    bankModel.setRealname(tvKaihuName.getText().toString());
                }

                if (TextUtils.isEmpty(tvCarNum.getText())) {
                    toast("请输入银行卡卡号");
                    return;
                } else {
                    bankModel.setAccount(tvCarNum.getText().toString());
                }
                // The edited model goes back under the extra key "bankModel", which differs from
                // the "bankCardModel" key it was received under.
                Intent intent = new Intent();
                intent.putExtra("bankModel", bankModel);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    protected void initTopBar() {
        initBack();
        getTitleText().setText("编辑银行卡");
    }
}
