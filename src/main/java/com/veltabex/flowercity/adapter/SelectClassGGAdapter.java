/*
 * Lists SpecModel entries as rows with a name and a selection icon, and each row can be switched
 * on or off independently. onBindViewHolder hands the position to the holder, which reads the
 * model and draws it. A tap flips the model's select flag and redraws only that row. Entries whose
 * is_requir value is 1 always show as selected and ignore taps.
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
import com.veltabex.flowercity.model.SpecModel;

public class SelectClassGGAdapter extends BaseRecyclerViewAdapter<SpecModel> {
    public SelectClassGGAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, R.layout.layout_select_class_gg_item));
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
        private SpecModel ggModel;
        private int position;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        public void setPosition(int position) {
            this.position=position;
            ggModel = getItem(position);
            setText(tvClassName, ggModel.getSpec_name());
            // Required entries show img_62 whatever their flag: select false with is_requir 1
            // still gives img_62, while select false with is_requir 0 gives img_83.
            ivSelect.setImageResource(ggModel.isSelect() ||ggModel.getIs_requir()==1? R.drawable.img_62 : R.drawable.img_83);
            tvClassName.setTag(ggModel);
        }

        @Override
        public void onClick(View view) {
            // Returning before the flag changes keeps required entries from ever being deselected.
            if(ggModel.getIs_requir()==1)return;
            ggModel.setSelect(!ggModel.isSelect());
            // Redrawing through setPosition refreshes this row alone, without notifying the
            // adapter.
            setPosition(position);
        }
    }
}
