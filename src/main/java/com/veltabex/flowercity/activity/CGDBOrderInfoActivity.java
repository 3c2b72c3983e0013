/*
 * Shows one order fetched from the agency/orderdetail endpoint and lets the user chat with
 * support, copy the order number, cancel with a reason, pay or open related screens. The order id
 * arrives as an intent extra. Every onResume refetches the detail: the order model fills the
 * header, status, photos, times and prices, and the goods list fills the item rows. The loaded
 * model is kept in a field that the click handlers and the cancel callback read, so those actions
 * rely on a fetch having finished. Cancelling goes through EdtCancelDialog, which calls putContent
 * back, and a successful cancel reloads the page.
 */
package com.veltabex.flowercity.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorridex.baselib.entity.DefaultResponse;
import com.dorridex.baselib.utils.CommonUtils;
import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.dialog.CGDBOrderContactDialog;
import com.veltabex.flowercity.dialog.EdtCancelDialog;
import com.veltabex.flowercity.dialog.PayAgencyHintDialog;
import com.veltabex.flowercity.model.CGDBOrderGoodsModel;
import com.veltabex.flowercity.model.CGDBOrderModel;
import com.veltabex.flowercity.model.interfaces.EdtContentListener;
import com.veltabex.flowercity.response.CGDBOrderInfoResponse;
import com.veltabex.flowercity.utils.ChatUtils;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.utils.PriceUtils;

import java.util.ArrayList;
import java.util.List;

public class CGDBOrderInfoActivity extends BaseTitleActivity implements EdtContentListener {
    @BindView(R.id.iv_list)
    ImageView ivList;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_pay_price)
    TextView tvPayPrice;
    @BindView(R.id.tv_createtime)
    TextView tvCreatetime;
    @BindView(R.id.tv_order_num1)
    TextView tvOrderNum1;
    @BindView(R.id.tv_order_num2)
    TextView tvOrderNum2;
    @BindView(R.id.tv_order_total)
    TextView tvOrderTotal;
    @BindView(R.id.tv_price_info)
    TextView tvPriceInfo;
    @BindView(R.id.tv_all_total_price)
    TextView tvAllTotalPrice;
    @BindView(R.id.tv_post_fee)
    TextView tvPostFee;
    @BindView(R.id.tv_other_fee)
    TextView tvOtherFee;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_commission)
    TextView tvCommission;
    @BindView(R.id.tv_offer_time)
    TextView tvOfferTime;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.tv_cop1)
    TextView tvCop1;
    @BindView(R.id.tv_cop2)
    TextView tvCop2;
    @BindView(R.id.tv_kefu1)
    TextView tvKefu1;
    @BindView(R.id.tv_kefu2)
    TextView tvKefu2;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.ll_all_img)
    LinearLayout llAllImg;
    @BindView(R.id.ll_goods)
    LinearLayout llGoods;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.ll_kefu)
    LinearLayout llKefu;
    @BindView(R.id.ll_offer_time)
    LinearLayout llOfferTime;
    @BindView(R.id.ll_option1)
    LinearLayout llOption1;
    @BindView(R.id.ll_option2)
    LinearLayout llOption2;
    @BindView(R.id.ll_pay_time)
    LinearLayout llPayTime;

    /**
     * Read from the intent in initData and sent with every detail request. It is also passed to
     * the full item list screen.
     */
    private String order_id;

    private LayoutInflater mInflater;
    /**
     * Last order passed to setView. It stays null until the first successful fetch.
     */
    private CGDBOrderModel model;

    /**
     * imageW is the side of each square photo and imageM the gap after it, both in pixels and
     * computed once in initView.
     */
    private int imageW;
    private int imageM;

    /**
     * Both dialogs are created on first use and then reused.
     */
    private EdtCancelDialog edtCancelDialog;
    private PayAgencyHintDialog payAgencyHintDialog;

    /**
     * Puts the id under the same "order_id" key that initData reads back.
     */
    public static void startActivity(Context mContext, String order_id) {
        Intent intent = new Intent(mContext, CGDBOrderInfoActivity.class);
        intent.putExtra("order_id", order_id);
        mContext.startActivity(intent);
    }

    @Override
    protected void initTopBar() {
        initBack();
        getTitleText().setText("采购代办订单详情");
    }

    @Override
    protected void initView() {
        imageM = CommonUtils.dip2px(mContext, 10);
        // Fits four photos per row: the screen width minus 32dp of padding and three gaps, divided
        // by four. Example at density 3 on a 1080px-wide screen: imageM is 30 and 32dp is 96, so
        // (1080 - 96 - 90) / 4 = 223.5, which the cast truncates to 223.
        imageW = (int) ((CommonUtils.getScreenSize(mContext)[0] - CommonUtils.dip2px(mContext, 32) - imageM * 3) / 4f);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        order_id = getIntent().getStringExtra("order_id");
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_cgdb_order_info);
    }

    /**
     * Called from onResume and after a successful cancel, so the page is refreshed each time it
     * returns to the front. On success both setView overloads run, first for the order and then
     * for its goods list.
     */
    private void getData() {
        showLoadingDialog();
        new HttpRequest<CGDBOrderInfoResponse>().with(getActivity())
                .setApiCode("agency/orderdetail")
                .addParam("token", App.getToken())
                .addParam("order_id", order_id)
                .setListener(new HttpRequest.OnNetworkListener<CGDBOrderInfoResponse>() {
                    @Override
                    public void onSuccess(CGDBOrderInfoResponse response) {
                        dismissLoadingDialog();

                        setView(response.getModel());
                        setView(response.getList());
                    }

                    @Override
                    public void onFail(String msg, CGDBOrderInfoResponse response) {
                        dismissLoadingDialog();
                        HCUtils.loadFail(mContext, response);
                    }
                })
                .start(new CGDBOrderInfoResponse());
    }

    /**
     * A null model is ignored, which leaves whatever was shown before on screen.
     */
    private void setView(CGDBOrderModel model) {
        if (model == null) return;
        this.model = model;

        setText(tvOrderNum1, model.getOrder_no());
        setText(tvOrderNum2, model.getOrder_no());

        // These defaults cover statuses that match no case: the label stays empty and the first
        // background is used.
        int id = R.drawable.bg_131;
        String state = "";
        // All three action rows are hidden first, so after a reload only the row chosen by the
        // current status is visible.
        llKefu.setVisibility(View.GONE);
        llOption1.setVisibility(View.GONE);
        llOption2.setVisibility(View.GONE);
        // Statuses 0, 10 and 60 show the support row, 1 shows the first option row and 40 the
        // second. The refund statuses 70, 71 and 80 set only a label, keep the default background
        // and show no action row.
        switch (model.getStatus()) {
            case 0:
                state = "待报价";
                id = R.drawable.bg_131;
                llKefu.setVisibility(View.VISIBLE);
                break;
            case 1:
                state = "已报价";
                id = R.drawable.bg_132;
                llOption1.setVisibility(View.VISIBLE);
                break;
            case 10:
                state = "已付订金";
                id = R.drawable.bg_133;
                llKefu.setVisibility(View.VISIBLE);
                break;
            case 40:
                state = "已对接";
                id = R.drawable.bg_134;
                llOption2.setVisibility(View.VISIBLE);
                break;
            case 60:
                state = "已取消";
                id = R.drawable.bg_135;
                llKefu.setVisibility(View.VISIBLE);
                break;
            case 70:
                state = "退款审核中";
                break;
            case 71:
                state = "退款失败";
                break;
            case 80:
                state = "退款成功";
                break;
        }
        setText(tvState, state);
        tvState.setBackground(getResources().getDrawable(id));

        setText(tvUserName, model.getContact());
        setText(tvPhone, model.getMobile());
        setText(tvDesc, model.getMemo());

        // Photos are rebuilt on every load. Each URL is stored as its view's tag so a click can
        // find the photo's position in the list.
        llAllImg.removeAllViews();
        if (model.getList_images() != null && model.getList_images().size() > 0) {
            for (String s : model.getList_images()) {
                ImageView imageView = createImage();
                imageView.setTag(s);
                loadImg(imageView, s);
            }
        }

        setText(tvCreatetime, model.getCreatetime());

        llPrice.setVisibility(View.GONE);

        llPrice.setVisibility(View.GONE);
        // A time row is shown only when its value is non-empty and does not start with "00". A
        // hidden row still gets its text set below.
        llOfferTime.setVisibility(!TextUtils.isEmpty(model.getOffer_time()) && !model.getOffer_time().startsWith("00") ? View.VISIBLE : View.GONE);
        llPayTime.setVisibility(!TextUtils.isEmpty(model.getPay_time()) && !model.getPay_time().startsWith("00") ? View.VISIBLE : View.GONE);

        setText(tvOfferTime, model.getOffer_time());
        setText(tvPayTime, model.getPay_time());

        // For status 0 the method returns here, so the price block stays hidden and its fields
        // keep their earlier text.
        if (model.getStatus() == 0) return;

        llPrice.setVisibility(View.VISIBLE);
        setText(tvAllTotalPrice, "￥" + model.getAll_total_price());
        setText(tvPostFee, "￥" + model.getPost_fee());
        setText(tvOtherFee, "￥" + model.getOther_fee());
        // The discount is shown as a percentage, while the other amounts get the currency prefix.
        setText(tvDiscount, model.getDiscount() + "%");
        setText(tvCommission, "￥" + model.getCommission());
        setText(tvOrderTotal, "￥" + model.getOrder_total());
        setText(tvPayPrice, "￥" + model.getPay_price());
    }

    /**
     * Creates a square photo view and appends it to llAllImg. Its clicks go to onClick, where the
     * String tag set by setView opens the photo viewer.
     */
    private ImageView createImage() {
        ImageView imageView = new ImageView(mContext);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(imageW, imageW);
        layoutParams.setMarginEnd(imageM);
        imageView.setLayoutParams(layoutParams);
        imageView.setTag(R.id.img_radius, 2);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setOnClickListener(this);

        llAllImg.addView(imageView);

        return imageView;
    }

    /**
     * Rebuilds the goods rows from scratch. With a null or empty list, both the rows and the
     * iv_list button stay hidden.
     */
    public void setView(List<CGDBOrderGoodsModel> data) {
        llGoods.removeAllViews();
        llGoods.setVisibility(View.GONE);
        ivList.setVisibility(View.GONE);
        if (data == null || data.size() == 0) return;
        ivList.setVisibility(View.VISIBLE);
        llGoods.setVisibility(View.VISIBLE);

        // The inflater is created once and reused on later reloads.
        if (mInflater == null) {
            mInflater = LayoutInflater.from(this);
        }

        for (CGDBOrderGoodsModel goodsModel : data) {
            View goodsView = mInflater.inflate(R.layout.layout_cgdb_order_info_item, llGoods, false);
            // Each row carries its own goods model as a tag, and the click reads the model back
            // from the clicked view.
            goodsView.setTag(goodsModel);
            goodsView.setOnClickListener(v -> {
                CGDBOrderGoodsModel goodsModel1 = (CGDBOrderGoodsModel) v.getTag();
                GYDetailActivity.startActivity(mContext, goodsModel1.getInfo_id());
            });
            llGoods.addView(goodsView);

            ImageView ivImg = goodsView.findViewById(R.id.iv_goods_img);
            ivImg.setTag(R.id.img_radius, 4);
            TextView tvStatus = goodsView.findViewById(R.id.tv_goods_status);
            TextView tvName = goodsView.findViewById(R.id.tv_name);
            TextView tvPrice = goodsView.findViewById(R.id.tv_price);
            TextView tvDesc = goodsView.findViewById(R.id.tv_desc);
            TextView tvInfo = goodsView.findViewById(R.id.tv_info);
            TextView tvPriceInfo = goodsView.findViewById(R.id.tv_price_info);
            TextView tvAllPrice = goodsView.findViewById(R.id.tv_all_price);

            loadImg(ivImg, goodsModel.getMain_image());
            setText(tvStatus, goodsModel.getStatus_text());
            // The status text is hidden only when the goods status is 1.
            tvStatus.setVisibility(goodsModel.getStatus() == 1 ? View.GONE : View.VISIBLE);
            setText(tvName, goodsModel.getCate_name());
            setText(tvPrice, "参考单价:" + goodsModel.getGoods_price());
            setText(tvDesc, goodsModel.getSpec());
            // The remark line is hidden when the remark is empty, but it is still given its
            // prefixed text.
            tvInfo.setVisibility(!TextUtils.isEmpty(goodsModel.getRemark()) ? View.VISIBLE : View.GONE);
            setText(tvInfo, "品质备注：" + goodsModel.getRemark());

            // Shows deal price × quantity (unit) =, and the product appears in tvAllPrice on the
            // next line.
            setText(tvPriceInfo, "￥" + goodsModel.getReal_price() + "（成交单价）x" + goodsModel.getBuy_num() + "（" + goodsModel.getUnit_name() + "）=");
            // real_price is the deal price; while it is empty there is no total to show.
            String realPrice = goodsModel.getReal_price();
            // PriceUtils.getMultiply computes the total from the parsed price and buy_num. A
            // real_price that is not numeric makes parseDouble throw.
            setText(tvAllPrice, TextUtils.isEmpty(realPrice) ? "" : "￥" + PriceUtils.getMultiply(Double.parseDouble(realPrice), goodsModel.getBuy_num()));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    /**
     * One handler serves the bound ids and also the photo views from createImage. super.onClick
     * runs before the switch.
     */
    @OnClick({R.id.ll_kefu, R.id.tv_kefu1, R.id.tv_kefu2, R.id.tv_pay, R.id.tv_cancel, R.id.tv_contact, R.id.tv_cop1, R.id.tv_cop2, R.id.iv_list, R.id.tv_price_info})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_kefu:
            case R.id.tv_kefu1:
            case R.id.tv_kefu2:
                ChatUtils.starServerChat(mContext);
                break;
            case R.id.tv_cancel:
                showCancel(model);
                break;
            case R.id.tv_contact:
                new CGDBOrderContactDialog(mContext).setModel(model).show();
                break;
            case R.id.tv_cop1:
            case R.id.tv_cop2:
                // The boolean from clipData chooses between the success and failure toast.
                String hint = CommonUtils.clipData(mContext, model.getOrder_no()) ? "复制成功" : "复制失败";
                toast(hint);
                break;
            case R.id.tv_pay:
                // The dialog object is reused, but its price and listener are reset on every click
                // so they follow the latest model.
                if (payAgencyHintDialog == null) {
                    payAgencyHintDialog = new PayAgencyHintDialog(mContext);
                }
                payAgencyHintDialog.setPrice(model.getPay_price());
                payAgencyHintDialog.setListener(v1 -> {
                    // The pay price string is parsed to a double for PayActivity, and a value that
                    // is not numeric throws.
                    PayActivity.startActivity(this, model.getOrder_no(), Double.parseDouble(model.getPay_price()));
                });
                payAgencyHintDialog.show();
                break;
            case R.id.iv_list:
                CGDBOrderInfoItemsActivity.startActivity(mContext, order_id);
                break;
            case R.id.tv_price_info:
                CGDBOrderOtherPriceInfoActivity.startActivity(mContext, model.getOther_fee(), model.getOther_fee_content());
                break;
        }
        // Runs after the switch for any ImageView whose tag is a String, which is what
        // createImage's photos carry. indexOf returns the first match, so a duplicated URL opens
        // the viewer at its first position.
        if (v instanceof ImageView && v.getTag() instanceof String) {
            String url = (String) v.getTag();
            int position = model.getList_images().indexOf(url);
            PhotoActivity.startActivity(mContext, (ArrayList<String>) model.getList_images(), position);
        }
    }

    /**
     * The activity is set as the dialog's listener on each call, so the entered reason arrives in
     * putContent.
     */
    private void showCancel(CGDBOrderModel model) {
        this.model = model;
        if (edtCancelDialog == null) {
            edtCancelDialog = new EdtCancelDialog(mContext);
        }
        edtCancelDialog.setListener(this);
        edtCancelDialog.show();
    }

    /**
     * Callback from the cancel dialog with the entered reason. It returns at once if no order has
     * loaded, and it sends the loaded model's order_id rather than the intent extra.
     */
    @Override
    public void putContent(String content) {
        if (model == null) return;
        showLoadingDialog();
        new HttpRequest<DefaultResponse>().with(mContext)
                .setApiCode("agency/cancel")
                .addParam("token", App.getToken())
                .addParam("order_id", model.getOrder_id())
                .addParam("cancel_reason", content)
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        dismissLoadingDialog();
                        HCUtils.loadFail(mContext, response);

                        // Reloading after a successful cancel brings in the new status and its
                        // action rows.
                        getData();
                    }

                    @Override
                    public void onFail(String msg, DefaultResponse response) {
                        dismissLoadingDialog();
                        HCUtils.loadFail(mContext, response);
                    }
                }).start(new DefaultResponse());
    }
}
