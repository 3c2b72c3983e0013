/*
 * Shows two contacts of an order, a director and an operator, each with a name and a phone number.
 * setModel fills the rows and keeps the model, and tapping a row closes the dialog and dials that
 * row's number.
 */
package com.veltabex.flowercity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.baselib.utils.CommonUtils;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.model.CGDBOrderModel;

/**
 * 采购代办订单的联系人：负责人和经办人，点一行拨打对应电话。
 */
public class CGDBOrderContactDialog extends Dialog {
    @BindView(R.id.tv_dialog_title)
    TextView tvDialogTitle;
    @BindView(R.id.tv_fzr_name)
    TextView tvFzrName;
    @BindView(R.id.tv_fzr_phone)
    TextView tvFzrPhone;
    @BindView(R.id.ll_fzr)
    LinearLayout llFzr;
    @BindView(R.id.tv_jbr_name)
    TextView tvJbrName;
    @BindView(R.id.tv_jbr_phone)
    TextView tvJbrPhone;
    @BindView(R.id.ll_jbr)
    LinearLayout llJbr;
    @BindView(R.id.tv_dialog_negative)
    TextView tvDialogNegative;

    private Context mContext;
    private CGDBOrderModel model;

    public CGDBOrderContactDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        mContext = context;
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_cgdb_order_contact, null),
                new ViewGroup.LayoutParams((int) (CommonUtils.getScreenSize(context)[0] * .74f), ViewGroup.LayoutParams.WRAP_CONTENT));
        // Binding must come after setContentView so the annotated fields and onClick resolve
        // against the inflated layout.
        ButterKnife.bind(this);
    }

    /**
     * Returns this for chaining. A null model is stored, but the rows keep whatever text they had
     * before, and null fields show as empty strings.
     */
    public CGDBOrderContactDialog setModel(CGDBOrderModel model) {
        this.model = model;
        if (model == null) return this;
        tvFzrName.setText(model.getDirector() == null ? "" : model.getDirector());
        tvFzrPhone.setText(model.getDirector_mobile() == null ? "" : model.getDirector_mobile());
        tvJbrName.setText(model.getOperator() == null ? "" : model.getOperator());
        tvJbrPhone.setText(model.getOperator_mobile() == null ? "" : model.getOperator_mobile());
        return this;
    }

    @OnClick({R.id.ll_fzr, R.id.ll_jbr, R.id.tv_dialog_negative})
    public void onClick(View view) {
        // Every bound click closes the dialog first. The negative button has no case below, so
        // closing is all it does, and with no model nothing is dialled.
        dismiss();
        if (model == null) return;
        switch (view.getId()) {
            case R.id.ll_fzr:
                CommonUtils.callPhone(mContext, model.getDirector_mobile());
                break;
            case R.id.ll_jbr:
                CommonUtils.callPhone(mContext, model.getOperator_mobile());
                break;
        }
    }
}
