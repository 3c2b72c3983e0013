/*
 * Shows a list of TargetModel goods rows, each with a numbered name, quantity, spec text, bid
 * count and an optional select toggle. Binding goes through ViewHolder.setPosition, which reads
 * the item at that position and the adapter-wide canSelect flag. Tapping the toggle flips the
 * model's select state, redraws the row in place and reports the tap through the shared item
 * listener.
 */
package com.veltabex.flowercity.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.model.TargetModel;

public class CGZTBDetailGoodsAdapter extends BaseRecyclerViewAdapter<TargetModel> {
    /**
     * An adapter-wide switch read at each bind, so changing it affects a row only when that row is
     * bound again.
     */
    private boolean canSelect;

    public CGZTBDetailGoodsAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, R.layout.layout_cgztb_detail_goods));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).setPosition(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_size)
        TextView tvSize;
        @BindView(R.id.tv_ggyq)
        TextView tvGgyq;
        @BindView(R.id.tv_tb_size)
        TextView tvTbSize;
        @BindView(R.id.tv_select)
        TextView tvSelect;

        /**
         * The position from the last bind, which onClick reuses to fetch the same model.
         */
        private int position;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setPosition(int position) {
            this.position = position;
            TargetModel model = getItem(position);
            Drawable drawable = mContext.getResources().getDrawable(model.isSelect() ? R.drawable.img_62 : R.drawable.img_83);
            // Compound drawables need explicit bounds before setCompoundDrawables, or they draw
            // with zero size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvSelect.setCompoundDrawables(null, null, drawable, null);

            tvSelect.setVisibility(canSelect ? View.VISIBLE : View.GONE);

            // The index is one-based and padded to two digits for single figures: position 0 gives
            // "01 " before the category name, and position 9 gives "10 ".
            setText(tvName, (position + 1 > 9 ? position + 1 : "0" + (position + 1)) + " " + model.getCate_name());
            setText(tvSize, model.getGoods_num() + "棵");
            setText(tvGgyq, model.getSpec_ask());
            setText(tvTbSize, "已有" + model.getOffer_num() + "人参与投标");
        }

        @OnClick(R.id.tv_select)
        public void onClick() {
            TargetModel model = getItem(position);
            if (model == null) return;
            // Flips the flag on the list's model object itself, so the choice survives rebinding;
            // setPosition then redraws the toggle icon at once.
            model.setSelect(!model.isSelect());
            setPosition(position);

            if (mOnItemClickListener != null) {
                mOnItemClickListener.OnItem(tvSelect,position);
            }
        }
    }

    public void setCanSelect(boolean canSelect) {
        this.canSelect = canSelect;
    }
}
