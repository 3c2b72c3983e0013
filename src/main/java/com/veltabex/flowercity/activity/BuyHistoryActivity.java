/*
 * Purchase-history screen: shows summary amounts and lets the user filter an embedded list
 * fragment by payment type and by status. The amounts are fetched from "Consume/index" on every
 * resume. Each filter row toggles: picking the active value again resets it to -1, which clears
 * that filter. The UI is updated first, then the value is handed to the fragment. The remaining
 * links open record lists or a support chat.
 */
package com.veltabex.flowercity.activity;

import android.graphics.drawable.Drawable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorridex.baselib.entity.DefaultResponse;
import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.fragment.BuyHistoryFragment;
import com.veltabex.flowercity.utils.ChatUtils;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.utils.PriceUtils;

import org.json.JSONException;

public class BuyHistoryActivity extends BaseTitleActivity {

    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.tv_cgze)
    TextView tvCgze;
    @BindView(R.id.tv_edmx)
    TextView tvEdmx;
    @BindView(R.id.tv_edye)
    TextView tvEdye;
    @BindView(R.id.tv_szmx)
    TextView tvSzmx;
    @BindView(R.id.tv_szye)
    TextView tvSzye;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.ll_select_type)
    LinearLayout llSelectType;
    @BindView(R.id.ll_pay_type)
    LinearLayout llPayType;
    @BindView(R.id.tv_pay_wechat)
    TextView tvPayWechat;
    @BindView(R.id.tv_pay_ali)
    TextView tvPayAli;
    @BindView(R.id.tv_pay_balance)
    TextView tvPayBalance;
    @BindView(R.id.tv_pay_szcg)
    TextView tvPaySzcg;
    @BindView(R.id.tv_jyj)
    TextView tvJyj;
    @BindView(R.id.tv_jywc)
    TextView tvJywc;

    /**
     * Found in initView from the layout; setPay_type and setStatus read and write its filters, so
     * those taps depend on R.id.buy_history being present.
     */
    private BuyHistoryFragment buyHistoryFragment;

    @Override
    protected void initTopBar() {
        setTitleColors(R.color.main_color);
        initBack(R.drawable.img_122);
        // The left, title and right texts are made white to stand out on the main_color title bar.
        getLeftText().setTextColor(getResources().getColor(R.color.white));
        getTitleText().setText("");
        getTitleText().setTextColor(getResources().getColor(R.color.white));
        getRightText().setText("客服");
        getRightText().setTextColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_buy_history);
    }

    @Override
    protected void initView() {
        buyHistoryFragment = (BuyHistoryFragment) getSupportFragmentManager().findFragmentById(R.id.buy_history);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // The right title text, labelled "客服", opens a chat through ChatUtils.
        getRightText().setOnClickListener(view -> ChatUtils.starServerChat(mContext));
    }

    /**
     * One handler serves every listed id and branches on view.getId().
     */
    @OnClick({R.id.ll_pay_type, R.id.ll_select_type, R.id.tv_edmx, R.id.tv_szmx, R.id.tv_pay_wechat, R.id.tv_pay_ali, R.id.tv_pay_balance, R.id.tv_pay_szcg, R.id.tv_jyj, R.id.tv_jywc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_pay_type:

                Drawable drawable;
                // The arrow is chosen from the state before toggling: if the panel is visible it
                // gets the down icon and is then hidden; if hidden, it gets the up icon and is
                // then shown.
                if (llSelectType.getVisibility() == View.VISIBLE) {
                    drawable = getResources().getDrawable(R.drawable.down);
                } else {
                    drawable = getResources().getDrawable(R.drawable.up);
                }
                // setCompoundDrawables uses the drawable's own bounds, so they are set first;
                // without them the icon would draw at zero size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvPayType.setCompoundDrawables(null, null, drawable, null);

                llSelectType.setVisibility(llSelectType.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);

                break;
            // Tapping the open panel itself only closes it and resets the arrow, without changing
            // the selection.
            case R.id.ll_select_type:
                drawable = getResources().getDrawable(R.drawable.down);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvPayType.setCompoundDrawables(null, null, drawable, null);
                llSelectType.setVisibility(View.GONE);
                break;
            case R.id.tv_pay_wechat:
                // The codes 2, 1, 5 and 10 are the same ones setPay_type maps to labels and icons.
                setPay_type(2);

                break;
            case R.id.tv_pay_ali:
                setPay_type(1);
                break;
            case R.id.tv_pay_balance:
                setPay_type(5);
                break;
            case R.id.tv_pay_szcg:
                setPay_type(10);
                break;
            case R.id.tv_szmx:
                // The boolean picks which record list opens: true for tv_szmx, false for tv_edmx.
                RecordListActivity.startActivity(mContext, true);
                break;
            case R.id.tv_edmx:
                RecordListActivity.startActivity(mContext, false);
                break;
            case R.id.tv_jyj:
                setStatus(0);
                break;
            case R.id.tv_jywc:
                setStatus(1);
                break;
            default:
        }
    }

    private void setPay_type(int pay_type) {
        // Toggle rule: for example, if the fragment already filters by 2 and WeChat is tapped
        // again, pay_type becomes -1.
        if (buyHistoryFragment.getPay_type() == pay_type) {
            pay_type = -1;
        }

        // Only the row whose code equals pay_type gets img_62 and all others get img_83; with -1
        // none is marked and the label falls back to "支付方式".
        Drawable drawable = getResources().getDrawable(pay_type == 2 ? R.drawable.img_62 : R.drawable.img_83);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvPayWechat.setCompoundDrawables(null, null, drawable, null);

        drawable = getResources().getDrawable(pay_type == 1 ? R.drawable.img_62 : R.drawable.img_83);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvPayAli.setCompoundDrawables(null, null, drawable, null);

        drawable = getResources().getDrawable(pay_type == 5 ? R.drawable.img_62 : R.drawable.img_83);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvPayBalance.setCompoundDrawables(null, null, drawable, null);

        drawable = getResources().getDrawable(pay_type == 10 ? R.drawable.img_62 : R.drawable.img_83);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvPaySzcg.setCompoundDrawables(null, null, drawable, null);
        tvPayType.setText(pay_type == 1 ? "支付宝" :
                pay_type == 2 ? "微信" :
                        pay_type == 5 ? "额度支付" :
                                pay_type == 10 ? "赊账采购" :
                                        "支付方式");
        drawable = getResources().getDrawable(R.drawable.down);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvPayType.setCompoundDrawables(null, null, drawable, null);
        // Any pick also closes the panel and resets the arrow to down, matching the closed state.
        llSelectType.setVisibility(View.GONE);

        // The fragment is updated last, after every indicator reflects the new value.
        buyHistoryFragment.setPay_type(pay_type);
    }

    private void setStatus(int status) {
        // Same toggle rule: with status 0 active, tapping tv_jyj gives -1, and both labels return
        // to main_text_color.
        if (buyHistoryFragment.getStatus() == status) {
            status = -1;
        }

        tvJyj.setTextColor(getResources().getColor(status == 0 ? R.color.main_color : R.color.main_text_color));
        tvJywc.setTextColor(getResources().getColor(status == 1 ? R.color.main_color : R.color.main_text_color));

        buyHistoryFragment.setStatus(status);
    }

    @Override
    protected void onResume() {
        // Refetching on each resume keeps the amounts current after returning from other screens,
        // such as the record lists.
        super.onResume();
        getData();
    }

    private void getData() {
        // The request is tied to this activity and sends the app token; each value is read from
        // the response by key in onSuccess.
        new HttpRequest<DefaultResponse>()
                .with(getActivity())
                .setApiCode("Consume/index")
                .addParam("token", App.getToken())
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        // The defaults stay 0 for any value that is not read. One try covers all
                        // three reads, so if "money" is missing, total keeps its value while money
                        // and credit_balance show 0.
                        double total = 0;
                        double money = 0;
                        double credit_balance = 0;
                        try {
                            total = response.getDouble("total");
                            money = response.getDouble("money");
                            credit_balance = response.getDouble("credit_balance");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Each amount is formatted with two decimals: total goes to tvCgze, money
                        // to tvEdye and credit_balance to tvSzye.
                        setText(tvCgze, PriceUtils.getPriceTextTwoDecimals(total));
                        setText(tvEdye, PriceUtils.getPriceTextTwoDecimals(money));
                        setText(tvSzye, PriceUtils.getPriceTextTwoDecimals(credit_balance));

                    }

                    @Override
                    public void onFail(String msg, DefaultResponse response) {
                        // On failure the text views are not touched and keep their previous
                        // values; reporting is left to HCUtils.loadFail.
                        HCUtils.loadFail(mContext, response);
                    }
                }).start(new DefaultResponse());
    }
}
