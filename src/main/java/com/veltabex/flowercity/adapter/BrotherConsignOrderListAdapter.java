/*
 * Lists consignment orders, showing nickname, status, goods image, category, price, quantity,
 * order time, order number and total for each row. Each row and its tv_enter button open
 * BrotherConsignOrderActivity for that order, passing the isBrother flag set on the adapter.
 * Status labels are derived from the numeric status once and then saved back into the model.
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
import com.veltabex.flowercity.activity.BrotherConsignOrderActivity;
import com.veltabex.flowercity.model.ConsignOrderModel;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

/**
 * BrotherConsignOrderListAdapter
 */

public class BrotherConsignOrderListAdapter extends BaseRecyclerViewAdapter<ConsignOrderModel> {

    public BrotherConsignOrderListAdapter(Context context, XRecyclerView xRecyclerView) {
        // No list is given here, so rows appear only after setList or addMore.
        super(context, xRecyclerView);
    }

    /**
     * Read at click time rather than bind time, so changing it affects rows already on screen.
     */
    private boolean isBrother = false;

    public void setBrother(boolean brother) {
        isBrother = brother;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, R.layout.layout_brother_consign_order_list_item));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).setPosition(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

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

        private int position;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole row uses the holder itself as click listener, so tapping the row acts the
            // same as tapping tv_enter.
            itemView.setOnClickListener(this);
            // Stores 5 under the R.id.img_radius key on the image view before setPosition loads
            // any image into it.
            ivImg.setTag(R.id.img_radius, 5);
        }

        public void setPosition(int position) {
            this.position = position;
            ConsignOrderModel model = getItem(this.position);
            setText(tvName, model.getNickname());
            // The label is derived only when the model has none; setStatus_text stores it so
            // rebinding the row skips the switch. A status outside the listed cases yields an
            // empty label.
            if (model.getStatus_text() == null) {
                String str = "";
                switch (model.getStatus()) {
                    case 0:
                        str = "待确认";
                        break;
                    case 1:
                        str = "待买家付款";
                        break;
                    case 10:
                        str = "待发货";
                        break;
                    case 20:
                        str = "待收货";
                        break;
                    case 40:
                        // Status 40 splits on seller_is_eval: 1 shows 已完成, any other value shows
                        // 待评价.
                        str = model.getSeller_is_eval() == 1 ? "已完成" : "待评价";
                        break;
                    case 50:
                        str = "已完成";
                        break;
                    case 60:
                        str = "已取消";
                        break;
                    case 70:
                        str = "退款审核中";
                        break;
                    case 71:
                        str = "退款失败";
                        break;
                    case 80:
                        str = "退款成功";
                        break;
                }
                model.setStatus_text(str);
            }
            setText(tvStatus, model.getStatus_text());
            loadImg(ivImg, model.getGoods_image());
            setText(tvServerName, model.getCate_name());
            // Prices are rounded by DoubleUtils.round with scale 2 before the ￥ prefix is added.
            setText(tvServerPrice, "￥" + DoubleUtils.round(model.getPrice(), 2));
            setText(tvServerSize, "x" + model.getBuy_num());
            setText(tvTime, "下单时间：" + model.getCreatetime());
            setText(tvNumber, "订单编号：" + model.getOrder_no());
            setText(tvAllPrice, "合计：￥" + DoubleUtils.round(model.getOrder_total(), 2));
        }

        @OnClick(R.id.tv_enter)
        public void onClick() {
            // Delegates to onClick(View) so the button and the row share one path.
            onClick(tvEnter);
        }

        @Override
        public void onClick(View v) {
            // Looks up the order by the position stored at the last bind and passes its order_id
            // together with isBrother.
            BrotherConsignOrderActivity.startActivity(mContext, isBrother, getItem(position).getOrder_id());
        }
    }
}
