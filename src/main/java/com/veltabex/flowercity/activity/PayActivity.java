/*
 * Presents payment methods for one order and sends the chosen method to the "Pay/order" endpoint.
 * It then completes the payment through Alipay, WeChat, or an in-app balance or credit account.
 * Callers open it for a result, and the extras are read in initTopBar and initData. pay_type, set
 * by selectPayType from each row's tag, steers enter, pay and the result handling. Balance (5) and
 * credit (10) first confirm a pay password through payBuyWallet and EdtPasswordDialog, and SDK
 * results come back through pHandler (Alipay) or onResume (WeChat) before ending in paySuccess,
 * payError or payCancel.
 */
package com.veltabex.flowercity.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.dorridex.baselib.entity.DefaultResponse;
import com.dorridex.baselib.utils.DoubleUtils;
import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.dialog.CommonDialog;
import com.veltabex.flowercity.dialog.EdtPasswordDialog;
import com.veltabex.flowercity.model.PayModel;
import com.veltabex.flowercity.model.UserInfoModel;
import com.veltabex.flowercity.model.WxPayModel;
import com.veltabex.flowercity.response.LoginResponse;
import com.veltabex.flowercity.response.PayResponse;
import com.veltabex.flowercity.utils.ChatUtils;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.utils.PayResult;
import com.veltabex.flowercity.utils.SharedPreferencesUtils;
import com.veltabex.flowercity.view.PasswordView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

public class PayActivity extends BaseTitleActivity implements PasswordView.PasswordListener {
    @BindView(R.id.tv_money)
    TextView tvMoney;

    @BindView(R.id.iv_wechat_select)
    ImageView ivWechatSelect;
    @BindView(R.id.ll_pay_wechat)
    LinearLayout llPayWechat;
    @BindView(R.id.iv_ali)
    ImageView ivAli;
    @BindView(R.id.ll_pay_ali)
    LinearLayout llPayAli;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.iv_balance)
    ImageView ivBalance;
    @BindView(R.id.ll_pay_balance)
    LinearLayout llPayBalance;
    @BindView(R.id.iv_yinlian)
    ImageView ivYinlian;
    @BindView(R.id.ll_pay_yinlian)
    LinearLayout llPayYinlian;
    @BindView(R.id.ll_szcg_1)
    TextView llSzcg1;
    @BindView(R.id.tv_szcg)
    TextView tvSzcg;
    @BindView(R.id.iv_szcg)
    ImageView ivSzcg;
    @BindView(R.id.ll_szcg_2)
    LinearLayout llSzcg2;
    @BindView(R.id.ll_pay_szcg)
    LinearLayout llPaySzcg;


    @BindView(R.id.tv_enter)
    TextView tvEnter;
    /**
     * Request code passed to startActivityForResult, so callers can match the RESULT_OK with
     * order_no that paySuccess returns.
     */
    public static final int PayRequestCode = 888;

    /**
     * Selected method, read from the clicked row's tag: 1 Alipay, 2 WeChat, 4 ll_pay_yinlian, 5
     * balance, 10 credit (SZCG); the same number is sent to the server as pay_type.
     */
    private int pay_type;
    private double price;
    private String order_no;
    private static final int SDK_PAY_FLAG = 1;
    private IWXAPI wxApi;
    /**
     * Set just before a WeChat request is sent, so the next onResume reads the stored WeChat
     * result instead of refreshing the user info.
     */
    private boolean wxPay;
    /**
     * Loaded by getUserInfo on each resume and null until the first response arrives; the balance
     * and credit paths in enter do nothing while it is null.
     */
    private UserInfoModel userInfoModel;
    private boolean intentMain;
    /**
     * In transparent mode the main layout is hidden, payment starts as soon as data is set up, and
     * failure or cancel closes the screen.
     */
    private boolean transparent;

    /**
     * Created on the main thread, so the Alipay result posted from the worker thread in
     * payBuyAliPay is handled on the UI thread, where paySuccess and payError may touch views and
     * finish the activity.
     */
    @SuppressLint("HandlerLeak")
    private Handler pHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the map returned by PayTask.payV2 in payBuyAliPay.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        paySuccess();
                    } else {
                        payError();
                    }
                    break;
                }
            }
        }
    };

    /**
     * Short form: no transparent mode, no preset method (Alipay stays selected), and the balance
     * and credit rows hidden.
     */
    public static void startActivity(Activity activity, String order_no, double price) {
        System.out.println("activity=======>" + activity);
        System.out.println("order_no=======>" + order_no);
        System.out.println("price=======>" + price);
        startActivity(activity, false, 0, order_no, price);
    }

    public static void startActivity(Activity activity, boolean transparent, int payType, String order_no, double price) {
        startActivity(activity, transparent, payType, order_no, price, false, false, false);
    }

    public static void startActivity(Activity activity, String order_no, double price, boolean enableSZCG, boolean enableYEZF) {
        startActivity(activity, order_no, price, enableSZCG, enableYEZF, false);
    }

    public static void startActivity(Activity activity, String order_no, double price, boolean enableSZCG, boolean enableYEZF, boolean intentMain) {
        startActivity(activity, false, 0, order_no, price, enableSZCG, enableYEZF, intentMain);
    }

    /**
     * Every overload ends here, and each extra is always written, so the activity reads explicit
     * values rather than relying on missing keys.
     */
    public static void startActivity(Activity activity, boolean transparent, int payType, String order_no, double price, boolean enableSZCG, boolean enableYEZF, boolean intentMain) {
        Intent intent = new Intent(activity, PayActivity.class);
        intent.putExtra("order_no", order_no);
        intent.putExtra("price", price);
        intent.putExtra("enableSZCG", enableSZCG);
        intent.putExtra("enableYEZF", enableYEZF);
        intent.putExtra("intentMain", intentMain);
        intent.putExtra("transparent", transparent);
        intent.putExtra("payType", payType);
        activity.startActivityForResult(intent, PayRequestCode);
    }

    @Override
    protected void initTopBar() {
        // initData depends on price and transparent having been read here first.
        order_no = getIntent().getStringExtra("order_no");
        price = getIntent().getDoubleExtra("price", 0);
        intentMain = getIntent().getBooleanExtra("intentMain", false);
        // The default is the field's current value, which is false at this point.
        transparent = getIntent().getBooleanExtra("transparent", transparent);
        if (transparent) rlActivityMain.setVisibility(View.GONE);
        initBack();
        getTitleText().setText("选择付款方式");
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_pay);
    }

    @Override
    protected void initView() {
        // These tags are the pay_type codes read back by selectPayType, and they must match the
        // cases in initData, enter and pay(PayModel).
        llPayWechat.setTag(2);
        llPayAli.setTag(1);
        llPayBalance.setTag(5);
        llPayYinlian.setTag(4);
        llPaySzcg.setTag(10);
    }

    @Override
    protected void initListener() {
        // Alipay is the default selection; initData may replace it with the payType extra.
        selectPayType(llPayAli);

    }

    @Override
    protected void initData() {
        boolean enableSZCG = getIntent().getBooleanExtra("enableSZCG", false);
        boolean enableYEZF = getIntent().getBooleanExtra("enableYEZF", false);
        // The balance and credit rows appear only when the caller enables them.
        llPaySzcg.setVisibility(enableSZCG ? View.VISIBLE : View.GONE);
        llPayBalance.setVisibility(enableYEZF ? View.VISIBLE : View.GONE);
        setText(tvMoney, "￥ " + DoubleUtils.round(price, 2));
        getData();
        // A payType of 0 (the default) or any unlisted code keeps the Alipay default.
        int payType = getIntent().getIntExtra("payType", 0);
        switch (payType) {
            case 1:
                selectPayType(llPayAli);
                break;
            case 2:
                selectPayType(llPayWechat);
                break;
            case 4:
                selectPayType(llPayYinlian);
                break;
            case 5:
                selectPayType(llPayBalance);
                break;
            case 10:
                selectPayType(llPaySzcg);
                break;
        }
        // Transparent mode starts payment with the preset method without waiting for a tap on the
        // confirm button.
        if (transparent) enter();
    }

    private void getData() {
    }

    @OnClick({R.id.ll_pay_wechat, R.id.ll_pay_ali, R.id.ll_pay_balance, R.id.ll_pay_yinlian, R.id.ll_pay_szcg, R.id.tv_enter})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_enter:
                enter();
                break;
            case R.id.ll_pay_wechat:
            case R.id.ll_pay_ali:
            case R.id.ll_pay_balance:
            case R.id.ll_pay_yinlian:
            case R.id.ll_pay_szcg:
                selectPayType(v);
                break;
        }
    }

    /**
     * Credit needs an approved account (is_credit == 1) and a credit_balance of at least the
     * price, while balance needs money of at least the price. Both then go through the password
     * flow. For example, a price of 120.5 with money 100 shows the hint dialog and sends nothing.
     * Other methods place the order at once with no password.
     */
    private void enter() {
        if (pay_type == 10) {
            if (userInfoModel == null) return;
            if (userInfoModel.getIs_credit() != 1) {
                startActivity(new Intent(mContext, SZCGActivity.class));
                return;
            }
            if (userInfoModel.getCredit_balance() < price) {
                hint("额度不足,请联系平台！");
                return;
            }
            payBuyWallet();
        } else if (pay_type == 5) {
            if (userInfoModel == null) return;
            if (userInfoModel.getMoney() < price) {
                hint("额度不足，请联系平台");
                return;
            }
            payBuyWallet();
        } else {
            // The cast selects the String overload; no password is sent for SDK payments.
            pay((String) null);
        }
    }

    /**
     * Non-cancelable dialog whose positive button opens the customer-service chat through
     * ChatUtils.
     */
    private void hint(String msg) {
        new CommonDialog.Builder(mContext)
                .setCancelable(false)
                .setMessage(msg)
                .setPositiveButton("联系", (d, id) -> {
                    d.dismiss();
                    ChatUtils.starServerChat(mContext);
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }


    /**
     * Only the row matching the tag gets img_62 and the others img_83, so the images always mirror
     * pay_type.
     */
    private void selectPayType(View v) {
        int tag = (int) v.getTag();
        // Selecting credit without an approved credit account opens SZCGActivity and keeps the
        // previous selection. Before the user info has loaded, credit is selected unchecked.
        if (tag == 10) {
            if (userInfoModel != null && userInfoModel.getIs_credit() != 1) {
                startActivity(new Intent(mContext, SZCGActivity.class));
                return;
            }
        }
        pay_type = tag;
        ivAli.setImageResource(tag == 1 ? R.drawable.img_62 : R.drawable.img_83);
        ivWechatSelect.setImageResource(tag == 2 ? R.drawable.img_62 : R.drawable.img_83);
        ivSzcg.setImageResource(tag == 10 ? R.drawable.img_62 : R.drawable.img_83);
        ivBalance.setImageResource(tag == 5 ? R.drawable.img_62 : R.drawable.img_83);
        ivYinlian.setImageResource(tag == 4 ? R.drawable.img_62 : R.drawable.img_83);
        // The WeChat API object is created the first time WeChat is chosen; payBuyWechatPay relies
        // on it, and that holds because pay_type can only become 2 after this line runs.
        if (tag == 2 && wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        }
    }

    /**
     * Disables the rows and button and shows the loading dialog while the order is placed;
     * onSuccess hands the response model to pay(PayModel). pay_pwd is null for SDK methods and the
     * typed password for balance or credit.
     */
    private void pay(String pay_pwd) {
        setEnabled(false);
        new HttpRequest<PayResponse>()
                .addParam("token", App.getToken())
                .addParam("order_no", order_no)
                .addParam("pay_type", pay_type)
                .addParam("pay_pwd", pay_pwd)
                .with(getActivity())
                .setApiCode("Pay/order")
                .setListener(new HttpRequest.OnNetworkListener<PayResponse>() {
                    @Override
                    public void onSuccess(PayResponse response) {
                        PayModel model = response.getModel();
                        setEnabled(true);
                        pay(model);
                    }

                    @Override
                    public void onFail(String message, PayResponse response) {
                        // A returnNo of 210 is handled as a completed payment, not as an error.
                        if (response.returnNo == 210) {
                            setEnabled(true);
                            paySuccess();
                        } else {
                            setEnabled(true);
                            HCUtils.loadFail(mContext, response);
                            // Transparent mode has no visible screen to retry from, so a failure
                            // closes it.
                            if (transparent) finish();
                        }
                    }
                })
                .start(new PayResponse());
    }

    private void pay(PayModel model) {
        // For balance and credit the server call itself settles the payment, so success is
        // reported without looking at the model; SDK methods need the model's payment data.
        if (pay_type == 10 || pay_type == 5) {
            paySuccess();
        } else {
            if (model == null) {
                payError();
                return;
            }
            if (pay_type == 1) {
                payBuyAliPay(model.getAlipay_info());
            } else if (pay_type == 2) {
                payBuyWechatPay(model.getWx_pay_info());
            } else {
                // No other method (UnionPay, 4) has a payment SDK in the app, so it is reported as
                // failed rather than left waiting.
                payError();
            }
        }

    }


    /**
     * An empty order string fails at once; otherwise PayTask.payV2 runs on a new thread and its
     * result map is posted to pHandler as SDK_PAY_FLAG.
     */
    private void payBuyAliPay(String orderInfo) {
        if (TextUtils.isEmpty(orderInfo)) {
            payError();
            return;
        }
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PayActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                pHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Copies the server's signed prepay fields into a PayReq and hands it to the WeChat app; the
     * outcome arrives later through onResume, not from sendReq.
     */
    private void payBuyWechatPay(WxPayModel wxPayInfo) {
        if (wxPayInfo == null) {
            payError();
            return;
        }
        wxPay = true;
        PayReq payReq = new PayReq();
        payReq.appId = wxPayInfo.getAppid();
        payReq.partnerId = wxPayInfo.getPartnerid();
        payReq.prepayId = wxPayInfo.getPrepayid();
        payReq.nonceStr = wxPayInfo.getNoncestr();
        payReq.timeStamp = wxPayInfo.getTimestamp();
        payReq.sign = wxPayInfo.getSign();
        payReq.extData = "app data";
        payReq.packageValue = wxPayInfo.getPackageX();
        wxApi.sendReq(payReq);
    }

    /**
     * After a WeChat payment, the code stored under WxPayResp decides the outcome: 0 success, -1
     * failure, anything else cancel, including the default 999 when nothing was stored. Otherwise
     * the user info is refreshed, so balances and credit state are current after returning from
     * SZCGActivity or the password settings screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (wxPay) {
            wxPay = false;
            int respCode = (Integer) SharedPreferencesUtils.get(this, SharedPreferencesUtils.SpEnum.WxPayResp, 999);
            if (respCode == 0) paySuccess();
            else if (respCode == -1) payError();
            else payCancel();
            // Resetting to 999 keeps a later payment from reading this result again.
            SharedPreferencesUtils.set(PayActivity.this, SharedPreferencesUtils.SpEnum.WxPayResp, 999);
        } else {
            getUserInfo();
        }
    }


    /**
     * Cached for the activity's lifetime once the server confirms a pay password exists, so later
     * wallet payments skip that check.
     */
    private boolean IsSetPayPwd = false;

    /**
     * The first call asks User/isSetPayPwd. Any failure, network errors included, shows the
     * set-password prompt; success records the flag and calls this method again to reach the
     * password dialog.
     */
    private void payBuyWallet() {
        if (!IsSetPayPwd) {
            setEnabled(false);
            new HttpRequest<DefaultResponse>()
                    .with(this)
                    .addParam("token", App.getToken())
                    .setApiCode("User/isSetPayPwd")
                    .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                        @Override
                        public void onSuccess(DefaultResponse response) {
                            setEnabled(true);
                            IsSetPayPwd = true;
                            payBuyWallet();
                        }

                        @Override
                        public void onFail(String message, DefaultResponse response) {
                            setEnabled(true);
                            showSetPayPswTip();
                        }
                    }).start(new DefaultResponse());
            return;
        }
        // Any earlier dialog is dismissed so only one password dialog is open and
        // edtPasswordDialog refers to it.
        if (edtPasswordDialog != null) {
            edtPasswordDialog.dismiss();
        }
        edtPasswordDialog = new EdtPasswordDialog(PayActivity.this);
        edtPasswordDialog.show();
        edtPasswordDialog.setListener(this);
    }

    private void showSetPayPswTip() {
        new CommonDialog.Builder(PayActivity.this).setCancelable(false)
                .setMessage("暂未设置支付密码，请先设置支付密码")
                .setNegativeButton("暂不设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("立即设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                startActivity(new Intent(PayActivity.this, SettingPayPasswordActivity.class));
            }
        }).show();
    }

    private EdtPasswordDialog edtPasswordDialog;

    @Override
    public void keyEnterPress(String inputPassword, boolean isConfirm) {
        if (isConfirm) {
            edtPasswordDialog.dismiss();
            pay(inputPassword);
        }
    }

    @Override
    public void passwordChange(String password) {

    }

    @Override
    public void passwordComplete() {

    }

    /**
     * With intentMain the success screen opens and no result is set, so the caller receives
     * RESULT_CANCELED; otherwise RESULT_OK with order_no is returned. Either way this screen
     * closes.
     */
    private void paySuccess() {
        toast("支付成功");
        if (intentMain) {
            startActivity(new Intent(mContext, PaySuccessActivity.class));
        } else {
            Intent intent = new Intent();
            intent.putExtra("order_no", order_no);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    /**
     * A normal screen stays open after failure or cancel so another method can be tried; only
     * transparent mode closes.
     */
    private void payError() {
        toast("支付失败");
        if (transparent) finish();
    }

    private void payCancel() {
        toast("支付取消");
        if (transparent) finish();
    }

    /**
     * tvEnter is null once the views are unbound, so a late network callback changes nothing here.
     * Disabling shows the loading dialog and enabling dismisses it.
     */
    private void setEnabled(boolean enable) {
        if (tvEnter == null) return;
        tvEnter.setEnabled(enable);
        llPayWechat.setEnabled(enable);
        llPayAli.setEnabled(enable);
        llPayBalance.setEnabled(enable);
        llPayYinlian.setEnabled(enable);
        llPaySzcg.setEnabled(enable);
        if (enable) dismissLoadingDialog();
        else showLoadingDialog();
    }

    /**
     * Fills the balance and credit labels and shows llSzcg2 for approved credit accounts
     * (is_credit == 1), otherwise llSzcg1. Failures are ignored, so userInfoModel keeps its
     * previous value.
     */
    private void getUserInfo() {
        new HttpRequest<LoginResponse>().with(PayActivity.this)
                .setApiCode("User/getUserinfo")
                .addParam("token", App.getTokenFrom(mContext))
                .setListener(new HttpRequest.OnNetworkListener<LoginResponse>() {
                    @Override
                    public void onSuccess(LoginResponse response) {
                        userInfoModel = response.userInfoModel;
                        setText(tvBalance, "（可用余额￥" + DoubleUtils.round(userInfoModel.getMoney(), 2) + "）");
                        setText(tvSzcg, "（可用额度￥" + DoubleUtils.round(userInfoModel.getCredit_balance(), 2) + "）");
                        boolean isUserFul = userInfoModel.getIs_credit() == 1;
                        llSzcg1.setVisibility(isUserFul ? View.GONE : View.VISIBLE);
                        llSzcg2.setVisibility(isUserFul ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onFail(String message, LoginResponse response) {

                    }
                }).start(new LoginResponse());
    }
}
