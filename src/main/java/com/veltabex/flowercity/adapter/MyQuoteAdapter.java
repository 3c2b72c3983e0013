/*
 * Shows seedling quote entries as rows, one SeedlingModel each, with an action view whose text,
 * visibility and click target depend on the adapter's status. onCreateViewHolder builds a
 * QGViewHolder, and its constructor configures tv_enter from status once. setPosition then fills
 * the texts and the two badges and keeps the model for clicks. A tap on the row or on tv_enter
 * opens one of two detail screens for the model's info_id.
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

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.activity.MyQGDetailActivity;
import com.veltabex.flowercity.activity.QGDetailActivity;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.SeedlingModel;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

public class MyQuoteAdapter extends BaseRecyclerViewAdapter<SeedlingModel> {

    /**
     * Read when each holder is constructed and again on each click. Set it before holders are
     * created, because holders built earlier keep the tv_enter text and visibility they got at
     * construction.
     */
    private int status;

    public void setStatus(int status) {
        this.status = status;
    }

    public MyQuoteAdapter(Context context, XRecyclerView xRecyclerView) {
        super(context,null,  xRecyclerView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new QGViewHolder(getView(parent, R.layout.layout_my_quote_item));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type get no binding here.
        if (holder instanceof QGViewHolder) {
            QGViewHolder viewHolder = (QGViewHolder) holder;
            viewHolder.setPosition(position);
        }

    }

    class QGViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private int position;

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
        @BindView(R.id.iv_hui)
        ImageView ivHui;
        @BindView(R.id.iv_cheng)
        ImageView ivCheng;
        @BindView(R.id.tv_quote_num)
        TextView tvQuoteNum;
        @BindView(R.id.tv_enter)
        TextView tvEnter;

        private SeedlingModel model;

        public QGViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            view.setOnClickListener(this);

            // Status 0 gives the action its first label and any other value its second, while
            // status 10 hides it entirely. For example, status 1 shows the second label and keeps
            // the view visible.
            tvEnter.setText(status == 0 ? "立即报价" : "查看报价");
            tvEnter.setVisibility(status == 10 ? View.GONE : View.VISIBLE);
            // Uses the same listener as the row, so onClick tells the two apart by view id.
            tvEnter.setOnClickListener(this);
        }

        public void setPosition(int position) {
            this.position = position;
            model = getItem(position);
            setText(tvGoodsName, model.getCate_name());
            // The number and unit_title are joined with no separator.
            setText(tvGoodsNun, model.getNumber() + model.getUnit_title());
            setText(tvTime, model.getUpdatetime());
            setText(tvContent,model.getSpec(),"无");
            setText(tvAddress,model.getAddress());
            setText(tvQuoteNum,String.valueOf(model.getOffer_num()));

            App.setHui(mContext, ivHui, model.getVip_level());
            App.setCheng(mContext, ivCheng, model.getCredit_grade());
        }

        @Override
        public void onClick(View v) {
            // A click before the first bind finds no model and does nothing.
            if (model == null) {
                return;
            }
            // Only a tv_enter click with status 1 goes to MyQGDetailActivity. A row tap, or a
            // tv_enter click under any other status, opens QGDetailActivity.
            if (v.getId() == R.id.tv_enter && status == 1) {
                MyQGDetailActivity.startActivity(mContext, model.getInfo_id());
            } else {
                QGDetailActivity.startActivity(mContext, model.getInfo_id());
            }
        }
    }


}
