/*
 * Lists main categories as rows, each with a name and a delete icon, one MainCateModel per row.
 * Binding stores the position on the holder and writes the category name. Tapping the delete icon
 * passes that stored position to the base adapter's delete. No row-level click listener is set, so
 * only the icon responds to taps.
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

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.model.MainCateModel;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

public class MyMainCateAdapter extends BaseRecyclerViewAdapter<MainCateModel> {


    public MyMainCateAdapter(Context context, XRecyclerView xRecyclerView) {
        super(context, xRecyclerView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, R.layout.layout_my_cate_item));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.setPosition(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * The index captured at bind time. delete receives this value, so it must match the item
         * shown in this row.
         */
        private int position;

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

        public void setPosition(int position) {
            this.position = position;
            MainCateModel model = getItem(position);
            setText(tvName,model.getCate_name());
        }

        @OnClick(R.id.iv_delete)
        public void onClick() {
            // delete is inherited from the base adapter. The argument is the position recorded by
            // the last setPosition call.
            delete(position);
        }
    }

}
