/*
 * Lists bidding entries, each row with a state label, bid count, variety, unit, site address and
 * deadline. Tapping a row opens the bidding's detail screen, and the optional "my bid" link opens
 * the user's own bid for it. Each holder reads showViewMyTB once, when it is created.
 * setShowViewMyTB therefore has to be called before the list creates its holders, because holders
 * made earlier keep the earlier visibility.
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
import com.veltabex.flowercity.activity.CGZTBDetailActivity;
import com.veltabex.flowercity.activity.MyCGZTBOrderActivity;
import com.veltabex.flowercity.model.BiddingModel;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

public class CGZTBAdapter extends BaseRecyclerViewAdapter<BiddingModel> {

    /**
     * False by default: the link is hidden and the bid count shown.
     */
    private boolean showViewMyTB = false;

    public CGZTBAdapter(Context context, XRecyclerView xRecyclerView) {
        super(context, xRecyclerView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, R.layout.layout_cgztb_item));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.setPosition(position);

    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_pz)
        TextView tvPz;
        @BindView(R.id.tv_dy)
        TextView tvDy;
        @BindView(R.id.tv_ymd)
        TextView tvYmd;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_view_my_tb)
        TextView tvViewMyTb;
        private int position;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            // Decided once per holder rather than on every bind; INVISIBLE keeps tvNum's space in
            // the row so the layout does not shift.
            tvViewMyTb.setVisibility(showViewMyTB ? View.VISIBLE : View.GONE);
            tvNum.setVisibility(showViewMyTB ? View.INVISIBLE : View.VISIBLE);
            tvViewMyTb.setOnClickListener(this);
        }

        public void setPosition(int position) {
            this.position = position;
            BiddingModel model = getItem(position);
            int status = model.getStatus();
            // Only codes 1, 2 and 10 set the label text and background here.
            switch (status) {
                case 1://招标中
                    tvState.setText("招标中");
                    tvState.setBackgroundResource(R.drawable.bg_29);
                    break;
                case 2://选标中
                    tvState.setText("选标中");
                    tvState.setBackgroundResource(R.drawable.bg_30);
                    break;
                case 10://已结束
                    tvState.setText("已结束");
                    tvState.setBackgroundResource(R.drawable.bg_31);
                    break;
            }
            // %s accepts whatever getOffer_num returns and formats it as text.
            tvNum.setText(String.format("已有%s家投标", model.getOffer_num()));
            tvPz.setText(String.format("招标品种：%s", model.getTargetDetail()));
            tvDy.setText(String.format("招标单位：%s", model.getUnit_name()));
            tvYmd.setText(String.format("用 苗 地：%s", model.getAddressDetail()));
            tvTime.setText(String.format("截止日期：%s", model.getEndtime()));
        }

        @Override
        public void onClick(View v) {
            // The row and the link share this listener; the id chooses the screen, and both pass
            // the bidding id of the bound position.
            if (v.getId() == R.id.tv_view_my_tb) {
                MyCGZTBOrderActivity.startActivity(mContext, getItem(position).getBidding_id());
            } else {
                CGZTBDetailActivity.startActivity(mContext, getItem(position).getBidding_id());
            }
        }
    }

    /**
     * Takes effect only for holders created after this call.
     */
    public void setShowViewMyTB(boolean showViewMyTB) {
        this.showViewMyTB = showViewMyTB;
    }
}
