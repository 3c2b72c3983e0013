/*
 * Lists the current user's own seedling listings, one row per SeedlingModel, with a placeholder
 * row wherever the item at a position is null. Each row's holder fills its views from the model in
 * setPosition, shows a status label and greys out rows with finished statuses. Taps are routed by
 * view: the row opens the detail screen, edit opens the editor, and delete goes through delete().
 * delete asks for confirmation first, then sends the delete request and removes the row only after
 * the server call succeeds.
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

import com.dorridex.baselib.entity.DefaultResponse;
import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.activity.GYDetailActivity;
import com.veltabex.flowercity.activity.PublishNewHMActivity;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.dialog.CommonDialog;
import com.veltabex.flowercity.dialog.LoadingDialog;
import com.veltabex.flowercity.model.SeedlingModel;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.utils.PriceUtils;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

public class PublishMNSeedlingAdapter extends BaseRecyclerViewAdapter<SeedlingModel> {
    public PublishMNSeedlingAdapter(Context context, XRecyclerView recyclerView) {
        super(context, null, recyclerView);
    }

    @Override
    public int getItemViewType(int position) {
        // A null item maps to view type 999, which onCreateViewHolder turns into the empty-state
        // placeholder; otherwise the model's own type is the view type, for example 2 for a market
        // listing.
        if (getItem(position)==null) {
            return 999;
        }
        return getItem(position)!=null?getItem(position).getType():super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Every type other than 999 gets the same item layout, so the model type only separates
        // real rows from the placeholder.
        if (viewType==999) {
            return new EmptyViewHolder(getView(viewGroup,R.layout.layout_data_empty),"暂未发布信息，快去发布一条吧",R.drawable.wushuju);
        }
        return new GYViewHolder(getView(viewGroup, R.layout.layout_publish_mn_seedling_item));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof GYViewHolder) {
            ((GYViewHolder)viewHolder).setPosition(position);
        }
    }

    class GYViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_publish_status)
        TextView tvPublishStatus;
        @BindView(R.id.tv_publish_name)
        TextView tvPublishName;
        @BindView(R.id.tv_delete)
        TextView tvDelete;

        private int position;

        private SeedlingModel model;
        /**
         * Binding must come before the setTag call, since ivImg is null until ButterKnife fills
         * it; the root listener lets a tap anywhere outside the two buttons reach onClick.
         */
        public GYViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
            ivImg.setTag(R.id.img_radius, 5);
            view.setOnClickListener(this);
        }

        public void setPosition(int position) {
            this.position = position;
            // The model is cached for the detail click; it is taken as non-null here because null
            // items received the placeholder view type.
            model = getItem(position);
            loadImg(ivImg, model.getMain_img());
            setText(tvGoodsName,model.getCate_name());
            setText(tvTime,model.getUpdatetime());
            setText(tvContent,model.getSpec(),"无");
            setText(tvPrice, PriceUtils.getPriceTextTwoDecimals(model.getPrice())+model.getUnit_name());
            // The publisher shown is the attached service's nickname when a service exists,
            // otherwise the listing's own nickname.
            setText(tvPublishName,model.getService()==null?model.getNickname():model.getService().getNickname());
            // valid == true greys out the item (off the shelf, rejected or expired)
            boolean valid;
            String status = "";
            // Statuses 0 and 1 keep normal colours; 2, 10 and 20 set valid and grey every text.
            // For example, status 10 shows the rejected label in text_color9, and the price turns
            // from bg_ff5216 to text_color9. Unknown statuses show an empty label and keep the
            // state colour from this recycled holder's last bind.
            switch (model.getStatus()) {
                case 0:
                    valid = false;
                    status = "待审核";
                    tvState.setTextColor(mContext.getResources().getColor(R.color.bg_FFA127));
                    break;
                case 1:
                    valid = false;
                    status = "发布中";
                    tvState.setTextColor(mContext.getResources().getColor(R.color.main_color));
                    break;
                case 2:
                    valid = true;
                    status = "已下架";
                    tvState.setTextColor(mContext.getResources().getColor(R.color.text_color9));
                    break;
                case 10:
                    valid = true;
                    status = "已拒绝";
                    tvState.setTextColor(mContext.getResources().getColor(R.color.text_color9));
                    break;
                case 20:
                    valid = true;
                    status = "已过期";
                    tvState.setTextColor(mContext.getResources().getColor(R.color.text_color9));
                    break;
                default:
                    valid = false;
                    break;
            }
            // Type 2 is labelled as posted to the flower market, and every other type as posted
            // network-wide.
            setText(tvPublishStatus,model.getType()==2?"发布在：花木集市":"发布在：全网发布");
            setText(tvState,status);
            // Both the grey and the normal colours are set on each bind because holders are reused
            // and would otherwise keep a previous row's grey.
            tvGoodsName.setTextColor(mContext.getResources().getColor(valid?R.color.text_color9:R.color.text_color3));
            tvContent.setTextColor(mContext.getResources().getColor(valid?R.color.text_color9:R.color.text_color6));
            tvPrice.setTextColor(mContext.getResources().getColor(valid?R.color.text_color9:R.color.bg_ff5216));
            tvPublishStatus.setTextColor(mContext.getResources().getColor(valid?R.color.text_color9:R.color.text_color6));
            tvPublishName.setTextColor(mContext.getResources().getColor(valid?R.color.text_color9:R.color.text_color6));
        }

        @OnClick({R.id.tv_edt,R.id.tv_delete})
        @Override
        public void onClick(View v) {
            // The delete and edit buttons arrive here through the generated binding, and the row
            // root through its own listener; any other view opens the detail screen.
            if (v.getId()==R.id.tv_delete) {
                delete(position,false);
            } else if (v.getId()==R.id.tv_edt){
                // Edit re-reads the item at the stored position instead of using the cached model.
                PublishNewHMActivity.startEdtActivity(mContext,getItem(position).getInfo_id());
            } else {
                GYDetailActivity.startActivity(mContext, model.getInfo_id());
            }
        }
    }

    public void delete(final int position, boolean confirmed) {
        // The first call only shows the confirmation dialog; its confirm button re-enters with
        // confirmed true, so the network path runs only after the user agrees.
        if (!confirmed) {
            new CommonDialog.Builder(mContext)
                    .setMessage("确认删除该信息么？")
                    .setPositiveButton("确认",(dialog, which) -> {
                            dialog.dismiss();
                            delete(position,true);
                    })
                    .setNegativeButton("取消",(dialog, which) -> {
                            dialog.dismiss();
                    })
                    .show();
            return;
        }
        LoadingDialog.show(mContext);
        // The item is looked up at the position captured when the dialog was opened.
        SeedlingModel model = getItem(position);
        new HttpRequest<DefaultResponse>()
                .with(mContext)
                .setApiCode("Seedling/del")
                .addParam("token", App.getToken())
                .addParam("info_id", model.getInfo_id())
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        HCUtils.loadFail(mContext, response);
                        LoadingDialog.dismiss(mContext);
                        // Removes the row through the base class's single-argument delete only on
                        // success; on failure the row stays and only the loading dialog is
                        // dismissed.
                        PublishMNSeedlingAdapter.this.delete(position);
                    }

                    @Override
                    public void onFail(String msg, DefaultResponse response) {
                        HCUtils.loadFail(mContext, response);
                        LoadingDialog.dismiss(mContext);
                    }
                })
                .start(new DefaultResponse());
    }
}
