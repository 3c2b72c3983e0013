/*
 * Lists service orders for either the buyer or the seller, depending on isMy. bind fills each row
 * and gets the status label from statusText. onItemClick opens the buyer's or the seller's order
 * detail screen by order_id. Because isMy changes both the labels and the target screen, it must
 * be set before rows are bound.
 */
package com.veltabex.flowercity.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dorridex.baselib.utils.DoubleUtils;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.activity.BrotherServiceOrderActivity;
import com.veltabex.flowercity.activity.MyServiceOrderActivity;
import com.veltabex.flowercity.model.ServiceOrderModel;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

/**
 * 服务订单列表。isMy 为 true 时是买家（我的服务订单），否则是花木小哥接的订单；
 * 点击行或“查看详情”打开对应的订单详情。
 */
public class BrotherServiceOrderListAdapter extends RowAdapter<ServiceOrderModel> {

    /**
     * false by default, so an adapter that never calls setMy shows the seller's labels and opens
     * BrotherServiceOrderActivity.
     */
    private boolean isMy = false;

    public BrotherServiceOrderListAdapter(Context context, XRecyclerView xRecyclerView) {
        super(context, xRecyclerView, R.layout.layout_brother_consign_order_list_item, 0);
    }

    /**
     * Does not refresh the list, so rows that are already bound keep their old labels until they
     * are bound again.
     */
    public void setMy(boolean my) {
        isMy = my;
    }

    @Override
    void bind(ServiceOrderModel model, RowHolder h) {
        View v = h.itemView;
        loadImg(h.ivImg, model.getGoods_image());
        setText(h.tvName, model.getNickname());
        setText(h.tvTime, "下单时间：" + model.getCreatetime());
        setText(v.findViewById(R.id.tv_status), statusText(model));
        setText(v.findViewById(R.id.tv_server_name), model.getGoods_name());
        // Both price and total are rounded to 2 decimals by DoubleUtils.round before the ￥ sign is
        // added.
        setText(v.findViewById(R.id.tv_server_price), "￥" + DoubleUtils.round(model.getPrice(), 2));
        setText(v.findViewById(R.id.tv_server_size), "x" + model.getBuy_num());
        setText(v.findViewById(R.id.tv_number), "订单编号：" + model.getOrder_no());
        setText(v.findViewById(R.id.tv_all_price), "合计：￥" + DoubleUtils.round(model.getOrder_total(), 2));
        TextView enter = v.findViewById(R.id.tv_enter);
        setText(enter, "查看详情");
        // The row holder is also the listener for the "查看详情" button, so a tap on the button is
        // handled by the same holder as the row.
        enter.setOnClickListener(h);
    }

    /**
     * Maps the status code to a label. For 40, it reads the buyer's evaluation flag when isMy is
     * true and the seller's otherwise: buyer_is_eval 1 gives "已完成", and 0 gives "待评价". For 70 with
     * no refund_info, the result is "退款审核中"; with refund_status 30 it is "退款失败". Any code not
     * listed gives an empty label.
     */
    private String statusText(ServiceOrderModel model) {
        switch (model.getStatus()) {
            case 0:
                return "待确认";
            case 1:
                return isMy ? "待付款" : "待买家付款";
            case 10:
                return "待服务";
            case 40:
                return (isMy ? model.getBuyer_is_eval() : model.getSeller_is_eval()) == 1 ? "已完成" : "待评价";
            case 50:
                return "已完成";
            case 60:
                return "已取消";
            case 70:
                return model.getRefund_info() != null && model.getRefund_info().getRefund_status() == 30 ? "退款失败" : "退款审核中";
            case 80:
                return "退款成功";
            default:
                return "";
        }
    }

    @Override
    void onItemClick(ServiceOrderModel model, View v, int position) {
        if (isMy) {
            MyServiceOrderActivity.startActivity(mContext, model.getOrder_id());
        } else {
            BrotherServiceOrderActivity.startActivity(mContext, model.getOrder_id());
        }
    }
}
