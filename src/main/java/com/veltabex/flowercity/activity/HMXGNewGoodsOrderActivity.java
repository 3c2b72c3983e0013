/*
 * Confirms a goods order: it shows one item's image, name and price, lets the user pick a quantity
 * from 1 to 100 with add and subtract buttons, and posts the order with an optional memo. It opens
 * either with a full goods model or with only a user goods id, both passed as intent extras. Only
 * the model path fills the item views, and `user_goods_id` and `count` together decide which order
 * `enter` submits.
 */
package com.veltabex.flowercity.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorridex.baselib.entity.DefaultResponse;
import com.dorridex.baselib.utils.DoubleUtils;
import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.HMXGGoodsModel;
import com.veltabex.flowercity.utils.HCUtils;

public class HMXGNewGoodsOrderActivity extends BaseTitleActivity {
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_enter)
    TextView tvEnter;
    @BindView(R.id.iv_sub)
    ImageView ivSub;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.iv_add)
    ImageView ivAdd;

    /**
     * Stays null when the screen was opened by id only; `initView` and `setCount` check for that
     * before reading the price.
     */
    private HMXGGoodsModel model;

    public static void startActivity(Context mContext, HMXGGoodsModel model) {
        Intent intent = new Intent(mContext, HMXGNewGoodsOrderActivity.class);
        intent.putExtra("model", model);
        mContext.startActivity(intent);
    }


    /**
     * The goods id sent to the server as `user_goods_id`. It is 0 when no id was given, and it is
     * replaced by the model's own id when a model arrives.
     */
    private int user_goods_id = 0;

    public static void startActivity(Context mContext, int user_goods_id) {
        Intent intent = new Intent(mContext, HMXGNewGoodsOrderActivity.class);
        intent.putExtra("user_goods_id", user_goods_id);
        mContext.startActivity(intent);
    }

    @Override
    protected void initTopBar() {
        initBack();
        getTitleText().setText("确认订单");

    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_new_hmxg_goods_order);
    }

    @Override
    protected void initView() {
        // Fills nothing while there is no model; `initData` calls this method again once the model
        // extra has been read.
        if (model == null) {
            return;
        }
        loadImg(ivImg, model.getGoods_image());
        setText(tvGoodsName, model.getGoods_name());
        // The same price goes into three views; `tvMoney` is the total and starts at price × 1 to
        // match the starting `count` of 1.
        setText(tvPrice, model.getPrice());
        setText(tvGoodsPrice, model.getPrice());
        setText(tvMoney, model.getPrice());
    }

    @Override
    protected void initData() {
        if (getIntent().hasExtra("user_goods_id")) {
            user_goods_id = getIntent().getIntExtra("user_goods_id", user_goods_id);
        }
        if (getIntent().hasExtra("model")) {
            model = (HMXGGoodsModel) getIntent().getSerializableExtra("model");
        }

        // Without a model, a fetch is made only for a non-zero id, since 0 means no id was passed.
        if (model == null) {
            if (user_goods_id != 0) {
                getData();
            }
        } else {
            // A model passed in overrides any `user_goods_id` extra, so the order always targets
            // the shown goods.
            user_goods_id = model.getUser_goods_id();
            initView();
        }
    }

    private void getData() {

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.iv_add, R.id.iv_sub, R.id.tv_enter, R.id.tv_money})
    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.iv_add:
                setCount(count + 1);
                break;
            case R.id.iv_sub:
                setCount(count - 1);
                break;
            case R.id.tv_enter:
                enter();
                break;
        }
    }

    /**
     * `count` starts at 1 to match the price × 1 total that `initView` shows, and `maxCount` caps
     * the quantity.
     */
    int count = 1, maxCount = 100;

    public void setCount(int count) {
        // Out-of-range values are dropped silently: at count 100, tapping add calls
        // `setCount(101)`, which returns and leaves the display at 100; at 1, subtract does the
        // same.
        if (count < 1) {
            return;
        }
        if (count > maxCount) {
            return;
        }

        this.count = count;

        tvNum.setText("x" + count);
        tvCount.setText(String.valueOf(count));

        // no goods model when started by id only
        if (model != null) {
            // The total shown is `DoubleUtils.mul` of the model price and the new count.
            setText(tvMoney, DoubleUtils.mul(model.getPrice(), count));
        }
    }


    private void enter() {
        // The button stays disabled until one of the callbacks below turns it back on, so a second
        // tap cannot send a duplicate order while the request is running.
        tvEnter.setEnabled(false);
        showLoadingDialog();
        new HttpRequest<DefaultResponse>()
                .addParam("token", App.getToken())
                .addParam("user_goods_id", user_goods_id)
                .addParam("goods_num", count)
                .addParam("memo", edtContent.getText().toString())
                .with(getActivity())
                .setApiCode("service/createOrder")
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        dismissLoadingDialog();
                        tvEnter.setEnabled(true);
                        showErrorDialog("订单已成功提交，\n请等待小哥确认。", "好的", true);
                    }

                    @Override
                    public void onFail(String msg, DefaultResponse response) {
                        dismissLoadingDialog();
                        tvEnter.setEnabled(true);
                        HCUtils.loadFail(mContext, response);
                    }
                })
                .start(new DefaultResponse());
    }
}
