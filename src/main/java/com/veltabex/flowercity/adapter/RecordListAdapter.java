/*
 * Lists balance-change records, one row per RecordModel, filling a name, time, resulting balance
 * and signed amount in each holder's setPosition.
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
import com.veltabex.flowercity.model.RecordModel;
import com.veltabex.flowercity.utils.PriceUtils;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

public class RecordListAdapter extends BaseRecyclerViewAdapter<RecordModel> {
    public RecordListAdapter(Context context, XRecyclerView recyclerView) {
        super(context, null, recyclerView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ItemViewHolder(getView(viewGroup, R.layout.layout_record_item));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (!(viewHolder instanceof ItemViewHolder)) {
            return;
        }
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        holder.setPosition(position);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_yue)
        TextView tvYue;
        @BindView(R.id.tv_price)
        TextView tvPrice;

        private RecordModel model;
        private int position;
        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setPosition(int position) {
            this.position = position;
            this.model = getItem(position);
            // A null record returns early, leaving whatever text the recycled holder showed
            // before.
            if (model == null) {
                return;
            }
            setText(tvName,model.getChange_type_text());
            setText(tvTime,model.getCreatetime());
            setText(tvYue,"余额："+ PriceUtils.getPriceTextTwoDecimals(model.getAfter()));
            // Type 0 is prefixed with +; any other type gets - unless money is negative, in which
            // case no sign is added and the formatted amount's own sign, if any, stands. For
            // example, type 1 with money 5 shows - before the formatted 5, and type 0 with money 5
            // shows +.
            setText(tvPrice,(model.getType()==0?"+":(model.getMoney()<0?"":"-"))+ PriceUtils.getPriceTextTwoDecimals(model.getMoney()));
        }
    }
}
