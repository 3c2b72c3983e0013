/*
 * Shows purchase orders in a RecyclerView, one row each with order number, status, thumbnails,
 * submit time, deposit price and action buttons. onBindViewHolder hands the position to the
 * holder. The holder reads the item and sets the status text and colour and which of price, cancel
 * and pay are visible. Taps reach the holder's onClick, which stores the tapped item in the
 * adapter-wide model field. It then opens the details, starts a service chat, shows the pay hint
 * dialog or shows the cancel dialog. The cancel dialog returns the entered reason through
 * putContent, which sends a cancel request for that stored model and then removes its row.
 */
package com.veltabex.flowercity.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.baselib.entity.DefaultResponse;
import com.dorridex.baselib.utils.CommonUtils;
import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.activity.CGDBOrderInfoActivity;
import com.veltabex.flowercity.activity.PayActivity;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.dialog.EdtCancelDialog;
import com.veltabex.flowercity.dialog.PayAgencyHintDialog;
import com.veltabex.flowercity.model.CGDBOrderModel;
import com.veltabex.flowercity.model.interfaces.EdtContentListener;
import com.veltabex.flowercity.utils.ChatUtils;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

public class CGDBOrderListAdapter extends BaseRecyclerViewAdapter<CGDBOrderModel> implements EdtContentListener {

    /**
     * Side length of each square thumbnail, sized so three thumbnails and three end margins fill
     * the screen width minus 24dp on each side.
     */
    private int imageW;
    /**
     * Field initializers run after the superclass constructor returns, so mContext is read here
     * only after super(context, xRecyclerView) has run.
     */
    private int imageM = CommonUtils.dip2px(mContext, 12);
    private EdtCancelDialog edtCancelDialog;
    /**
     * Item of the last tapped row, shared by all holders; putContent cancels this order.
     */
    private CGDBOrderModel model;
    /**
     * Created on first pay tap and reused; each tap replaces its price and listener.
     */
    private PayAgencyHintDialog payAgencyHintDialog;

    public CGDBOrderListAdapter(Context context, XRecyclerView xRecyclerView) {
        super(context, xRecyclerView);
        // E.g. a 1080px screen at density 3: 1080 - 144 - 3*36 = 828, divided by 3 gives 276px per
        // thumbnail.
        imageW = (int) ((CommonUtils.getScreenSize(mContext)[0] - CommonUtils.dip2px(mContext, 24 * 2) - imageM * 3) / 3f);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, R.layout.layout_cgdb_order_list_item));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder holder1 = (ViewHolder) holder;
        // All row binding is done by the holder.
        holder1.setPosition(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_order_num)
        TextView tvOrderNum;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.ll_all_img)
        LinearLayout llAllImg;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_pay_price)
        TextView tvPayPrice;
        @BindView(R.id.tv_kefu)
        TextView tvKefu;
        @BindView(R.id.tv_cancel)
        TextView tvCancel;
        @BindView(R.id.tv_pay)
        TextView tvPay;
        @BindView(R.id.tv_info)
        TextView tvInfo;
        /**
         * Position from the last bind; onClick reads the item at this position.
         */
        private int position;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        public void setPosition(int position) {
            this.position = position;
            // A local model is used here so that binding never overwrites the adapter-wide field,
            // which onClick sets from the clicked item.
            CGDBOrderModel model = getItem(position);
            setText(tvOrderNum, model.getOrder_no());
            // Defaults for every bind: blue colour, empty text for an unknown code. Price, cancel
            // and pay start hidden so a recycled row does not keep them from a quoted order.
            String status = "";
            int color = Color.parseColor("#3491FA");
            tvPayPrice.setVisibility(View.GONE);
            tvCancel.setVisibility(View.GONE);
            tvPay.setVisibility(View.GONE);
            // Only code 1 shows the price and the cancel and pay buttons; codes 70, 71 and 80 keep
            // the default blue.
            switch (model.getStatus()) {
                case 0://待报价
                    status = ("待报价");
                    break;
                case 10:
                    status = ("已付订金");
                    color = Color.parseColor("#98CC29");
                    break;
                case 1:
                    status = ("已报价");
                    color = Color.parseColor("#FFA127");
                    tvPayPrice.setVisibility(View.VISIBLE);
                    tvCancel.setVisibility(View.VISIBLE);
                    tvPay.setVisibility(View.VISIBLE);
                    break;
                case 40:
                    status = ("已对接");
                    color = Color.parseColor("#37BD9F");
                    break;
                case 60://已取消
                    status = ("已取消");
                    color = Color.parseColor("#999999");
                    break;
                case 70://退款审核中
                    status = ("退款审核中");
                    break;
                case 71:
                    status = ("退款失败");
                    break;
                case 80://已退款
                    status = ("退款成功");
                    break;
            }
            setText(tvStatus, status);
            tvStatus.setTextColor(color);
            // Rows are recycled, so thumbnails from the previous binding are removed before new
            // ones are added.
            llAllImg.removeAllViews();
            ImageView image;
            // createImage already appends each view to llAllImg, so the loop only has to load the
            // image into it.
            for (String s : model.getList_images()) {
                image = createImage();
                loadImg(image, s);
            }
            setText(tvTime, "提交时间:" + model.getCreatetime());
            // The price text is set even when the view is hidden, so it is ready if the status
            // shows it.
            setText(tvPayPrice, "意向金:￥" + model.getPay_price());

        }

        /**
         * Builds a centre-cropped imageW by imageW thumbnail with an imageM end margin and a
         * radius tag, and adds it to llAllImg before returning it.
         */
        private ImageView createImage() {
            ImageView image = new ImageView(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imageW, imageW);
            params.setMarginEnd(imageM);
            image.setLayoutParams(params);
            image.setTag(R.id.img_radius, 2);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            llAllImg.addView(image);
            return image;
        }

        /**
         * Both the row itself and the four buttons route here; ids without their own case,
         * including tv_info and the row, open the order details.
         */
        @Override
        @OnClick({R.id.tv_kefu, R.id.tv_cancel, R.id.tv_pay, R.id.tv_info})
        public void onClick(View v) {
            // Stored in the adapter field, not a local, because showCancel and the later
            // putContent callback read it from there.
            model = getItem(position);
            switch (v.getId()) {
                default:
                    CGDBOrderInfoActivity.startActivity(mContext, model.getOrder_id());
                    break;
                case R.id.tv_kefu:
                    ChatUtils.starServerChat(mContext);
                    break;
                case R.id.tv_cancel:
                    showCancel(model);
                    break;
                case R.id.tv_pay:
                    if (payAgencyHintDialog == null) {
                        payAgencyHintDialog = new PayAgencyHintDialog(mContext);
                    }
                    payAgencyHintDialog.setPrice(model.getPay_price());
                    // Starts payment with the order number and the price parsed as a double; a
                    // price that is not numeric makes parseDouble throw NumberFormatException.
                    payAgencyHintDialog.setListener(view -> {
                        PayActivity.startActivity((Activity) mContext, model.getOrder_no(), Double.parseDouble(model.getPay_price()));
                    });
                    payAgencyHintDialog.show();

                    break;
            }
        }
    }

    /**
     * Stores the order to cancel, reuses one dialog and registers this adapter so the entered
     * reason arrives in putContent.
     */
    private void showCancel(CGDBOrderModel model) {
        this.model = model;
        if (edtCancelDialog == null) {
            edtCancelDialog = new EdtCancelDialog(mContext);
        }
        edtCancelDialog.setListener(this);
        edtCancelDialog.show();
    }

    @Override
    public void putContent(String content) {
        // Nothing to cancel if no row has been tapped yet.
        if (model == null) {
            return;
        }
        showLoadingDialog();
        // Sends the token, order id and reason to "agency/cancel"; the loading dialog stays up
        // until either callback dismisses it.
        new HttpRequest<DefaultResponse>().with(mContext).setApiCode("agency/cancel")
                .addParam("token", App.getToken())
                .addParam("order_id", model.getOrder_id())
                .addParam("cancel_reason", content)
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse httpModel) {
                        dismissLoadingDialog();
                        HCUtils.loadFail(mContext, httpModel);
                        // Finds the row by looking up the stored model in the current list.
                        delete(getList().indexOf(model));
                    }

                    @Override
                    public void onFail(String result, DefaultResponse defaultResponse) {
                        dismissLoadingDialog();
                        HCUtils.loadFail(mContext, defaultResponse);
                    }
                }).start(new DefaultResponse());

    }
}
