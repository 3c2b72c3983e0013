/*
 * Shows a mixed list of SeedlingModel entries in a RecyclerView. A null entry becomes an
 * empty-state view, an entry with a show-time becomes a time header, a type 1 entry becomes a QG
 * row, and any other type becomes a GY row with an image and price. onCreateViewHolder picks the
 * holder from getItemViewType, and onBindViewHolder passes the position to that holder's
 * setPosition, which reads the model through getItem. The showEdt flag, shared by both row
 * holders, makes taps toggle a model's select flag instead of opening a detail screen, and
 * getAllSelect collects the toggled models.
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
import com.veltabex.flowercity.activity.GYDetailActivity;
import com.veltabex.flowercity.activity.QGDetailActivity;
import com.veltabex.flowercity.activity.ShopActivity;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.SeedlingModel;
import com.veltabex.flowercity.utils.ClickUtils;
import com.veltabex.flowercity.utils.EventTrackUtils;
import com.veltabex.flowercity.utils.PriceUtils;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SeedlingAdapter extends BaseRecyclerViewAdapter<SeedlingModel> {

    /**
     * True only when the single-argument constructor receives a ShopActivity; it swaps the QG row
     * layout for the shop variant.
     */
    private boolean isShopActivity;
    /**
     * The hint and image are handed to the placeholder holder when it is created, so a later
     * setEmptyHint or setEmptyResource only affects placeholders created afterwards.
     */
    private String emptyHint = "暂无集市信息，快去发布一条吧！";
    private int emptyResource = R.drawable.zanwu;
    /**
     * When true, both row holders show a selection icon and taps toggle selection instead of
     * navigating. Change it through setShowEdt so that every row rebinds.
     */
    private boolean showEdt = false;
    /**
     * Null turns tracking off; otherwise each tap that opens a detail screen records this id
     * together with the item's info id.
     */
    private Integer eventTrackId;
    public SeedlingAdapter(Context context) {
        super(context);
        this.isShopActivity = (context instanceof ShopActivity);
    }

    /**
     * This constructor passes the recycler view to the base class and leaves isShopActivity false,
     * so QG rows always use the regular layout.
     */
    public SeedlingAdapter(Context context, XRecyclerView mRecyclerView) {
        super(context, null, mRecyclerView);
    }

    // 999: empty placeholder, 888: history time header, otherwise the item's own type
    @Override
    public int getItemViewType(int position) {
        if (getItem(position) == null)
            return 999;
        // A non-null getShowTime wins over the model's type, so a model that has both is drawn as
        // a time header.
        if (getItem(position)!=null && getItem(position).getShowTime()!=null) {
            return 888;
        }
        if (getItem(position) != null)
            return getItem(position).getType();
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 999) {
            return new EmptyViewHolder(getView(parent, R.layout.layout_data_empty), emptyHint, emptyResource);
        }
        if (viewType == 888) {
            return new TimeViewHolder(getView(parent, R.layout.layout_history_time_item));
        }
        // The shop variant of the QG layout is used only when isShopActivity is set.
        if (viewType == 1) {
            return new QGViewHolder(getView(parent, isShopActivity?R.layout.layout_search_qg_item_shop:R.layout.layout_search_qg_item));
        }
        return new GYViewHolder(getView(parent, R.layout.layout_search_gy_item));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The empty placeholder matches none of these branches, so it gets no per-position
        // binding.
        if (holder instanceof QGViewHolder) {
            ((QGViewHolder) holder).setPosition(position);
        } else if (holder instanceof GYViewHolder) {
            ((GYViewHolder) holder).setPosition(position);
        }else if (holder instanceof TimeViewHolder) {
            ((TimeViewHolder) holder).setPosition(position);
        }
    }

    class QGViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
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
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        /**
         * setPosition caches the position and model so that onClick acts on the row as it was last
         * bound.
         */
        private int position;
        private SeedlingModel model;

        public QGViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        public void setPosition(int position) {
            this.position = position;
            // The calls below use the model without a null check; null items never reach this
            // holder because getItemViewType routes them to the placeholder.
            this.model = getItem(position);

            if (showEdt){
                ivSelect.setVisibility(View.VISIBLE);
                // The icon is set on every bind, so a recycled row shows this model's selection
                // state rather than the previous one's.
                ivSelect.setImageResource(model.isSelect() ? R.drawable.img_62 : R.drawable.img_83);
            }else{
                ivSelect.setVisibility(View.GONE);
            }

            setText(tvGoodsName, model.getCate_name());
            // Quantity and unit title are joined with no separator between them.
            setText(tvGoodsNun, model.getNumber() + model.getUnit_title());
            setText(tvTime, model.getUpdatetime());
            setText(tvContent, model.getSpec(), "无");
            setText(tvAddress, model.getAddress());
            setText(tvQuoteNum, String.valueOf(model.getOffer_num()));

            App.setHui(mContext, ivHui, model.getVip_level());
            // Only a credit grade above 0 shows the badge; 0 or less hides it. GY rows hand the
            // grade to App.setCheng instead.
            ivCheng.setVisibility(model.getCredit_grade() > 0 ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onClick(View view) {
            // The tap stops here when ClickUtils.isNoLogin reports true. It also stops when no
            // model has been bound yet.
            if (ClickUtils.isNoLogin(mContext))
                return;
            if (model == null)
                return;
            if (showEdt){
                // In edit mode the tap flips select on the current item at the cached position and
                // rebinds this holder directly. Only this row is redrawn, with no adapter
                // notification.
                getItem(position).setSelect(!getItem(position).isSelect());
                setPosition(position);
                return;
            }
            if(eventTrackId!=null){
                // Tracking runs only for taps outside edit mode, and it runs before the detail
                // screen is started.
                EventTrackUtils.getInstance(mContext).add(eventTrackId,model.getInfo_id());
            }
            QGDetailActivity.startActivity(mContext, model.getInfo_id());
        }
    }

    class GYViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.iv_hui)
        ImageView ivHui;
        @BindView(R.id.iv_cheng)
        ImageView ivCheng;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_distance)
        TextView tvDistance;
        @BindView(R.id.iv_select)
        ImageView ivSelect;

        private int position;
        private SeedlingModel model;

        public GYViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);

            // Stores 5 under the img_radius tag key on the image view once, when the holder is
            // created, before any image is loaded into it.
            ivImg.setTag(R.id.img_radius, 5);
        }

        public void setPosition(int position) {
            this.position = position;
            this.model = getItem(position);
            if (showEdt){
                ivSelect.setVisibility(View.VISIBLE);
                ivSelect.setImageResource(model.isSelect() ? R.drawable.img_62 : R.drawable.img_83);
            }else{
                ivSelect.setVisibility(View.GONE);
            }
            loadImg(ivImg, model.getMain_img());
            setText(tvGoodsName, model.getCate_name());
            setText(tvTime, model.getUpdatetime());
            setText(tvContent, model.getSpec(), "无");
            // The price is formatted to two decimals by PriceUtils, and the unit name is appended
            // directly after it.
            setText(tvPrice, PriceUtils.getPriceTextTwoDecimals(model.getPrice()) + model.getUnit_name());
            setText(tvAddress, model.getAddress());
            setText(tvDistance, model.getDistanceDetail());
            App.setHui(mContext, ivHui, model.getVip_level());
            App.setCheng(mContext, ivCheng, model.getCredit_grade());

        }

        @Override
        public void onClick(View view) {
            if (ClickUtils.isNoLogin(mContext))
                return;
            if (model == null)
                return;
            // Same flow as the QG row: edit mode toggles selection in place; otherwise the tap is
            // tracked and GYDetailActivity opens with the info id.
            if (showEdt){
                getItem(position).setSelect(!getItem(position).isSelect());
                setPosition(position);
                return;
            }
            if(eventTrackId!=null){
                EventTrackUtils.getInstance(mContext).add(eventTrackId,model.getInfo_id());
            }
            GYDetailActivity.startActivity(mContext, model.getInfo_id());
        }
    }
    /**
     * The header holder treats the whole inflated view as its TextView, so the root of
     * layout_history_time_item must be a TextView or the cast in the constructor throws.
     */
    class TimeViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        public TimeViewHolder(View v) {
            super(v);
            textView = (TextView)v;
        }
        public void setPosition(int position) {
            SeedlingModel model = getItem(position);
            setText(textView,model.getShowTime());
        }
    }
    public void setEventTrackId(Integer eventTrackId) {
        this.eventTrackId = eventTrackId;
    }

    /**
     * Returns null, not an empty list, when getItemCount is 0. Otherwise it returns a possibly
     * empty list of the models whose select flag is set, in list order.
     */
    public List<SeedlingModel> getAllSelect() {
        if (getItemCount() == 0) {
            return null;
        }
        List<SeedlingModel> list = new ArrayList<>(1);
        // Iterates mList directly; the null check skips placeholder entries.
        for (SeedlingModel goodsModel : mList) {
            if (goodsModel == null||!goodsModel.isSelect())
                continue;
            list.add(goodsModel);
        }
        return list;
    }

    public void setShowEdt(boolean showEdt) {
        this.showEdt = showEdt;
        // Rebinds every row so that each holder shows or hides its selection icon and switches its
        // tap behaviour.
        notifyDataSetChanged();
    }

    public void setEmptyHint(String emptyHint) {
        this.emptyHint = emptyHint;
    }

    public void setEmptyResource(int emptyResource) {
        this.emptyResource = emptyResource;
    }
}
