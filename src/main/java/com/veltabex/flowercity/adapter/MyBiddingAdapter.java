/*
 * Lists SeedlingModel items in an XRecyclerView and turns a tap on a row into navigation.
 * onCreateViewHolder inflates layout_my_bidding_item into a QGViewHolder, which binds its views
 * and registers itself as click listener. onBindViewHolder passes each position to setPosition,
 * which reads the item through getItem and fills the texts. It also stores the item for onClick,
 * which picks an activity from the clicked view's id and the item's status.
 */
package com.veltabex.flowercity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.activity.MyBiddingQuotePriceActivity;
import com.veltabex.flowercity.activity.QGDetailActivity;
import com.veltabex.flowercity.model.SeedlingModel;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

public class MyBiddingAdapter extends BaseRecyclerViewAdapter<SeedlingModel>{
    public MyBiddingAdapter(Context context, XRecyclerView recyclerView) {
        super(context, null, recyclerView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new QGViewHolder(getView(parent, R.layout.layout_my_bidding_item));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only QGViewHolder rows are filled. Any other holder type passed in is left unchanged.
        if (holder instanceof QGViewHolder) {
            QGViewHolder viewHolder = (QGViewHolder) holder;
            viewHolder.setPosition(position);
        }
    }

    /**
     * Keeps the item last bound in model, so a click acts on the row's current data even after the
     * holder is recycled.
     */
    class QGViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_goods_nun)
        TextView tvGoodsNun;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_quote_num)
        TextView tvQuoteNum;
        @BindView(R.id.tv_enter)
        TextView tvEnter;
        private int position;
        private SeedlingModel model;

        public QGViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole row and the tvEnter button share this listener. onClick tells them apart
            // by view id, and a tap on tvEnter is handled by tvEnter alone, not by the row.
            itemView.setOnClickListener(this);
            tvEnter.setOnClickListener(this);
        }

        public void setPosition(int position) {
            this.position = position;
            model = getItem(position);
            setText(tvGoodsName, model.getCate_name());
            // The count and its unit are joined into one string with no separator.
            setText(tvGoodsNun, model.getNumber()+model.getUnit_title());
            setText(tvTime, model.getUpdatetime());
            setText(tvContent, model.getSpec(), "无");
            setText(tvAddress, model.getAddress());
            setText(tvQuoteNum, String.valueOf(model.getOffer_num()));
            // Status 0 shows "待审核" (pending review), status 10 shows "已拒绝" (rejected), and every
            // other status shows "查看报价" (view quotes). For example, status 5 yields "查看报价".
            tvEnter.setText(model.getStatus()==0? "待审核": (model.getStatus()==10? "已拒绝":"查看报价"));
        }

        @Override
        public void onClick(View v) {
            // model is null until setPosition has run at least once, so an earlier click is
            // ignored.
            if (model==null)return;
            if (v.getId() == R.id.tv_enter) {
                // For statuses 0 and 10 the button only shows a label and tapping it does nothing.
                // Any other status opens the quote list for the item's info_id.
                if (model.getStatus()==0||model.getStatus()==10){
                    return;
                }
                MyBiddingQuotePriceActivity.startActivity(mContext,model.getInfo_id());
            }else {
                // A tap anywhere else on the row opens the detail screen for the same info_id.
                QGDetailActivity.startActivity(mContext,model.getInfo_id());
            }
        }
    }
}
