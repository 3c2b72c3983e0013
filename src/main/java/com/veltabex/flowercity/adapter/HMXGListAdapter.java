/*
 * Shows HMXGModel entries in an XRecyclerView, mixing time header rows with user cards. An item
 * whose show time is set gets view type 999 and a TimeViewHolder that prints only that time; every
 * other item gets a card with avatar, name, description, address, distance and service tags. The
 * showEdt flag switches the cards between browsing, where a tap opens HMXGUserActivity, and
 * selecting, where a tap toggles the item's isSelect flag. getAllSelect then collects the selected
 * items.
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

import com.dorridex.baselib.view.CircleImageView;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.activity.HMXGUserActivity;
import com.veltabex.flowercity.model.HMXGModel;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;
import com.veltabex.flowercity.widget.HMXGServiceTagView;

import java.util.ArrayList;
import java.util.List;

public class HMXGListAdapter extends BaseRecyclerViewAdapter<HMXGModel> {
    public HMXGListAdapter(Context context, XRecyclerView xRecyclerView) {
        super(context, null, xRecyclerView);
    }

    /**
     * Decides the type per item on every call, so a header and a card differ only in whether
     * getShowTime returns null.
     */
    @Override
    public int getItemViewType(int position) {
        // items carrying a show time are rendered as time header rows
        if (getItem(position) != null && getItem(position).getShowTime() != null) {
            return 999;
        }
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 999 must match the value from getItemViewType; any other type gets the card layout.
        if (viewType == 999) {
            return new TimeViewHolder(getView(parent, R.layout.layout_history_time_item));
        }
        return new ViewHolder(getView(parent, R.layout.layout_hmxg_item));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any holder that is not a TimeViewHolder is cast to ViewHolder; onCreateViewHolder
        // creates only these two kinds.
        if (holder instanceof TimeViewHolder) {
            ((TimeViewHolder) holder).setPosition(position);
        } else {
            ((ViewHolder) holder).setPosition(position);
        }
    }

    class TimeViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;

        public TimeViewHolder(View itemView) {
            super(itemView);
            // The root of the header layout is itself the TextView, so the item view is cast
            // rather than searched.
            textView = (TextView) itemView;
        }

        public void setPosition(int position) {
            HMXGModel model = getItem(position);
            setText(textView, model.getShowTime());
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_img)
        CircleImageView ivImg;
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.ll_tag)
        HMXGServiceTagView llTag;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_distance)
        TextView tvDistance;


        private int position;

        private HMXGModel model;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        public void setPosition(int position) {
            this.position = position;
            model = getItem(position);
            // Reads the adapter-wide showEdt on every bind, which is why setShowEdt refreshes all
            // rows.
            if (showEdt) {
                ivSelect.setVisibility(View.VISIBLE);
                ivSelect.setImageResource(model.isSelect() ? R.drawable.img_62 : R.drawable.img_83);
            } else {
                ivSelect.setVisibility(View.GONE);
            }
            loadImg(ivImg, model.getAvatar());
            setText(tvUserName, model.getNickname());
            setText(tvContent, model.getDesc());
            setText(tvAddress, model.getAddressDetail());
            setText(tvDistance, model.getDistanceDetail());
            llTag.setData(model.getTypes());
        }


        @Override
        public void onClick(View v) {
            if (showEdt) {
                // Toggles the flag on the list item and rebinds only this row.
                getItem(position).setSelect(!getItem(position).isSelect());
                setPosition(position);
            } else {
                // Uses the model stored at the last bind.
                HMXGUserActivity.startActivity(mContext, model.getService_user_id());
            }
        }
    }

    /**
     * Returns null when getItemCount is 0. Otherwise it returns a list, possibly empty, of the
     * selected entries in list order, skipping null slots. For example, [A selected, null, B
     * unselected, C selected] gives [A, C].
     */
    public List<HMXGModel> getAllSelect() {
        if (getItemCount() == 0) {
            return null;
        }
        List<HMXGModel> list = new ArrayList<>(1);
        for (HMXGModel model : mList) {
            if (model == null || !model.isSelect()) {
                continue;
            }
            list.add(model);
        }
        return list;
    }


    /**
     * False by default, so cards start in browsing mode with the select image hidden.
     */
    private boolean showEdt = false;

    public void setShowEdt(boolean showEdt) {
        this.showEdt = showEdt;
        // A full refresh is needed because every visible card reads this flag in setPosition.
        notifyDataSetChanged();
    }


}
