/*
 * Lists ShopModel entries as shop rows, with some entries acting as time headers that use a
 * separate layout. getItemViewType returns type 999 for any entry with a showTime value,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder routes to the right
 * holder. In edit mode, turned on by setShowEdt, shop rows show a selection icon that taps toggle,
 * and getAllSelect collects the selected entries. Outside edit mode a tap may record a tracking
 * event and then opens the shop page.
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
import com.veltabex.flowercity.activity.ShopActivity;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.ShopModel;
import com.veltabex.flowercity.utils.ClickUtils;
import com.veltabex.flowercity.utils.EventTrackUtils;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ShopAdapter extends BaseRecyclerViewAdapter<ShopModel> {
    /**
     * Edit-mode flag read by every shop row on bind and on click; it starts false, so taps open
     * shops.
     */
    private boolean showEdt = false;
    /**
     * Null means no tracking event is recorded when a shop is opened.
     */
    private Integer eventTrackId;

    public ShopAdapter(Context context, XRecyclerView xRecyclerView) {
        super(context, xRecyclerView);
    }

    @Override
    public int getItemViewType(int position) {
        // An entry with a non-null showTime becomes a header (type 999, TimeViewHolder); a null
        // entry or one without showTime falls through to the base type.
        if (getItem(position) != null && getItem(position).getShowTime() != null)
            return 999;
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 999) {
            return new TimeViewHolder(getView(parent, R.layout.layout_history_time_item));
        } else
            return new ViewHolder(getView(parent, R.layout.layout_mpzx_item));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).setPosition(position);
        } else if (holder instanceof TimeViewHolder) {
            ((TimeViewHolder) holder).setPosition(position);
        }
    }

    public List<ShopModel> getAllSelect() {
        // An empty list yields null rather than an empty list, while a non-empty list with nothing
        // selected yields an empty list, so callers must handle both.
        if (getItemCount() == 0)
            return null;

        List<ShopModel> modelList = new ArrayList<>(1);
        for (ShopModel model : mList) {
            // Null entries are skipped; an entry counts only if its select flag is set.
            if (model != null && model.isSelect()) {
                modelList.add(model);
            }
        }
        return modelList;
    }

    public void setShowEdt(boolean showEdt) {
        this.showEdt = showEdt;
        // Refreshes every row so the selection icons appear or disappear together.
        notifyDataSetChanged();
    }

    public void setEventTrackId(Integer eventTrackId) {
        this.eventTrackId = eventTrackId;
    }

    class TimeViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;

        public TimeViewHolder(View itemView) {
            super(itemView);
            // The header layout's root view is cast straight to TextView, so that layout must be a
            // single TextView.
            textView = (TextView) itemView;
        }

        public void setPosition(int position) {
            ShopModel shopModel = getItem(position);
            setText(textView, shopModel.getShowTime());
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.iv_hui)
        ImageView ivHui;
        @BindView(R.id.iv_cheng)
        ImageView ivCheng;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_distance)
        TextView tvDistance;

        private int position;
        private ShopModel model;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            ivImg.setTag(R.id.img_radius, 5);
        }

        public void setPosition(int position) {
            this.position = position;
            model = getItem(position);
            if (showEdt) {
                ivSelect.setVisibility(View.VISIBLE);
                // The icon shows img_62 for selected entries and img_83 for the rest.
                ivSelect.setImageResource(model.isSelect() ? R.drawable.img_62 : R.drawable.img_83);
            } else
                ivSelect.setVisibility(View.GONE);
            loadImg(ivImg, model.getShop_logo());
            setText(tvGoodsName, model.getShop_name());
            App.setHui(mContext, ivHui, model.getVip_level());
            App.setCheng(mContext, ivCheng, model.getCredit_grade());
            setText(tvContent, "主营：" + model.getMain_products());
            setText(tvAddress, model.getShop_address());
            setText(tvDistance, model.getDistanceDetail());

        }

        @Override
        public void onClick(View view) {
            // When isNoLogin returns true the tap ends here, in edit mode as well as when it would
            // open a shop.
            if (ClickUtils.isNoLogin(mContext)) {
                return;
            }
            if (showEdt) {
                // In edit mode a tap toggles the entry's flag and redraws only this row;
                // getAllSelect later reads these flags.
                getItem(position).setSelect(!getItem(position).isSelect());
                setPosition(position);
            } else {
                if (eventTrackId != null) {
                    // The event is recorded with the shop id before the shop page opens.
                    EventTrackUtils.getInstance(mContext).add(eventTrackId, model.getShop_id());
                }
                ShopActivity.startActivity(mContext, model.getShop_id());
            }
        }
    }


}
