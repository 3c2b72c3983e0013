/*
 * Lists ServiceTypeModel entries as rows that toggle their own selection on tap. Each holder shows
 * the type name and a selected or unselected image. A tap flips isSelect on the model itself and
 * rebinds the row, so the selection lives in the list items and holds when rows are recycled.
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
import com.veltabex.flowercity.model.ServiceTypeModel;

public class HMXGApplyTypeAdapter extends BaseRecyclerViewAdapter<ServiceTypeModel> {
    public HMXGApplyTypeAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, R.layout.layout_hmxg_apply_type_item));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).setPosition(position);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_class_name)
        TextView tvClassName;
        @BindView(R.id.iv_select)
        ImageView ivSelect;

        private ServiceTypeModel typeModel;

        private int position;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        public void setPosition(int position) {
            this.position = position;
            typeModel = getItem(position);
            setText(tvClassName, typeModel.getType_name());
            // img_62 marks a selected type and img_83 an unselected one, the same pair
            // HMXGListAdapter uses.
            ivSelect.setImageResource(typeModel.isSelect() ? R.drawable.img_62 : R.drawable.img_83);
            // Attaches the bound model to the name view as its tag, so it can be read back from
            // that view.
            tvClassName.setTag(typeModel);
        }

        @Override
        public void onClick(View v) {
            // Redraws only this row, by calling setPosition directly instead of notifying the
            // adapter.
            typeModel.setSelect(!typeModel.isSelect());
            setPosition(position);
        }
    }
}
