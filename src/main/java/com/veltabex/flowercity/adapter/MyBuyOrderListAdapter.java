/*
 * Shows a buyer's orders as rows in an XRecyclerView, one ConsignOrderModel per row.
 * onCreateViewHolder inflates the row layout into a ViewHolder. onBindViewHolder passes the
 * position to setPosition, which reads the item from the base adapter and fills every text and the
 * image. The holder keeps that position, so a tap on the whole row or on tv_enter opens
 * BuyOrderActivity for the same order. The status label is computed once per model and cached on
 * it.
 */
package com.veltabex.flowercity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.baselib.utils.DoubleUtils;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.activity.BuyOrderActivity;
import com.veltabex.flowercity.model.ConsignOrderModel;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

public class MyBuyOrderListAdapter extends BaseRecyclerViewAdapter<ConsignOrderModel> {


    public MyBuyOrderListAdapter(Context context, XRecyclerView xRecyclerView) {
        super(context, xRecyclerView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, R.layout.layout_my_buy_order_list_item));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.setPosition(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * The last bound adapter position. Clicks look up the order from it, so it only means
         * something after setPosition has run.
         */
        private int position;

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_server_name)
        TextView tvServerName;
        @BindView(R.id.tv_server_price)
        TextView tvServerPrice;
        @BindView(R.id.tv_server_size)
        TextView tvServerSize;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_all_price)
        TextView tvAllPrice;
        @BindView(R.id.tv_enter)
        TextView tvEnter;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // A row click and a tv_enter click both end in onClick(View), so either one opens the
            // order detail.
            view.setOnClickListener(this);

            // Set once here rather than on each bind, because the holder and its ImageView are
            // reused across positions.
            ivImg.setTag(R.id.img_radius,5);
        }

        public void setPosition(int position) {
            this.position = position;
            ConsignOrderModel model = getItem(position);

            setText(tvName, model.getShop_name());

            // The label is derived only when the model has none yet, then stored back on the
            // model, so rebinding the same item skips the switch. Because of this cache, a later
            // change to status or buyer_is_eval on the same object leaves the label as it was,
            // unless status_text is cleared.
            if (model.getStatus_text() == null) {
                String value = "";
                // A code that is not listed, such as 30, leaves value as the empty string, and
                // that empty string is cached like any other label.
                switch (model.getStatus()) {
                    case 0:
                        value = "待确认";
                        break;
                    case 1:
                        value = "待付款";
                        break;
                    case 10:
                        value = "待发货";
                        break;
                    case 20:
                        value = "待收货";
                        break;
                    case 40:
                        // Status 40 splits on buyer_is_eval. Exactly 1 gives the same label as
                        // status 50; any other value gives this case's other label.
                        if (model.getBuyer_is_eval() == 1) {
                            value = "已完成";
                        } else {
                            value = "待评价";
                        }
                        break;
                    case 50:
                        value = "已完成";
                        break;
                    case 60:
                        value = "已取消";
                        break;
                    case 70:
                        value = "退款审核中";
                        break;
                    case 71:
                        value = "退款失败";
                        break;
                    case 80:
                        value = "退款成功";
                        break;

                }
                model.setStatus_text(value);
            }
            setText(tvStatus, model.getStatus_text());

            loadImg(ivImg, model.getGoods_image());

            setText(tvServerName,model.getCate_name());

            // The unit price and the order total both pass through DoubleUtils.round with 2
            // decimal places and get a currency-sign prefix. The quantity gets an "x" prefix, so
            // buy_num 3 shows as "x3".
            setText(tvServerPrice,"￥" + DoubleUtils.round(model.getTalk_unit_price(), 2));
            setText(tvServerSize,"x" + model.getBuy_num());
            setText(tvTime, "下单时间：" + model.getCreatetime());
            setText(tvNumber, "订单编号：" + model.getOrder_no());

            setText(tvAllPrice,"合计：￥" + DoubleUtils.round(model.getOrder_total(),2));
        }

        @OnClick(R.id.tv_enter)
        public void onClick() {
            // Delegates to the View overload so that tv_enter and a row tap share one navigation
            // path.
            onClick(tvEnter);
        }

        @Override
        public void onClick(View v) {
            // Looks the item up again by the stored position instead of holding the model. The
            // order id therefore comes from whatever item the list holds at that index when the
            // click happens.
            BuyOrderActivity.startActivity(mContext, getItem(position).getOrder_id());
        }
    }

}
