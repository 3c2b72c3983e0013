/*
 * Lets the user create or edit a shipping record (type 0) or a receiving record (any other type),
 * then submit it to the keep_account/addOrEdit API. The activity starts from a bare type or from
 * an existing KeepAccountModel; initTopBar reads these extras, and initView uses them to set
 * labels and prefill saved items and fees. While the user types, text watchers keep validated
 * copies of the unit price and fee strings. They recompute the pending row's subtotal and the
 * order total, which is the sum of every committed item plus that pending row plus postage and
 * other fees. Adding a row moves it into list and onto llItem, and the delete icon undoes both.
 * enter validates the header fields, folds any filled-in pending row into list and sends
 * everything. If the request fails, it takes that row back out.
 */
package com.veltabex.flowercity.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.dorridex.baselib.entity.DefaultResponse;
import com.dorridex.baselib.utils.CommonUtils;
import com.dorridex.baselib.utils.DateUtils;
import com.dorridex.baselib.utils.DoubleUtils;
import com.dorridex.baselib.utils.HttpRequest;
import com.dorridex.baselib.utils.ToastUtils;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.KeepAccountInfoModel;
import com.veltabex.flowercity.model.KeepAccountItemModel;
import com.veltabex.flowercity.model.KeepAccountModel;
import com.veltabex.flowercity.utils.HCUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 新建发货单/收货单
 */
public class KeepAccountNewActivity extends BaseTitleActivity {

    /**
     * Record kind taken from the "type" extra: 0 selects the shipping titles and hints, and every
     * other value selects the receiving ones.
     */
    private int type = 0;
    /**
     * Record being edited, or null when creating. Its info supplies the account_id sent by enter,
     * which is null for a new record.
     */
    private KeepAccountModel model;
    /**
     * Committed items whose sub_total values feed the total and which are sent as item_list. In
     * edit mode this is the model's own item list, so adds and deletes change that list in place.
     */
    private List<KeepAccountItemModel> list;

    /**
     * Opens the screen empty for a new record of the given type, with no model extra.
     */
    public static void startActivity(Context context, int type) {
        Intent intent = new Intent(context, KeepAccountNewActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Opens the screen prefilled for editing. It silently does nothing when the model or its info
     * is null, and the type comes from the saved info rather than from the caller.
     */
    public static void startActivity(Context context, KeepAccountModel model) {
        if (model == null || model.getInfo() == null) {
            return;
        }
        Intent intent = new Intent(context, KeepAccountNewActivity.class);
        intent.putExtra("model", model);
        intent.putExtra("type", model.getInfo().getType());
        context.startActivity(intent);
    }

    /**
     * Copies the intent extras into type and model, keeping type 0 when the extra is absent, and
     * titles the page from type.
     */
    @Override
    protected void initTopBar() {
        initBack();
        if (getIntent() != null) {
            type = getIntent().getIntExtra("type", type);
            if (getIntent().hasExtra("model")) {
                model = (KeepAccountModel) getIntent().getSerializableExtra("model");
            }
        }
        getTitleText().setText(type == 0 ? "新建发货单" : "新建收货单");
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_keep_account_new);
    }

    @Override
    protected void initData() {
    }

    /**
     * Labels the date row from type, then prefills the form only in edit mode. A new record
     * returns right after the labels.
     */
    @Override
    protected void initView() {
        tvTime.setText(type == 0 ? "发货日期" : "收货日期");
        tvDeliveryTime.setHint(type == 0 ? "请选择发货日期" : "请选择收货日期");

        if (model == null) {
            return;
        }

        // 添加商品
        list = model.getItem();
        if (list != null && list.size() > 0) {
            for (KeepAccountItemModel m : list) {
                addItemView(m);
            }
        }

        // 基本信息，费用信息
        KeepAccountInfoModel m = model.getInfo();
        setText(edtUnitName, m.getUnit_name());
        setText(edtContacts, m.getContacts());
        setText(edtMobile, m.getMobile());
        setText(tvDeliveryTime, m.getDelivery_time());
        setText(edtDeliveryInfo, m.getDelivery_info());
        // Fee fields are filled through DoubleUtils.round(…, 2), so the text placed in them
        // matches the two-decimal limit the fee watchers enforce.
        setText(edtPostFee, String.valueOf(DoubleUtils.round(m.getPost_fee(), 2)));
        setText(edtOtherFee, String.valueOf(DoubleUtils.round(m.getOther_fee(), 2)));
        setText(edtOtherFeeDesc, m.getOther_fee_desc());
        setText(edtPaymentDesc, m.getPayment_desc());
        setText(edtMemo, m.getMemo());
        // The total shown here comes from the saved total_fee. It is only recomputed from items
        // and fees once a watcher or a delete calls changeAllPrice.
        setText(tvTotalFee, "合计：￥" + DoubleUtils.round(m.getTotal_fee(), 2));
    }

    @BindView(R.id.edt_cate_name)
    EditText edtCateName;
    @BindView(R.id.edt_spec_name)
    EditText edtSpecName;
    @BindView(R.id.edt_unit_price)
    EditText edtUnitPrice;
    @BindView(R.id.edt_number)
    EditText edtNumber;
    @BindView(R.id.tv_sub_total)
    TextView tvSubTotal;
    @BindView(R.id.tv_add_item)
    TextView tvAddItem;
    @BindView(R.id.edt_unit_name)
    EditText edtUnitName;
    /**
     * 联系人
     */
    @BindView(R.id.edt_contacts)
    EditText edtContacts;
    /**
     * 手机号
     */
    @BindView(R.id.edt_mobile)
    EditText edtMobile;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * 发货/收货时间
     */
    @BindView(R.id.tv_delivery_time)
    TextView tvDeliveryTime;
    /**
     * 发货地址/收货地址
     */
    @BindView(R.id.edt_delivery_info)
    EditText edtDeliveryInfo;
    /**
     * 邮费
     */
    @BindView(R.id.edt_post_fee)
    EditText edtPostFee;
    /**
     * 其他费用
     */
    @BindView(R.id.edt_other_fee)
    EditText edtOtherFee;
    /**
     * 其他费用说明
     */
    @BindView(R.id.edt_other_fee_desc)
    EditText edtOtherFeeDesc;
    /**
     * 支付方式
     */
    @BindView(R.id.edt_payment_desc)
    EditText edtPaymentDesc;
    /**
     * 备注
     */
    @BindView(R.id.edt_memo)
    EditText edtMemo;
    /**
     * 订单总金额
     */
    @BindView(R.id.tv_total_fee)
    TextView tvTotalFee;
    @BindView(R.id.tv_enter)
    TextView tvEnter;

    /**
     * Container for one inflated row per committed item. Each row's tag holds its
     * KeepAccountItemModel.
     */
    @BindView(R.id.ll_item)
    LinearLayout llItem;

    /**
     * Upper bound for any unit price or fee. Larger input is replaced with "99999999".
     */
    private int max = 99999999;
    /**
     * Last accepted unit price text. Invalid edits restore the field to this value, and
     * changePrice and addItem parse it instead of the raw field.
     */
    private String unitPrice = "";
    /**
     * Subtotal of the row still being typed, not yet in list. changeAllPrice adds it to the
     * committed items.
     */
    private double subTotal;
    private String postFee = "";
    private String otherFee = "";
    /**
     * Latest order total computed by changeAllPrice.
     */
    private double totalFee;

    /**
     * Installs four watchers. Unit price and quantity change the pending row's subtotal through
     * changePrice, while postage and other fees only change the order total through
     * changeAllPrice.
     */
    @Override
    protected void initListener() {
        // 监听单价变化
        edtUnitPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // 单价格式规范
                if (TextUtils.isEmpty(edtUnitPrice.getText().toString())) {
                    // An empty field stores "", which changePrice reads as a price of 0.
                    unitPrice = "";
                } else {
                    String temp = edtUnitPrice.getText().toString();
                    // A lone "." becomes "0.". The setText re-fires this watcher, which accepts
                    // "0." because Double.parseDouble reads it as 0.0, and that second run calls
                    // changePrice. The cursor is moved to the end after each rewrite.
                    if (temp.length() == 1 && temp.equals(".")) {
                        unitPrice = "0.";
                        edtUnitPrice.setText(unitPrice);
                        edtUnitPrice.setSelection(unitPrice.length());
                        return;
                    } else if (temp.length() == 2 && temp.substring(0, 1).equals("0") &&
                            !temp.substring(1, 2).equals(".")) {
                        // Strips a leading zero from two-character input, so "05" becomes "5",
                        // while "0." is left alone so decimals can still be typed.
                        unitPrice = temp.substring(1, 2);
                        edtUnitPrice.setText(unitPrice);
                        edtUnitPrice.setSelection(unitPrice.length());
                        return;
                    } else if (temp.contains(".")) {
                        // 有且仅能包含一个“.”
                        if ((temp.length() - temp.replaceAll("\\.", "").length()) > 1) {
                            // Counts dots as the length lost by removing them. "1.2." loses 2
                            // characters, so the toast shows and the field goes back to the last
                            // accepted unitPrice.
                            ToastUtils.getInstance(mContext).show("请输入正确的金额");
                            edtUnitPrice.setText(unitPrice);
                            edtUnitPrice.setSelection(unitPrice.length());
                            return;
                        }
                        // 小数点后最多输入两位
                        if (temp.substring(temp.indexOf(".")).length() > 3) {
                            // The substring from the dot includes the dot, so more than 3
                            // characters means more than two decimals. "1.234" gives ".234" of
                            // length 4 and reverts to the previous value, such as "1.23".
                            ToastUtils.getInstance(mContext).show("金额最多精确到小数点后两位");
                            edtUnitPrice.setText(unitPrice);
                            edtUnitPrice.setSelection(unitPrice.length());
                            return;
                        }
                    }
                    // Input above max is clamped to "99999999". The rewrite re-runs the watcher,
                    // which then accepts the clamped value.
                    if (Double.parseDouble(temp) > max) {
                        unitPrice = String.valueOf(max);
                        edtUnitPrice.setText(unitPrice);
                        edtUnitPrice.setSelection(unitPrice.length());
                        return;
                    }
                    // Only text that passed every check is stored and priced.
                    unitPrice = temp;
                }
                changePrice();
            }
        });
        // 监听邮费变化
        edtPostFee.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // 邮费格式规范
                if (TextUtils.isEmpty(edtPostFee.getText().toString())) {
                    // Postage follows the same rules as unit price, with postFee as the value to
                    // revert to. It ends in changeAllPrice because postage is not part of the row
                    // subtotal.
                    postFee = "";
                } else {
                    String temp = edtPostFee.getText().toString();
                    if (temp.length() == 1 && temp.equals(".")) {
                        postFee = "0.";
                        edtPostFee.setText(postFee);
                        edtPostFee.setSelection(postFee.length());
                        return;
                    } else if (temp.length() == 2 && temp.substring(0, 1).equals("0") &&
                            !temp.substring(1, 2).equals(".")) {
                        postFee = temp.substring(1, 2);
                        edtPostFee.setText(postFee);
                        edtPostFee.setSelection(postFee.length());
                        return;
                    } else if (temp.contains(".")) {
                        // 有且仅能包含一个“.”
                        if ((temp.length() - temp.replaceAll("\\.", "").length()) > 1) {
                            ToastUtils.getInstance(mContext).show("请输入正确的金额");
                            edtPostFee.setText(postFee);
                            edtPostFee.setSelection(postFee.length());
                            return;
                        }
                        // 小数点后最多输入两位
                        if (temp.substring(temp.indexOf(".")).length() > 3) {
                            ToastUtils.getInstance(mContext).show("金额最多精确到小数点后两位");
                            edtPostFee.setText(postFee);
                            edtPostFee.setSelection(postFee.length());
                            return;
                        }
                    }
                    if (Double.parseDouble(temp) > max) {
                        postFee = String.valueOf(max);
                        edtPostFee.setText(postFee);
                        edtPostFee.setSelection(postFee.length());
                        return;
                    }
                    postFee = temp;
                }
                changeAllPrice();
            }
        });
        // 监听其他费用变化
        edtOtherFee.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // 其他费用格式规范
                if (TextUtils.isEmpty(edtOtherFee.getText().toString())) {
                    // Other fees follow the same rules, with otherFee as the value to revert to,
                    // and they also update only the order total.
                    otherFee = "";
                } else {
                    String temp = edtOtherFee.getText().toString();
                    if (temp.length() == 1 && temp.equals(".")) {
                        otherFee = "0.";
                        edtOtherFee.setText(otherFee);
                        edtOtherFee.setSelection(otherFee.length());
                        return;
                    } else if (temp.length() == 2 && temp.substring(0, 1).equals("0") &&
                            !temp.substring(1, 2).equals(".")) {
                        otherFee = temp.substring(1, 2);
                        edtOtherFee.setText(otherFee);
                        edtOtherFee.setSelection(otherFee.length());
                        return;
                    } else if (temp.contains(".")) {
                        // 有且仅能包含一个“.”
                        if ((temp.length() - temp.replaceAll("\\.", "").length()) > 1) {
                            ToastUtils.getInstance(mContext).show("请输入正确的金额");
                            edtOtherFee.setText(otherFee);
                            edtOtherFee.setSelection(otherFee.length());
                            return;
                        }
                        // 小数点后最多输入两位
                        if (temp.substring(temp.indexOf(".")).length() > 3) {
                            ToastUtils.getInstance(mContext).show("金额最多精确到小数点后两位");
                            edtOtherFee.setText(otherFee);
                            edtOtherFee.setSelection(otherFee.length());
                            return;
                        }
                    }
                    if (Double.parseDouble(temp) > max) {
                        otherFee = String.valueOf(max);
                        edtOtherFee.setText(otherFee);
                        edtOtherFee.setSelection(otherFee.length());
                        return;
                    }
                    otherFee = temp;
                }
                changeAllPrice();
            }
        });
        // 监听数量变化
        edtNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Quantity gets no format check here. changePrice parses the field with
                // Integer.parseInt, and an empty field counts as 0.
                changePrice();
            }
        });
    }

    // 单价或数量变化时，重新计算小计和合计
    private void changePrice() {
        // Multiplies the stored price by the quantity field through DoubleUtils.mul. A price of
        // "2.5" with quantity 4 gives a subTotal of 10 and shows "￥10" as rounded by
        // DoubleUtils.round, after which the order total is refreshed.
        double price = TextUtils.isEmpty(unitPrice) ? 0 : Double.parseDouble(unitPrice);
        int number = TextUtils.isEmpty(edtNumber.getText()) ? 0 : Integer.parseInt(edtNumber.getText().toString());
        subTotal = DoubleUtils.mul(price, number);
        tvSubTotal.setText("￥" + DoubleUtils.round(subTotal, 2));
        changeAllPrice();
    }

    // 计算订单金额
    private void changeAllPrice() {
        // Total = sum of committed item subtotals + pending subTotal + postage + other fees, with
        // empty fee strings counting as 0.
        double post = TextUtils.isEmpty(postFee) ? 0 : Double.parseDouble(postFee);
        double other = TextUtils.isEmpty(otherFee) ? 0 : Double.parseDouble(otherFee);
        double items = 0;

        if (list != null && list.size() > 0) {
            for (KeepAccountItemModel m : list) {
                // Null entries in list are skipped rather than failing the sum.
                if (m == null) {
                    continue;
                }
                items = DoubleUtils.add(items, m.getSub_total());
            }
        }

        // For example, committed items of 10 and 6, a pending row of 0, postage "5" and other fees
        // "" give a total of 21.
        totalFee = DoubleUtils.add(items, subTotal, post, other);
        tvTotalFee.setText("合计：￥" + DoubleUtils.round(totalFee, 2));
    }

    // 添加商品
    // clear：是否清空输入框并显示该商品
    private boolean addItem(boolean clear) {
        // Returns false only when the row is partly filled and a required field is empty. The add
        // button stays disabled while the method runs and is re-enabled on every return path.
        tvAddItem.setEnabled(false);
        // When enter calls this with clear false, a completely empty row means there is nothing to
        // add. It returns true so saving can go on with the items already in list.
        if (!clear &&
                TextUtils.isEmpty(edtCateName.getText()) &&
                TextUtils.isEmpty(edtSpecName.getText()) &&
                TextUtils.isEmpty(edtNumber.getText()) &&
                TextUtils.isEmpty(edtUnitPrice.getText())) {
            tvAddItem.setEnabled(true);
            return true;
        }
        // Fields are checked in order: variety name, spec, quantity, unit price. Only the first
        // missing one is reported.
        if (TextUtils.isEmpty(edtCateName.getText())) {
            toast("请输入品种名称");
            tvAddItem.setEnabled(true);
            return false;
        }
        if (TextUtils.isEmpty(edtSpecName.getText())) {
            toast("请输入规格");
            tvAddItem.setEnabled(true);
            return false;
        }
        if (TextUtils.isEmpty(edtNumber.getText())) {
            toast("请输入数量");
            tvAddItem.setEnabled(true);
            return false;
        }
        if (TextUtils.isEmpty(edtUnitPrice.getText())) {
            toast("请输入单价");
            tvAddItem.setEnabled(true);
            return false;
        }
        KeepAccountItemModel item = new KeepAccountItemModel();
        item.setCate_name(edtCateName.getText().toString());
        item.setSpec_name(edtSpecName.getText().toString());
        // Price and subtotal come from the watcher-maintained unitPrice and subTotal, so the item
        // matches what the subtotal label shows.
        item.setUnit_price(TextUtils.isEmpty(unitPrice) ? 0 : Double.parseDouble(unitPrice));
        item.setNumber(TextUtils.isEmpty(edtNumber.getText()) ? 0 : Integer.parseInt(edtNumber.getText().toString()));
        item.setSub_total(subTotal);
        addItem(item, clear);
        tvAddItem.setEnabled(true);
        return true;
    }

    // 添加商品
    // item：商品对象
    // clear：是否清空输入框并显示该商品
    private void addItem(KeepAccountItemModel item, boolean clear) {
        // Creates list on first use for a new record with no items. The item is appended before
        // any clearing, so the total that follows already counts it.
        if (list == null) {
            list = new ArrayList<>(1);
        }
        list.add(item);
        if (!clear) {
            return;
        }
        // Clearing quantity and price fires their watchers, which reset subTotal to 0. A row of
        // 2.5 × 4 therefore moves from the pending 10 to a committed 10, and the total stays the
        // same. With clear false the fields are left filled and no row view is added.
        edtCateName.setText("");
        edtSpecName.setText("");
        edtNumber.setText("");
        edtUnitPrice.setText("");
        addItemView(item);
    }

    private LayoutInflater mInflater;

    /**
     * Builds a display row for an item and appends it to llItem. The inflater is created once and
     * reused.
     */
    private void addItemView(KeepAccountItemModel item) {
        if (item == null) {
            return;
        }
        if (mInflater == null) {
            mInflater = LayoutInflater.from(mContext);
        }
        View view = mInflater.inflate(R.layout.layout_keep_account_new_item, llItem, false);
        // The row holds its item and the delete icon holds the row. deleteItem walks from icon to
        // row to item using these tags.
        view.setTag(item);
        llItem.addView(view);
        TextView tvCateName = view.findViewById(R.id.tv_cate_name);
        TextView tvSpecName = view.findViewById(R.id.tv_spec_name);
        TextView tvNumber = view.findViewById(R.id.tv_number);
        TextView tvUnitPrice = view.findViewById(R.id.tv_unit_price);
        TextView tvItemSubTotal = view.findViewById(R.id.tv_item_sub_total);

        setText(tvCateName, item.getCate_name());
        setText(tvSpecName, item.getSpec_name());
        setText(tvNumber, String.valueOf(item.getNumber()));
        setText(tvUnitPrice, "￥" + DoubleUtils.round(item.getUnit_price(), 2));
        tvItemSubTotal.setText("￥" + DoubleUtils.round(item.getSub_total(), 2));

        View ivDelete = view.findViewById(R.id.iv_delete);
        ivDelete.setTag(view);
        // The icon's clicks go to this activity's onClick, where the iv_delete case handles them
        // even though that id is not in the @OnClick list.
        ivDelete.setOnClickListener(this);
    }

    /**
     * Takes the clicked delete icon. Each tag is checked for type before casting, and the method
     * returns quietly if the links are missing.
     */
    private void deleteItem(View view) {
        if (view.getTag() == null) {
            return;
        }
        if (!(view.getTag() instanceof View)) {
            return;
        }
        View itemView = (View) view.getTag();
        if (itemView.getParent() != null) {
            llItem.removeView(itemView);
        }
        if (itemView.getTag() == null) {
            return;
        }
        if (!(itemView.getTag() instanceof KeepAccountItemModel)) {
            return;
        }
        KeepAccountItemModel model = (KeepAccountItemModel) itemView.getTag();
        if (list == null || list.size() == 0) {
            return;
        }
        // List.remove(Object) drops the first element equal to the tagged item. The total is then
        // recomputed without it.
        list.remove(model);
        changeAllPrice();
    }

    @OnClick({R.id.tv_add_item,
            R.id.tv_delivery_time,
            R.id.tv_enter})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The first three ids are bound through @OnClick. iv_delete arrives from the listener set
        // in addItemView.
        switch (v.getId()) {
            case R.id.tv_add_item: {
                // 添加商品
                addItem(true);
                break;
            }
            case R.id.tv_delivery_time: {
                selectDay();
                break;
            }
            case R.id.tv_enter: {
                enter();
                break;
            }
            case R.id.iv_delete: {
                deleteItem(v);
                break;
            }
        }
    }

    private TimePickerView timePickerView;

    /**
     * Hides the keyboard, then shows a year-month-day picker that writes the chosen date into
     * tvDeliveryTime.
     */
    private void selectDay() {
        CommonUtils.hideKeyboard(null, this);
        if (timePickerView == null) {
            // The picker is built on first use and reused afterward, so its range of 1098 days
            // before and after today is fixed at that first opening.
            final Calendar minDate = Calendar.getInstance();
            final Calendar maxDate = Calendar.getInstance();
            // 前后约3年内的日期可选
            minDate.setTime(DateUtils.addDays(new Date(), -1098));
            maxDate.setTime(DateUtils.addDays(new Date(), 1098));
            timePickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    Calendar c = Calendar.getInstance();
                    c.setTime(date);
                    int year = c.get(Calendar.YEAR);
                    int month = c.get(Calendar.MONTH) + 1;
                    int day = c.get(Calendar.DAY_OF_MONTH);
                    // Month is zero-padded but day is not, so day 7 of month 3 is written as
                    // "-03-7" after the year.
                    String result = year + "-" + (month < 10 ? "0" + month : month) + "-" + day;
                    tvDeliveryTime.setText(result);
                }
            })
                    .setTitleText("请选择日期")
                    .setDate(Calendar.getInstance())
                    .setRangDate(minDate, maxDate)
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .build();
        }
        timePickerView.show();
    }

    // 保存订单
    private void enter() {
        // The save button stays disabled until validation fails or the request finishes.
        tvEnter.setEnabled(false);
        // Required header fields are checked in order. The toast shows the empty field's own hint
        // text as the message.
        if (TextUtils.isEmpty(edtUnitName.getText())) {
            toast(edtUnitName.getHint().toString());
            tvEnter.setEnabled(true);
            return;
        }
        if (TextUtils.isEmpty(edtContacts.getText())) {
            toast(edtContacts.getHint().toString());
            tvEnter.setEnabled(true);
            return;
        }
        if (TextUtils.isEmpty(edtMobile.getText())) {
            toast(edtMobile.getHint().toString());
            tvEnter.setEnabled(true);
            return;
        }
        if (TextUtils.isEmpty(tvDeliveryTime.getText())) {
            toast(tvDeliveryTime.getHint().toString());
            tvEnter.setEnabled(true);
            return;
        }
        if (TextUtils.isEmpty(edtDeliveryInfo.getText())) {
            toast(edtDeliveryInfo.getHint().toString());
            tvEnter.setEnabled(true);
            return;
        }
        // Records the list size before the pending row may be appended, so a failure can remove
        // exactly that row.
        final int savedCount = list == null ? 0 : list.size();
        // Commits a filled-in pending row without clearing it. A partly filled row stops the save,
        // and the toast from addItem explains why.
        if (!addItem(false)) {
            tvEnter.setEnabled(true);
            return;
        }

        showLoadingDialog();
        // Blank optional fields and a null list are sent as null. account_id is sent only when
        // editing. Items are serialized as one JSON string with App.getGson().
        new HttpRequest<DefaultResponse>().with(getActivity()).setApiCode("keep_account/addOrEdit")
                .addParam("token", App.getToken())
                .addParam("account_id", model == null || model.getInfo() == null ? null : Integer.valueOf(model.getInfo().getAccount_id()))
                .addParam("type", type)
                .addParam("unit_name", edtUnitName.getText().toString())
                .addParam("contacts", edtContacts.getText().toString())
                .addParam("mobile", edtMobile.getText().toString())
                .addParam("delivery_time", tvDeliveryTime.getText().toString())
                .addParam("delivery_info", edtDeliveryInfo.getText().toString())
                .addParam("post_fee", TextUtils.isEmpty(edtPostFee.getText()) ? null : edtPostFee.getText().toString())
                .addParam("other_fee", TextUtils.isEmpty(edtOtherFee.getText()) ? null : edtOtherFee.getText().toString())
                .addParam("other_fee_desc", TextUtils.isEmpty(edtOtherFeeDesc.getText()) ? null : edtOtherFeeDesc.getText().toString())
                .addParam("payment_desc", TextUtils.isEmpty(edtPaymentDesc.getText()) ? null : edtPaymentDesc.getText().toString())
                .addParam("memo", TextUtils.isEmpty(edtMemo.getText()) ? null : edtMemo.getText().toString())
                .addParam("item_list", list == null ? null : App.getGson().toJson(list))
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse r) {
                        // On success the server message is shown and the screen closes.
                        tvEnter.setEnabled(true);
                        toast(r.message);
                        dismissLoadingDialog();
                        finish();
                    }

                    @Override
                    public void onFail(String code, DefaultResponse r) {
                        // On failure the row appended by addItem(false) is removed, so a retry
                        // does not add it to list a second time. The form fields still hold its
                        // values, so the retry appends it again.
                        if (list != null && list.size() > savedCount) {
                            list.remove(savedCount);
                        }
                        tvEnter.setEnabled(true);
                        dismissLoadingDialog();
                        HCUtils.loadFail(mContext, r);
                    }
                }).start(new DefaultResponse());
    }
}
