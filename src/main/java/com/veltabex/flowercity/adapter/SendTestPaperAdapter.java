/*
 * Lists ClassRoomModel class rooms with a check icon, room name and head count, and each row can
 * be toggled independently. onBindViewHolder passes the model itself to the holder. A tap flips
 * that model's select flag and redraws only that row, so the choice lives in the models and is
 * kept when rows are rebound.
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
import com.veltabex.flowercity.model.ClassRoomModel;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

public class SendTestPaperAdapter extends BaseRecyclerViewAdapter<ClassRoomModel> {
    public SendTestPaperAdapter(Context context, XRecyclerView xRecyclerView) {
        super(context, xRecyclerView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, R.layout.layout_send_test_paper));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).setModel(getItem(position));
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ClassRoomModel model;

        @BindView(R.id.iv_check)
        ImageView ivCheck;
        @BindView(R.id.tv_class_room)
        TextView tvClassRoom;
        @BindView(R.id.tv_all_user)
        TextView tvAllUser;

        public ViewHolder(View itemView) {
            super(itemView);
            // The click listener is registered before the views are bound, but onClick can only
            // run after setModel has stored a model.
            itemView.setOnClickListener(this);
            ButterKnife.bind(this, itemView);
        }

        public void setModel(ClassRoomModel model) {
            this.model = model;
            ivCheck.setImageResource(model.isSelect() ? R.drawable.img_item_select_t : R.drawable.img_item_select_f);
            // The head count is wrapped as 共N人 ("N in total"), e.g. classCount 30 shows "共30人".
            setText(tvAllUser, "共" + model.getClassCount() + "人");
            setText(tvClassRoom, model.getClassRom());
        }

        @Override
        public void onClick(View view) {
            model.setSelect(!model.isSelect());
            // Redrawing through setModel refreshes just this row instead of notifying the adapter.
            setModel(model);
        }
    }
}
