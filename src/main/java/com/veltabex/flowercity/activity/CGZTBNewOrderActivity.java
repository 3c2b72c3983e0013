/*
 * Collects a bid for a bidding record kept in SharedPreferences. initData builds one item view per
 * target, and the fee and discount fields feed changePrice, which shows the goods subtotal and the
 * discounted final price. Submitting runs enter, then biddingIsOffer asks the server whether an
 * earlier bid exists, an optional confirmation dialog follows, and publish posts the bid and opens
 * the success screen. The two fee watchers keep yfPrice and otherPrice as the last accepted text,
 * and both changePrice and publish read those strings rather than the fields. The submit button
 * stays disabled from the first tap until validation fails, a request fails, the user cancels the
 * dialog, or the screen closes.
 */
package com.veltabex.flowercity.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorridex.baselib.entity.DefaultResponse;
import com.dorridex.baselib.utils.DoubleUtils;
import com.dorridex.baselib.utils.HttpRequest;
import com.dorridex.baselib.utils.ToastUtils;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.dialog.CommonDialog;
import com.veltabex.flowercity.model.BiddingModel;
import com.veltabex.flowercity.model.TargetModel;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.utils.PriceUtils;
import com.veltabex.flowercity.utils.SharedPreferencesUtils;
import com.veltabex.flowercity.view.NewCGZTBOrderItemView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class CGZTBNewOrderActivity extends BaseTitleActivity {
    @BindView(R.id.ll_item)
    LinearLayout llItem;
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R.id.edt_goods_zk)
    EditText edtGoodsZk;
    @BindView(R.id.tv_aaaaa)
    TextView tvAaaaa;
    @BindView(R.id.edt_yf_price)
    EditText edtYfPrice;
    @BindView(R.id.edt_yf_zk)
    EditText edtYfZk;
    @BindView(R.id.edt_other_price)
    EditText edtOtherPrice;
    @BindView(R.id.edt_other_zk)
    EditText edtOtherZk;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.tv_end_price)
    TextView tvEndPrice;
    @BindView(R.id.tv_enter)
    TextView tvEnter;

    /**
     * Bidding record read in initData; its bidding_id goes with both requests, and its target list
     * decides how many item views exist.
     */
    private BiddingModel model;

    /**
     * One item view per target, in the same order as model.getTarget(). It stays null until
     * initData fills it, and changePrice and enter do nothing while it is null or empty.
     */
    private List<NewCGZTBOrderItemView> viewList;
    /**
     * Last fee text that passed the watchers' checks. It is null before any input and empty after
     * the field is cleared, and changePrice and publish read both cases as 0.
     */
    private String yfPrice, otherPrice;
    private Boolean isOffer = false;
    /**
     * Upper bound for either fee; a larger entry is replaced by this value.
     */
    private int max = 99999999;

    @Override
    protected void initTopBar() {
        initBack();
        getTitleText().setText("我的投标价");
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_new_cgztb_order);
    }

    @Override
    protected void initView() {
        // Each discount starts at 0 with the cursor after it, so the final price first equals the
        // undiscounted sum.
        edtGoodsZk.setText("0");
        edtGoodsZk.setSelection(edtGoodsZk.getText().toString().length());
        edtYfZk.setText("0");
        edtYfZk.setSelection(edtYfZk.getText().toString().length());
        edtOtherZk.setText("0");
        edtOtherZk.setSelection(edtOtherZk.getText().toString().length());
    }

    @Override
    protected void initListener() {
        // The discount fields share one watcher that only recomputes; changePrice parses their
        // text as a whole number.
        edtGoodsZk.addTextChangedListener(textWatcher);
        edtYfZk.addTextChangedListener(textWatcher);
        edtOtherZk.addTextChangedListener(textWatcher);

        // Validates the freight text on every edit. Each correction calls setText, which runs this
        // watcher again on the corrected text, so the early returns leave storing and recomputing
        // to that second pass.
        edtYfPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field stores an empty fee, which the recomputed total counts as 0.
                if (TextUtils.isEmpty(edtYfPrice.getText().toString())) {
                    yfPrice = "";
                    changePrice();
                } else {
                    String str = edtYfPrice.getText().toString();
                    // A lone dot becomes "0."; the second pass parses it as 0, stores it and
                    // recomputes.
                    if (str.length() == 1 && str.equals(".")) {
                        yfPrice = "0.";
                        edtYfPrice.setText(yfPrice);
                        edtYfPrice.setSelection(yfPrice.length());
                        return;
                    }
                    // A leading zero followed by a digit is dropped, so typing 0 then 5 leaves
                    // "5", while "0." passes through unchanged.
                    if (str.length() == 2 && str.substring(0, 1).equals("0") && !str.substring(1, 2).equals(".")) {
                        yfPrice = str.substring(1, 2);
                        edtYfPrice.setText(yfPrice);
                        edtYfPrice.setSelection(yfPrice.length());
                        return;
                    }

                    if (str.contains(".")) {
                        // Counts dots by comparing the length with the dot-free length: "1.2.3"
                        // gives 5 − 3 = 2, so the text reverts to the last accepted value.
                        if ((str.length() - str.replaceAll("\\.", "").length()) > 1) {
                            ToastUtils.getInstance(mContext).show("请输入正确的金额");
                            edtYfPrice.setText(yfPrice);
                            edtYfPrice.setSelection(yfPrice.length());
                            return;
                        }
                        // The substring from the dot includes the dot itself, so more than two
                        // decimals makes it longer than 3: ".234" has length 4 and is rejected,
                        // while ".23" passes.
                        String xiaoshudian = str.substring(str.indexOf("."));
                        if (xiaoshudian.length() > 3) {
                            ToastUtils.getInstance(mContext).show("金额最多精确到小数点后两位");
                            edtYfPrice.setText(yfPrice);
                            edtYfPrice.setSelection(yfPrice.length());
                            return;
                        }
                    }

                    // An amount over max, such as 123456789, is replaced by "99999999", which the
                    // second pass then stores and uses in the total.
                    if (Double.parseDouble(str) > max) {
                        yfPrice = String.valueOf(max);
                        edtYfPrice.setText(yfPrice);
                        edtYfPrice.setSelection(yfPrice.length());
                        return;
                    }

                    // Text that passes every check is stored and drives the total.
                    yfPrice = str;
                    changePrice();
                }
            }
        });
        // Applies the same checks as the freight watcher to the other-fee field and otherPrice.
        edtOtherPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(edtOtherPrice.getText().toString())) {
                    otherPrice = "";
                    changePrice();
                } else {
                    String str = edtOtherPrice.getText().toString();
                    if (str.length() == 1 && str.equals(".")) {
                        otherPrice = "0.";
                        edtOtherPrice.setText(otherPrice);
                        edtOtherPrice.setSelection(otherPrice.length());
                        return;
                    }
                    if (str.length() == 2 && str.substring(0, 1).equals("0") && !str.substring(1, 2).equals(".")) {
                        otherPrice = str.substring(1, 2);
                        edtOtherPrice.setText(otherPrice);
                        edtOtherPrice.setSelection(otherPrice.length());
                        return;
                    }

                    if (str.contains(".")) {
                        if ((str.length() - str.replaceAll("\\.", "").length()) > 1) {
                            ToastUtils.getInstance(mContext).show("请输入正确的金额");
                            edtOtherPrice.setText(otherPrice);
                            edtOtherPrice.setSelection(otherPrice.length());
                            return;
                        }
                        String xiaoshudian = str.substring(str.indexOf("."));
                        if (xiaoshudian.length() > 3) {
                            ToastUtils.getInstance(mContext).show("金额最多精确到小数点后两位");
                            edtOtherPrice.setText(otherPrice);
                            edtOtherPrice.setSelection(otherPrice.length());
                            return;
                        }
                    }

                    if (Double.parseDouble(str) > max) {
                        otherPrice = String.valueOf(max);
                        edtOtherPrice.setText(otherPrice);
                        edtOtherPrice.setSelection(otherPrice.length());
                        return;
                    }

                    otherPrice = str;
                    changePrice();
                }
            }
        });

    }

    /**
     * Shared by the three discount fields, so any change to any of them recomputes both totals.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            changePrice();
        }
    };

    @Override
    protected void initData() {
        // The bid target arrives as JSON under the NewCGZTBOrder key and is parsed with the app's
        // Gson instance; an empty value leaves model null.
        String biddingModel = (String) SharedPreferencesUtils.get(mContext,
                SharedPreferencesUtils.SpEnum.NewCGZTBOrder, "");
        if (!TextUtils.isEmpty(biddingModel)) {
            model = App.getGson().fromJson(biddingModel, BiddingModel.class);
        }

        // Without a model, or with no targets, there is nothing to price, so the screen closes at
        // once.
        if (model == null || model.getTarget() == null || model.getTarget().size() == 0) {
            finish();
            return;
        }

        viewList = new ArrayList<>(model.getTarget().size());
        for (int i = 0; i < model.getTarget().size(); i++) {
            TargetModel mModel = model.getTarget().get(i);
            // Each view is added to llItem and then given its target and index, and it is kept in
            // viewList so the totals and the submission can read it later.
            NewCGZTBOrderItemView view = new NewCGZTBOrderItemView(mContext);
            llItem.addView(view);
            view.setModel(mModel, i);
            viewList.add(view);
        }
    }

    /**
     * Recomputes both totals from the item views and the current fields; every watcher calls it.
     * Example: items summing to 200 with goods discount 10, freight 20 at discount 0 and other 5.5
     * at discount 0 give 200 × 0.9 + 20 + 5.5 = 205.5.
     */
    public void changePrice() {
        if (viewList == null || viewList.size() == 0) {
            return;
        }

        double all = 0;
        for (NewCGZTBOrderItemView view : viewList) {
            all = DoubleUtils.add(all, view.getAllPrice());
        }

        // The subtotal shows only the undiscounted goods sum; the fees are not included.
        tvAllPrice.setText(PriceUtils.getPriceTextTwoDecimals(all));

        // A discount field holds a whole number that is divided by 100, so 10 becomes 0.1 and its
        // amount is multiplied by 0.9. An empty field counts as no discount.
        double goodsZk = TextUtils.isEmpty(edtGoodsZk.getText()) ? 0 : DoubleUtils.div(Integer.parseInt(edtGoodsZk.getText().toString()), 100, 2);
        double yfZk = TextUtils.isEmpty(edtYfZk.getText()) ? 0 : DoubleUtils.div(Integer.parseInt(edtYfZk.getText().toString()), 100, 2);
        double otherZk = TextUtils.isEmpty(edtOtherZk.getText()) ? 0 : DoubleUtils.div(Integer.parseInt(edtOtherZk.getText().toString()), 100, 2);
        double yf = TextUtils.isEmpty(yfPrice) ? 0 : Double.parseDouble(yfPrice);
        double other = TextUtils.isEmpty(otherPrice) ? 0 : Double.parseDouble(otherPrice);

        // Each amount is reduced by its own discount before the three are added, and the sum is
        // rounded to two places with DoubleUtils.round.
        double endPrice = DoubleUtils.round(DoubleUtils.add(
                DoubleUtils.mul(all, 1 - goodsZk),
                DoubleUtils.mul(yf, 1 - yfZk),
                DoubleUtils.mul(other, 1 - otherZk)
        ), 2);
        tvEndPrice.setText(String.valueOf(endPrice));
    }

    @OnClick(R.id.tv_enter)
    public void onClick() {
        enter();
    }

    /**
     * Validates and serializes the bid, then hands off to biddingIsOffer. The button is disabled
     * first so that repeated taps during the requests do nothing, and every early return enables
     * it again.
     */
    private void enter() {
        if (viewList == null || viewList.size() == 0) {
            return;
        }
        tvEnter.setEnabled(false);
        List<Object> list = new ArrayList<>(viewList.size());
        for (int i = 0; i < viewList.size(); i++) {
            NewCGZTBOrderItemView view = viewList.get(i);
            // Null entries are skipped. Every other item must have a total above 0 and adds its
            // getOfferItemModel to the list, in view order.
            if (view != null) {
                if (view.getAllPrice() <= 0) {
                    toast("请输入 " + view.getTitle() + " 价格");
                    tvEnter.setEnabled(true);
                    return;
                }
                list.add(view.getOfferItemModel());
            }
        }

        // Only emptiness is checked, so an entered 0 is accepted as a fee.
        if (TextUtils.isEmpty(edtYfPrice.getText())) {
            toast("请输入运费");
            tvEnter.setEnabled(true);
            return;
        }

        if (TextUtils.isEmpty(edtOtherPrice.getText())) {
            toast("请输入其他费用");
            tvEnter.setEnabled(true);
            return;
        }

        // The items go out as one JSON array string in the offer_item parameter of both requests.
        String offer_item = App.getGson().toJson(list);

        biddingIsOffer(offer_item);
    }

    /**
     * Posts the bid to bidding/offer. The fees come from yfPrice and otherPrice, the discounts are
     * parsed from the fields again the same way changePrice does it, and a blank description is
     * sent as null.
     */
    private void publish(String offer_item) {
        showLoadingDialog();
        new HttpRequest<>()
                .addParam("token", App.getToken())
                .addParam("bidding_id", model.getBidding_id())
                .addParam("offer_item", offer_item)
                .addParam("freight_fee", TextUtils.isEmpty(yfPrice) ? 0 : Double.parseDouble(yfPrice))
                .addParam("other_fee", TextUtils.isEmpty(otherPrice) ? 0 : Double.parseDouble(otherPrice))
                .addParam("other_desc", TextUtils.isEmpty(edtContent.getText()) ? null : edtContent.getText().toString())
                .addParam("goods_discount", TextUtils.isEmpty(edtGoodsZk.getText()) ? 0 : DoubleUtils.div(Integer.parseInt(edtGoodsZk.getText().toString()), 100, 2))
                .addParam("freight_discount", TextUtils.isEmpty(edtYfZk.getText()) ? 0 : DoubleUtils.div(Integer.parseInt(edtYfZk.getText().toString()), 100, 2))
                .addParam("other_discount", TextUtils.isEmpty(edtOtherZk.getText()) ? 0 : DoubleUtils.div(Integer.parseInt(edtOtherZk.getText().toString()), 100, 2))
                .with(getActivity()).setApiCode("bidding/offer").setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
            @Override
            public void onSuccess(DefaultResponse response) {
                dismissLoadingDialog();
                toast(response.message);
                // Tells CGZTBDetailActivity that a bid succeeded, then opens the success screen
                // and closes this one.
                CGZTBDetailActivity.setBuySuccess(true);
                startActivity(new Intent(mContext, CGZTBNewOrderSuccessActivity.class));
                finish();
            }

            @Override
            public void onFail(String index, DefaultResponse errorResponse) {
                dismissLoadingDialog();
                // On failure the error is shown and the button is enabled again so the user can
                // retry.
                HCUtils.loadFail(mContext, errorResponse);
                tvEnter.setEnabled(true);
            }
        }).start(new DefaultResponse());
    }

    /**
     * Non-cancelable confirmation shown when an earlier bid exists: confirming posts the new bid,
     * while cancelling enables the submit button again without sending anything.
     */
    private void showHint(final String offer_item) {
        new CommonDialog.Builder(mContext).setCancelable(false).setMessage("您前期已参与投标，此次投标价将会覆盖前一次投标价！")
                .setPositiveButton("确认提交", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        publish(offer_item);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                tvEnter.setEnabled(true);
            }
        }).setCancelable(false).show();
    }

    /**
     * Asks bidding/isoffer whether this bid would replace an earlier one before anything is
     * posted; the reply decides between publishing directly and showing the hint dialog.
     */
    private void biddingIsOffer(final String offer_item) {
        showLoadingDialog();
        new HttpRequest<>()
                .addParam("token", App.getToken())
                .addParam("bidding_id", model.getBidding_id())
                .addParam("offer_item", offer_item)
                .with(getActivity()).setApiCode("bidding/isoffer").setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
            @Override
            public void onSuccess(DefaultResponse response) {
                dismissLoadingDialog();
                int normal = 1;
                try {
                    // A JSONException leaves normal at 1, so the bid is published without the
                    // dialog.
                    normal = response.getInt("normal", 1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // 0 means an earlier bid exists and would be overwritten
                if (normal == 0) {
                    showHint(offer_item);
                } else {
                    publish(offer_item);
                }
            }

            @Override
            public void onFail(String index, DefaultResponse errorResponse) {
                dismissLoadingDialog();
                HCUtils.loadFail(mContext, errorResponse);
                tvEnter.setEnabled(true);
            }
        }).start(new DefaultResponse());
    }
}
