/*
 * Shows a purchase-agency notice, 80% of the screen wide, that back presses and outside taps
 * cannot close. It has cancel and agree buttons, a price text, and two links that open WebActivity
 * pages without closing the dialog. The constructor builds and wires the whole view, so setPrice
 * can fill the price text at once. Agree dismisses the dialog and calls the View.OnClickListener
 * from setListener with a null view. That listener must be set before agree is tapped and must not
 * rely on its argument.
 */
package com.veltabex.flowercity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorridex.baselib.utils.CommonUtils;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.activity.WebActivity;

/**
 * 采购代办提示弹窗，可查看 1 代办须知 2 代办意向合同
 */

public class PayAgencyHintDialog extends Dialog {

    /**
     * Used as the launch context for the two WebActivity links.
     */
    private Context context;
    private View.OnClickListener listener;
    /**
     * Holds the last non-null price passed to setPrice.
     */
    private String pay_price;

    public PayAgencyHintDialog(Context context) {
        super(context, R.style.dialog);
        this.context = context;
        setCancelable(false);
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_pay_agency_hint, null);

        setContentView(rootView, new ViewGroup.LayoutParams((int) (CommonUtils.getScreenSize(context)[0] * 0.8F), ViewGroup.LayoutParams.WRAP_CONTENT));

        // 1 取消
        findViewById(R.id.tv_dialog_negative).setOnClickListener(v -> dismiss());

        // 2 同意方法
        findViewById(R.id.tv_dialog_positive).setOnClickListener(view -> {
            dismiss();
            // The listener runs after the dialog has closed.
            listener.onClick(null);
        });

        // 查看代办须知
        findViewById(R.id.tv_agreement1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebActivity.startActivity(context, "采购代办须知", null, null, "caigoudaibanxuzhi");
            }
        });

        // 查看代办意向合同
        findViewById(R.id.tv_agreement2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebActivity.startActivity(context, "采购代办意向合同", null, null, "caigoudaibanyixianghetong");
            }
        });

        setPrice(pay_price);
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    // 显示支付价格
    public void setPrice(String pay_price){
        // A null price leaves both the stored value and the shown text unchanged.
        if (pay_price == null) return;
        this.pay_price = pay_price;
        // The content view is set in the constructor, so this returns early only if the layout has
        // no tv_price view.
        if (findViewById(R.id.tv_price) == null) return;
        ((TextView)findViewById(R.id.tv_price)).setText(pay_price);
    }
}
