/*
 * Lists SelectClassModel categories as rows with a name and a selection icon, and works as a
 * single-choice list. Each holder draws its model's cate_name and icon on bind. A tap on the row
 * or on its name calls selectItem, which rewrites the select flag of every model in mList and
 * refreshes the whole list, so after a tap only the tapped model is selected.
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
import com.veltabex.flowercity.model.SelectClassModel;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

public class SelectClassGYPLAdapter extends BaseRecyclerViewAdapter<SelectClassModel> {
    public SelectClassGYPLAdapter(Context context, XRecyclerView xRecyclerView) {
        super(context, xRecyclerView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, R.layout.layout_select_class_gypl_item));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).setPosition(position);
        }
    }

    private void selectItem(SelectClassModel classModel) {
        for (SelectClassModel model : mList) {
            // Comparison is by reference, so only the exact object tapped becomes selected, and
            // every other model, even an equal one, is cleared.
            model.setSelect(classModel == model);
        }
        // A full refresh is needed because the previously selected row, possibly far from the
        // tapped one, must redraw its icon too.
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_class_name)
        TextView tvClassName;
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        private SelectClassModel classModel;
        private int position;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        public void setPosition(int position) {
            this.position = position;
            classModel = getItem(position);
            setText(tvClassName, classModel.getCate_name());
            ivSelect.setImageResource(classModel.isSelect() ? R.drawable.img_62 : R.drawable.img_83);
            tvClassName.setTag(classModel);
            // Giving the name view the same listener routes taps on the name to the same onClick
            // as taps on the row.
            tvClassName.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The model is fetched again by the stored position, so the tap selects whatever entry
            // sits there at the last bind.
            selectItem(getItem(position));
        }
    }
}
